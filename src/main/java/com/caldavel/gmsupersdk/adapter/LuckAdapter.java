package com.caldavel.gmsupersdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellerel.superutil.MResource;

import java.util.List;
import java.util.Map;

/**
 * 礼包道具格子：图标、名称、数量
 */
public class LuckAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> list;

    public LuckAdapter(Context context, List<Map<String, Object>> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_item_luck"), parent, false);
        }
        Map<String, Object> map = list.get(position);
        ImageView fixedImg = convertView.findViewById(MResource.getIdByName(context, "id", "fixedImg"));
        TextView propName = convertView.findViewById(MResource.getIdByName(context, "id", "propName"));
        TextView fixedPropNum = convertView.findViewById(MResource.getIdByName(context, "id", "fixedPropNum"));
        propName.setText(String.valueOf(map.get("name")));
        fixedPropNum.setText("x" + map.get("amount"));
        Glide.with(context).load(String.valueOf(map.get("icon"))).into(fixedImg);
        return convertView;
    }
}
