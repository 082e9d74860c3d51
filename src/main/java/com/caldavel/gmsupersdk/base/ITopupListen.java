package com.caldavel.gmsupersdk.base;

/**
 * 玩家点击GM商城充值按钮的回调（无参数）
 */
public interface ITopupListen {

    void onTopupClick();
}
