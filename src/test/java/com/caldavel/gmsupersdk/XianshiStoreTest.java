package com.caldavel.gmsupersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.belmero.aw.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class XianshiStoreTest extends GmStoreTest {

    @Test
    public void packNeedsItsOptionalPropThenBuysThroughChannelPay() throws Exception {
        logIn();
        Dialog store = openStore();
        ListView packs = store.findViewById(R.id.xianshiListview);
        waitFor(() -> packs.getAdapter().getCount() == 2);
        assertEquals("限时特惠", text(store, R.id.titleTv));
        assertEquals("限时礼包每日0点刷新", text(store, R.id.bottomTxt));
        assertTrue(text(store, R.id.countDownTv).startsWith("每种礼包限购一次\n倒计时"));
        View pack = row(packs, 0);
        assertEquals("元宝", text(pack, R.id.propName_1));
        assertEquals("6元购买", text(pack, R.id.rechargeBtn));
        assertEquals("点击选择", text(pack, R.id.propNum_1));
        assertEquals(View.GONE, pack.findViewById(R.id.getPropImg_2).getVisibility());
        View allFixed = row(packs, 1); //没有自选道具一项
        assertEquals("坐骑·赤兔", text(allFixed, R.id.propName_1));
        assertEquals(View.GONE, allFixed.findViewById(R.id.getPropImg_1).getVisibility());

        pack.findViewById(R.id.rechargeBtn).performClick();
        waitForToast("请先选择自选道具");
        assertNull(api.order_id);

        pack.findViewById(R.id.getPropImg_1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView props = picker.findViewById(R.id.propGridView);
        assertEquals(2, props.getAdapter().getCount());
        props.performItemClick(row(props, 1), 1, 1);
        assertFalse(picker.isShowing());
        pack = row(packs, 0);
        assertEquals("神兵碎片 x5", text(pack, R.id.propNum_1));

        pack.findViewById(R.id.rechargeBtn).performClick();
        payWithLovePoints();
        waitFor(() -> !row(packs, 0).findViewById(R.id.rechargeBtn).isEnabled());
        JSONObject order = server.channel.order(api.order_id);
        assertEquals("t1", order.getString("good_id"));
        assertEquals(6.0, order.getDouble("money"), 0);
    }
}
