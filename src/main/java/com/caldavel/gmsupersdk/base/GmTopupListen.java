package com.caldavel.gmsupersdk.base;

/**
 * 玩家点击GM商城充值按钮的回调，游戏在此打开自己的充值界面
 */
public interface GmTopupListen {

    void onTopupClick(String json);
}
