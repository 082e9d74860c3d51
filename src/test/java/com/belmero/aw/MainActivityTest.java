package com.belmero.aw;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.norvinor.sdk.AiwuTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The example game's own input: the pay button with no amount. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AiwuTestSupport.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void payWithNoAmountAsksForOne() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) game.findViewById(R.id.edit_pay)).setText("");
        game.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入支付金额\n", ((TextView) game.findViewById(R.id.tv_userInfo)).getText().toString());
    }
}
