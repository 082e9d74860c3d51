package com.norvinor.sdk.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvinor.sdk.model.Constant;

/**
 * 登录信息等本地缓存
 */
public class ShareManager {

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(Constant.SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return get(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        get(context).edit().putString("token", token).apply();
    }

    public static String getUserId(Context context) {
        return get(context).getString("userId", "");
    }

    public static void setUserId(Context context, String userId) {
        get(context).edit().putString("userId", userId).apply();
    }

    /**
     * 游戏是否可用爱心支付
     */
    public static boolean getCanDiscount(Context context) {
        return get(context).getBoolean("canDiscount", false);
    }

    public static void setCanDiscount(Context context, boolean canDiscount) {
        get(context).edit().putBoolean("canDiscount", canDiscount).apply();
    }

    /**
     * 是否限制单笔充值金额
     */
    public static boolean getIsCeil(Context context) {
        return get(context).getBoolean("isCeil", false);
    }

    public static void setIsCeil(Context context, boolean isCeil) {
        get(context).edit().putBoolean("isCeil", isCeil).apply();
    }

    /**
     * 是否已实名认证
     */
    public static boolean getNoticeIsRealName(Context context) {
        return get(context).getBoolean("noticeIsRealName", false);
    }

    public static void setNoticeIsRealName(Context context, boolean isRealName) {
        get(context).edit().putBoolean("noticeIsRealName", isRealName).apply();
    }
}
