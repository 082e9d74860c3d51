package com.caldavel.gmsupersdk.http;

/**
 * 提交请求，在后台线程执行
 */
public class HttpManager {

    private static HttpManager httpManager;

    public static synchronized HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }

    public void submit(HttpGetStringAsyn request) {
        request.start();
    }
}
