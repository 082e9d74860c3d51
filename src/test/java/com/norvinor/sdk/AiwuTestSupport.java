package com.norvinor.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.presenter.ServerAddressPresenter;
import com.norvinor.sdk.presenter.ShareManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** Test helpers: stand-in server, server address, singletons reset, bounded waits. */
public class AiwuTestSupport {

    /** Starts the stand-in, points the SDK at it and clears the SDK's singletons and saved login. */
    public static StandInServer start(Context context) throws Exception {
        StandInServer server = StandInServer.start();
        server.proxyFixedHosts();
        Constant.REQUEST_SERVER_ADDRESS_URL = server.baseUrl() + "SDKhandle.aspx";
        for (String name : new String[]{"model.Constant", "presenter.ServerAddressPresenter", "presenter.AliPayPresenter",
                "presenter.LoginPresenter", "presenter.VoucherPresenter", "presenter.FloatMenuPresenter",
                "speed.FloatBallManager", "presenter.UserCenterPresenter", "PayListenerHolder"}) {
            try {
                Field field = Class.forName("com.norvinor.sdk." + name).getDeclaredField("_instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ClassNotFoundException e) {
                // not built yet
            }
        }
        ShareManager.setToken(context, "");
        ShareManager.setUserId(context, "");
        return server;
    }

    /** Fetches the server address and waits for it. */
    public static void fetchAddress() throws Exception {
        ServerAddressPresenter.getInstance().requestServerAddress();
        waitFor(() -> !ServerAddressPresenter.getInstance().getHomeCurrentAddress().isEmpty());
    }

    /** Logs in on the stand-in directly and saves the token, as a login leaves it. */
    public static String login(Context context, StandInServer server, String user, String password) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + "Post.aspx?Action=Login&GameId=1024&UserName="
                + user + "&Password=" + password).openConnection();
        try (InputStream in = conn.getInputStream()) {
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ShareManager.setToken(context, json.getString("Token"));
            ShareManager.setUserId(context, json.getString("AccountId"));
            return json.getString("Token");
        }
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
