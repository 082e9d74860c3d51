package com.caldavel.gmsupersdk.http;

import java.net.URLEncoder;
import java.util.Map;

/**
 * POST 表单请求，结果以字符串回调
 */
public class HttpPostStringAysn extends HttpGetStringAsyn {

    public HttpPostStringAysn(String url, Map<String, Object> params) {
        super(url);
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        body = sb.toString();
    }
}
