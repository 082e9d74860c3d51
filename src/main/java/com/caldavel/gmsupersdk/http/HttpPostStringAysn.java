package com.caldavel.gmsupersdk.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST 表单请求，结果以字符串回调
 */
public class HttpPostStringAysn extends HttpGetStringAsyn {

    public HttpPostStringAysn(String url, Map<String, Object> values) {
        super(url);
        params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
