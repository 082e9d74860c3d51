package com.caldavel.gmsupersdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET 请求，结果以字符串回调
 */
public class HttpGetStringAsyn implements Runnable {

    private final String url;
    /** POST 的表单内容，GET 为 null */
    protected String body;
    private LoadListenString loadListenString;

    public HttpGetStringAsyn(String url) {
        this.url = url;
    }

    public void setLoadListenString(LoadListenString loadListenString) {
        this.loadListenString = loadListenString;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListenString.start_load_string();
            }
        });
        String result;
        boolean success = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            result = bytes.toString("UTF-8");
            success = code == HttpURLConnection.HTTP_OK;
            if (!success) {
                result = code + " " + result;
            }
        } catch (Exception e) {
            result = e.toString();
        }
        final String string = result;
        final boolean ok = success;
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
}
