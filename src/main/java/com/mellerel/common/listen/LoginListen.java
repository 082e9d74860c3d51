package com.mellerel.common.listen;

/**
 * 登录回调
 */
public interface LoginListen {

    void login_success(String json);

    void login_defeat(String msg);
}
