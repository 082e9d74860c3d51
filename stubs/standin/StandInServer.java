package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * STAND-IN: plays the servers the SDK calls (the Aiwu account/pay/voucher server, the channel server and
 * the GM store server), which can't be had here. It listens on 127.0.0.1 on a free port, answers each
 * path from the request and the small data files in stubs/standin/, and keeps its state in memory.
 * Billing answers unpaid unless a test's own call says otherwise.
 */
public class StandInServer {

    /** Answers one path. */
    public interface Route {
        String answer(Request request) throws Exception;
    }

    /** A request: path, method and its query and form parameters together. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new HashMap<>();

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    public final AiwuRoutes aiwu;
    public final ChannelRoutes channel;
    public final GmRoutes gm;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        aiwu = new AiwuRoutes(this);
        channel = new ChannelRoutes(this);
        gm = new GmRoutes(this);
    }

    /** Starts a new stand-in on a free port of this machine. */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Sends requests to fixed hosts here, where the stand-in answers them by path. Https ones go as plain
     * http to the same host and file (a URL handler installed once per JVM), so the proxy setting takes them too.
     */
    public void proxyFixedHosts() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        if (System.getProperty("standin.https") == null) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
                }
            });
            System.setProperty("standin.https", "http");
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Reads stubs/standin/NAME.json. */
    static JSONObject data(String name) {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "standin", name + ".json")),
                    StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path, read(exchange.getRequestBody()));
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        parse(request.body, request.params);
        int status = 200;
        String answer;
        Route route = routes.get(path);
        if (route == null) {
            status = 404;
            answer = "no such path: " + path;
        } else {
            try {
                answer = route.answer(request);
            } catch (Exception e) {
                status = 500;
                answer = String.valueOf(e);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty() || text.startsWith("{") || text.startsWith("[")) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
