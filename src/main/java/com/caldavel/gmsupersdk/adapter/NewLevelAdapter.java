/*
 * Shows a list of level packs as rows in a store dialog, and turns a tap on a row's button into a
 * two-step purchase. getView binds each LevelItemBean to a reused row, fills up to four prop slots
 * through loadData, and enables the button only while is_buy is 0. A tap that passes the
 * FastClickUtil check calls getOrderId. getOrderId posts a signed order request built from
 * GMHelper.getInfo() and the item's good id, and a status 200 reply passes the order id and remark
 * to goToPay. goToPay builds a MellerelPay for SuperHelper's pay call; on success it greys out the
 * row and marks the item bought in the shared list, so later rebinding keeps it disabled.
 */
package com.caldavel.gmsupersdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.LevelItemBean;
import com.caldavel.gmsupersdk.constant.Api;
import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;
import com.caldavel.gmsupersdk.http.HttpManager;
import com.caldavel.gmsupersdk.http.HttpPostStringAysn;
import com.caldavel.gmsupersdk.http.LoadListenString;
import com.caldavel.gmsupersdk.util.Constant;
import com.caldavel.gmsupersdk.util.FastClickUtil;
import com.mellerel.superutil.MResource;
import com.caldavel.gmsupersdk.util.TimeFormatUtil;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.PayListen;
import com.mellerel.presenter.SuperHelper;
import com.mellerel.superutil.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter works on the caller's list object itself: getView reads it and goToPay changes it
 * when a payment succeeds.
 */
public class NewLevelAdapter  extends BaseAdapter {

    private List<LevelItemBean> list;
    private Activity activity;
    private Context context;
    private NewGMStoreDialog dialog;


    public NewLevelAdapter(NewGMStoreDialog dialog, Context context, List<LevelItemBean> list){
        this.list = list;
        this.context = context;
        this.dialog = dialog;
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here. goToPay uses the Activity for its toast.
        activity = (Activity) context;
    }




    @Override
    public int getCount() {
        // The list must not be null; its size gives the row count, one row per level pack.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only for a new row. A reused convertView carries its
        // ViewHolder in its tag, so the lookups run once per row view. MResource resolves every
        // resource id by name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_item_level"), null);
            holder = new ViewHolder();
            holder.titleTv = convertView.findViewById(MResource.getIdByName(context, "id", "titleTv"));
            holder.subTitleTv = convertView.findViewById(MResource.getIdByName(context, "id", "subTitleTv"));
            holder.rechargeBtn = convertView.findViewById(MResource.getIdByName(context, "id", "rechargeBtn"));

            holder.propLayout1 = convertView.findViewById(MResource.getIdByName(context, "id", "propLayout1"));
            holder.propLayout2 = convertView.findViewById(MResource.getIdByName(context, "id", "propLayout2"));
            holder.propLayout3 = convertView.findViewById(MResource.getIdByName(context, "id", "propLayout3"));
            holder.propLayout4 = convertView.findViewById(MResource.getIdByName(context, "id", "propLayout4"));

            holder.fixedPropNum_1 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedPropNum_1"));
            holder.fixedPropNum_2 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedPropNum_2"));
            holder.fixedPropNum_3 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedPropNum_3"));
            holder.fixedPropNum_4 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedPropNum_4"));

            holder.propName_1 = convertView.findViewById(MResource.getIdByName(context, "id", "propName_1"));
            holder.propName_2 = convertView.findViewById(MResource.getIdByName(context, "id", "propName_2"));
            holder.propName_3 = convertView.findViewById(MResource.getIdByName(context, "id", "propName_3"));
            holder.propName_4 = convertView.findViewById(MResource.getIdByName(context, "id", "propName_4"));

            holder.fixedImg_1 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedImg_1"));
            holder.fixedImg_2 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedImg_2"));
            holder.fixedImg_3 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedImg_3"));
            holder.fixedImg_4 = convertView.findViewById(MResource.getIdByName(context, "id", "fixedImg_4"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LevelItemBean item = list.get(position);
        holder.titleTv.setText(item.getGood_name());
        // The button label is the item's money followed by the text of the
        // gm_gmstoredialog_level_ygm string resource.
        holder.rechargeBtn.setText(item.getMoney() + context.getString(MResource.getIdByName(context, "string", "gm_gmstoredialog_level_ygm")));
        final List<LevelItemBean.ItemsBean> items = item.getItems();
        holder.subTitleTv.setText(TimeFormatUtil.formatTimeYMD(item.getLost_time()));
        // All four prop slots are hidden first because a reused row may still show props from its
        // previous item; loadData then reveals only the used slots. For an item with two entries,
        // slots 1 and 2 become visible and slots 3 and 4 stay gone.
        holder.propLayout1.setVisibility(View.GONE);
        holder.propLayout2.setVisibility(View.GONE);
        holder.propLayout3.setVisibility(View.GONE);
        holder.propLayout4.setVisibility(View.GONE);
        // items must not be null. Entries after the fourth fall to the default case and are not
        // shown.
        for (int i = 0; i < items.size(); i++) {
            String count = items.get(i).getAmount() + "";
            String name = items.get(i).getName();
            String imgUrl = items.get(i).getIcon();
            switch (i) {
                case 0:
                    loadData(holder.propLayout1, holder.propName_1, holder.fixedPropNum_1, holder.fixedImg_1, name, count, imgUrl);
                    break;
                case 1:
                    loadData(holder.propLayout2, holder.propName_2, holder.fixedPropNum_2, holder.fixedImg_2, name, count, imgUrl);
                    break;
                case 2:
                    loadData(holder.propLayout3, holder.propName_3, holder.fixedPropNum_3, holder.fixedImg_3, name, count, imgUrl);
                    break;
                case 3:
                    loadData(holder.propLayout4, holder.propName_4, holder.fixedPropNum_4, holder.fixedImg_4, name, count, imgUrl);
                    break;
                default:
                    break;
            }
        }
        // Only is_buy == 0 enables the button. Any other value, including the 1 set after a
        // successful payment, shows the disabled shape.
        if (item.getIs_buy() == 0){
            holder.rechargeBtn.setBackgroundResource(MResource.getIdByName(context,"drawable","shape_main"));
            holder.rechargeBtn.setEnabled(true);
        }else{
            holder.rechargeBtn.setBackgroundResource(MResource.getIdByName(context,"drawable","shape_main_no"));
            holder.rechargeBtn.setEnabled(false);
        }

        // Each bind sets a new listener, replacing the one from the row's previous item, so the
        // captured position matches the item now bound.
        holder.rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtil.isClick() reports a repeat tap that came too quickly, the
                // click is only logged and no request is sent.
                if (FastClickUtil.isClick()){
                    Log.e("zc","点击过快");
                }else{
                    getOrderId(position,holder.rechargeBtn);
                }
            }
        });
        return convertView;
    }

    /**
     * Makes the slot visible, fills in the name and amount text, and starts an asynchronous Glide
     * load of the icon URL into the image view.
     */
    private void loadData(RelativeLayout contentView, TextView nameView, TextView countView, ImageView iconView, String name, String count, String icon) {
        contentView.setVisibility(View.VISIBLE);
        nameView.setText(name);
        countView.setText(count);
        Glide.with(context)
                .load(icon)
                .into(iconView);
    }

    /**
     * Holds the views of one row, kept in the row's tag; the four numbered groups match the four
     * prop slots that loadData fills.
     */
    public static final class ViewHolder {
        public TextView titleTv;
        public TextView subTitleTv;
        public TextView rechargeBtn;
        public RelativeLayout propLayout1;
        public RelativeLayout propLayout2;
        public RelativeLayout propLayout3;
        public RelativeLayout propLayout4;
        public TextView fixedPropNum_1;
        public TextView fixedPropNum_2;
        public TextView fixedPropNum_3;
        public TextView fixedPropNum_4;
        public TextView propName_1;
        public TextView propName_2;
        public TextView propName_3;
        public TextView propName_4;
        public ImageView fixedImg_1;
        public ImageView fixedImg_2;
        public ImageView fixedImg_3;
        public ImageView fixedImg_4;
    }

    /**
     * Sends the order request for the item at postion. The listener below handles the reply and
     * either continues to goToPay or reports the error.
     */
    public void getOrderId(final int postion, final TextView textView){
        GMHelper.infor = null;
        String super_user_id = GMHelper.getInfo().getSuper_user_id();
        String game_id = GMHelper.getInfo().getGame_id();
        String server_id = GMHelper.getInfo().getServer_id();
        String server_name = GMHelper.getInfo().getServer_name();
        String role_id = GMHelper.getInfo().getRole_id();
        String role_name = GMHelper.getInfo().getRole_name();
        // good_id must not be null, since toString is called on it.
        String good_id = list.get(postion).getGood_id().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("super_user_id", super_user_id);
        params.put("game_id", game_id);
        // The server id and name are sent under the service_id and service_name keys.
        params.put("service_id", server_id);
        params.put("service_name", server_name);
        params.put("role_id", role_id);
        params.put("role_name", role_name);
        params.put("good_id", good_id);
        // The same timestamp is both sent as random and included in the signed string, so the
        // receiver can rebuild the same key from the params.
        String random = System.currentTimeMillis()+"";
        params.put("random", random );
        // sign = MD5 of the request fields followed by the shared signing key
        String key = super_user_id+game_id+server_id+role_id+good_id+random;
        String sing = MD5.String2MD5Method1(key  + "GM_SIGN_KEY_PLACEHOLDER");
        params.put("sign", sing);
        HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.LEVEL_STORE_ORDER, params);
        httpPostStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {

            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "获取订单号返回的参数是:" + string);
                // The button is re-enabled on every reply before the status is checked.
                textView.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.getInt("status");
                    // Only status 200 carries data. order_id and remark must both be present, or
                    // getString throws JSONException and the catch below runs instead of goToPay.
                    // Any other status shows the server's msg text as a toast.
                    if (status == 200){
                        JSONObject data = jsonObject.getJSONObject("data");
                        String order_id  = data.getString("order_id");
                        String remark  = data.getString("remark");
                        goToPay( postion,textView,order_id,remark);
                    } else {
                        Toast.makeText(context,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON calls FastClickUtil.clearLastTime() and
                    // prints the stack trace; no message is shown.
                    FastClickUtil.clearLastTime();
                    e.printStackTrace();
                }

            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM商城信息获取失败:" + string);
                // A failed request also clears the click timestamp and re-enables the button.
                FastClickUtil.clearLastTime();
                textView.setEnabled(true);
            }
        });
        HttpManager.getHttpManager().submit(httpPostStringAysn);
    }


    public void goToPay(final int postion, final TextView textView, String order_id, String remark){
        // money must not be null for toString. An empty string stops here with a toast, and a
        // value that is not a number makes Float.parseFloat below throw NumberFormatException.
        String money = list.get(postion).getMoney().toString();
        if (TextUtils.isEmpty(money)){
            Toast.makeText(activity,"数据异常",Toast.LENGTH_SHORT).show();
            return;
        }
        MellerelPay mellerelPay = new MellerelPay();
        // Each payment is for one unit; pay_time is the current time in milliseconds, as a string.
        mellerelPay.setCount(1);
        mellerelPay.setGame_order_sn(order_id);
        mellerelPay.setGood_id(list.get(postion).getGood_id().toString());
        mellerelPay.setGood_name(list.get(postion).getGood_name().toString());
        mellerelPay.setMoney(Float.parseFloat(money));
        mellerelPay.setPay_time(System.currentTimeMillis()+"");
        mellerelPay.setRemark(remark);

        // The payment takes role_id from getCp_role_id, while the order request used getRole_id.
        mellerelPay.setRole_id(GMHelper.getInfo().getCp_role_id());
        mellerelPay.setRole_name(GMHelper.getInfo().getRole_name());
        mellerelPay.setRole_level(GMHelper.getInfo().getRole_level());
        mellerelPay.setService_id(GMHelper.getInfo().getServer_id());
        mellerelPay.setService_name(GMHelper.getInfo().getServer_name());
        SuperHelper.geApi().pay(mellerelPay, new PayListen() {
            @Override
            public void defeat(String msg) {
                // Both failure callbacks clear the click timestamp and log the message; the
                // button's state stays as it is.
                FastClickUtil.clearLastTime();
                Log.e("zc","支付上报失败"+msg);
            }
            @Override
            public void pay_success(String json) {
                Log.e("zc","支付上报成功"+json);
                // On success the button is greyed out and disabled, and is_buy is set to 1 on the
                // list entry, so the check in getView keeps the row disabled when it is rebound.
                textView.setBackgroundResource(MResource.getIdByName(context,"drawable","shape_main_no"));
                textView.setEnabled(false);
                list.get(postion).setIs_buy(1);
            }

            @Override
            public void pay_defeat(String msg) {
                FastClickUtil.clearLastTime();
                Log.e("zc","支付上报失败"+msg);
            }
        });



    }
}
