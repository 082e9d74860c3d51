package com.caldavel.gmsupersdk.constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器下发的刷新时间
 */
public class Config {

    private static Config config;
    /** 限时礼包距下次刷新的秒数 */
    private int time_shop_refresh;

    public static synchronized Config getInstance() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public void updateTime(JSONObject time) throws JSONException {
        time_shop_refresh = time.getInt("time_shop_refresh");
    }

    public int getTime_shop_refresh() {
        return time_shop_refresh;
    }

    public void setTime_shop_refresh(int time_shop_refresh) {
        this.time_shop_refresh = time_shop_refresh;
    }
}
