package com.norvinor.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinor.sdk.activity.WebActivity;
import com.norvinor.sdk.handler.WeakHandler;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.VoucherEntity;
import com.norvinor.sdk.util.res.ResourceUtil;
import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.presenter.ShareManager;
import com.norvinor.sdk.view.ColorRelativeLayout;
import com.norvinor.sdk.view.shape.ShapeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优惠券适配器
 */
public class AiwuSdkVoucherAdapter extends BaseAdapter implements WeakHandler.HandlerCallback {
    private Activity activity;
    private String gameId = "";
    private Handler _handler = null;
    private List<VoucherEntity> voucherList = new ArrayList<>();
    private boolean mRequestingFlag = false;
    private LayoutInflater layoutInflater;

    public AiwuSdkVoucherAdapter(Activity context) {
        activity = context;
        ApplicationInfo appInfo = NormalUtil.getAppInfo(activity);
        if (appInfo != null) {
            gameId = "" + appInfo.metaData.getInt("aiwu.GameId");
        }
        _handler = new WeakHandler<>(this);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return voucherList.size();
    }

    @Override
    public Object getItem(int position) {
        return voucherList != null ? voucherList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(ResourceUtil.getLayoutId(activity, "aiwu_sdk_item_voucher"), null);
            viewHolder.parentView = convertView.findViewById(ResourceUtil.getId(activity, "parent_view"));
            viewHolder.moneyView = convertView.findViewById(ResourceUtil.getId(activity, "tv_voucher_money"));
            viewHolder.hintView = convertView.findViewById(ResourceUtil.getId(activity, "tv_voucher_hint"));
            viewHolder.nameView = convertView.findViewById(ResourceUtil.getId(activity, "tv_voucher_name"));
            viewHolder.timeView = convertView.findViewById(ResourceUtil.getId(activity, "tv_voucher_time"));
            viewHolder.receiveView = convertView.findViewById(ResourceUtil.getId(activity, "receive_view"));
            viewHolder.receiveParentView = convertView.findViewById(ResourceUtil.getId(activity, "crl"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final VoucherEntity voucherEntity = voucherList.get(position);
        int defaultShadow = Color.parseColor("#63DDDDDD");
        ShapeUtil.setShadowDrawable(viewHolder.parentView, Color.WHITE, NormalUtil.dip2px(activity, 5), defaultShadow, NormalUtil.dip2px(activity, 5), 0, NormalUtil.dip2px(activity, 5));
        viewHolder.moneyView.setText(voucherEntity.getVoucherMoneyString());
        viewHolder.hintView.setText(voucherEntity.getVoucherHintString());
        viewHolder.nameView.setText(voucherEntity.getVoucherNameString());
        viewHolder.timeView.setText(voucherEntity.getVoucherTimeString());
        //如果不为空 灰色背景
        if (!NormalUtil.isEmpty(voucherEntity.getCode())) {
            viewHolder.receiveParentView.setColor(Color.parseColor("#DDDDDD"));
            viewHolder.receiveView.setText("已领取");
            viewHolder.receiveParentView.setOnClickListener(null);
        } else {
            //蓝色背景
            viewHolder.receiveParentView.setColor(Color.parseColor("#1872e6"));
            viewHolder.receiveView.setText("领取");
            viewHolder.receiveParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRequestingFlag) {
                        return;
                    }
                    mRequestingFlag = true;
                    if (!voucherEntity.isOpen()) {
                        NormalUtil.showCustomDialog(activity, "温馨提示", "此代金券比较特殊，请联系客服领取", "联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(activity, WebActivity.class);
                                intent.putExtra("extra_title", "客服中心");
                                String homeUrl = Constant.getInstance().HomeUrl(_handler);
                                if (!NormalUtil.isEmpty(homeUrl)) {
                                    intent.putExtra("extra_url", homeUrl.replace("/v1", "") + "kefu/kefu.html");
                                    activity.startActivity(intent);
                                }
                            }
                        }, "取消", null, true, true, null, null);
                        mRequestingFlag = false;
                        return;
                    }

                    final String homeUrl = Constant.getInstance().HomeUrl(_handler);
                    if (!NormalUtil.isEmpty(homeUrl)) {
                        Map<String, String> mapPost = new HashMap<>();
                        mapPost.put("Action", "getVoucherCode");
                        mapPost.put("GameId", voucherEntity.getGameId() + "");
                        mapPost.put("Serial", NormalUtil.getUniquePsuedo());
                        mapPost.put("Token", ShareManager.getToken(activity));
                        mapPost.put("VoucherId", voucherEntity.getId() + "");
                        HttpManager2.getInstance().post(homeUrl + "Post.aspx", mapPost, new HttpResultLister() {
                            @Override
                            public void Error(Exception e) {
                                mRequestingFlag = false;
                                _handler.obtainMessage(-1, "请求错误，请稍后再试").sendToTarget();
                            }

                            @Override
                            public void Success(int StatusCode, String strData) {
                                mRequestingFlag = false;
                                try {
                                    if (StatusCode != 200) {
                                        return;
                                    }
                                    JSONObject jo = new JSONObject(strData);
                                    int Code = jo.has("Code") ? jo.getInt("Code") : -1;
                                    if (Code == 0) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = position;
                                        _handler.sendMessage(message);
                                    } else {
                                        if (jo.has("Message")) {
                                            Message message = new Message();
                                            message.what = -1;
                                            message.obj = jo.getString("Message");
                                            _handler.sendMessage(message);
                                        }
                                    }
                                } catch (Exception e) {
                                    _handler.obtainMessage(-1, "请求错误，请稍后再试").sendToTarget();
                                }
                            }
                        });
                    } else {
                        mRequestingFlag = false;
                    }

                }
            });
        }
        return convertView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                NormalUtil.showToast(activity, msg.obj.toString());
                break;
            case 1:
                int pos = (int) msg.obj;
                //设置任意非空的code，标记为已领取
                voucherList.get(pos).setCode("ssss");
                notifyDataSetChanged();
                NormalUtil.showToast(activity, "领取成功");
                break;
        }
    }

    static class ViewHolder {
        //金额
        TextView moneyView;
        //类型具体描述
        TextView hintView;
        //代金券名称
        TextView nameView;
        TextView timeView;
        TextView receiveView;
        RelativeLayout parentView;
        ColorRelativeLayout receiveParentView;
    }

    public void setVoucherList(List<VoucherEntity> voucherList) {
        if (voucherList != null) {
            this.voucherList = voucherList;
            notifyDataSetChanged();
        }
    }

}
