package com.caldavel.gmsupersdk.util;

/**
 * 防止重复点击
 */
public class FastClickUtil {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒返回 true
     */
    public static boolean isClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void clearLastTime() {
        lastClickTime = 0;
    }
}
