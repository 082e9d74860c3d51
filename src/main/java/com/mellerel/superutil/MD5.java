package com.mellerel.superutil;

import java.security.MessageDigest;

public class MD5 {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String String2MD5Method1(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
