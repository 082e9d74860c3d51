package com.norvinor.sdk.util.res;

import android.app.Activity;
import android.content.Context;

/**
 * 按名称查找游戏包内的资源 id
 */
public class ResourceUtil {

    private static String packageName;

    /**
     * 记下资源所在的包名（游戏的包名）
     */
    public static void init(Activity activity, String channelId) {
        packageName = activity.getPackageName();
    }

    private static int getIdentifier(Context context, String name, String type) {
        String pkg = packageName != null ? packageName : context.getPackageName();
        return context.getResources().getIdentifier(name, type, pkg);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }
}
