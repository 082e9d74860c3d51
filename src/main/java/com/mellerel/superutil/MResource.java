package com.mellerel.superutil;

import android.content.Context;

/**
 * 按名称查找资源 id
 */
public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
