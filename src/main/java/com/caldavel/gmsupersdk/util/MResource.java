package com.caldavel.gmsupersdk.util;

import android.content.Context;

/**
 * 按名称查找游戏包内的资源 id
 */
public class MResource {

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
