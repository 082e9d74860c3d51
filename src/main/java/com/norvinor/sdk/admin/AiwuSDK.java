/*
 * Static entry point that a game calls to set up the SDK, log in and out, report role data, pay,
 * check a payment and manage the floating ball, with each call handed on to a presenter singleton.
 * init must run before the rest, since it stores the application context, sets up resource lookup
 * for the channel, starts the server address request and initialises login. The game's activity is
 * expected to forward onActivityResult, onResume, onPause and onDestroy here. State shared across
 * calls is the static context and the debug flag.
 */
package com.norvinor.sdk.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.norvinor.sdk.httplister.LoginListener;
import com.norvinor.sdk.httplister.LogoutListener;
import com.norvinor.sdk.httplister.PayListener;
import com.norvinor.sdk.httplister.PayResultCheckLister;
import com.norvinor.sdk.model.RoleUserInfo;
import com.norvinor.sdk.util.res.ResourceUtil;
import com.norvinor.sdk.presenter.AliPayPresenter;
import com.norvinor.sdk.presenter.FloatMenuPresenter;
import com.norvinor.sdk.presenter.LoginPresenter;
import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.presenter.ServerAddressPresenter;
import com.norvinor.sdk.presenter.ShareManager;
import com.norvinor.sdk.presenter.VoucherPresenter;
import com.norvinor.sdk.speed.FloatBallManager;

/**
 * 对外sdk入口类
 */

public class AiwuSDK {

    private static AiwuSDK _instance;//单例对象

    private static Context APPLICATION_CONTEXT;//全局上下文对象

    /**
     * Returns the context stored by init, so it is null until init has run.
     */
    public static Context getApplicationContext() {
        return APPLICATION_CONTEXT;
    }

    private AiwuSDK() {
    }

    //返回单例对象
    public AiwuSDK getInstance() {
        if (_instance == null) {
            _instance = new AiwuSDK();
        }
        return _instance;
    }

    /**
     * Process-wide flag, false until setDebugModel changes it.
     */
    private static boolean DEBUG = false;

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public static void setDebugModel(Boolean debug) {
        DEBUG = debug;
    }

    /**
     * 判断当前什么模式
     *
     * @return true:测试模式
     */
    public static boolean getDebugModel() {
        return DEBUG;
    }

    /**
     * 初始化 SDK
     */
    public static void init(Activity activity) {
        // Same as the two-argument init with an empty channel id.
        init(activity, "");
    }

    /**
     * 初始化 SDK
     */
    public static void init(Activity activity, String channelId) {
        // Keeps the application context rather than the activity, so the static field is not tied
        // to the lifetime of the activity passed in.
        APPLICATION_CONTEXT = activity.getApplicationContext();
        ResourceUtil.init(activity, channelId);
        // Starts the address request here; Constant.HomeUrl answers with an empty string while the
        // presenter's current address is still empty.
        ServerAddressPresenter.getInstance().requestServerAddress();

        // Passes true here, while onPause re-initialises with false.
        LoginPresenter.getInstance().init(activity, true);
    }

    /**
     * 设置登出登录回调监听
     */
    public static void SetLogoutListener(LogoutListener logoutListener) {
        // A null listener is ignored, so the presenter is not called and keeps whatever listener
        // it had.
        if (logoutListener != null)
            LoginPresenter.getInstance().SetLogoutListener(logoutListener);
    }

    /**
     * 用户登录回调监听
     */
    public static void Login(Activity activty, LoginListener loginListener) {
        // Repeated calls are dropped by the fast-click guard; otherwise the same listener goes to
        // both the login dialog and the float menu.
        if (!NormalUtil.isFastClick()) {
            LoginPresenter.getInstance().showAutoLoginDialog(activty, loginListener);
            FloatMenuPresenter.getInstance().setLoginLister(loginListener);
        }

    }

    /**
     * 默认登出提示文字
     */
    public static void Logout(Activity activty) {
        // Uses the default title text with empty content and button text.
        LoginPresenter.getInstance().Logout(activty, "退出游戏", "", "");
    }

    /**
     * 退出游戏时可定义提示内容
     */
    public static void Logout(Activity activty, String titleStr, String contentStr, String okBtnStr) {
        // Only the title gets a default; empty content or button text is passed through as given.
        if (NormalUtil.isEmpty(titleStr)) {
            titleStr = "退出游戏";
        }
        LoginPresenter.getInstance().Logout(activty, titleStr, contentStr, okBtnStr);
    }

    public static void ReportRole(Activity activty, String userUid, String zoneCode, long levelNum, int zoneVipLevel, String zoneName, String roleName, String balance, String expiration, String roleBattle, String zoneBattle, String zoneGuild) {
        LoginPresenter.getInstance().reportRoleInfo(activty, userUid, zoneCode, levelNum, zoneVipLevel, zoneName, roleName, balance, expiration, roleBattle, zoneBattle, zoneGuild);
    }

    /**
     * onActivityResult请在游戏类中重写里面调用这个
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the login presenter, which reads login data coming back
        // from another screen.
        LoginPresenter.getInstance().getLoginInfoBack(requestCode, resultCode, data);
    }

    public static void OrderPay(Activity activty, final double money, String cpOrderId, String productName, String productId, String ext1, String ext2, RoleUserInfo roleInfo, final PayListener payListener) {
        // A null role is reported to the listener as a failure instead of starting payment;
        // otherwise the order goes to the voucher check with every argument unchanged.
        if (roleInfo == null && payListener != null) {
            payListener.PayFailure("请上传用户角色资料");
        } else {
            VoucherPresenter.getInstance(activty).checkVoucherRecord(activty, money, cpOrderId, productName, productId, ext1, ext2, roleInfo, payListener);
        }
    }

    /**
     * 重置支付中状态
     */
    public static void onResume(Activity activty) {
        // Clears the AliPay presenter's paying state each time the game resumes.
        AliPayPresenter.getInstance().resetPaying();
    }

    public static void onPause(Activity activty) {
        // Re-initialises login with false on pause.
        LoginPresenter.getInstance().init(activty, false);

    }

    public static void onRestart(Activity activty) {
    }

    public static void onStop(Activity activty) {

    }

    /**
     * 当游戏退出时，请这样调用
     */
    public static void onDestroy(Activity activty) {
        //清除登录缓存
        if (!NormalUtil.isEmpty(ShareManager.getToken(activty))) {
            // Runs only when a token is saved, blanking both the stored user id and token.
            ShareManager.setUserId(activty, "");
            ShareManager.setToken(activty, "");
        }
        // Detaches the float menu, then lets the float menu presenter release its own state.
        FloatBallDestory();
        FloatMenuPresenter.getInstance().onDestory();

    }

    /**
     * 显示启动页面图
     *
     * @param isVer true 时使用 splash_down，否则使用 splash_up
     */
    public static Drawable GetSplashImage(Activity context, boolean isVer) {
        // A null activity yields null instead of throwing.
        if (context == null) {
            return null;
        }
        // Picks the drawable name by flag, e.g. the one-argument GetSplashImage passes false and
        // gets splash_up.
        String name = (isVer ? "splash_down" : "splash_up");

        // The resource id is looked up by name through ResourceUtil.
        return context.getResources().getDrawable(ResourceUtil.getDrawableId(context, name));
    }

    public static Drawable GetSplashImage(Activity activty) {
        return GetSplashImage(activty, false);
    }


    public static void FloatBall(Activity activity) {
        if (activity != null) {
            // Detaches any attached float menu before binding the ball manager to this activity
            // and showing it; a null activity does nothing.
            FloatMenuPresenter.getInstance().onDetachedFromWindow();
            FloatBallManager.getInstance().bind(activity);
            FloatBallManager.getInstance().show();
        }

    }

    public static void FloatBallDestory() {
        // Only detaches the float menu; the ball manager is not called here.
        FloatMenuPresenter.getInstance().onDetachedFromWindow();
    }


    public static void CheckPayResult(String appKey, String orderNo, PayResultCheckLister payResultCheckLister) {
        // Forwards the app key and order number to the AliPay presenter, which reports through the
        // given listener.
        AliPayPresenter.getInstance().aiwu_payResultCheck(appKey, orderNo, payResultCheckLister);
    }




}
