package com.mellerel.presenter;

import android.app.Activity;

import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutListen;

/**
 * 游戏调用渠道的入口
 */
public class SuperHelper {

    private static DoHandle doHandle;

    /**
     * 游戏启动时调用一次：创建渠道并登记登录、注销回调
     */
    public static DoHandle init(Activity activity, LoginListen loginListen, LogoutListen logoutListen) {
        doHandle = new AiwuDo(activity);
        doHandle.loginListen = loginListen;
        doHandle.logoutListen = logoutListen;
        return doHandle;
    }

    public static DoHandle geApi() {
        return doHandle;
    }
}
