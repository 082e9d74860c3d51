package com.caldavel.gmsupersdk.util;

import java.util.Locale;

/**
 * 当前系统语言
 */
public class LanguageUtil {

    /**
     * 是否韩语
     */
    public static boolean isKO() {
        return "ko".equals(Locale.getDefault().getLanguage());
    }
}
