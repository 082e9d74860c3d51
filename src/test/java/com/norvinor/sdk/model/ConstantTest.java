package com.norvinor.sdk.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvinor.sdk.AiwuTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void homeUrlAsksToWaitUntilTheAddressArrives() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer server = AiwuTestSupport.start(activity);
        final List<Object> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.obj);
            }
        };
        assertEquals("", Constant.getInstance().HomeUrl(handler));
        AiwuTestSupport.waitFor(() -> messages.size() == 1);
        assertEquals("获取服务器地址中，请稍等", messages.get(0));

        AiwuTestSupport.fetchAddress();
        assertEquals(server.baseUrl(), Constant.getInstance().HomeUrl(handler));
        AiwuTestSupport.waitFor(() -> true);
        assertEquals(1, messages.size());
        server.stop();
    }
}
