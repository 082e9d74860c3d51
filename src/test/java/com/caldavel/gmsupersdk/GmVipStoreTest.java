package com.caldavel.gmsupersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.belmero.aw.R;

import org.junit.Test;

public class GmVipStoreTest extends GmStoreTest {

    @Test
    public void gmTabListsLevelsAndSwitchesCategoryAndItem() {
        Dialog store = openStore();
        click(store, R.id.gmBtn);
        ListView levels = store.findViewById(R.id.gm_lv1);
        GridView items = store.findViewById(R.id.gm_lv2);
        waitFor(() -> levels.getAdapter().getCount() == 2);
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("元宝", text(store, R.id.gm_descNameTv));
        assertEquals("已充值金额：0", text(store, R.id.gmYczBtn));
        assertEquals("累计充值即可领取", text(store, R.id.gm_gm_desc2));

        row(levels, 1).performClick();
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("坐骑·赤兔", text(store, R.id.gm_descNameTv));
        assertEquals("累计充值满30元可领取", text(store, R.id.gm_gmDescTv));

        row(levels, 0).performClick();
        row(items, 1).performClick();
        assertEquals("强化石", text(store, R.id.gm_descNameTv));
        assertEquals("强化装备的材料", text(store, R.id.gm_descTv));
    }

    @Test
    public void claimRefusedBelowLevelThenClaimedThenAlreadyClaimed() {
        Dialog store = openStore();
        click(store, R.id.gmBtn);
        GridView items = store.findViewById(R.id.gm_lv2);
        waitFor(() -> items.getAdapter().getCount() == 2);
        View root = store.findViewById(R.id.rootView);

        click(store, R.id.gm_pay_btn);
        waitFor(() -> hasText(root, "还未达到开启要求"));
        assertEquals(View.GONE, row(items, 0).findViewById(R.id.purchasedImg).getVisibility());

        server.gm.setRecharged("r1", 6);
        click(store, R.id.gm_pay_btn);
        waitFor(() -> hasText(root, "领取成功"));
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.purchasedImg).getVisibility());

        click(store, R.id.gm_pay_btn);
        waitFor(() -> hasText(root, "该档位已领取"));
        row(items, 0).performClick();
        click(store, R.id.gm_pay_btn);
        assertTrue(hasText(root, "道具已领取"));
    }

    @Test
    public void vipTabListsLevelsAndClaimsOnceRecharged() {
        server.gm.setRecharged("r1", 100);
        Dialog store = openStore();
        click(store, R.id.vipstoreBtn);
        ListView levels = store.findViewById(R.id.vip_lv1);
        GridView items = store.findViewById(R.id.vip_lv2);
        waitFor(() -> levels.getAdapter().getCount() == 2);
        assertEquals("VIP礼盒", text(store, R.id.vip_descNameTv));
        assertEquals("已充值金额：100", text(store, R.id.vipYczBtn));

        row(levels, 1).performClick();
        assertEquals(2, items.getAdapter().getCount());
        row(items, 1).performClick();
        assertEquals("元宝", text(store, R.id.vip_descNameTv));

        click(store, R.id.vip_pay_btn);
        waitFor(() -> hasText(store.findViewById(R.id.rootView), "领取成功"));
        assertEquals(View.VISIBLE, row(items, 1).findViewById(R.id.purchasedImg).getVisibility());
    }
}
