package com.mellerel.presenter.floatview;

/**
 * 悬浮菜单点击：0 注销，1 角色，2 退出，3 检查
 */
public interface onMenuClick {

    void onMenuClick(int index);
}
