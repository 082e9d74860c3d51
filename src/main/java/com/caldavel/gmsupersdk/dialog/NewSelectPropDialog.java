package com.caldavel.gmsupersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldavel.gmsupersdk.adapter.LuckAdapter;
import com.caldavel.gmsupersdk.bean.SelectPropBean;
import com.mellerel.superutil.MResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时礼包选择自选道具
 */
public class NewSelectPropDialog {

    private final Dialog dialog;

    public NewSelectPropDialog(final NewGMStoreDialog storeDialog, Context context, final List<SelectPropBean> data) {
        dialog = new Dialog(context, MResource.getIdByName(context, "style", "gm_mydialog"));
        View view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_prop_dialog"), null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (SelectPropBean bean : data) {
            Map<String, Object> map = new HashMap<>();
            map.put("icon", bean.getIcon());
            map.put("name", bean.getName());
            map.put("amount", bean.getAmount());
            list.add(map);
        }
        GridView propGridView = view.findViewById(MResource.getIdByName(context, "id", "propGridView"));
        propGridView.setAdapter(new LuckAdapter(context, list));
        propGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                storeDialog.updateSelectPropUi(data.get(position));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
