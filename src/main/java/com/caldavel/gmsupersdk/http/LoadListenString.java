package com.caldavel.gmsupersdk.http;

/**
 * 字符串请求回调（在主线程回调）
 */
public interface LoadListenString {

    void start_load_string();

    void loaded_string(String string);

    void load_deafalt_string(String string);
}
