package com.caldavel.gmsupersdk.util;

/**
 * 日志标签
 */
public class Constant {

    public static String tagError = "gmStore";
}
