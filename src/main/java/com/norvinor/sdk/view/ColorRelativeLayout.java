package com.norvinor.sdk.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可设置圆角背景颜色的 RelativeLayout
 */
public class ColorRelativeLayout extends RelativeLayout {

    private final GradientDrawable background = new GradientDrawable();

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void setColor(int color) {
        background.setColor(color);
    }
}
