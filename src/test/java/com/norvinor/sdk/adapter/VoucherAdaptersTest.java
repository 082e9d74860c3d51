package com.norvinor.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmero.aw.R;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.activity.WebActivity;
import com.norvinor.sdk.model.VoucherEntity;
import com.norvinor.sdk.presenter.ServerAddressPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VoucherAdaptersTest {

    private Activity activity;
    private StandInServer server;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        server = AiwuTestSupport.start(activity);
        AiwuTestSupport.fetchAddress();
        AiwuTestSupport.signIn(activity, "aiwu001", "pass001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static VoucherEntity voucher(int id, int money, int minPay, String code, boolean open) {
        VoucherEntity v = new VoucherEntity();
        v.setId(id);
        v.setName("券" + id);
        v.setMoney(money);
        v.setMinPay(minPay);
        v.setGameId(1024);
        v.setGameName("爱吾测试游戏");
        v.setStartDate("2026-01-01 00:00:00");
        v.setEndDate("2026-12-31 23:59:59");
        v.setCode(code);
        v.setOpen(open);
        return v;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void claimListRendersAndClaims() throws Exception {
        final AiwuSdkVoucherAdapter adapter = new AiwuSdkVoucherAdapter(activity);
        adapter.setVoucherList(Arrays.asList(voucher(11, 500, 1000, null, true), voucher(13, 3000, 10000, "V10001-13", true)));

        View open = adapter.getView(0, null, parent);
        assertEquals("5.0", text(open, R.id.tv_voucher_money));
        assertEquals("满10.0减5.0", text(open, R.id.tv_voucher_hint));
        assertEquals("爱吾测试游戏券11", text(open, R.id.tv_voucher_name));
        assertEquals("2026-01-01-2026-12-31", text(open, R.id.tv_voucher_time));
        assertEquals("领取", text(open, R.id.receive_view));

        View claimed = adapter.getView(1, null, parent);
        assertEquals("已领取", text(claimed, R.id.receive_view));
        assertFalse(claimed.findViewById(R.id.crl).hasOnClickListeners());
        assertEquals(0xFFDDDDDD, ((GradientDrawable) claimed.findViewById(R.id.crl).getBackground()).getColor().getDefaultColor());

        //服务器地址未到时点领取：提示稍等，地址到后仍可领取
        Field address = ServerAddressPresenter.class.getDeclaredField("_instance");
        address.setAccessible(true);
        address.set(null, null);
        open.findViewById(R.id.crl).performClick();
        AiwuTestSupport.waitFor(() -> "获取服务器地址中，请稍等".equals(ShadowToast.getTextOfLatestToast()));
        AiwuTestSupport.fetchAddress();
        open.findViewById(R.id.crl).performClick();
        AiwuTestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", text(adapter.getView(0, null, parent), R.id.receive_view));
    }

    @Test
    public void claimRefusedShowsServerMessage() throws Exception {
        AiwuSdkVoucherAdapter adapter = new AiwuSdkVoucherAdapter(activity);
        adapter.setVoucherList(Arrays.asList(voucher(12, 500, 2000, null, true)));
        adapter.getView(0, null, parent).findViewById(R.id.crl).performClick();
        AiwuTestSupport.waitFor(() -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void specialVoucherLeadsToCustomerService() throws Exception {
        AiwuSdkVoucherAdapter adapter = new AiwuSdkVoucherAdapter(activity);
        adapter.setVoucherList(Arrays.asList(voucher(14, 1000, 0, null, false)));
        adapter.getView(0, null, parent).findViewById(R.id.crl).performClick();
        shadowOf(activity.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此代金券比较特殊，请联系客服领取", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "kefu/kefu.html", intent.getStringExtra("extra_url"));
    }

    @Test
    public void pickListShowsRowKindsAndSelection() {
        VoucherEntity usable = voucher(11, 500, 1000, "c", true);
        VoucherEntity tooSmall = voucher(13, 3000, 10000, "c", true);
        VoucherEntity noUse = new VoucherEntity();
        noUse.setNoUse(true);
        List<VoucherEntity> list = Arrays.asList(usable, tooSmall, noUse);
        AiwuVoucherUseListAdapter adapter = new AiwuVoucherUseListAdapter(activity, list);
        adapter.setChargeMoney(1500);
        adapter.setSelectedVoucherEntity(usable);

        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.needShadow1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.needShadow2).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_selected).getVisibility());
        assertEquals("满10.0减5.0", text(row, R.id.tv_voucher_hint));

        row = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.needShadow2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.needShadow1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_selected).getVisibility());
        assertEquals("30.0", text(row, R.id.tv_voucher_money_1));

        row = adapter.getView(2, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.needShadow3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.needShadow1).getVisibility());
        assertTrue(adapter.getCount() == 3);
    }
}
