package com.norvinor.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvinor.sdk.model.VoucherEntity;
import com.norvinor.sdk.util.res.ResourceUtil;
import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.view.shape.ShapeUtil;

import java.util.List;

/**
 * 充值界面代金券列表
 */
public class AiwuVoucherUseListAdapter extends AiwuSimpleBaseAdapter {
    private VoucherEntity selectedVoucherEntity = null;
    //充值金额
    private int chargeMoney;

    public AiwuVoucherUseListAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return ResourceUtil.getLayoutId(context,"aiwu_sdk_item_use_voucher");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final VoucherEntity voucherEntity = (VoucherEntity) data.get(position);

        RelativeLayout usableLayout = (RelativeLayout) holder.getView(ResourceUtil.getId(context,"needShadow1"));
        RelativeLayout unusableLayout = (RelativeLayout) holder.getView(ResourceUtil.getId(context,"needShadow2"));
        RelativeLayout noUseLayout = (RelativeLayout) holder.getView(ResourceUtil.getId(context,"needShadow3"));
        View selectedMark = holder.getView(ResourceUtil.getId(context,"iv_selected"));
        if (selectedVoucherEntity != null) {
            if (selectedVoucherEntity.getId() == voucherEntity.getId()) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.GONE);
            }
        } else {
            selectedMark.setVisibility(View.GONE);
        }
        int defaultShadow = Color.parseColor("#63DDDDDD");
        ShapeUtil.setShadowDrawable(usableLayout,Color.WHITE,NormalUtil.dip2px(context,5),defaultShadow,NormalUtil.dip2px(context,5),0,NormalUtil.dip2px(context,5));
        ShapeUtil.setShadowDrawable(unusableLayout,Color.WHITE,NormalUtil.dip2px(context,5),defaultShadow,NormalUtil.dip2px(context,5),0,NormalUtil.dip2px(context,5));
        ShapeUtil.setShadowDrawable(noUseLayout,Color.WHITE,NormalUtil.dip2px(context,5),defaultShadow,NormalUtil.dip2px(context,5),0,NormalUtil.dip2px(context,5));
        if (voucherEntity.isNoUse()) {
            noUseLayout.setVisibility(View.VISIBLE);
            usableLayout.setVisibility(View.GONE);
            unusableLayout.setVisibility(View.GONE);
        } else {
            noUseLayout.setVisibility(View.GONE);
            //不可用的
            if (chargeMoney < voucherEntity.getMinPay()) {
                unusableLayout.setVisibility(View.VISIBLE);
                usableLayout.setVisibility(View.GONE);
                holder.setText(ResourceUtil.getId(context,"tv_voucher_money_1"), voucherEntity.getVoucherMoneyString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_hint_1"), voucherEntity.getVoucherHintString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_name_1"), voucherEntity.getVoucherNameString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_time_1"), voucherEntity.getVoucherTimeString());
            } else {
                unusableLayout.setVisibility(View.GONE);
                usableLayout.setVisibility(View.VISIBLE);
                holder.setText(ResourceUtil.getId(context,"tv_voucher_money"), voucherEntity.getVoucherMoneyString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_hint"), voucherEntity.getVoucherHintString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_name"), voucherEntity.getVoucherNameString());
                holder.setText(ResourceUtil.getId(context,"tv_voucher_time"), voucherEntity.getVoucherTimeString());
            }
        }
        return convertView;
    }

    public void setChargeMoney(int chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setSelectedVoucherEntity(VoucherEntity entity) {
        selectedVoucherEntity = entity;
    }

}
