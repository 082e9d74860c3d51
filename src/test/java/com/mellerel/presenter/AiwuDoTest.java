package com.mellerel.presenter;

import static com.norvinor.sdk.AiwuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belmero.aw.R;
import com.belmero.aw.Windows;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.floatmenu.FloatMenuView;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.presenter.ShareManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The channel's calls, made through SuperHelper.geApi() as a game makes them. */
@RunWith(RobolectricTestRunner.class)
public class AiwuDoTest {

    private ActivityController<Activity> controller;
    private Activity activity;
    private StandInServer server;
    private DoHandle api;
    private final List<String> calls = new ArrayList<>();

    private final PayListen payListen = new PayListen() {
        @Override
        public void defeat(String defeat) {
            calls.add("defeat " + defeat);
        }

        @Override
        public void pay_success(String json) {
            calls.add("pay_success " + json);
        }

        @Override
        public void pay_defeat(String string) {
            calls.add("pay_defeat " + string);
        }
    };

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        server = AiwuTestSupport.start(activity);
        PayTask.setResultStatus("4000");
        SuperHelper.init(activity, new LoginListen() {
            @Override
            public void login_success(String json) {
                calls.add("login " + json);
            }

            @Override
            public void login_defeat(String msg) {
                calls.add("login_defeat " + msg);
            }
        }, new LogoutListen() {
            @Override
            public void logout_success(String json) {
                calls.add("logout " + json);
            }

            @Override
            public void logout_defeat(String msg) {
                calls.add("logout_defeat " + msg);
            }
        });
        api = SuperHelper.geApi();
        waitFor(() -> !Constant.getInstance().HomeUrl(null).isEmpty());
    }

    @After
    public void tearDown() {
        FloatMenuView.remove();
        server.stop();
    }

    private void login(String user, String password) throws Exception {
        int before = calls.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        api.login();
        shadowOf(Looper.getMainLooper()).idle();
        AiwuTestSupport.fillLogin(ShadowAlertDialog.getLatestAlertDialog(), user, password);
        waitFor(() -> calls.size() > before);
    }

    private static MellerelPay pay(float money) {
        MellerelPay pay = new MellerelPay();
        pay.setCount(1);
        pay.setGame_order_sn("G1");
        pay.setGood_id("g6");
        pay.setGood_name("元宝");
        pay.setMoney(money);
        pay.setRemark("r1");
        pay.setRole_id("10001");
        pay.setRole_name("剑客");
        pay.setService_id("s1");
        pay.setService_name("一区");
        return pay;
    }

    private static GameInfor role() {
        GameInfor role = new GameInfor();
        role.setRole_type("levelup");
        role.setRole_id("10001");
        role.setRole_name("剑客");
        role.setServer_id("s1");
        role.setServer_name("一区");
        return role;
    }

    private static View floatMenu() {
        for (View root : Windows.roots()) {
            if (root instanceof FloatMenuView) {
                return root;
            }
        }
        return null;
    }

    private static String warnText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.super_warn_dialog_text)).getText().toString();
    }

    @Test
    public void startCreatesAiwuChannelAndInitsSdk() {
        assertTrue(api instanceof AiwuDo);
        assertEquals(server.baseUrl(), Constant.getInstance().HomeUrl(null));
    }

    @Test
    public void loginVerifiesWithChannelServerAndShowsFloatMenu() throws Exception {
        login("aiwu001", "pass001");
        JSONObject data = new JSONObject(calls.get(0).substring("login ".length()));
        assertEquals("S10001", data.getString("super_user_id"));
        assertEquals("S10001", api.super_user_id);
        assertEquals(data.getString("super_token"), api.super_token);
        assertTrue(floatMenu() != null);
    }

    @Test
    public void verifyRefusedGivesNoLogin() throws Exception {
        api.login("no-such-token", "10001", "");
        waitFor(() -> calls.size() == 1);
        assertEquals("login_defeat 登录校验失败，请重新登录", calls.get(0));
        assertNull(api.super_user_id);
        assertNull(floatMenu());

        //爱吾登录请求失败也告知游戏
        server.stop();
        login("aiwu001", "pass001");
        assertTrue(calls.get(1), calls.get(1).startsWith("login_defeat 网络异常：java.net.ConnectException"));
    }

    @Test
    public void code202FromSwitchAccountLogsOut() throws Exception {
        login("aiwu001", "pass001");
        AiwuSDK.FloatBall(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.account_logout).performClick();
        waitFor(() -> calls.size() == 2);
        assertEquals("logout ", calls.get(1));
        assertNull(api.super_user_id);
        assertNull(api.joData);
        assertNull(floatMenu());
    }

    @Test
    public void logoutWithAndWithoutLogin() throws Exception {
        login("aiwu001", "pass001");
        String joData = api.joData.toString();
        api.logout();
        assertEquals("注销成功" + joData, warnText());
        assertEquals("logout " + joData, calls.get(1));
        assertNull(api.joData);
        assertNull(floatMenu());

        api.logout();
        assertEquals("注销失败null", warnText());
        assertEquals("logout_defeat null", calls.get(2));

        //提示框显示时界面重建（如旋转）：提示框随界面恢复
        controller.recreate();
        assertEquals("注销失败null", warnText());
    }

    @Test
    public void payMakesChannelOrderThenPaysWithLovePoints() throws Exception {
        login("aiwu001", "pass001");
        server.aiwu.setBalance("10001", 100000);
        api.pay(pay(6), payListen);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        AlertDialog recharge = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("元宝", ((TextView) recharge.findViewById(R.id.recharge_name)).getText().toString());
        JSONObject order = server.channel.order(api.order_id);
        assertEquals("g6", order.getString("good_id"));

        recharge.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != recharge);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_check).performClick();
        waitFor(() -> calls.size() == 2);
        assertEquals("pay_success " + api.joPay, calls.get(1));
        assertEquals(api.order_id, api.joPay.getString("order_id"));
    }

    @Test
    public void payOrderRefusedOrCancelled() throws Exception {
        api.pay(pay(6), payListen);
        waitFor(() -> calls.size() == 1);
        assertEquals("defeat 登录已失效，请重新登录", calls.get(0));

        login("aiwu001", "pass001");
        api.pay(pay(6), payListen);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_back).performClick();
        waitFor(() -> calls.size() == 3);
        assertEquals("pay_defeat " + api.joPay, calls.get(2));
    }

    @Test
    public void gameInfoStoresRole() {
        GameInfor role = role();
        api.game_info(role);
        assertSame(role, api.gameInfor);
    }

    @Test
    public void exitDialogCallsListen() {
        api.logout_game(new LogoutGameListen() {
            @Override
            public void exit() {
                calls.add("exit");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit"), calls);
    }

    @Test
    public void activityResultReachesSdkAndPermissionResultIsLogged() throws Exception {
        login("aiwu001", "pass001");
        String token = ShareManager.getToken(activity);
        api.activity_Result(Constant.BT_MARKET_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("Token", token));
        waitFor(() -> calls.size() == 2);
        assertTrue(calls.get(1).startsWith("login {"));

        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        api.activity_RequestPermissionsResult(1001, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        api.activity_RequestPermissionsResult(1001, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sdklog")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("爱吾权限申请成功", "爱吾权限申请失败"), logged);
    }

    @Test
    public void floatMenuItemsReachChannel() throws Exception {
        login("aiwu001", "pass001");
        api.game_info(role());
        View menu = floatMenu();
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        menu.findViewById(R.id.super_custom_role).performClick();
        assertEquals("角色：剑客  区服：一区", warnText());
        menu.findViewById(R.id.super_custom_check).performClick();
        assertEquals("账号：S10001", warnText());

        menu.findViewById(R.id.super_custom_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.get(1).startsWith("logout {"));
        assertNull(floatMenu());
        assertFalse(menu.isAttachedToWindow());
    }
}
