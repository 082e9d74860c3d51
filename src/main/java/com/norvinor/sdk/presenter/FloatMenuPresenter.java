package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvinor.sdk.adapter.AiwuSdkVoucherAdapter;
import com.norvinor.sdk.dialog.DialogController;
import com.norvinor.sdk.handler.WeakHandler;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.httplister.LoginListener;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.VoucherEntity;
import com.norvinor.sdk.speed.FloatBallManager;
import com.norvinor.sdk.util.res.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 悬浮球打开的用户面板：领取代金券、切换账号
 */
public class FloatMenuPresenter implements WeakHandler.HandlerCallback {

    private static FloatMenuPresenter _instance;
    private LoginListener loginListener;
    private DialogController menu;
    private AiwuSdkVoucherAdapter voucherAdapter;
    private Activity mActivity;
    private final Handler _handle = new WeakHandler<FloatMenuPresenter>(this);

    public static FloatMenuPresenter getInstance() {
        if (_instance == null) {
            _instance = new FloatMenuPresenter();
        }
        return _instance;
    }

    public void setLoginLister(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 显示用户面板并加载可领取的代金券
     */
    public void showMenu(final Activity activity) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "aiwu_sdk_layout_dialog_default"), null);
        ((TextView) view.findViewById(ResourceUtil.getId(activity, "user_nickname"))).setText("账号：" + ShareManager.getUserId(activity));
        voucherAdapter = new AiwuSdkVoucherAdapter(activity);
        ((ListView) view.findViewById(ResourceUtil.getId(activity, "voucher_list"))).setAdapter(voucherAdapter);
        view.findViewById(ResourceUtil.getId(activity, "account_logout")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换账号：清除登录，通知游戏已退出（202），重新登录
                menu.dismiss();
                ShareManager.setToken(activity, "");
                ShareManager.setUserId(activity, "");
                if (loginListener != null) {
                    loginListener.Success(202, "{\"Token\":\"\",\"AccountId\":\"\"}");
                }
                LoginPresenter.getInstance().showAutoLoginDialog(activity, loginListener);
            }
        });
        menu = DialogController.create(activity, view);
        menu.showDefault();

        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "VoucherList");
        params.put("Token", ShareManager.getToken(activity));
        params.put("GameId", "" + NormalUtil.getAppInfo(activity).metaData.getInt("aiwu.GameId"));
        HttpManager2.getInstance().request(homeUrl + "Get.aspx", params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                sendMessage(-1, "网络异常，请稍后再试");
            }

            @Override
            public void Success(int statusCode, String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("Code") == 0) {
                        sendMessage(1, VoucherPresenter.parseVouchers(json.getJSONArray("Data")));
                    } else {
                        sendMessage(-1, json.getString("Message"));
                    }
                } catch (Exception e) {
                    sendMessage(-1, "获取代金券失败");
                }
            }
        });
    }

    private void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        _handle.sendMessage(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 1 && voucherAdapter != null) {
            voucherAdapter.setVoucherList((List<VoucherEntity>) msg.obj);
        } else if (msg.what == -1 && mActivity != null) {
            NormalUtil.showToast(mActivity, msg.obj.toString());
        }
    }

    /**
     * 关闭用户面板并移除悬浮球
     */
    public void onDetachedFromWindow() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
        FloatBallManager.getInstance().remove();
    }

    public void onDestory() {
        onDetachedFromWindow();
        voucherAdapter = null;
        loginListener = null;
    }
}
