package com.caldavel.gmsupersdk.util;

import java.util.Locale;

/**
 * 剩余时间格式化
 */
public class TimeFormatUtil {

    /**
     * 秒数 → "剩余 X天 HH:mm:ss"
     */
    public static String formatTimeYMD(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / 86400;
        return String.format(Locale.getDefault(), "剩余 %d天 %02d:%02d:%02d",
                day, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
