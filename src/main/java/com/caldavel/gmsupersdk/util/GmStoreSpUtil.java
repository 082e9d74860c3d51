package com.caldavel.gmsupersdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * GM商城本地记录（每日礼包、视频礼包是否已领取）
 */
public class GmStoreSpUtil {

    private static final String FILE_NAME = "gm_store";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, String.valueOf(defaultValue));
    }
}
