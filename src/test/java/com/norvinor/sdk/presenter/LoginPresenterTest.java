package com.norvinor.sdk.presenter;

import static com.norvinor.sdk.AiwuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.belmero.aw.R;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.httplister.LogoutListener;
import com.norvinor.sdk.model.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Login refusals, the login handed back by the Aiwu app, and an expired login. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private Activity activity;
    private StandInServer server;
    private final List<String> results = new ArrayList<>();
    private final AiwuTestSupport.Listener listener = new AiwuTestSupport.Listener() {
        @Override
        public void Success(int code, String result) {
            results.add(code + " " + result);
        }

        @Override
        public void PayFailure(String message) {
            results.add("PayFailure " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = AiwuTestSupport.start(activity);
        AiwuSDK.init(activity);
        waitFor(() -> !Constant.getInstance().HomeUrl(null).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() throws Exception {
        AiwuSDK.Login(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AiwuTestSupport.fillLogin(dialog, "aiwu001", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        AiwuTestSupport.fillLogin(dialog, "aiwu001", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
        assertEquals("", ShareManager.getToken(activity));
    }

    @Test
    public void loginHandedBackByAiwuApp() throws Exception {
        String token = new JSONObject(AiwuTestSupport.signIn(activity, "aiwu001", "pass001")).getString("Token");
        ShareManager.setToken(activity, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AiwuSDK.Login(activity, listener);
        AiwuSDK.onActivityResult(Constant.BT_MARKET_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("Token", token));
        waitFor(() -> results.size() == 1);
        assertEquals("200 {\"Token\":\"" + token + "\",\"AccountId\":\"10001\"}", results.get(0));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void expiredLoginDuringPayLogsOut() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AiwuSDK.SetLogoutListener(new LogoutListener() {
            public void Failure(String message) {
            }

            public void Error(Exception e) {
            }

            public void Success(int code, String result) {
                results.add("logout " + code);
            }
        });
        ShareManager.setToken(activity, "expired");
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        AiwuSDK.OrderPay(activity, 12, "CP7", "钻石", "g1", "", "", AliPayPresenterTest.role("r1", "一区"), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alipay_area).performClick();
        waitFor(() -> results.size() == 1);
        assertEquals("[logout 110]", results.toString());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", ShareManager.getToken(activity));
    }
}
