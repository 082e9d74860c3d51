/*
 * Implements DoHandle on top of AiwuSDK. The constructor initialises the SDK and registers a
 * logout listener. login runs the SDK login, reads Token and AccountId from its JSON result, and
 * passes them to the inherited three-argument login, except for code 202, which is treated as a
 * logout. child_pay copies a MellerelPay into a RoleUserInfo and calls OrderPay. Lifecycle hooks
 * all log, and restart, resume, pause, stop and activity results are also forwarded to the SDK.
 * State such as joData, joPay, order_id and loginListen is inherited and shared with DoHandle.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.httplister.LoginListener;
import com.norvinor.sdk.httplister.LogoutListener;
import com.norvinor.sdk.httplister.PayListener;
import com.norvinor.sdk.model.RoleUserInfo;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AiwuDo extends DoHandle {

    /**
     * 指定申请权限回调值 一般大于0
     */
    private final static int PERMISSION_CODE = 1001;

    private Activity activity;

    public AiwuDo(Activity context) {
        super(context);
        activity = context;
        // init runs before SetLogoutListener. A logout from the SDK notifies the game and clears
        // the stored user info, while its failure and error callbacks do nothing.
        AiwuSDK.init(activity);
        AiwuSDK.SetLogoutListener(new LogoutListener() {

            @Override
            public void Failure(String message) {
            }

            @Override
            public void Error(Exception e) {

            }

            @Override
            public void Success(int code, String result) {

                send_logout_listen_success("");
                removeUserInfo();

            }
        });
    }

    @Override
    public void set_game_id(String gameId) {
    }

    @Override
    public void login() {
        LogUtil.w(Constant.tagWarn, "login");
        AiwuSDK.Login(activity, new LoginListener() {

            @Override
            public void Success(int code, String result) {
                try {
                    // getString throws JSONException when Token or AccountId is missing; the catch
                    // below only prints it, so no success or defeat is reported in that case.
                    JSONObject jso = new JSONObject(result);
                    String token = jso.getString("Token");
                    String id = jso.getString("AccountId");

                    // Code 202 is handled like an SDK logout: the game is notified and the user
                    // info cleared.
                    if (code == 202) {
                        send_logout_listen_success("");
                        removeUserInfo();
                    } else {
                        // The AiwuDo.this prefix reaches the inherited three-argument login rather
                        // than a listener method.
                        AiwuDo.this.login(token, id, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Failure(String message) {
                Log.e("SdkLog", "" + message);
                // loginListen may be null, in which case the failure is only logged.
                if (loginListen != null) {
                    loginListen.login_defeat(message);
                }
            }

            @Override
            public void Error(Exception e) {
                Log.e("SdkLog", "" + e);
                if (loginListen != null) {
                    loginListen.login_defeat("网络异常：" + e);
                }
            }
        });
    }


    @Override
    public void logout() {
        LogUtil.w(Constant.tagWarn, "logout");
        // The id and token are cleared before the branch, so they are gone whether or not joData
        // was set.
        super_user_id = null;
        super_token = null;
        if (joData != null) {
            // joData decides the outcome: when it is present, success is reported with its text
            // and it is cleared along with gameInfor.
            send_logout_listen_success("" + joData);
            WarnDialog warnDialog = new WarnDialog(activity, isOpen, "注销成功" + joData);
            warnDialog.show(activity.getFragmentManager(), "warnDialog");
            joData = null;
            gameInfor = null;
        } else {
            send_logout_listen_defeat("" + joData);
            WarnDialog warnDialog = new WarnDialog(activity, isOpen, "注销失败" + joData);
            warnDialog.show(activity.getFragmentManager(), "warnDialog");
        }
    }

    @Override
    public void child_pay(MellerelPay pay) {
        LogUtil.w(Constant.tagWarn, "pay");
        // Role and server fields are copied one by one; the order id comes from the inherited
        // order_id.
        RoleUserInfo roleUserInfo = new RoleUserInfo();
        roleUserInfo.setRoleId(pay.getRole_id());
        roleUserInfo.setRoleName(pay.getRole_name());
        roleUserInfo.setServerId(pay.getService_id());
        roleUserInfo.setServerName(pay.getService_name());
        AiwuSDK.OrderPay(activity, pay.getMoney(), order_id, pay.getGood_name(), pay.getGood_id(),
                pay.getRemark(), "", roleUserInfo, new PayListener() {

                    @Override
                    public void PayWarning(String message) {
                    }

                    @Override
                    public void PaySuccess(String message) {

                        // The callbacks report joPay, not the SDK's message, and PayWarning is
                        // ignored.
                        send_pay_listen_success("" + joPay);

                    }

                    @Override
                    public void PayFailure(String message) {

                        send_pay_listen_defeat("" + joPay);

                    }
                });
    }


    /**
     * 这里只处理状态为 createrole、levelup、enterserver
     */

    @Override
    public void game_info(GameInfor gameInfor) {
        // setData runs first. getRole_type must be non-null because equals is called on it, and
        // any value other than createrole or levelup is logged as enterserver.
        setData(gameInfor);
        if (gameInfor.getRole_type().equals("createrole")) {
            LogUtil.w(Constant.tagWarn, "createrole");
        } else if (gameInfor.getRole_type().equals("levelup")) {
            LogUtil.w(Constant.tagWarn, "levelup");
        } else {
            LogUtil.w(Constant.tagWarn, "enterserver");
        }

    }

    @Override
    public void logout_game(LogoutGameListen listen) {
        LogUtil.w(Constant.tagWarn, "GameOut");
        // The exit dialog and the listener's handling come from the inherited showExitGameDialog.
        showExitGameDialog(listen);
    }

    /**
     * package名
     */
    @Override
    public void set_package_name(String name) {
        LogUtil.w(Constant.tagWarn, "set_package_name");
    }

    @Override
    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        LogUtil.w(Constant.tagWarn, "OnCreat");
    }

    @Override
    public void activity_start() {
        LogUtil.w(Constant.tagWarn, "onStart");
    }

    @Override
    public void activity_restart() {
        // Restart, resume, pause, stop and activity results are forwarded to AiwuSDK; the other
        // hooks only log.
        AiwuSDK.onRestart(activity);
        LogUtil.w(Constant.tagWarn, "onRestart");
    }

    @Override
    public void activity_resume() {
        AiwuSDK.onResume(activity);
        LogUtil.w(Constant.tagWarn, "onResume");
    }

    @Override
    public void activity_pause() {
        AiwuSDK.onPause(activity);
        LogUtil.w(Constant.tagWarn, "onPause");

    }

    @Override
    public void activity_stop() {
        AiwuSDK.onStop(activity);
        LogUtil.w(Constant.tagWarn, "onStop");

    }

    @Override
    public void activity_Result(int requestCode, int resultCode, Intent data) {
        AiwuSDK.onActivityResult(requestCode, resultCode, data);
        LogUtil.w(Constant.tagWarn, "onActivityResult");

    }

    @Override
    public void activity_newIntent(Intent intent) {
        LogUtil.w(Constant.tagWarn, "onNewIntent");

    }

    @Override
    public void activity_configurationChanged(Configuration newConfig) {
        LogUtil.w(Constant.tagWarn, "onConfigurationChanged");
    }

    /**
     * 权限申请结果回调
     * 
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void activity_RequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Only this class's request code is examined. A single denied entry makes the result
        // false, while an empty grantResults leaves it true, and the outcome is only logged.
        if(requestCode==PERMISSION_CODE){
            boolean isHasPermission = true; // 判断是否都同意授权
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isHasPermission = false;
                    break;
                }
            }
            if (isHasPermission) {
                Log.e("sdklog","爱吾权限申请成功");
            } else {
                Log.e("sdklog","爱吾权限申请失败");
            }
        }
        LogUtil.w(Constant.tagWarn, "onRequestPermissionsResult");
    }

    /**
     * 申请部分权限 如：文件读取 、电话等权限
     *
     */
    private void initPermissions () {
        // Asks for phone state and storage read and write under PERMISSION_CODE; the answer
        // arrives in activity_RequestPermissionsResult.
        String[] permissions = new String[]{"android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(this.activity, permissions, PERMISSION_CODE);
    }

    @Override
    public void activity_destroy() {

        LogUtil.w(Constant.tagWarn, "onDestroy");
    }

    @Override
    public void activity_save_instance_state(Bundle outState) {

        LogUtil.w(Constant.tagWarn, "onSaveInstanceState");
    }

    @Override
    public void activity_restore_instance_state(Bundle savedInstanceState) {

        LogUtil.w(Constant.tagWarn, "onRestoreInstanceState");
    }

}
