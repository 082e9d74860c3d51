package com.norvinor.sdk.admin;

import static com.norvinor.sdk.AiwuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belmero.aw.R;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.activity.WebViewActivity;
import com.norvinor.sdk.httplister.LogoutListener;
import com.norvinor.sdk.httplister.PayResultCheckLister;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.RoleUserInfo;
import com.norvinor.sdk.presenter.AliPayPresenter;
import com.norvinor.sdk.presenter.ShareManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import standin.StandInServer;

/** One test per entry of AiwuSDK, started the way a game calls it. */
@RunWith(RobolectricTestRunner.class)
public class AiwuSDKTest {

    private Activity activity;
    private StandInServer server;
    private final List<String> results = new ArrayList<>();
    private final AiwuTestSupport.Listener listener = new AiwuTestSupport.Listener() {
        @Override
        public void Success(int code, String result) {
            results.add(code + " " + result);
        }

        @Override
        public void PaySuccess(String message) {
            results.add("PaySuccess " + message);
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
        PayTask.setResultStatus("4000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void init() throws Exception {
        AiwuSDK.init(activity);
        waitFor(() -> !Constant.getInstance().HomeUrl(null).isEmpty());
    }

    static RoleUserInfo role() {
        RoleUserInfo role = new RoleUserInfo();
        role.setRoleId("r1");
        role.setRoleName("剑客");
        role.setServerId("s1");
        role.setServerName("一区");
        return role;
    }

    static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void initFetchesServerAddress() throws Exception {
        final List<Object> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.obj);
            }
        };
        assertEquals("", Constant.getInstance().HomeUrl(handler));
        waitFor(() -> messages.size() == 1);
        assertEquals("获取服务器地址中，请稍等", messages.get(0));

        init();
        assertEquals(server.baseUrl(), Constant.getInstance().HomeUrl(handler));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
    }

    @Test
    public void loginSavesTokenAndSavedLoginLogsInAgain() throws Exception {
        init();
        JSONObject result = new JSONObject(AiwuTestSupport.signIn(activity, "aiwu001", "pass001"));
        assertEquals("10001", result.getString("AccountId"));
        assertEquals(ShareManager.getToken(activity), result.getString("Token"));
        assertEquals("10001", ShareManager.getUserId(activity));

        Dialog loginDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(loginDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AiwuSDK.Login(activity, listener);
        waitFor(() -> results.size() == 1);
        assertEquals("200 " + result, results.get(0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == loginDialog);
    }

    @Test
    public void logoutConfirmClearsLoginAndTellsListener() throws Exception {
        init();
        AiwuTestSupport.signIn(activity, "aiwu001", "pass001");
        AiwuSDK.SetLogoutListener(new LogoutListener() {
            public void Failure(String message) {
            }

            public void Error(Exception e) {
            }

            public void Success(int code, String result) {
                results.add("logout " + result);
            }
        });
        AiwuSDK.Logout(activity, "", "确定退出吗？", "退出");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[logout 退出成功]", results.toString());
        assertEquals("", ShareManager.getToken(activity));
    }

    @Test
    public void reportRoleReachesServer() throws Exception {
        init();
        AiwuTestSupport.signIn(activity, "aiwu001", "pass001");
        AiwuSDK.ReportRole(activity, "u1", "z1", 30, 2, "一区", "剑客", "100", "2026-12-31", "999", "888", "公会");
        waitFor(() -> server.aiwu.role("10001") != null);
        assertEquals("{GameId=1024, balance=100, expiration=2026-12-31, levelNum=30, roleBattle=999, roleName=剑客, "
                + "userUid=u1, zoneBattle=888, zoneCode=z1, zoneGuild=公会, zoneName=一区, zoneVipLevel=2}",
                server.aiwu.role("10001").toString().replaceAll("Action=RoleInfo, |, Token=\\w+", ""));
    }

    @Test
    public void payWithBestVoucherThroughAlipayIsUnpaid() throws Exception {
        init();
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        install(activity, "com.eg.android.AlipayGphone");
        AiwuSDK.OrderPay(activity, 12.0, "CP1001", "钻石", "g1", "备注", "", role(), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("钻石", text(pay, R.id.recharge_name));
        assertEquals("3张可用", text(pay, R.id.tv_voucher_hint));
        assertEquals("-￥5.0", text(pay, R.id.tv_voucher_money));
        assertEquals("￥7.0", text(pay, R.id.tv_all_money));

        pay.findViewById(R.id.alipay_area).performClick();
        waitFor(() -> results.size() == 1);
        assertEquals("[PayFailure 订单支付失败]", results.toString());
    }

    @Test
    public void checkPayResult() throws Exception {
        init();
        final List<String> checks = new ArrayList<>();
        PayResultCheckLister lister = new PayResultCheckLister() {
            @Override
            public void GetPayResult(int code, String msg) {
                checks.add(code + " " + msg);
            }
        };
        AiwuSDK.CheckPayResult("", "", lister);
        AiwuSDK.CheckPayResult("", "CP404", lister);
        waitFor(() -> checks.size() == 2);
        server.stop();
        AiwuSDK.CheckPayResult("", "CP404", lister);
        waitFor(() -> checks.size() == 3);
        assertEquals("[-1 请至少传入orderId或者cpOrderId中的一个, 1 NotPay, -2 请求错误，请稍后再试]", checks.toString());
    }

    @Test
    public void splashImage() {
        Drawable up = AiwuSDK.GetSplashImage(activity);
        Drawable down = AiwuSDK.GetSplashImage(activity, true);
        String pkg = activity.getPackageName();
        assertEquals(activity.getResources().getIdentifier("splash_up", "drawable", pkg), shadowOf(up).getCreatedFromResId());
        assertEquals(activity.getResources().getIdentifier("splash_down", "drawable", pkg), shadowOf(down).getCreatedFromResId());
        assertNull(AiwuSDK.GetSplashImage(null));
    }

    @Test
    public void floatBallPanelListsVouchersAndSwitchesAccount() throws Exception {
        init();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AiwuSDK.Login(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        AiwuTestSupport.fillLogin(ShadowAlertDialog.getLatestAlertDialog(), "aiwu001", "pass001");
        waitFor(() -> results.size() == 1);
        AiwuSDK.FloatBall(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View ball = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(ball instanceof TextView);

        ball.performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        final ListView list = (ListView) panel.findViewById(R.id.voucher_list);
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("账号：10001", ((TextView) panel.findViewById(R.id.user_nickname)).getText().toString());

        panel.findViewById(R.id.account_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        assertEquals("202 {\"Token\":\"\",\"AccountId\":\"\"}", results.get(1));
        AiwuTestSupport.fillLogin(ShadowAlertDialog.getLatestAlertDialog(), "aiwu004", "pass004");
        waitFor(() -> results.size() == 3);
        assertTrue(results.get(2).startsWith("200 {\"Token\":\"" + ShareManager.getToken(activity) + "\",\"AccountId\":\"10004\""));

        AiwuSDK.FloatBallDestory();
        assertNull(ball.getParent());
    }

    @Test
    public void lifecycleResumeLetsPayAgainAndDestroyClearsLogin() throws Exception {
        init();
        AiwuSDK.setDebugModel(true);
        assertTrue(AiwuSDK.getDebugModel());
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        install(activity, "com.tencent.mm");
        AiwuSDK.OrderPay(activity, 12.0, "CP1002", "钻石", "g1", "备注", "", role(), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        pay.findViewById(R.id.wxpay_area).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).getNextStartedActivity();

        pay.findViewById(R.id.wxpay_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        AiwuSDK.onResume(activity);
        pay.findViewById(R.id.wxpay_area).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        AiwuSDK.onPause(activity);
        AiwuSDK.FloatBall(activity);
        AiwuSDK.onDestroy(activity);
        assertEquals("", ShareManager.getToken(activity));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof TextView);
    }

    @Test
    public void weChatPostsSignedOrderAndReportsUnpaidOnClose() throws Exception {
        init();
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        install(activity, "com.tencent.mm");
        AiwuSDK.OrderPay(activity, 12.0, "CP1003", "钻石", "g1", "备注", "", role(), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wxpay_area).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "Pay/StartPay.aspx", intent.getStringExtra("extra_weixin_url"));

        //网页收到的订单：签名由服务器按同样方式校验
        HttpURLConnection conn = (HttpURLConnection) new URL(intent.getStringExtra("extra_weixin_url")).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(intent.getStringExtra("extra_post_param").getBytes("UTF-8"));
        }
        String page;
        try (InputStream in = conn.getInputStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("weixin://wap/pay?order=CP1003"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        android.webkit.WebView webView = (android.webkit.WebView) web.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?order=CP1003"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        web.finish();
        waitFor(() -> results.size() == 1);
        assertEquals("[PayFailure 支付未完成]", results.toString());
    }

    @Test
    public void marketPayReachesStandInUnpaidAndLostLoginToasts() throws Exception {
        init();
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AliPayPresenter.getInstance().init(activity, true, true);
        AliPayPresenter.getInstance().showAliPayDialog(listener, 7, 600);
        waitFor(() -> !results.isEmpty());
        assertEquals("[PayFailure 订单支付失败]", results.toString());

        AliPayPresenter.getInstance().showWXPayDialog(activity, listener, 7, 600);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://sdkmarket.portal.example/Pay/StartPayAll.aspx", intent.getStringExtra("extra_weixin_url"));
        assertTrue(intent.getStringExtra("extra_post_param").matches("AccountId=0&ExId=7&Money=600&PayType=weixin&Time=\\d+&Token=\\w+&Type=4&Sign=\\w{32}"));
        Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().finish();
        assertEquals("PayFailure 支付未完成", results.get(1));

        ShareManager.setToken(activity, "");
        AliPayPresenter.getInstance().showAliPayDialog(listener, 7, 600);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, results.size());
    }
}
