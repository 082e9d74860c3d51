package com.norvinor.sdk.speed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvinor.sdk.presenter.FloatMenuPresenter;
import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.util.res.ResourceUtil;

/**
 * 游戏界面上的爱吾悬浮球，点击打开用户面板
 */
public class FloatBallManager {

    private static FloatBallManager _instance;
    private Activity mActivity;
    private TextView floatBall;

    public static FloatBallManager getInstance() {
        if (_instance == null) {
            _instance = new FloatBallManager();
        }
        return _instance;
    }

    public void bind(Activity activity) {
        mActivity = activity;
    }

    public void show() {
        if (mActivity == null || floatBall != null) {
            return;
        }
        floatBall = new TextView(mActivity);
        floatBall.setBackgroundResource(ResourceUtil.getDrawableId(mActivity, "aiwu_sdk_float_aiwu"));
        floatBall.setText("爱吾");
        floatBall.setTextColor(Color.WHITE);
        floatBall.setGravity(Gravity.CENTER);
        floatBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatMenuPresenter.getInstance().showMenu(mActivity);
            }
        });
        int size = NormalUtil.dip2px(mActivity, 48);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(floatBall, params);
    }

    /**
     * 移除悬浮球
     */
    public void remove() {
        if (floatBall != null && floatBall.getParent() != null) {
            ((ViewGroup) floatBall.getParent()).removeView(floatBall);
        }
        floatBall = null;
    }
}
