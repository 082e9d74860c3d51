package com.caldavel.gmsupersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belmero.aw.R;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

public class LevelStoreTest extends GmStoreTest {

    @Test
    public void giftsTickDownExpireAndBuyThroughChannelPay() throws Exception {
        logIn();
        Dialog store = openStore();
        click(store, R.id.levelBtn);
        ListView gifts = store.findViewById(R.id.levelListview);
        waitFor(() -> gifts.getAdapter().getCount() == 2);
        assertEquals("等级礼包限时出售，过期消失", text(store, R.id.bTxt));
        View gift = row(gifts, 0);
        assertEquals("30级成长礼包", text(gift, R.id.titleTv));
        assertEquals("30元购买", text(gift, R.id.rechargeBtn));
        assertEquals("强化石", text(gift, R.id.propName_1));
        assertEquals("3000", text(gift, R.id.fixedPropNum_2));
        assertEquals(View.GONE, gift.findViewById(R.id.propLayout3).getVisibility());
        assertEquals("剩余 1天 00:00:00", text(gift, R.id.subTitleTv));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余 0天 23:59:59", text(row(gifts, 0), R.id.subTitleTv));
        assertEquals(2, gifts.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, gifts.getAdapter().getCount());

        View button = row(gifts, 0).findViewById(R.id.rechargeBtn);
        button.performClick();
        payWithLovePoints();
        waitFor(() -> !button.isEnabled());
        JSONObject order = server.channel.order(api.order_id);
        assertEquals("l1", order.getString("good_id"));
        assertEquals(30.0, order.getDouble("money"), 0);
        assertEquals("r1", order.getString("role_id"));

        click(store, R.id.closeBtn);
        Dialog again = openStore();
        click(again, R.id.levelBtn);
        ListView reopened = again.findViewById(R.id.levelListview);
        waitFor(() -> reopened.getAdapter().getCount() == 2);
        assertFalse(row(reopened, 0).findViewById(R.id.rechargeBtn).isEnabled());
    }
}
