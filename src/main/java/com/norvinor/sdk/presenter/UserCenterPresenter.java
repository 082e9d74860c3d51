package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvinor.sdk.handler.WeakHandler;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.httplister.UserCenterLister;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.util.res.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户中心：实名认证
 */
public class UserCenterPresenter implements WeakHandler.HandlerCallback {

    private static UserCenterPresenter _instance;
    private Activity mActivity;
    private AlertDialog realNameDialog;
    private UserCenterLister userCenterLister;
    private final Handler _handle = new WeakHandler<UserCenterPresenter>(this);

    public static UserCenterPresenter getInstance(Activity activity) {
        if (_instance == null) {
            _instance = new UserCenterPresenter();
        }
        _instance.mActivity = activity;
        return _instance;
    }

    /**
     * 实名认证框：姓名、身份证号提交服务器，成功后回调 RefreshRealName
     */
    public void showRealNameDialog(final Activity activity, UserCenterLister lister, boolean cancelable, boolean cancelOnTouchOutside) {
        mActivity = activity;
        userCenterLister = lister;
        View view = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "aiwu_sdk_dialog_content"), null);
        ((TextView) view.findViewById(ResourceUtil.getId(activity, "dialog_title"))).setText("实名认证");
        ((TextView) view.findViewById(ResourceUtil.getId(activity, "noticeTip"))).setText("根据国家相关规定，请填写您的真实姓名和身份证号码");
        view.findViewById(ResourceUtil.getId(activity, "third_area")).setVisibility(View.GONE);
        final EditText et_name = view.findViewById(ResourceUtil.getId(activity, "first_editview"));
        final EditText et_idcard = view.findViewById(ResourceUtil.getId(activity, "second_editview"));
        et_name.setHint("请输入真实姓名");
        et_idcard.setHint("请输入身份证号码");
        TextView btn_check = view.findViewById(ResourceUtil.getId(activity, "btn_check"));
        btn_check.setText("提交");
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                String idCard = et_idcard.getText().toString().trim();
                if (NormalUtil.isEmpty(name) || NormalUtil.isEmpty(idCard)) {
                    NormalUtil.showToast(activity, "请填写真实姓名和身份证号码");
                    return;
                }
                String homeUrl = Constant.getInstance().HomeUrl(_handle);
                if (NormalUtil.isEmpty(homeUrl)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("Action", "RealName");
                params.put("Token", ShareManager.getToken(activity));
                params.put("RealName", name);
                params.put("IdCard", idCard);
                HttpManager2.getInstance().post(homeUrl + "Post.aspx", params, new HttpResultLister() {
                    @Override
                    public void Error(Exception e) {
                        sendMessage(-1, "网络异常，请稍后再试");
                    }

                    @Override
                    public void Success(int statusCode, String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            sendMessage(json.getInt("Code") == 0 ? 1 : -1, json.getString("Message"));
                        } catch (Exception e) {
                            sendMessage(-1, "实名认证失败，请稍后再试");
                        }
                    }
                });
            }
        });
        view.findViewById(ResourceUtil.getId(activity, "btn_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameDialog.dismiss();
            }
        });
        realNameDialog = new AlertDialog.Builder(activity, ResourceUtil.getStyleId(activity, "aiwu_sdk_myCorDialog1")).create();
        realNameDialog.setCancelable(cancelable);
        realNameDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        realNameDialog.show();
        realNameDialog.getWindow().setContentView(view);
        realNameDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void sendMessage(int what, String text) {
        Message message = new Message();
        message.what = what;
        message.obj = text;
        _handle.sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        NormalUtil.showToast(mActivity, msg.obj.toString());
        if (msg.what == 1) {
            realNameDialog.dismiss();
            if (userCenterLister != null) {
                userCenterLister.RefreshRealName();
            }
        }
    }
}
