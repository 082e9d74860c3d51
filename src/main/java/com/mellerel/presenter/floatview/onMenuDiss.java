package com.mellerel.presenter.floatview;

public interface onMenuDiss {

    void onDismiss();
}
