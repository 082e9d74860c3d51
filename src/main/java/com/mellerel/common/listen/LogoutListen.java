package com.mellerel.common.listen;

/**
 * 注销回调
 */
public interface LogoutListen {

    void logout_success(String json);

    void logout_defeat(String msg);
}
