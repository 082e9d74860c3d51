package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.norvinor.sdk.handler.WeakHandler;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.httplister.LoginListener;
import com.norvinor.sdk.httplister.LogoutListener;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.util.res.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录、退出登录、角色上报
 */
public class LoginPresenter implements WeakHandler.HandlerCallback {

    private static LoginPresenter _instance;
    private Activity mActivity;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private AlertDialog loginDialog;
    private final Handler _handle = new WeakHandler<LoginPresenter>(this);

    public static LoginPresenter getInstance() {
        if (_instance == null) {
            _instance = new LoginPresenter();
        }
        return _instance;
    }

    /**
     * 记录当前游戏界面（isInit 为 false 时由 onPause 调用，只更新界面）
     */
    public void init(Activity activity, boolean isInit) {
        mActivity = activity;
    }

    public void SetLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * 有登录缓存时自动登录，否则显示登录框
     */
    public void showAutoLoginDialog(Activity activity, LoginListener listener) {
        mActivity = activity;
        loginListener = listener;
        String token = ShareManager.getToken(activity);
        if (NormalUtil.isEmpty(token)) {
            showLoginDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "AutoLogin");
        params.put("Token", token);
        login(params, true);
    }

    private void showLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity, "aiwu_sdk_user_login"), null);
        final EditText et_username = view.findViewById(ResourceUtil.getId(mActivity, "et_username"));
        final EditText et_password = view.findViewById(ResourceUtil.getId(mActivity, "et_password"));
        view.findViewById(ResourceUtil.getId(mActivity, "login_area")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = et_username.getText().toString().trim();
                String password = et_password.getText().toString();
                if (NormalUtil.isEmpty(userName) || NormalUtil.isEmpty(password)) {
                    NormalUtil.showToast(mActivity, "请输入账号和密码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("Action", "Login");
                params.put("UserName", userName);
                params.put("Password", password);
                login(params, false);
            }
        });
        loginDialog = new AlertDialog.Builder(mActivity, ResourceUtil.getStyleId(mActivity, "aiwu_sdk_myCorDialog1")).create();
        loginDialog.setCancelable(false);
        loginDialog.show();
        loginDialog.getWindow().setContentView(view);
        loginDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 登录请求，成功后保存 token、用户 id 并回调
     */
    private void login(Map<String, String> params, final boolean auto) {
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        params.put("GameId", "" + NormalUtil.getAppInfo(mActivity).metaData.getInt("aiwu.GameId"));
        params.put("Serial", NormalUtil.getUniquePsuedo());
        HttpManager2.getInstance().post(homeUrl + "Post.aspx", params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                Message message = new Message();
                message.what = 3;
                message.obj = e;
                _handle.sendMessage(message);
            }

            @Override
            public void Success(int statusCode, String result) {
                Message message = new Message();
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("Code") == 0) {
                        ShareManager.setToken(mActivity, json.getString("Token"));
                        ShareManager.setUserId(mActivity, json.getString("AccountId"));
                        ShareManager.setCanDiscount(mActivity, json.getBoolean("CanDiscount"));
                        ShareManager.setIsCeil(mActivity, json.getBoolean("IsCeil"));
                        ShareManager.setNoticeIsRealName(mActivity, json.getBoolean("IsRealName"));
                        message.what = 1;
                        message.obj = new JSONObject().put("Token", json.getString("Token"))
                                .put("AccountId", json.getString("AccountId")).toString();
                    } else if (auto) {
                        //自动登录失效，重新输入账号
                        ShareManager.setToken(mActivity, "");
                        message.what = 2;
                    } else {
                        message.what = -1;
                        message.obj = json.getString("Message");
                    }
                } catch (Exception e) {
                    message.what = -1;
                    message.obj = "登录失败，请稍后再试";
                }
                _handle.sendMessage(message);
            }
        });
    }

    /**
     * 退出登录确认框，确定后清除登录信息并回调
     */
    public void Logout(final Activity activity, String title, String content, String okBtn) {
        NormalUtil.showCustomDialog(activity, title, content, NormalUtil.isEmpty(okBtn) ? "确定" : okBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareManager.setToken(activity, "");
                ShareManager.setUserId(activity, "");
                if (logoutListener != null) {
                    logoutListener.Success(200, "退出成功");
                }
            }
        }, "取消", null, true, true, null, null);
    }

    /**
     * 登录已失效：清除登录信息并通知退出登录
     */
    public void LogoutForUserCenter() {
        if (mActivity != null) {
            ShareManager.setToken(mActivity, "");
            ShareManager.setUserId(mActivity, "");
        }
        _handle.sendEmptyMessage(4);
    }

    /**
     * 上报角色资料
     */
    public void reportRoleInfo(Activity activity, String userUid, String zoneCode, long levelNum, int zoneVipLevel, String zoneName,
                               String roleName, String balance, String expiration, String roleBattle, String zoneBattle, String zoneGuild) {
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "RoleInfo");
        params.put("Token", ShareManager.getToken(activity));
        params.put("GameId", "" + NormalUtil.getAppInfo(activity).metaData.getInt("aiwu.GameId"));
        params.put("userUid", userUid);
        params.put("zoneCode", zoneCode);
        params.put("levelNum", "" + levelNum);
        params.put("zoneVipLevel", "" + zoneVipLevel);
        params.put("zoneName", zoneName);
        params.put("roleName", roleName);
        params.put("balance", balance);
        params.put("expiration", expiration);
        params.put("roleBattle", roleBattle);
        params.put("zoneBattle", zoneBattle);
        params.put("zoneGuild", zoneGuild);
        HttpManager2.getInstance().post(homeUrl + "Post.aspx", params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                Log.e("SdkLog", "角色上报失败：" + e);
            }

            @Override
            public void Success(int statusCode, String result) {
                Log.e("SdkLog", "角色上报：" + result);
            }
        });
    }

    /**
     * 爱吾 App 登录后返回的登录信息
     */
    public void getLoginInfoBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != Constant.BT_MARKET_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || NormalUtil.isEmpty(data.getStringExtra("Token")) || mActivity == null) {
            return;
        }
        ShareManager.setToken(mActivity, data.getStringExtra("Token"));
        showAutoLoginDialog(mActivity, loginListener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                NormalUtil.showToast(mActivity, msg.obj.toString());
                break;
            case 1:
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                if (loginListener != null) {
                    loginListener.Success(200, msg.obj.toString());
                }
                break;
            case 2:
                showLoginDialog();
                break;
            case 3:
                NormalUtil.showToast(mActivity, "网络异常，请稍后再试");
                if (loginListener != null) {
                    loginListener.Error((Exception) msg.obj);
                }
                break;
            case 4:
                if (logoutListener != null) {
                    logoutListener.Success(110, "登录已失效，请重新登录");
                }
                break;
        }
    }
}
