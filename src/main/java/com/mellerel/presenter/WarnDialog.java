package com.mellerel.presenter;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellerel.superutil.MResource;

/**
 * 提示框：一段提示文字和确定按钮
 */
public class WarnDialog extends DialogFragment {
    private Activity activity;
    private String msg;

    public WarnDialog() {
    }

    public WarnDialog(Activity activity, boolean cancelable, String msg) {
        this.activity = activity;
        this.msg = msg;
        Bundle args = new Bundle();
        args.putString("msg", msg);
        setArguments(args);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //重建后由系统用无参构造创建，提示文字从参数取回
        activity = getActivity();
        msg = getArguments().getString("msg");
        View view = inflater.inflate(MResource.getIdByName(activity, "layout", "super_warn_dialog"), container, false);
        ((TextView) view.findViewById(MResource.getIdByName(activity, "id", "super_warn_dialog_text"))).setText(msg);
        view.findViewById(MResource.getIdByName(activity, "id", "super_warn_dialog_ok")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
