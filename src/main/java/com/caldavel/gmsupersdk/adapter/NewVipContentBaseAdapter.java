package com.caldavel.gmsupersdk.adapter;

import android.content.Context;

import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;

import java.util.List;
import java.util.Map;

/**
 * VIP商城当前档位的道具
 */
public class NewVipContentBaseAdapter extends New2GmContentBaseAdapter {

    public NewVipContentBaseAdapter(NewGMStoreDialog dialog, Context context, List<Map<String, String>> list) {
        super(dialog, context, list);
    }

    @Override
    protected void onItemClick(int position) {
        dialog.clickSecondListItem2(position);
    }
}
