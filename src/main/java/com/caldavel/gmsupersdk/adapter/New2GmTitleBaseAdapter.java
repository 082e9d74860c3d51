package com.caldavel.gmsupersdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;
import com.mellerel.superutil.MResource;

import java.util.List;
import java.util.Map;

/**
 * GM商城档位列表（左侧），点击切换档位
 */
public class New2GmTitleBaseAdapter extends BaseAdapter {

    protected final NewGMStoreDialog dialog;
    private final Context context;
    private final List<Map<String, Object>> list;

    public New2GmTitleBaseAdapter(NewGMStoreDialog dialog, Context context, List<Map<String, Object>> list) {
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
            convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "item_gm_title"), parent, false);
        }
        TextView title = convertView.findViewById(MResource.getIdByName(context, "id", "title"));
        title.setText(String.valueOf(list.get(position).get("title")));
        boolean select = "yes".equals(list.get(position).get("isSelect"));
        title.setTextColor(context.getResources().getColor(MResource.getIdByName(context, "color", select ? "gm_colorBlue" : "gm_color909090")));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        return convertView;
    }

    protected void onItemClick(int position) {
        dialog.clickFirstListItem(position);
    }
}
