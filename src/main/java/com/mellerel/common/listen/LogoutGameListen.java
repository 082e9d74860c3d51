package com.mellerel.common.listen;

/**
 * 退出游戏回调：玩家确认退出
 */
public interface LogoutGameListen {

    void exit();
}
