/*
 * Holds the SDK's fixed URLs, request codes, type codes and preference file name as public
 * statics. Its one instance method, reached through getInstance, returns the current server home
 * address from ServerAddressPresenter, or tells a handler that the address is still being fetched.
 */
package com.norvinor.sdk.model;

import android.os.Handler;
import android.os.Message;

import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.presenter.ServerAddressPresenter;

public class Constant {

    private static Constant _instance;

    /**
     * Created on first use; only HomeUrl needs the instance, as every other member is static.
     */
    public static Constant getInstance() {
        if (_instance == null) {
            _instance = new Constant();
        }
        return _instance;
    }


    public static int AIWU_REQUEST_PERMISSION_CODE = 1;
    public static String HomeUrl = "https://sdk.game-portal.example/";

    /**
     * 获取服务器地址，未获取到时通知 handler 并返回空串
     */
    public String HomeUrl(final Handler handler) {
        String currentHome = ServerAddressPresenter.getInstance().getHomeCurrentAddress();
        // With no address yet, the handler gets a message with what = -1 and a wait notice, and
        // the caller gets an empty string it must check before building a request.
        if (NormalUtil.isEmpty(currentHome)) {
            if (handler != null) {
                Message msg = new Message();
                msg.what = -1;
                msg.obj = "获取服务器地址中，请稍等";
                handler.sendMessage(msg);
            }
            return "";
        }

        return currentHome;
    }

    public static String REQUEST_SERVER_ADDRESS_URL = "https://sdkmarket.game-portal.example/SDKhandle.aspx";


    public static String PayUrl = "https://s1.game-portal.example/Pay/StartPay.aspx";
    public static int VERSION_CODE = 20;

    /**
     * 阴影颜色
     */
    public static String SHADOW_COLOR = "#631872e6";
    public static String SHARE_PREFERENCE_NAME = "aiwu_sdk.pre";

    /**
     * Each type code from 1 to 8 is distinct; reusing a value would make two types
     * indistinguishable to code comparing them.
     */
    public static int TYPE_QQ_LOGIN = 1;
    public static int TYPE_WX_LOGIN = 2;
    public static int TYPE_RECYCLE_ACCOUNT = 3;
    public static int TYPE_SELL_ACCOUNT = 4;
    public static int TYPE_QQ_BIND = 5;
    public static int TYPE_WX_BIND = 6;
    public static int TYPE_NOTICE = 7;
    public static int TYPE_NO_PWD_LOGIN = 8;


    /**
     * Request code kept apart from the permission request code so results can be told apart.
     */
    public static int BT_MARKET_REQUEST_CODE = 25;

}
