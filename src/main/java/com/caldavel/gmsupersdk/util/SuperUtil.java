package com.caldavel.gmsupersdk.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.caldavel.gmsupersdk.base.GMHelper;

/**
 * 读取 AndroidManifest 中的 meta-data
 */
public class SuperUtil {

    public static String getManifest(String key) {
        try {
            ApplicationInfo info = GMHelper.activity.getPackageManager().getApplicationInfo(
                    GMHelper.activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
