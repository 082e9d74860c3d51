package com.caldavel.gmsupersdk.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行请求
 */
public class HttpManager {

    private static HttpManager httpManager;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }

    public void submit(HttpGetStringAsyn request) {
        executor.execute(request);
    }
}
