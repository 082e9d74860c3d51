package com.norvinor.sdk.httplister;

/**
 * 退出登录回调
 */
public interface LogoutListener {
    void Failure(String message);

    void Error(Exception e);

    void Success(int code, String result);
}
