package com.norvinor.sdk.http;

import com.norvinor.sdk.httplister.HttpResultLister;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求，在子线程中执行，结果交给 HttpResultLister
 */
public class HttpManager2 {

    private static HttpManager2 _instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpManager2 getInstance() {
        if (_instance == null) {
            _instance = new HttpManager2();
        }
        return _instance;
    }

    /**
     * GET 请求，参数拼在地址后
     */
    public void request(String url, Map<String, String> params, HttpResultLister lister) {
        String query = encode(params);
        execute(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, lister);
    }

    /**
     * POST 表单请求
     */
    public void post(String url, Map<String, String> params, HttpResultLister lister) {
        execute(url, encode(params), lister);
    }

    private void execute(final String url, final String body, final HttpResultLister lister) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String result;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (body != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while (in != null && (n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    if (in != null) in.close();
                    result = bytes.toString("UTF-8");
                } catch (Exception e) {
                    if (lister != null) lister.Error(e);
                    return;
                } finally {
                    if (conn != null) conn.disconnect();
                }
                if (lister != null) lister.Success(code, result);
            }
        });
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) return "";
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) sb.append("&");
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }
}
