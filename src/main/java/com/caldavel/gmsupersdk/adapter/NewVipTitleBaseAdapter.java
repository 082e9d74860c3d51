package com.caldavel.gmsupersdk.adapter;

import android.content.Context;

import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;

import java.util.List;
import java.util.Map;

/**
 * VIP商城档位列表（左侧）
 */
public class NewVipTitleBaseAdapter extends New2GmTitleBaseAdapter {

    public NewVipTitleBaseAdapter(NewGMStoreDialog dialog, Context context, List<Map<String, Object>> list) {
        super(dialog, context, list);
    }

    @Override
    protected void onItemClick(int position) {
        dialog.clickFirstListItem2(position);
    }
}
