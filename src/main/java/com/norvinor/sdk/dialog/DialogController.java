/*
 * Wraps one SdkDialog so callers can build, size, show and dismiss it without touching the window.
 * create makes the dialog with the context's application theme and the given content view and
 * routes its dismiss event to an optional listener. Callers then adjust width or background and
 * call show with a gravity, which sets up the window and displays it.
 */
package com.norvinor.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 统一管理 SDKDialog 的创建、样式以及显示隐藏。
 */
public class DialogController {

    /**
     * Public and static, so changing it alters showDefault for every controller.
     */
    public static int defaultGravity = Gravity.LEFT;
    public static int bottomGravity = Gravity.BOTTOM;

    private SdkDialog dialog;
    private DismissListener dismissListener;


    private DialogController() {
    }

    public void showDefault() {
        show(defaultGravity);
    }

    private void bindDismissListener() {
        // The listener field is read at dismiss time, so setDismissListener works whether called
        // before or after show.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public static DialogController create(Context context, View contentView) {
        DialogController controller = new DialogController();
        // Uses the theme declared for the application in the manifest.
        controller.dialog = new SdkDialog(context, context.getApplicationInfo().theme);
        controller.dialog.setCustomView(contentView);
        controller.bindDismissListener();

        return controller;
    }

    public void setHasBackground(boolean hasBackground) {
        if (dialog != null) {
            dialog.setHasBackground(hasBackground);
        }
    }

    public void show(int gravity) {
        if (dialog != null) {
            // Any exception while setting gravity or showing is swallowed, so the caller gets no
            // signal that the dialog did not appear.
            try {
                // Gravity is set first because setGravity reconfigures the window's background,
                // size and animation right away.
                dialog.setGravity(gravity);
                // Clearing this flag lets the dialog's window interact with the soft keyboard
                // according to its normal focusable state.
                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.show();
            } catch (Exception e) {
                // 忽略显示异常
            }
        }
    }

    /**
     * With isDpUnit true, 300 dp at density 2.0 becomes 600 px before being stored as the width
     * override.
     */
    public void setWidth(int width, boolean isDpUnit) {
        if (isDpUnit) {
            width = dpToPx(dialog.getContext(), width);
        }
        dialog.setWidth(width);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static int dpToPx(Context context, int dp) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates, e.g. 101 dp at density 1.5 gives 151.5, stored as 151.
        return (int) (dp * scale);
    }


    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
