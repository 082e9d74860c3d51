package com.norvinor.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.belmero.aw.R;
import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.httplister.LoginListener;
import com.norvinor.sdk.httplister.PayListener;

import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.presenter.ServerAddressPresenter;
import com.norvinor.sdk.presenter.ShareManager;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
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
            Field field = Class.forName("com.norvinor.sdk." + name).getDeclaredField("_instance");
            field.setAccessible(true);
            field.set(null, null);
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

    /** Logs in through AiwuSDK.Login's dialog and waits for the Success; returns its result. */
    public static String signIn(Activity activity, String user, String password) throws Exception {
        final String[] result = {null};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AiwuSDK.Login(activity, new Listener() {
            @Override
            public void Success(int code, String r) {
                result[0] = r;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        fillLogin(ShadowAlertDialog.getLatestAlertDialog(), user, password);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    public static void fillLogin(Dialog dialog, String user, String password) {
        ((EditText) dialog.findViewById(R.id.et_username)).setText(user);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.login_area).performClick();
    }

    /** Listener base with empty callbacks. */
    public static class Listener implements LoginListener, PayListener {
        public void Success(int code, String result) {
        }

        public void Failure(String message) {
        }

        public void Error(Exception e) {
        }

        public void PaySuccess(String message) {
        }

        public void PayFailure(String message) {
        }

        public void PayWarning(String message) {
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
