package com.norvinor.sdk.httplister;

/**
 * 用户中心资料变化回调
 */
public interface UserCenterLister {
    void RefreshNickName(String nickName);

    void RefreshBindMobile(String mobile);

    void RefreshUserAccount(String userAccount);

    void RefreshRealName();
}
