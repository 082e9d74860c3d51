package com.caldavel.gmsupersdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;
import com.mellerel.superutil.MResource;

import java.util.List;
import java.util.Map;

/**
 * GM商城当前档位的道具，点击查看说明；已领取的显示标记
 */
public class New2GmContentBaseAdapter extends BaseAdapter {

    protected final NewGMStoreDialog dialog;
    private final Context context;
    private final List<Map<String, String>> list;

    public New2GmContentBaseAdapter(NewGMStoreDialog dialog, Context context, List<Map<String, String>> list) {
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
            convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "item_gm_content"), parent, false);
        }
        Map<String, String> map = list.get(position);
        ImageView goodsImg = convertView.findViewById(MResource.getIdByName(context, "id", "goodsImg"));
        TextView goodsName = convertView.findViewById(MResource.getIdByName(context, "id", "goodsName"));
        TextView goodsNum = convertView.findViewById(MResource.getIdByName(context, "id", "goodsNum"));
        ImageView purchasedImg = convertView.findViewById(MResource.getIdByName(context, "id", "purchasedImg"));
        goodsName.setText(map.get("gift_name"));
        goodsNum.setText("x" + map.get("gift_num"));
        Glide.with(context).load(map.get("gift_icon")).into(goodsImg);
        purchasedImg.setVisibility("1".equals(map.get("isPurchased")) ? View.VISIBLE : View.GONE);
        convertView.setBackgroundColor("yes".equals(map.get("isSelect"))
                ? context.getResources().getColor(MResource.getIdByName(context, "color", "gm_colorBlue")) : Color.TRANSPARENT);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        return convertView;
    }

    protected void onItemClick(int position) {
        dialog.clickSecondListItem(position);
    }
}
