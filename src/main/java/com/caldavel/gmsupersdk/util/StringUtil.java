package com.caldavel.gmsupersdk.util;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接 GET 请求地址
 */
public class StringUtil {

    public static String parseUrl(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        String sep = url.contains("?") ? "&" : "?";
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(sep).append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                sep = "&";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
