package android.support.v4.app;

import android.app.Activity;

/**
 * STAND-IN for the support library's ActivityCompat (the served support-v4, r7, lacks requestPermissions;
 * this class takes the place of its ActivityCompat):
 * hands the request to the activity's own requestPermissions.
 */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
