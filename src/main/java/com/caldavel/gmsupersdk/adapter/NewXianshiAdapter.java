package com.caldavel.gmsupersdk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.GMInfo;
import com.caldavel.gmsupersdk.bean.SelectPropBean;
import com.caldavel.gmsupersdk.bean.XianshiBean;
import com.caldavel.gmsupersdk.constant.Api;
import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;
import com.caldavel.gmsupersdk.http.HttpManager;
import com.caldavel.gmsupersdk.http.HttpPostStringAysn;
import com.caldavel.gmsupersdk.http.LoadListenString;
import com.caldavel.gmsupersdk.listener.XianshiPropListent;
import com.caldavel.gmsupersdk.util.Constant;
import com.caldavel.gmsupersdk.util.FastClickUtil;
import com.mellerel.superutil.MResource;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.PayListen;
import com.mellerel.presenter.SuperHelper;
import com.mellerel.superutil.MD5;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时礼包：固定道具、自选道具（最多 3 个）、价格与购买
 */
public class NewXianshiAdapter extends BaseAdapter {

    private final NewGMStoreDialog dialog;
    private final Context context;
    private final List<XianshiBean> list;

    public NewXianshiAdapter(NewGMStoreDialog dialog, Context context, List<XianshiBean> list) {
        this.dialog = dialog;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_item_xianshi"), parent, false);
        }
        final XianshiBean bean = list.get(position);
        ((TextView) find(convertView, "titleTv")).setText(bean.getGift_name());
        List<SelectPropBean> fixed = bean.getFixed_gift();
        for (int i = 1; i <= 4; i++) {
            View layout = find(convertView, "propLayout" + i);
            layout.setVisibility(i <= fixed.size() ? View.VISIBLE : View.GONE);
            if (i <= fixed.size()) {
                SelectPropBean prop = fixed.get(i - 1);
                ((TextView) find(convertView, "propName_" + i)).setText(prop.getName());
                ((TextView) find(convertView, "fixedPropNum_" + i)).setText("x" + prop.getAmount());
                Glide.with(context).load(prop.getIcon()).into((ImageView) find(convertView, "fixedImg_" + i));
            }
        }
        int optionalNum = Integer.parseInt(bean.getOptional_num());
        for (int i = 1; i <= 3; i++) {
            final int slot = i;
            View img = find(convertView, "getPropImg_" + i);
            TextView num = (TextView) find(convertView, "propNum_" + i);
            img.setVisibility(i <= optionalNum ? View.VISIBLE : View.GONE);
            num.setVisibility(i <= optionalNum ? View.VISIBLE : View.GONE);
            SelectPropBean select = findOptional(bean, getSelect(bean, i));
            if (select == null) {
                ((ImageView) img).setImageDrawable(null);
                num.setText("点击选择");
            } else {
                Glide.with(context).load(select.getIcon()).into((ImageView) img);
                num.setText(select.getName() + " x" + select.getAmount());
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setProp(bean.getOptional_gift(), new XianshiPropListent() {
                        @Override
                        public void onPropBuy(SelectPropBean prop) {
                            setSelect(bean, slot, prop.getId());
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        TextView rechargeBtn = (TextView) find(convertView, "rechargeBtn");
        rechargeBtn.setText(bean.getGift_money() + context.getString(MResource.getIdByName(context, "string", "gm_gmstoredialog_level_ygm")));
        rechargeBtn.setEnabled(bean.getIs_buy() == 0);
        rechargeBtn.setBackgroundResource(MResource.getIdByName(context, "drawable", bean.getIs_buy() == 0 ? "shape_main" : "shape_main_no"));
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isClick()) {
                    Log.e("zc", "点击过快");
                } else {
                    getOrderId(bean);
                }
            }
        });
        return convertView;
    }

    private View find(View view, String name) {
        return view.findViewById(MResource.getIdByName(context, "id", name));
    }

    private SelectPropBean findOptional(XianshiBean bean, String id) {
        for (SelectPropBean prop : bean.getOptional_gift()) {
            if (prop.getId().equals(id)) {
                return prop;
            }
        }
        return null;
    }

    private String getSelect(XianshiBean bean, int slot) {
        return slot == 1 ? bean.getOptional_select_mid_1() : slot == 2 ? bean.getOptional_select_mid_2() : bean.getOptional_select_mid_3();
    }

    private void setSelect(XianshiBean bean, int slot, String id) {
        if (slot == 1) {
            bean.setOptional_select_mid_1(id);
        } else if (slot == 2) {
            bean.setOptional_select_mid_2(id);
        } else {
            bean.setOptional_select_mid_3(id);
        }
    }

    /**
     * 下单（带所选自选道具），成功后走渠道支付
     */
    private void getOrderId(final XianshiBean bean) {
        GMHelper.infor = null;
        final GMInfo info = GMHelper.getInfo();
        String random = System.currentTimeMillis() + "";
        Map<String, Object> params = new HashMap<>();
        params.put("super_user_id", info.getSuper_user_id());
        params.put("game_id", info.getGame_id());
        params.put("service_id", info.getServer_id());
        params.put("service_name", info.getServer_name());
        params.put("role_id", info.getRole_id());
        params.put("role_name", info.getRole_name());
        params.put("good_id", bean.getGood_id());
        params.put("optional_select_mid_1", bean.getOptional_select_mid_1());
        params.put("optional_select_mid_2", bean.getOptional_select_mid_2());
        params.put("optional_select_mid_3", bean.getOptional_select_mid_3());
        params.put("random", random);
        String key = info.getSuper_user_id() + info.getGame_id() + info.getServer_id() + info.getRole_id() + bean.getGood_id() + random;
        params.put("sign", MD5.String2MD5Method1(key + "GM_SIGN_KEY_PLACEHOLDER"));
        HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.LEVEL_STORE_ORDER, params);
        httpPostStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "限时礼包下单返回:" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        goToPay(bean, info, data.getString("order_id"), data.getString("remark"));
                    } else {
                        FastClickUtil.clearLastTime();
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    FastClickUtil.clearLastTime();
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "限时礼包下单失败:" + string);
                FastClickUtil.clearLastTime();
            }
        });
        HttpManager.getHttpManager().submit(httpPostStringAysn);
    }

    private void goToPay(final XianshiBean bean, GMInfo info, String order_id, String remark) {
        MellerelPay mellerelPay = new MellerelPay();
        mellerelPay.setCount(1);
        mellerelPay.setGame_order_sn(order_id);
        mellerelPay.setGood_id(bean.getGood_id());
        mellerelPay.setGood_name(bean.getGift_name());
        mellerelPay.setMoney(Float.parseFloat(bean.getGift_money()));
        mellerelPay.setPay_time(System.currentTimeMillis() + "");
        mellerelPay.setRemark(remark);
        mellerelPay.setRole_id(info.getCp_role_id());
        mellerelPay.setRole_name(info.getRole_name());
        mellerelPay.setRole_level(info.getRole_level());
        mellerelPay.setService_id(info.getServer_id());
        mellerelPay.setService_name(info.getServer_name());
        SuperHelper.geApi().pay(mellerelPay, new PayListen() {
            @Override
            public void defeat(String msg) {
                FastClickUtil.clearLastTime();
                Log.e("zc", "支付上报失败" + msg);
            }

            @Override
            public void pay_success(String json) {
                Log.e("zc", "支付上报成功" + json);
                bean.setIs_buy(1);
                notifyDataSetChanged();
            }

            @Override
            public void pay_defeat(String msg) {
                FastClickUtil.clearLastTime();
                Log.e("zc", "支付上报失败" + msg);
            }
        });
    }
}
