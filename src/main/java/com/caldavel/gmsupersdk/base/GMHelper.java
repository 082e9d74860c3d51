package com.caldavel.gmsupersdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.caldavel.gmsupersdk.bean.GMInfo;
import com.caldavel.gmsupersdk.bean.VideoGiftBean;
import com.caldavel.gmsupersdk.constant.Api;
import com.caldavel.gmsupersdk.dialog.NewGMStoreDialog;
import com.caldavel.gmsupersdk.http.HttpGetStringAsyn;
import com.caldavel.gmsupersdk.http.HttpManager;
import com.caldavel.gmsupersdk.http.LoadListenString;
import com.caldavel.gmsupersdk.listener.TimerListener;
import com.caldavel.gmsupersdk.util.Constant;
import com.caldavel.gmsupersdk.util.GmStoreSpUtil;
import com.caldavel.gmsupersdk.util.StringUtil;
import com.caldavel.gmsupersdk.util.SuperUtil;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.presenter.DoHandle;
import com.mellerel.presenter.SuperHelper;
import com.mellerel.superutil.MResource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * GM商城入口
 */
public class GMHelper {

    private static GMHelper gmHelper;
    /** 打开商城的游戏 Activity */
    public static Activity activity;
    /** 商城请求用的用户与角色信息，为 null 时重新获取 */
    public static GMInfo infor;
    /** 商城是否打开着 */
    public static boolean isExsit;
    public static GmTopupListen topupListen;
    public static ITopupListen iTopupListen;
    private TimerListener timerListener;
    private Handler timerHandler;

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.updateTime();
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized GMHelper geApi() {
        if (gmHelper == null) {
            gmHelper = new GMHelper();
        }
        return gmHelper;
    }

    /**
     * 用户与角色信息：取自渠道当前的登录与上报的角色
     */
    public static GMInfo getInfo() {
        if (infor == null) {
            GMInfo info = new GMInfo();
            DoHandle api = SuperHelper.geApi();
            info.setGame_id(SuperUtil.getManifest("Super_Game_ID"));
            if (api != null) {
                info.setToken(api.super_token);
                info.setSuper_user_id(api.super_user_id);
                GameInfor role = api.gameInfor;
                if (role != null) {
                    info.setRole_id(role.getRole_id());
                    info.setCp_role_id(role.getRole_id());
                    info.setRole_name(role.getRole_name());
                    info.setRole_level(role.getRole_level());
                    info.setServer_id(role.getServer_id());
                    info.setServer_name(role.getServer_name());
                }
            }
            infor = info;
        }
        return infor;
    }

    /**
     * 打开GM商城：向服务器获取菜单后显示
     */
    public static void openGMStore(final Activity activity) {
        GMHelper.activity = activity;
        infor = null;
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", SuperUtil.getManifest("Super_Game_ID"));
        params.put("server_id", getInfo().getServer_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.MENU_NEW_INDEX, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                try {
                    JSONObject object = new JSONObject(string);
                    if (object.getInt("status") != 200) {
                        Toast.makeText(activity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new NewGMStoreDialog(activity, object.getJSONArray("data").toString(), "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isExsit = false;
                        }
                    }).show();
                    isExsit = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM商城菜单获取失败:" + string);
                Toast.makeText(activity, "GM商城打开失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }

    /**
     * 设置后每秒回调一次，传 null 停止
     */
    public void setTimerListener(TimerListener listener) {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
        }
        timerHandler.removeCallbacks(timerTask);
        timerListener = listener;
        if (listener != null) {
            timerHandler.postDelayed(timerTask, 1000);
        }
    }

    /**
     * 播放视频礼包，看完后领取
     */
    public void showVideoAd(VideoGiftBean bean) {
        final Dialog dialog = new Dialog(activity, MResource.getIdByName(activity, "style", "gm_mydialog"));
        View view = LayoutInflater.from(activity).inflate(MResource.getIdByName(activity, "layout", "gm_videoad_dialog"), null);
        ((TextView) view.findViewById(MResource.getIdByName(activity, "id", "gm_videoad_gamename"))).setText(bean.getGame_name());
        ((TextView) view.findViewById(MResource.getIdByName(activity, "id", "gm_videoad_gamedesc"))).setText(bean.getGame_desc());
        view.findViewById(MResource.getIdByName(activity, "id", "gm_videoad_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        VideoView videoView = view.findViewById(MResource.getIdByName(activity, "id", "gm_videoad_videoview"));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
                getVideoGift();
            }
        });
        videoView.setVideoURI(Uri.parse(bean.getVideo_url()));
        dialog.setContentView(view);
        dialog.show();
        videoView.start();
    }

    /**
     * 领取视频礼包
     */
    private void getVideoGift() {
        Map<String, Object> values = new HashMap<>();
        values.put("game_id", getInfo().getGame_id());
        values.put("role_id", getInfo().getRole_id());
        values.put("server_id", getInfo().getServer_id());
        values.put("time", "video");
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.GET_LUCK, values));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "视频礼包领取=:" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        long sysTime = System.currentTimeMillis();
                        int dd = Integer.parseInt((String) DateFormat.format("dd", sysTime));
                        int MM = Integer.parseInt((String) DateFormat.format("MM", sysTime));
                        GmStoreSpUtil.put(activity, getInfo().getRole_id() + "." + MM + "." + dd + ".video", true);
                        Toast.makeText(activity, activity.getString(MResource.getIdByName(activity, "string", "gm_resourcesstore_lqcg")), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "视频礼包领取失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }
}
