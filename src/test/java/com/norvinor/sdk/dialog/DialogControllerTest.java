package com.norvinor.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsViewAtLeftWithLeftBackgroundAndAnimation() {
        TextView content = new TextView(activity);
        DialogController controller = DialogController.create(activity, content);
        final boolean[] dismissed = {false};
        controller.setDismissListener(new DialogController.DismissListener() {
            @Override
            public void onDismiss() {
                dismissed[0] = true;
            }
        });
        controller.showDefault();
        shadowOf(activity.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(content.isAttachedToWindow());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(Gravity.LEFT, params.gravity);
        assertEquals(com.belmero.aw.R.style.aiwu_sdk_LeftDialogAnimation, params.windowAnimations);
        assertEquals(com.belmero.aw.R.drawable.aiwu_sdk_background_left,
                shadowOf(shadowOf(dialog.getWindow()).getBackgroundDrawable()).getCreatedFromResId());

        controller.dismiss();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }

    @Test
    public void voucherListWithoutBackgroundAndScaledWidth() {
        View content = new View(activity);
        VoucherListController controller = VoucherListController.create(activity, content);
        controller.setHasBackground(false);
        controller.setWidth(300, true);
        controller.show(Gravity.LEFT);
        shadowOf(activity.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(content.isAttachedToWindow());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (300 * density), dialog.getWindow().getAttributes().width);
        assertEquals(com.belmero.aw.R.drawable.aiwu_sdk_background_normal,
                shadowOf(shadowOf(dialog.getWindow()).getBackgroundDrawable()).getCreatedFromResId());
    }
}
