package com.norvinor.sdk.presenter;

import android.util.Log;

import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.model.Constant;

import org.json.JSONObject;

/**
 * 获取服务器地址
 */
public class ServerAddressPresenter {

    private static ServerAddressPresenter _instance;
    private volatile String homeCurrentAddress = "";

    public static ServerAddressPresenter getInstance() {
        if (_instance == null) {
            _instance = new ServerAddressPresenter();
        }
        return _instance;
    }

    /**
     * 向 REQUEST_SERVER_ADDRESS_URL 请求当前服务器地址
     */
    public void requestServerAddress() {
        HttpManager2.getInstance().request(Constant.REQUEST_SERVER_ADDRESS_URL, null, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                Log.e("SdkLog", "获取服务器地址失败：" + e);
            }

            @Override
            public void Success(int statusCode, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (statusCode == 200 && json.getInt("Code") == 0) {
                        homeCurrentAddress = json.getString("HomeUrl");
                    }
                } catch (Exception e) {
                    Log.e("SdkLog", "获取服务器地址失败：" + result);
                }
            }
        });
    }

    /**
     * 当前服务器地址，未获取到时为空串
     */
    public String getHomeCurrentAddress() {
        return homeCurrentAddress;
    }
}
