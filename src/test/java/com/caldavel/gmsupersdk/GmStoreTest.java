package com.caldavel.gmsupersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belmero.aw.R;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.util.FastClickUtil;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.floatmenu.FloatMenuView;
import com.mellerel.presenter.DoHandle;
import com.mellerel.presenter.SuperHelper;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.model.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Shared setup for the GM store tests: a stand-in server, a logged-in role on the channel, the store opened the
 * way a game opens it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GmStoreTest {

    protected StandInServer server;
    protected Activity activity;
    protected DoHandle api;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = AiwuTestSupport.start(activity);
        api = SuperHelper.init(activity, null, null);
        waitFor(() -> !Constant.getInstance().HomeUrl(null).isEmpty());
        api.super_user_id = "S10001";
        api.super_token = "token";
        GameInfor role = new GameInfor();
        role.setRole_type("enterserver");
        role.setRole_id("r1");
        role.setRole_name("慕容");
        role.setRole_level("30");
        role.setServer_id("s1");
        role.setServer_name("一区");
        api.game_info(role);
        GMHelper.topupListen = null;
        GMHelper.iTopupListen = null;
        GMHelper.geApi().setTimerListener(null);
        FastClickUtil.clearLastTime();
    }

    @After
    public void tearDown() {
        GMHelper.geApi().setTimerListener(null);
        FloatMenuView.remove();
        server.stop();
    }

    /** Logs in through the channel (Aiwu login, channel verify) with love points to pay with. */
    protected void logIn() {
        server.aiwu.setBalance("10001", 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        api.login();
        shadowOf(Looper.getMainLooper()).idle();
        AiwuTestSupport.fillLogin(ShadowAlertDialog.getLatestAlertDialog(), "aiwu001", "pass001");
        waitFor(() -> api.joData != null);
    }

    /** Pays the open Aiwu recharge dialog with love points (the channel pay's last step). */
    protected void payWithLovePoints() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        AlertDialog recharge = ShadowAlertDialog.getLatestAlertDialog();
        recharge.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != recharge);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_check).performClick();
    }

    /** Opens the store as a game does and returns its dialog once the first tab has loaded. */
    protected Dialog openStore() {
        GMHelper.openGMStore(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Row view of a list, built by its adapter. */
    protected View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Whether a view with this text is in the tree (hint and success bubbles). */
    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
