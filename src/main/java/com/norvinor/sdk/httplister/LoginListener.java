package com.norvinor.sdk.httplister;

/**
 * 登录结果回调：Success(200, {"Token","AccountId"})，切换账号时先回调 Success(202, …)
 */
public interface LoginListener {
    void Success(int code, String result);

    void Failure(String message);

    void Error(Exception e);
}
