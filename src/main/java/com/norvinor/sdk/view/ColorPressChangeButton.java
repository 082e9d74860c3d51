package com.norvinor.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * SDK 弹框中的按钮
 */
public class ColorPressChangeButton extends Button {

    public ColorPressChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
