package com.caldavel.gmsupersdk.listener;

/**
 * 每秒一次的计时回调
 */
public interface TimerListener {

    void updateTime();
}
