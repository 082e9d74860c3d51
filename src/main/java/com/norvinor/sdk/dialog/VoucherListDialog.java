/*
 * Dialog with no title that shows a custom view or, failing that, the voucher list layout, and
 * styles its window from a gravity. setGravity applies background, size and animation to the
 * window straight away; onCreate sets the content and applies them again, then makes the dialog
 * cancelable by back press and outside touch. Width and height overrides at -1 mean the gravity's
 * default size is used.
 */
package com.norvinor.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvinor.sdk.util.res.ResourceUtil;

public class VoucherListDialog extends Dialog {
    private Context context;
    /**
     * Never assigned after initialisation in this class, so resolveLayout always returns
     * defaultLayoutRes.
     */
    private int customLayoutRes = -1;
    /**
     * Static, so each new instance rewrites the value shared by all of them.
     */
    private static int defaultLayoutRes;
    private View customView;
    private int gravity = Gravity.BOTTOM;
    private boolean hasBackground = true;
    /**
     * Negative means no override, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be passed as
     * overrides; 0 is kept as a width.
     */
    private int widthOverride = -1;
    private int heightOverride = -1;

    public VoucherListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        defaultLayoutRes = ResourceUtil.getLayoutId(context, "aiwu_sdk_layout_voucher_list_dialog");
    }

    private int resolveLayout() {
        // Only a positive id is taken as a custom layout.
        return customLayoutRes > 0 ? customLayoutRes : defaultLayoutRes;
    }

    private int resolveWidth(int defaultWidth) {
        // For example an override of 600 replaces MATCH_PARENT for a bottom dialog.
        return widthOverride >= 0 ? widthOverride : defaultWidth;
    }

    protected void setCustomView(View view) {
        this.customView = view;
    }

    protected void setWidth(int width) {
        this.widthOverride = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to precede setContentView, after which Android refuses feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Content comes first, then the window setup, so values stored before creation are applied
        // here.
        inflateContent();
        configureWindow();
        // Back press and outside touches both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        applyBackground(window);
        applyLayoutParams(window, params);
        applyAnimation(window);

    }

    protected void setGravity(int gravity) {
        this.gravity = gravity;
        // Reconfigures the window immediately, even if the dialog is already showing.
        configureWindow();
    }

    private int resolveHeight(int defaultHeight) {
        return heightOverride >= 0 ? heightOverride : defaultHeight;
    }

    protected void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    private void applyLayoutParams(Window window, WindowManager.LayoutParams params) {
        params.gravity = gravity;
        // Matches exact gravity values: LEFT or RIGHT gives content width and full height, TOP or
        // BOTTOM full width and content height; CENTER or combined flags fall to the default and
        // wrap both sides.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                params.width = resolveWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                params.height = resolveHeight(WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                params.width = resolveWidth(WindowManager.LayoutParams.MATCH_PARENT);
                params.height = resolveHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            default:
                params.width = resolveWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                params.height = resolveHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
        }
        window.setAttributes(params);
    }

    private void applyBackground(Window window) {
        // Turning the background off selects the normal drawable regardless of gravity.
        if (!hasBackground) {
            if (context != null) {
                window.setBackgroundDrawableResource(ResourceUtil.getDrawableId(context, "aiwu_sdk_background_normal"));
            }
            return;
        }
        // Only LEFT and CENTER get their own drawables; RIGHT, TOP and BOTTOM all use the bottom
        // one.
        switch (gravity) {
            case Gravity.LEFT:
                if (context != null) {
                    window.setBackgroundDrawableResource(ResourceUtil.getDrawableId(context, "aiwu_sdk_background_left"));
                }
                break;
            case Gravity.CENTER:
                if (context != null) {
                    window.setBackgroundDrawableResource(ResourceUtil.getDrawableId(context, "aiwu_sdk_background_center"));
                }
                break;
            default:
                if (context != null) {
                    window.setBackgroundDrawableResource(ResourceUtil.getDrawableId(context, "aiwu_sdk_background_bottom"));
                }
                break;
        }
    }

    private void applyAnimation(Window window) {
        // An animation is set only for LEFT; other gravities keep the window's current animation.
        if (gravity == Gravity.LEFT && context != null) {
            window.setWindowAnimations(ResourceUtil.getStyleId(context, "aiwu_sdk_LeftDialogAnimation"));
        }
    }

    private void inflateContent() {
        // A custom view is used in preference to the layout id.
        if (customView != null) {
            setContentView(customView);
        } else {
            setContentView(resolveLayout());
        }
    }
}
