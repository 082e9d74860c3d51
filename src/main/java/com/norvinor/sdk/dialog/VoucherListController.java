/*
 * Same flow as DialogController, but around a VoucherListDialog built with the context's default
 * dialog theme. create builds the dialog with the given content view and routes its dismiss event
 * to an optional listener. Callers then set width or background and call show with a gravity,
 * which styles the window and displays it.
 */
package com.norvinor.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class VoucherListController {

    /**
     * Public and static, so a change affects showDefault on every controller.
     */
    public static int defaultGravity = Gravity.LEFT;

    private VoucherListDialog dialog;
    private VoucherListController.VoucherListDismissListener dismissListener;


    private VoucherListController() {
    }

    public void showDefault() {
        show(defaultGravity);
    }

    private void bindDismissListener() {
        // Reads the listener when the dialog is dismissed, so it can be set at any time before
        // that.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public static VoucherListController create(Context context, View contentView) {
        VoucherListController controller = new VoucherListController();
        // No theme id is given here, unlike DialogController, so the context's default dialog
        // theme applies.
        controller.dialog = new VoucherListDialog(context);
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
            // Exceptions from setting gravity or showing are dropped without notice to the caller.
            try {
                dialog.setGravity(gravity);
                // Clearing this flag lets the window use the soft keyboard according to its normal
                // focusable state.
                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * For example 200 dp at density 3.0 is stored as a 600 px width override.
     */
    public void setWidth(int width, boolean isDpUnit){
        if(isDpUnit){
            width = dpToPx(dialog.getContext(),width);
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
        // Truncates the product, so 0.5 px and above is dropped, not rounded.
        return (int) (dp * scale);
    }


    public void setDismissListener(VoucherListDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface VoucherListDismissListener {
        void onDismiss();
    }
}
