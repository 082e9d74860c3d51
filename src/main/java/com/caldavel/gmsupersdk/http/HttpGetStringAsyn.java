package com.caldavel.gmsupersdk.http;

import android.os.Handler;
import android.os.Looper;

import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;

import java.util.Map;

/**
 * GET 请求，结果以字符串回调（主线程）
 */
public class HttpGetStringAsyn {

    private final String url;
    /** POST 的表单参数，GET 为 null */
    protected Map<String, String> params;
    private LoadListenString loadListenString;

    public HttpGetStringAsyn(String url) {
        this.url = url;
    }

    public void setLoadListenString(LoadListenString loadListenString) {
        this.loadListenString = loadListenString;
    }

    /**
     * 交给 HttpManager2 在后台执行：200 时 loaded_string，否则 load_deafalt_string
     */
    void start() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListenString.start_load_string();
            }
        });
        HttpResultLister lister = new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                answer(false, e.toString());
            }

            @Override
            public void Success(int statusCode, String result) {
                answer(statusCode == 200, statusCode == 200 ? result : statusCode + " " + result);
            }

            private void answer(final boolean ok, final String string) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            loadListenString.loaded_string(string);
                        } else {
                            loadListenString.load_deafalt_string(string);
                        }
                    }
                });
            }
        };
        if (params == null) {
            HttpManager2.getInstance().request(url, null, lister);
        } else {
            HttpManager2.getInstance().post(url, params, lister);
        }
    }
}
