package com.mellerel.presenter.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.mellerel.superutil.MResource;

/**
 * 悬浮球在屏幕右侧时展开的菜单（单独的窗口）
 */
public class SuperFloatRightView {
    private View rightView;
    private WindowManager windowManager;
    private onMenuClick menuClick;
    private onMenuDiss menuDiss;

    public SuperFloatRightView(int x, onMenuClick menuClick, Activity activity, WindowManager windowManager,
                               WindowManager.LayoutParams floatParams) {
        this.menuClick = menuClick;
        this.windowManager = windowManager;
        rightView = View.inflate(activity, MResource.getIdByName(activity, "layout", "super_float_right"), null);
        String[] items = {"super_custom_logout", "super_custom_role", "super_custom_exit", "super_custom_check"};
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            rightView.findViewById(MResource.getIdByName(activity, "id", items[i])).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (SuperFloatRightView.this.menuClick != null) {
                        SuperFloatRightView.this.menuClick.onMenuClick(index);
                    }
                }
            });
        }
        rightView.findViewById(MResource.getIdByName(activity, "id", "super_ico")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(floatParams);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;
        params.y = floatParams.y;
        windowManager.addView(rightView, params);
    }

    public void setMenuDismiss(onMenuDiss menuDiss) {
        this.menuDiss = menuDiss;
    }

    /**
     * 收起菜单并通知悬浮球
     */
    private void dismiss() {
        remoView();
        if (menuDiss != null) {
            menuDiss.onDismiss();
        }
    }

    /**
     * 移除菜单窗口
     */
    public void remoView() {
        if (rightView != null) {
            windowManager.removeView(rightView);
            rightView = null;
        }
    }
}
