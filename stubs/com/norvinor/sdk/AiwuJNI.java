package com.norvinor.sdk;

import java.security.MessageDigest;

/**
 * STAND-IN for the Aiwu native signing library (no .so here): computes the order Sign in Java,
 * MD5 of the parameter string followed by the time. The stand-in server checks it the same way.
 */
public class AiwuJNI {

    private static AiwuJNI _instance;

    public static AiwuJNI getInstance() {
        if (_instance == null) {
            _instance = new AiwuJNI();
        }
        return _instance;
    }

    public String wlbHt(String params, long time) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((params + time).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
