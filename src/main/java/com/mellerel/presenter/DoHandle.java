package com.mellerel.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.floatmenu.FloatMenuView;
import com.mellerel.presenter.floatview.onMenuClick;
import com.mellerel.superutil.Constant;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 渠道基类：游戏通过 SuperHelper.geApi() 调用，具体渠道（如 AiwuDo）实现各抽象方法
 */
public abstract class DoHandle implements onMenuClick {
    public String super_user_id;
    public String super_token;
    public JSONObject joData;
    public JSONObject joPay;
    public GameInfor gameInfor;
    public boolean isOpen = true;
    public String order_id;

    private Activity context;
    private Handler handler = new Handler(Looper.getMainLooper());
    LoginListen loginListen;
    LogoutListen logoutListen;
    private PayListen payListen;

    public DoHandle(Activity context) {
        this.context = context;
    }

    public abstract void set_game_id(String gameId);

    public abstract void login();

    public abstract void logout();

    public abstract void child_pay(MellerelPay pay);

    public abstract void game_info(GameInfor gameInfor);

    public abstract void logout_game(LogoutGameListen listen);

    public abstract void set_package_name(String name);

    public abstract void activity_creat(Activity activity, Bundle savedInstanceState);

    public abstract void activity_start();

    public abstract void activity_restart();

    public abstract void activity_resume();

    public abstract void activity_pause();

    public abstract void activity_stop();

    public abstract void activity_Result(int requestCode, int resultCode, Intent data);

    public abstract void activity_newIntent(Intent intent);

    public abstract void activity_configurationChanged(Configuration newConfig);

    public abstract void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void activity_destroy();

    public abstract void activity_save_instance_state(Bundle outState);

    public abstract void activity_restore_instance_state(Bundle savedInstanceState);

    /**
     * 渠道登录成功后到服务器校验，得到用户信息
     */
    public void login(String token, String uid, String ext) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("uid", uid);
        params.put("ext", ext);
        post(Constant.LOGIN_URL, params, new Result() {
            @Override
            public void success(JSONObject data) throws Exception {
                joData = data;
                super_user_id = data.getString("super_user_id");
                super_token = data.getString("super_token");
                FloatMenuView.show(context, DoHandle.this);
                if (loginListen != null) {
                    loginListen.login_success(data.toString());
                }
            }

            @Override
            public void defeat(String msg) {
                if (loginListen != null) {
                    loginListen.login_defeat(msg);
                }
            }
        });
    }

    /**
     * 先到渠道服务器下单，再调起渠道支付
     */
    public void pay(final MellerelPay pay, final PayListen listen) {
        payListen = listen;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("super_user_id", super_user_id);
        params.put("super_token", super_token);
        params.put("game_order_sn", pay.getGame_order_sn());
        params.put("good_id", pay.getGood_id());
        params.put("good_name", pay.getGood_name());
        params.put("money", "" + pay.getMoney());
        params.put("count", "" + pay.getCount());
        params.put("role_id", pay.getRole_id());
        params.put("service_id", pay.getService_id());
        params.put("remark", pay.getRemark());
        post(Constant.ORDER_URL, params, new Result() {
            @Override
            public void success(JSONObject data) throws Exception {
                joPay = data;
                order_id = data.getString("order_id");
                child_pay(pay);
            }

            @Override
            public void defeat(String msg) {
                listen.defeat(msg);
            }
        });
    }

    public void removeUserInfo() {
        super_user_id = null;
        super_token = null;
        joData = null;
        gameInfor = null;
    }

    public void send_logout_listen_success(String json) {
        FloatMenuView.remove();
        if (logoutListen != null) {
            logoutListen.logout_success(json);
        }
    }

    public void send_logout_listen_defeat(String msg) {
        if (logoutListen != null) {
            logoutListen.logout_defeat(msg);
        }
    }

    public void send_pay_listen_success(String json) {
        if (payListen != null) {
            payListen.pay_success(json);
        }
    }

    public void send_pay_listen_defeat(String msg) {
        if (payListen != null) {
            payListen.pay_defeat(msg);
        }
    }

    public void setData(GameInfor gameInfor) {
        this.gameInfor = gameInfor;
    }

    public void showExitGameDialog(final LogoutGameListen listen) {
        new AlertDialog.Builder(context)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listen.exit();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 悬浮菜单：0 注销，1 角色，2 退出，3 检查
     */
    @Override
    public void onMenuClick(int index) {
        switch (index) {
            case 0:
                logout();
                break;
            case 1:
                warn(gameInfor == null ? "还未上报角色信息" : "角色：" + gameInfor.getRole_name() + "  区服：" + gameInfor.getServer_name());
                break;
            case 2:
                showExitGameDialog(new LogoutGameListen() {
                    @Override
                    public void exit() {
                        context.finish();
                    }
                });
                break;
            case 3:
                warn(super_user_id == null ? "未登录" : "账号：" + super_user_id);
                break;
        }
    }

    private void warn(String msg) {
        new WarnDialog(context, isOpen, msg).show(context.getFragmentManager(), "warnDialog");
    }

    private interface Result {
        void success(JSONObject data) throws Exception;

        void defeat(String msg);
    }

    /**
     * 请求渠道服务器，结果回到主线程：status 为 200 时取 data，否则取 msg
     */
    private void post(String url, Map<String, String> params, final Result result) {
        HttpManager2.getInstance().post(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                answer(result, null, "网络异常：" + e);
            }

            @Override
            public void Success(int statusCode, String body) {
                try {
                    JSONObject jo = new JSONObject(body);
                    answer(result, jo.optInt("status") == 200 ? jo.getJSONObject("data") : null, jo.optString("msg"));
                } catch (JSONException e) {
                    answer(result, null, "数据异常：" + e);
                }
            }
        });
    }

    private void answer(final Result result, final JSONObject data, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    result.defeat(msg);
                    return;
                }
                try {
                    result.success(data);
                } catch (Exception e) {
                    result.defeat("数据异常：" + e);
                }
            }
        });
    }
}
