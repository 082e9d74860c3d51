package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.os.Message;

import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.httplister.PayListener;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.RoleUserInfo;
import com.norvinor.sdk.model.VoucherEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付前获取用户在本游戏可用的代金券，再打开充值框
 */
public class VoucherPresenter {

    private static VoucherPresenter _instance;

    public static VoucherPresenter getInstance(Activity activity) {
        if (_instance == null) {
            _instance = new VoucherPresenter();
        }
        return _instance;
    }

    /**
     * 获取代金券后通过 AliPayPresenter 的 handler（消息 99）打开充值框，参数按原顺序传递
     */
    public void checkVoucherRecord(final Activity activity, final double money, final String cpOrderId, final String productName,
                                   final String productId, final String ext1, final String ext2,
                                   final RoleUserInfo roleInfo, final PayListener payListener) {
        final AliPayPresenter aliPayPresenter = AliPayPresenter.getInstance();
        aliPayPresenter.init(activity, true, true);
        String homeUrl = Constant.getInstance().HomeUrl(aliPayPresenter._handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "MyVoucher");
        params.put("Token", ShareManager.getToken(activity));
        params.put("GameId", "" + NormalUtil.getAppInfo(activity).metaData.getInt("aiwu.GameId"));
        params.put("Serial", NormalUtil.getUniquePsuedo());
        HttpManager2.getInstance().request(homeUrl + "Get.aspx", params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                showRecharge(null);
            }

            @Override
            public void Success(int statusCode, String result) {
                List<VoucherEntity> list = null;
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("Code") == 0) {
                        list = parseVouchers(json.getJSONArray("Data"));
                    }
                } catch (Exception e) {
                    list = null;
                }
                showRecharge(list);
            }

            private void showRecharge(List<VoucherEntity> list) {
                int canUse = 0;
                if (list != null && list.isEmpty()) {
                    list = null;
                } else if (list != null) {
                    for (VoucherEntity voucherEntity : list) {
                        if (voucherEntity.getMinPay() <= money * 100) {
                            canUse++;
                        }
                    }
                    VoucherEntity noUse = new VoucherEntity();
                    noUse.setId(-1);
                    noUse.setName("不使用代金券");
                    noUse.setNoUse(true);
                    list.add(noUse);
                }
                AliPayPresenter.AiwuPayObj payObj = new AliPayPresenter.AiwuPayObj();
                payObj.setContext(activity);
                payObj.setPayLister(payListener);
                payObj.setMoney(money);
                payObj.setCpOrderId(cpOrderId);
                payObj.setProductName(productName);
                payObj.setProductId(productId);
                payObj.setExt1(ext1);
                payObj.setExt2(ext2);
                payObj.setRoleUserInfo(roleInfo);
                payObj.setVoucherEntityList(list);
                payObj.setCanUseVoucherSize(canUse);
                Message message = new Message();
                message.what = 99;
                message.obj = payObj;
                aliPayPresenter._handle.sendMessage(message);
            }
        });
    }

    /**
     * 服务器返回的代金券列表
     */
    static List<VoucherEntity> parseVouchers(JSONArray data) throws Exception {
        List<VoucherEntity> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject jo = data.getJSONObject(i);
            VoucherEntity voucherEntity = new VoucherEntity();
            voucherEntity.setId(jo.getInt("Id"));
            voucherEntity.setName(jo.getString("Name"));
            voucherEntity.setCode(jo.optString("Code"));
            voucherEntity.setMoney(jo.getInt("Money"));
            voucherEntity.setGameId(jo.getInt("GameId"));
            voucherEntity.setGameName(jo.optString("GameName"));
            voucherEntity.setStartDate(jo.getString("StartDate"));
            voucherEntity.setEndDate(jo.getString("EndDate"));
            voucherEntity.setMinPay(jo.getInt("MinPay"));
            voucherEntity.setOpen(jo.getBoolean("isOpen"));
            list.add(voucherEntity);
        }
        return list;
    }
}
