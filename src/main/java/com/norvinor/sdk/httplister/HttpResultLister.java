package com.norvinor.sdk.httplister;

/**
 * 网络请求结果回调（在子线程回调）
 */
public interface HttpResultLister {
    void Error(Exception e);

    void Success(int statusCode, String result);
}
