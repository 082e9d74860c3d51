package com.caldavel.gmsupersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.VideoView;

import com.belmero.aw.R;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.dialog.SuperGMWebJs;
import com.caldavel.gmsupersdk.util.GmStoreSpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class DailyGiftTest extends GmStoreTest {

    /** "MM.dd" of today, unpadded, as the store keys its flags. */
    private static String today() {
        long now = System.currentTimeMillis();
        return Integer.parseInt(DateFormat.format("MM", now).toString()) + "." + Integer.parseInt(DateFormat.format("dd", now).toString());
    }

    @Test
    public void dailyGiftThenVideoGiftClaimedAndRedPointClearedForThisRoleToday() {
        GmStoreSpUtil.put(activity, "r2." + today() + ".day", true);
        GmStoreSpUtil.put(activity, "r2." + today() + ".video", true);
        Dialog store = openStore();
        assertEquals(View.VISIBLE, store.findViewById(R.id.gm_red_point).getVisibility());

        click(store, R.id.daijinBtn);
        GridView day = store.findViewById(R.id.gm_resources_day_gridview);
        waitFor(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        assertEquals("每日礼包 - 每天可领取一次", text(store, R.id.gm_resources_day_title));
        click(store, R.id.gm_resources_day_button);
        waitForToast("领取成功");
        assertTrue((boolean) GmStoreSpUtil.get(activity, "r1." + today() + ".day", false));

        GridView ad = store.findViewById(R.id.gm_resources_ad_gridview);
        waitFor(() -> ad.getAdapter() != null && ad.getAdapter().getCount() == 1);
        assertEquals(View.GONE, store.findViewById(R.id.gm_Resources_day_content).getVisibility());
        click(store, R.id.gm_resources_ad_button);
        assertFalse(store.isShowing());
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals("仙侠传说", text(video, R.id.gm_videoad_gamename));
        VideoView videoView = video.findViewById(R.id.gm_videoad_videoview);
        assertEquals("http://video.example/ad_portrait.mp4", shadowOf(videoView).getVideoURIString());
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        waitFor(() -> (boolean) GmStoreSpUtil.get(activity, "r1." + today() + ".video", false));
        assertFalse(video.isShowing());

        assertEquals(View.GONE, openStore().findViewById(R.id.gm_red_point).getVisibility());
    }

    @Test
    public void dailyGiftRequestFailingLeavesStoreOpen() {
        Dialog store = openStore();
        click(store, R.id.daijinBtn);
        GridView day = store.findViewById(R.id.gm_resources_day_gridview);
        waitFor(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        server.stop();
        click(store, R.id.gm_resources_day_button);
        waitFor(() -> !GMHelper.isExsit);
        assertTrue(store.isShowing());
    }

    @Test
    public void voucherPageGetsRemarkBackThroughCallbackFromAndroid() throws Exception {
        Dialog store = openStore();
        click(store, R.id.daijinBtn);
        GridView day = store.findViewById(R.id.gm_resources_day_gridview);
        waitFor(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        WebView web = store.findViewById(R.id.gmWebView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://act.example/128voucher/index.html", shadow.getLastLoadedUrl());
        //页面内只打开同站点的 https 页面
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page.html");
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://act.example/128voucher/rule.html");
        assertEquals("https://act.example/128voucher/index.html", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://act.example/128voucher/rule.html");
        assertEquals("https://act.example/128voucher/rule.html", shadow.getLastLoadedUrl());
        click(store, R.id.gm_fragment_daijinquan_rb2);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.gm_resources_content).getVisibility());

        SuperGMWebJs js = (SuperGMWebJs) shadow.getJavascriptInterface("sdkapi");
        js.get_remark("{\"order_id\":\"A1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = new JSONObject().put("action", "get_remark")
                .put("data", new JSONObject().put("order_id", "A1")).toString();
        assertEquals("javascript:CallbackFromAndroid(" + JSONObject.quote(answer) + ")", shadow.getLastEvaluatedJavascript());
        js.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isShowing());
    }
}
