package com.belmero.aw;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.base.GmTopupListen;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.presenter.SuperHelper;

/**
 * 接入示例：游戏启动渠道，并通过 SuperHelper.geApi() 调用登录、上报角色、支付、注销、退出；打开 GM 商城
 */
public class MainActivity extends Activity {
    private TextView tv_userInfo;
    private GameInfor gameInfor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tv_userInfo = findViewById(R.id.tv_userInfo);
        final EditText edit_pay = findViewById(R.id.edit_pay);
        SuperHelper.init(this, new LoginListen() {
            @Override
            public void login_success(String json) {
                showInfo("登录成功：" + json);
            }

            @Override
            public void login_defeat(String msg) {
                showInfo("登录失败：" + msg);
            }
        }, new LogoutListen() {
            @Override
            public void logout_success(String json) {
                showInfo("注销成功：" + json);
            }

            @Override
            public void logout_defeat(String msg) {
                showInfo("注销失败：" + msg);
            }
        });
        SuperHelper.geApi().activity_creat(this, savedInstanceState);

        gameInfor = new GameInfor();
        gameInfor.setRole_type("enterserver");
        gameInfor.setRole_id("10001");
        gameInfor.setRole_name("测试角色");
        gameInfor.setRole_level("1");
        gameInfor.setServer_id("1");
        gameInfor.setServer_name("一区");

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperHelper.geApi().login();
            }
        });
        findViewById(R.id.btn_uploadUserInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperHelper.geApi().game_info(gameInfor);
                showInfo("已上报角色：" + gameInfor.getRole_name());
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float money;
                try {
                    money = Float.parseFloat(edit_pay.getText().toString());
                } catch (NumberFormatException e) {
                    showInfo("请输入支付金额");
                    return;
                }
                MellerelPay pay = new MellerelPay();
                pay.setCount(1);
                pay.setGame_order_sn("G" + System.currentTimeMillis());
                pay.setGood_id("1");
                pay.setGood_name("元宝");
                pay.setMoney(money);
                pay.setPay_time(System.currentTimeMillis() + "");
                pay.setRemark("");
                pay.setRole_id(gameInfor.getRole_id());
                pay.setRole_name(gameInfor.getRole_name());
                pay.setRole_level(gameInfor.getRole_level());
                pay.setService_id(gameInfor.getServer_id());
                pay.setService_name(gameInfor.getServer_name());
                SuperHelper.geApi().pay(pay, new PayListen() {
                    @Override
                    public void defeat(String msg) {
                        showInfo("下单失败：" + msg);
                    }

                    @Override
                    public void pay_success(String json) {
                        showInfo("支付成功：" + json);
                    }

                    @Override
                    public void pay_defeat(String msg) {
                        showInfo("支付失败：" + msg);
                    }
                });
            }
        });
        GMHelper.topupListen = new GmTopupListen() {
            @Override
            public void onTopupClick(String json) {
                showInfo("GM商城充值");
            }
        };
        findViewById(R.id.btn_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GMHelper.openGMStore(MainActivity.this);
            }
        });
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperHelper.geApi().logout();
            }
        });
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperHelper.geApi().logout_game(new LogoutGameListen() {
                    @Override
                    public void exit() {
                        showInfo("退出游戏");
                        finish();
                    }
                });
            }
        });
    }

    private void showInfo(String info) {
        tv_userInfo.append(info + "\n");
    }

    @Override
    protected void onStart() {
        super.onStart();
        SuperHelper.geApi().activity_start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SuperHelper.geApi().activity_restart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SuperHelper.geApi().activity_resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperHelper.geApi().activity_pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SuperHelper.geApi().activity_stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GMHelper.topupListen = null;
        SuperHelper.geApi().activity_destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SuperHelper.geApi().activity_Result(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SuperHelper.geApi().activity_newIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SuperHelper.geApi().activity_configurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SuperHelper.geApi().activity_RequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SuperHelper.geApi().activity_save_instance_state(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SuperHelper.geApi().activity_restore_instance_state(savedInstanceState);
    }
}
