/*
 * Builds and drives a full-screen in-game store dialog with up to six tabs: GM, VIP, Xianshi,
 * Daijinquan, month card and level. Each tab's layout is inflated into one FrameLayout the first
 * time its radio button is checked. The constructor sizes the Dialog window and inflates the root
 * view. initUI and initSwitch then reveal the tabs listed in a JSON array and check the starting
 * one, which fires the tab listener. Tab data comes from asynchronous HTTP requests whose
 * callbacks store the raw body in a field and post a numbered message to the main-looper handler,
 * which parses it into list-of-map models shared with the adapters. A second handler, mHandler,
 * runs the one-second countdown and forwards web page callbacks to JavaScript, while daily and
 * video reward state is kept in GmStoreSpUtil flags per role and calendar day.
 */
package com.caldavel.gmsupersdk.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldavel.gmsupersdk.adapter.LuckAdapter;
import com.caldavel.gmsupersdk.adapter.New2GmContentBaseAdapter;
import com.caldavel.gmsupersdk.adapter.New2GmTitleBaseAdapter;
import com.caldavel.gmsupersdk.adapter.NewLevelAdapter;
import com.caldavel.gmsupersdk.adapter.NewVipContentBaseAdapter;
import com.caldavel.gmsupersdk.adapter.NewVipTitleBaseAdapter;
import com.caldavel.gmsupersdk.adapter.NewXianshiAdapter;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.LevelItemBean;
import com.caldavel.gmsupersdk.bean.SelectPropBean;
import com.caldavel.gmsupersdk.bean.VideoGiftBean;
import com.caldavel.gmsupersdk.bean.XianshiBean;
import com.caldavel.gmsupersdk.constant.Api;
import com.caldavel.gmsupersdk.constant.Config;
import com.caldavel.gmsupersdk.http.HttpGetStringAsyn;
import com.caldavel.gmsupersdk.http.HttpManager;
import com.caldavel.gmsupersdk.http.HttpPostStringAysn;
import com.caldavel.gmsupersdk.http.LoadListenString;
import com.caldavel.gmsupersdk.listener.TimerListener;
import com.caldavel.gmsupersdk.listener.XianshiPropListent;
import com.caldavel.gmsupersdk.util.Constant;
import com.caldavel.gmsupersdk.util.GmStoreSpUtil;
import com.caldavel.gmsupersdk.util.LanguageUtil;
import com.mellerel.superutil.MResource;
import com.caldavel.gmsupersdk.util.StringUtil;
import com.caldavel.gmsupersdk.util.SuperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the close, pay and top-up buttons. onClick tells them apart by
 * resolving each id name through MResource at click time and comparing it with the clicked view's
 * id, so no ids are cached in fields.
 */
public class NewGMStoreDialog implements View.OnClickListener {

    /**
     * What codes for the main-looper handler. When a tip or image view finishes its animation, it
     * is posted with one of these codes so the handler can hide it and drop it from the head of
     * its queue.
     */
    private final static int IMG_ANIM_FINISH = 1001;
    private final static int TV_ANIM_FINISH = 1002;
    /**
     * Tab indices stored in currentIndex, which selectModule, payGoods and the tip methods switch
     * on. They are not the codes used in the tab JSON: for example "11" selects DAIJINQUAN_STORE
     * and "8" selects LEVEL_STORE.
     */
    public final static int GM_STORE = 1;
    public final static int VIP_STORE = 2;
    public final static int XIANSHI_STORE = 3;
    public final static int DAIJINQUAN_STORE = 4;
    public final static int MOUTHCARD_STORE = 5;
    private final static int LEVEL_STORE = 6;
    /**
     * What code for mHandler that carries a JSON string from the web page callback to
     * callJavascript. It lies well outside the 1003 to 1011 range that both handlers use for
     * everything else.
     */
    private final static int GET_REMARK = 66885;
    /**
     * Called with a null view when onDestory runs with logout true.
     */
    private View.OnClickListener closeListener;
    private TopViewHolder topViewHolder;
    /**
     * Index of the visible tab. It starts at 0, which matches no case, so selectModule hides every
     * layout until a tab has been checked.
     */
    public int currentIndex;
    public Context context;
    private Activity activity;
    /**
     * GM tier titles, one map per tier with id, title and isSelect. gm_list1 is the list the title
     * adapter holds, so it is only cleared and refilled, never reassigned. gm_list1_test is the
     * scratch list that parsing fills before copying.
     */
    public List<Map<String, Object>> gm_list1 = new ArrayList<>();
    public List<Map<String, Object>> gm_list1_test = new ArrayList<>();
    /**
     * Every GM item across all tiers, each tagged with its tier index under "type". gm_realData
     * holds only the items of the selected tier and is the list the content grid adapter renders;
     * gm_realData_test is its scratch copy during parsing.
     */
    public List<Map<String, String>> gm_list2 = new ArrayList<>();
    public List<Map<String, String>> gm_realData = new ArrayList<>();
    public List<Map<String, String>> gm_realData_test = new ArrayList<>();
    /**
     * VIP counterparts of the GM lists with the same layout, except that item maps carry the tier
     * id under "vip_id" instead of "gm_id".
     */
    public List<Map<String, Object>> vip_list1 = new ArrayList<>();
    public List<Map<String, Object>> vip_list1_test = new ArrayList<>();
    public List<Map<String, String>> vip_list2 = new ArrayList<>();
    public List<Map<String, String>> vip_realData = new ArrayList<>();
    public List<Map<String, String>> vip_realData_test = new ArrayList<>();
    private View view;
    /**
     * The current GM and VIP selection, copied from the selected item map. The goods id holds the
     * tier id, and the level is what payGoods posts. selectLevelIsGet is "1" once the tier is
     * claimed, and then payGoods shows a hint instead of sending a request.
     */
    public String selectGoodsId_gm = "";
    public String selectGoodsId_vip = "";
    public String selectGoodsGiftId_gm = "";
    public String selectGoodsGiftId_vip = "";
    public String selectGoodsName_gm = "";
    public String selectGoodsName_vip = "";
    public String selectGoodsImg_gm = "";
    public String selectGoodsImg_vip = "";
    public String selectGoodsNum_gm = "";
    public String selectGoodsNum_vip = "";
    public String selectId_gm = "";
    public String selectId_vip = "";
    public String selectLevel_gm = "";
    public String selectLevelIsGet_gm = "0";
    public String selectLevel_vip = "";
    public String selectLevelIsGet_vip = "0";
    /**
     * The dialog that holds the whole store view. Its dismiss listener, set in initUI, runs
     * onDestory(false).
     */
    public Dialog gmDialog;
    /**
     * The prop selection dialog opened by setProp. It is kept so that a failed daily claim, a
     * Xianshi reload at the end of the countdown, or a logout can dismiss it.
     */
    public NewSelectPropDialog dialog;
    private RadioGroup gm_gmstore_tab_rg;
    private RadioButton gmBtn, vipstoreBtn, xianshiBtn, daijinBtn, monthCardBtn, levelBtn;
    private ImageView gm_red_point;
    /**
     * Raw response bodies saved by the HTTP callbacks. The handler reads each one only when it
     * processes the matching message code, so a later response that arrives before then replaces
     * an earlier one.
     */
    private String levelStoreData = "";
    private String gmPurchasedJson;
    private String vipPurchasedJson;
    private String xianshiData = "";
    private TextView gmYczBtn, vipYczBtn;
    private ImageView gm_pay_btn, gm_topUpBtn;
    private ImageView vip_pay_btn, vip_topUpBtn;
    private TextView gm_gm_desc1;
    private TextView gm_gm_desc2;
    private TextView gm_gm_desc3;
    private TextView gm_countdown_day;
    private TextView gm_countdown_time;
    private TextView vip_countdown_day;
    private TextView vip_countdown_time;
    private TextView gm_descTv, vip_descTv;
    private TextView gm_gmDescTv, vip_gmDescTv;
    private TextView gm_descNameTv, vip_descNameTv;
    private TextView xianshiBottomTextView;
    private ListView gm_lv1, xianshiListview, levelListview;
    private GridView vip_lv2;
    private TextView countDownTv;
    private TextView titleTv;
    private TextView levelBottomTextView;
    private ListView vip_lv1;
    private RelativeLayout vipRootView, gmRootView;
    private RelativeLayout daijinquan_layout, xianshi_layout, vip_layout, gm_layout, mouthcard_layout, level_layout;
    private RelativeLayout gm_resources_ad_content;//广告获取体力
    private RelativeLayout gm_resources_day_content;//每日获取体力
    private RelativeLayout gm_resources_content;//礼包缺省背景
    private WebView gmWebView;
    private TextView gm_vip_desc1;
    private TextView gm_vip_desc2;
    private TextView gm_vip_desc3;
    private RelativeLayout closeBtn;
    private GridView gm_lv2;
    private New2GmTitleBaseAdapter gmTitleBaseAdapter;
    private New2GmContentBaseAdapter gmContentBaseAdapter;
    /**
     * Density read in the constructor. Only the log below uses it.
     */
    private int activity_dpi;
    private NewVipTitleBaseAdapter vipTitleBaseAdapter;
    private NewVipContentBaseAdapter vipContentBaseAdapter;
    private NewXianshiAdapter xianshiAdapter;
    private NewLevelAdapter levelAdapter;
    /**
     * Receiver for the prop picked in the selection dialog. setProp sets it and updateSelectPropUi
     * calls it.
     */
    private XianshiPropListent propListent;
    private int widthPixels = 0;
    private int heightPixels = 0;
    /**
     * The most recent GM or VIP index response. addGMStore and addVipStore both write it and post
     * 1003 or 1005, and the handler parses whatever the field holds when that message runs.
     */
    private String stringData = "";
    private FrameLayout gm_gmstore_fragment;
    /**
     * JSON array of tab codes given as strings, for example ["1","3","11"]. initSwitch reads it,
     * and setTabList replaces it before a fresh initSwitch call.
     */
    private String tabList = "";
    /**
     * Tip text views waiting for their fade to end, kept in the order they were added. The
     * animation listener always dequeues the head of this list.
     */
    private List<View> list_View_tv = new ArrayList<>();
    private List<View> list_View_img = new ArrayList<>();
    /**
     * Set by each init method so a tab's layout is built only once. onDestory(true) resets all six
     * flags.
     */
    private boolean GM_INIT = false;
    private boolean VIP_INIT = false;
    private boolean LEVEL_INIT = false;
    private boolean XIANSHI_INIT = false;
    private boolean DAIJINQUAN_INIT = false;
    private boolean MOUTHCARD_INIT = false;
    /**
     * Code of the tab that initSwitch checks. A non-empty index argument overrides it.
     */
    private String ShowIndex = "3";

    private RadioGroup gm_fragment_daijinquan_rg;
    private RadioButton gm_fragment_daijinquan_rb1;
    private RadioButton gm_fragment_daijinquan_rb2;
    private AnimationSet tvAnimSet;
    /**
     * Set by initSwitch when the tab list contains "4" and the language is not Korean. It decides
     * whether the Daijinquan web view and its radio group may show.
     */
    public boolean is128Show = false;

    /**
     * The context must be an Activity, because it is cast and its window manager supplies the
     * display size. The window is stretched to the display's full pixel size, for example 1080 by
     * 2340, before the root layout is inflated with no parent and set as content. initUI runs last
     * because every lookup it makes goes through view.
     */
    public NewGMStoreDialog(Context context, String data, String index, View.OnClickListener closeListener) {
        this.context = context;
        this.closeListener = closeListener;
        activity = (Activity) context;
        tabList = data;
        gmDialog = new Dialog(context, MResource.getIdByName(context, "style", "gm_mydialog"));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = gmDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dm.widthPixels;
        p.height = dm.heightPixels;
        window.setAttributes(p);

        activity_dpi = dm.densityDpi;
        Log.e("zc", "屏幕密度=" + activity_dpi);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("zc", "当前为横屏显示");
        } else {
            Log.e("zc", "当前为竖屏显示");
        }
        view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_main_gmstore_new"), null, false);
        gm_gmstore_fragment = view.findViewById(MResource.getIdByName(context, "id", "gm_gmstore_fragment"));
        gmDialog.setContentView(view);
        initUI(index);
    }

    /********************
     * 获取设备的属性
     **************************/
    public void getAndroiodScreenProperty() {
        // Only logs metrics. The dp values are the pixel counts divided by density and then
        // truncated by the int cast: 1080 px at density 3.0 gives 360 dp, and 1081 px gives 360 as
        // well.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        Log.e("zc", "屏幕宽度（像素）：" + width);
        Log.e("zc", "屏幕高度（像素）：" + height);
        Log.e("zc", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.e("zc", "屏幕每英寸像素dpi（120 / 160 / 240）：" + densityDpi);
        Log.e("zc", "屏幕宽度（dp）：" + screenWidth);
        Log.e("zc", "屏幕高度（dp）：" + screenHeight);
    }

    public void initUI(String index) {
        gm_gmstore_tab_rg = view.findViewById(MResource.getIdByName(context, "id", "gm_gmstore_tab_rg"));
        gmBtn = view.findViewById(MResource.getIdByName(context, "id", "gmBtn"));
        levelBtn = view.findViewById(MResource.getIdByName(context, "id", "levelBtn"));
        vipstoreBtn = view.findViewById(MResource.getIdByName(context, "id", "vipstoreBtn"));
        xianshiBtn = view.findViewById(MResource.getIdByName(context, "id", "xianshiBtn"));
        daijinBtn = view.findViewById(MResource.getIdByName(context, "id", "daijinBtn"));
        monthCardBtn = view.findViewById(MResource.getIdByName(context, "id", "monthCardBtn"));
        gm_red_point = view.findViewById(MResource.getIdByName(context, "id", "gm_red_point"));
        closeBtn = view.findViewById(MResource.getIdByName(context, "id", "closeBtn"));
        // Every dismissal path runs onDestory(false): the close button, the top-up buttons, the
        // video ad button, the web page close callback, or a cancel. That call clears Xianshi
        // selections but keeps the loaded store data for the next show.
        gmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDestory(false);
            }
        });
        closeBtn.setOnClickListener(this);
        gmBtn.setOnClickListener(this);
        monthCardBtn.setOnClickListener(this);
        xianshiBtn.setOnClickListener(this);
        vipstoreBtn.setOnClickListener(this);
        levelBtn.setOnClickListener(this);
        daijinBtn.setOnClickListener(this);
        // All six tab buttons start hidden. initSwitch then shows only those whose codes appear in
        // tabList.
        gmBtn.setVisibility(View.GONE);
        vipstoreBtn.setVisibility(View.GONE);
        xianshiBtn.setVisibility(View.GONE);
        monthCardBtn.setVisibility(View.GONE);
        levelBtn.setVisibility(View.GONE);
        daijinBtn.setVisibility(View.GONE);
        // Runs when initSwitch or the user checks a tab. Each branch builds its layout on first
        // use, then loads data and sets currentIndex before selectModule shows the layout. GM and
        // VIP reload only when arriving from a different tab. Level fetches on every check.
        // Xianshi and month card only switch, because Xianshi loaded its data when its UI was
        // built.
        gm_gmstore_tab_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == gmBtn.getId()) {
                    if (!GM_INIT) {
                        initGmUi();
                    }
                    if (currentIndex != GM_STORE) {
                        addGMStore();
                        currentIndex = GM_STORE;
                        selectModule();
                    }
                } else if (checkedId == vipstoreBtn.getId()) {
                    if (!VIP_INIT) {
                        initVipUi();
                    }
                    if (currentIndex != VIP_STORE) {
                        addVipStore();
                        currentIndex = VIP_STORE;
                        selectModule();
                    }
                } else if (checkedId == xianshiBtn.getId()) {
                    if (!XIANSHI_INIT) {
                        initXianshiUi();
                    }
                    currentIndex = XIANSHI_STORE;
                    selectModule();
                } else if (checkedId == levelBtn.getId()) {
                    if (!LEVEL_INIT) {
                        initLEVEL();
                    }
                    // Level data is fetched each time this tab is checked. requestFlag makes the
                    // call a no-op while a level or daily gift request is still pending.
                    addLevelData();
                    currentIndex = LEVEL_STORE;
                    selectModule();

                } else if (checkedId == daijinBtn.getId()) {
                    if (!DAIJINQUAN_INIT) {
                        initDaijinquanUi();
                    }
                    if (currentIndex != DAIJINQUAN_STORE) {
                        // Checking the red point with true needs the Daijinquan views built just
                        // above. It refreshes the red point and then picks the daily, video or web
                        // content to request or show.
                        checkRedPoint(true);
                        currentIndex = DAIJINQUAN_STORE;
                        selectModule();
                    }
                } else if (checkedId == monthCardBtn.getId()) {
                    if (!MOUTHCARD_INIT) {
                        initMouthCardUi();
                    }
                    currentIndex = MOUTHCARD_STORE;
                    selectModule();
                }
            }
        });
        // Must run after the tab listener is set, because checking a tab inside initSwitch is what
        // triggers the first load.
        initSwitch(index);
    }

    public void setTabList(String tabList) {
        this.tabList = tabList;
    }

    /**
     * Shows one button per known code and checks the starting tab. The first loop resets ShowIndex
     * to "3" whenever the list contains "3", and a non-empty index then wins. For ["1","3"] with
     * index "" the Xianshi tab is checked, and with index "1" the GM tab is. Unknown codes are
     * ignored, "4" only sets is128Show, and the month card button is not touched here. Invalid
     * JSON is logged and leaves every button hidden.
     */
    public void initSwitch(String index) {
        gmBtn.setVisibility(View.GONE);
        vipstoreBtn.setVisibility(View.GONE);
        xianshiBtn.setVisibility(View.GONE);
        levelBtn.setVisibility(View.GONE);
        daijinBtn.setVisibility(View.GONE);
        try {
            JSONArray array = new JSONArray(tabList);
            for (int i = 0; i < array.length(); i++) {
                if (array.getString(i).equals("3")) {
                    ShowIndex = "3";
                }
            }

            if (!TextUtils.isEmpty(index)) {
                ShowIndex = index;
            }
            for (int i = 0; i < array.length(); i++) {
                switch (array.get(i).toString()) {
                    case "1":
                        gmBtn.setVisibility(View.VISIBLE);
                        if (ShowIndex.equals("1")) {
                            gm_gmstore_tab_rg.check(gmBtn.getId());
                        }
                        break;
                    case "2":
                        vipstoreBtn.setVisibility(View.VISIBLE);
                        if (ShowIndex.equals("2")) {
                            gm_gmstore_tab_rg.check(vipstoreBtn.getId());
                        }
                        break;
                    case "3":
                        xianshiBtn.setVisibility(View.VISIBLE);
                        if (ShowIndex.equals("3")) {
                            gm_gmstore_tab_rg.check(xianshiBtn.getId());
                        }
                        break;
                    case "11":
                        // Called with false so it only sets the red point. The Daijinquan views
                        // that a call with true would touch do not exist yet at this point.
                        checkRedPoint(false);
                        daijinBtn.setVisibility(View.VISIBLE);
                        if (ShowIndex.equals("11")) {
                            gm_gmstore_tab_rg.check(daijinBtn.getId());
                        }
                        break;
                    case "8":
                        levelBtn.setVisibility(View.VISIBLE);
                        if (ShowIndex.equals("8")) {
                            gm_gmstore_tab_rg.check(levelBtn.getId());
                        }
                        break;
                    case "4":
                        if (!LanguageUtil.isKO()) {
                            is128Show = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user and role to the GM purchase-state endpoint and hands the response to the
     * handler as message 1004. It returns without a request when the token or role id is null or
     * empty, and a failed request is only logged.
     */
    public void initGmData() {
        if (GMHelper.getInfo().getToken() == null || TextUtils.isEmpty(GMHelper.getInfo().getToken()) || (GMHelper.getInfo().getRole_id() == null || TextUtils.isEmpty(GMHelper.getInfo().getRole_id()))) {
            Log.e("gmStore", "未获取到用户信息");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", GMHelper.getInfo().getToken());
        params.put("super_user_id", GMHelper.getInfo().getSuper_user_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("game_id", GMHelper.getInfo().getGame_id());
        HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.GMSTORE_INIT, params);
        httpPostStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "GM商城查询购买状态返回结果:" + string);
                // The raw body is stored first and parsed later on the main looper. That keeps
                // list and adapter updates off the callback's thread.
                gmPurchasedJson = string;
                Message msg = new Message();
                msg.what = 1004;
                handler.sendMessage(msg);
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM商城查询购买状态失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpPostStringAysn);
    }

    /**
     * VIP version of initGmData. It posts the same four parameters to the VIP state endpoint, and
     * its response is handled as message 1006.
     */
    public void initVipData() {
        if (GMHelper.getInfo().getToken() == null || TextUtils.isEmpty(GMHelper.getInfo().getToken()) || (GMHelper.getInfo().getRole_id() == null || TextUtils.isEmpty(GMHelper.getInfo().getRole_id()))) {
            Log.e("gmStore", "未获取到用户信息");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", GMHelper.getInfo().getToken());
        params.put("super_user_id", GMHelper.getInfo().getSuper_user_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("game_id", GMHelper.getInfo().getGame_id());
        HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.VIPSTORE_INIT, params);
        httpPostStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "vip商城查询购买状态返回结果:" + string);
                vipPurchasedJson = string;
                Message msg = new Message();
                msg.what = 1006;
                handler.sendMessage(msg);
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "vip商城查询购买状态失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpPostStringAysn);
    }

    /**
     * Guarded so that calling show on an already visible dialog does nothing.
     */
    public void show() {
        if (!gmDialog.isShowing()) {
            gmDialog.show();
        }
    }

    public void setCancelable(boolean mark) {
        gmDialog.setCancelable(mark);
    }

    public boolean isShow() {
        return gmDialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(context, "id", "closeBtn")) {
            cleanTipsView();
            gmDialog.dismiss();
        } else if (v.getId() == MResource.getIdByName(context, "id", "gm_pay_btn")) {
            // An empty goods id means no tier is selected, including a tier that has no items, so
            // no request is made.
            if (TextUtils.isEmpty(selectGoodsId_gm)) {
                Toast.makeText(context, "请选择要购买的道具", Toast.LENGTH_SHORT).show();
                return;
            }
            payGoods();

        } else if (v.getId() == MResource.getIdByName(context, "id", "gm_topUpBtn")) {
            // The dialog is dismissed before the callback, so onDestory(false) runs first.
            // topupListen, called with an empty string, takes precedence over iTopupListen. With
            // neither listener set, the click only closes the dialog.
            cleanTipsView();
            gmDialog.dismiss();
            if (GMHelper.topupListen != null) {
                GMHelper.topupListen.onTopupClick("");
            } else if (GMHelper.iTopupListen != null) {
                GMHelper.iTopupListen.onTopupClick();
            }
        } else if (v.getId() == MResource.getIdByName(context, "id", "vip_pay_btn")) {
            if (TextUtils.isEmpty(selectGoodsId_vip)) {
                Toast.makeText(context, "请选择要购买的道具", Toast.LENGTH_SHORT).show();
                return;
            }
            payGoods();
        } else if (v.getId() == MResource.getIdByName(context, "id", "vip_topUpBtn")) {
            cleanTipsView();
            gmDialog.dismiss();
            // Besides closing, this branch removes the pending countDownTask before handing off to
            // the top-up listener.
            mHandler.removeCallbacks(countDownTask);
            if (GMHelper.topupListen != null) {
                GMHelper.topupListen.onTopupClick("");
            } else if (GMHelper.iTopupListen != null) {
                GMHelper.iTopupListen.onTopupClick();
            }
        }
    }

    /**
     * Hides every tab layout that exists, then shows the one for currentIndex. The null checks are
     * needed because layouts are inflated only when their tab is first checked. An index with no
     * built layout leaves everything hidden.
     */
    public void selectModule() {
        if (gm_layout != null) {
            gm_layout.setVisibility(View.GONE);
        }
        if (vip_layout != null) {
            vip_layout.setVisibility(View.GONE);
        }
        if (xianshi_layout != null) {
            xianshi_layout.setVisibility(View.GONE);
        }
        if (daijinquan_layout != null) {
            daijinquan_layout.setVisibility(View.GONE);
        }
        if (mouthcard_layout != null) {
            mouthcard_layout.setVisibility(View.GONE);
        }
        if (level_layout != null) {
            level_layout.setVisibility(View.GONE);
        }
        switch (currentIndex) {
            case GM_STORE:
                if (gm_layout != null) {
                    gm_layout.setVisibility(View.VISIBLE);
                }
                break;
            case VIP_STORE:
                if (vip_layout != null) {
                    vip_layout.setVisibility(View.VISIBLE);
                }
                break;
            case XIANSHI_STORE:
                if (xianshi_layout != null) {
                    xianshi_layout.setVisibility(View.VISIBLE);
                }
                break;
            case DAIJINQUAN_STORE:
                if (daijinquan_layout != null) {
                    daijinquan_layout.setVisibility(View.VISIBLE);
                }
                break;
            case MOUTHCARD_STORE:
                if (mouthcard_layout != null) {
                    mouthcard_layout.setVisibility(View.VISIBLE);
                }
                break;
            case LEVEL_STORE:
                if (level_layout != null) {
                    level_layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Selects GM tier position and rebuilds gm_realData from the gm_list2 entries whose "type"
     * equals the position as a string; position 2 keeps entries typed "2". These are the same map
     * objects as in gm_list2, so later isSelect or isPurchased edits show in both lists. The
     * tier's first item becomes the selection. A tier with no items clears only the goods id,
     * which blocks the pay button.
     */
    public void clickFirstListItem(int position) {
        for (int a = 0; a < gm_list1.size(); a++) {
            gm_list1.get(a).put("isSelect", "no");
        }
        gm_list1.get(position).put("isSelect", "yes");
        gm_realData.clear();
        for (int i = 0; i < gm_list2.size(); i++) {
            gm_list2.get(i).put("isSelect", "no");
            if (gm_list2.get(i).get("type").equals("" + position)) {
                gm_realData.add(gm_list2.get(i));
            }
        }
        if (gm_realData.size() == 0) {//该档位没有道具
            selectGoodsId_gm = "";
            gmTitleBaseAdapter.notifyDataSetChanged();
            gmContentBaseAdapter.notifyDataSetChanged();
            return;
        }
        gm_realData.get(0).put("isSelect", "yes");
        selectGoodsId_gm = gm_realData.get(0).get("gm_id");
        selectGoodsGiftId_gm = gm_realData.get(0).get("gift_id");
        selectGoodsName_gm = gm_realData.get(0).get("gift_name");
        selectGoodsImg_gm = gm_realData.get(0).get("gift_icon");
        selectGoodsNum_gm = gm_realData.get(0).get("gift_num");
        selectId_gm = gm_realData.get(0).get("id");
        selectLevel_gm = gm_realData.get(0).get("level");
        selectLevelIsGet_gm = gm_realData.get(0).get("isPurchased");
        gm_descTv.setText(gm_realData.get(0).get("gift_desc"));
        gm_descNameTv.setText(gm_realData.get(0).get("gift_name"));
        gm_gmDescTv.setText(gm_realData.get(0).get("gm_desc"));

        gmTitleBaseAdapter.notifyDataSetChanged();
        gmContentBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Selects one item within the current tier; position must be a valid index into gm_realData.
     * gm_gmDescTv is left alone because every item in a tier carries the same tier desc. Only the
     * content adapter is notified, since the tier marks do not change.
     */
    public void clickSecondListItem(int position) {
        selectGoodsId_gm = gm_realData.get(position).get("gm_id");
        selectGoodsGiftId_gm = gm_realData.get(position).get("gift_id");
        selectGoodsName_gm = gm_realData.get(position).get("gift_name");
        selectGoodsImg_gm = gm_realData.get(position).get("gift_icon");
        selectGoodsNum_gm = gm_realData.get(position).get("gift_num");
        selectId_gm = gm_realData.get(position).get("id");
        selectLevel_gm = gm_realData.get(position).get("level");
        selectLevelIsGet_gm = gm_realData.get(position).get("isPurchased");
        for (int i = 0; i < gm_realData.size(); i++) {
            if (position == i) {
                gm_realData.get(i).put("isSelect", "yes");
            } else {
                gm_realData.get(i).put("isSelect", "no");
            }
        }
        gmContentBaseAdapter.notifyDataSetChanged();

        gm_descTv.setText(gm_realData.get(position).get("gift_desc"));
        gm_descNameTv.setText(gm_realData.get(position).get("gift_name"));
    }

    /**
     * VIP version of clickFirstListItem that reads the tier id from "vip_id". The toString calls
     * need gift_desc, gift_name and gm_desc to be present, and the 1005 parser sets all three on
     * every item map.
     */
    public void clickFirstListItem2(int position) {
        for (int a = 0; a < vip_list1.size(); a++) {
            vip_list1.get(a).put("isSelect", "no");
        }
        vip_list1.get(position).put("isSelect", "yes");
        vip_realData.clear();
        for (int i = 0; i < vip_list2.size(); i++) {
            vip_list2.get(i).put("isSelect", "no");
            if (vip_list2.get(i).get("type").equals("" + position)) {
                vip_realData.add(vip_list2.get(i));
            }
        }
        if (vip_realData.size() == 0) {//该档位没有道具
            selectGoodsId_vip = "";
            vipTitleBaseAdapter.notifyDataSetChanged();
            vipContentBaseAdapter.notifyDataSetChanged();
            return;
        }
        vip_realData.get(0).put("isSelect", "yes");
        selectGoodsId_vip = vip_realData.get(0).get("vip_id");
        selectGoodsGiftId_vip = vip_realData.get(0).get("gift_id");
        selectGoodsName_vip = vip_realData.get(0).get("gift_name");
        selectGoodsImg_vip = vip_realData.get(0).get("gift_icon");
        selectGoodsNum_vip = vip_realData.get(0).get("gift_num");
        selectId_vip = vip_realData.get(0).get("id");
        selectLevel_vip = vip_realData.get(0).get("level");
        selectLevelIsGet_vip = vip_realData.get(0).get("isPurchased");
        vip_descTv.setText(vip_realData.get(0).get("gift_desc").toString());
        vip_descNameTv.setText(vip_realData.get(0).get("gift_name").toString());
        vip_gmDescTv.setText(vip_realData.get(0).get("gm_desc").toString());
        vipTitleBaseAdapter.notifyDataSetChanged();
        vipContentBaseAdapter.notifyDataSetChanged();
    }

    /**
     * VIP version of clickSecondListItem. It moves the yes mark to position and refreshes only the
     * item texts, because the tier description is shared by every item in the tier.
     */
    public void clickSecondListItem2(int position) {
        selectGoodsId_vip = vip_realData.get(position).get("vip_id");
        selectGoodsGiftId_vip = vip_realData.get(position).get("gift_id");
        selectGoodsName_vip = vip_realData.get(position).get("gift_name");
        selectGoodsImg_vip = vip_realData.get(position).get("gift_icon");
        selectGoodsNum_vip = vip_realData.get(position).get("gift_num");
        selectId_vip = vip_realData.get(position).get("id");
        selectLevel_vip = vip_realData.get(position).get("level");
        selectLevelIsGet_vip = vip_realData.get(position).get("isPurchased");
        Log.i("zc", "选中的vip——id=" + selectGoodsId_vip);
        int i = 0;
        for (i = 0; i < vip_realData.size(); i++) {
            if (position == i) {
                vip_realData.get(i).put("isSelect", "yes");
            } else {
                vip_realData.get(i).put("isSelect", "no");
            }
        }
        vipContentBaseAdapter.notifyDataSetChanged();
        vip_descTv.setText(vip_realData.get(position).get("gift_desc"));
        vip_descNameTv.setText(vip_realData.get(position).get("gift_name"));
    }

    /**
     * Claims the whole selected tier, since the request carries the tier level rather than a
     * single item. Any currentIndex other than GM_STORE takes the VIP branch, which works because
     * only the two pay buttons call this method. A tier already marked "1" shows a hint from a
     * string resource and sends nothing.
     */
    public void payGoods() {
        if (GMHelper.getInfo().getToken() == null || TextUtils.isEmpty(GMHelper.getInfo().getToken()) || (GMHelper.getInfo().getRole_id() == null || TextUtils.isEmpty(GMHelper.getInfo().getRole_id()))) {
            Log.e("gmStore", "未获取到用户信息");
            Toast.makeText(context, "未获取到用户角色token，请尝试重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentIndex == GM_STORE) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", GMHelper.getInfo().getToken());
            params.put("super_user_id", GMHelper.getInfo().getSuper_user_id());
            params.put("role_id", GMHelper.getInfo().getRole_id());
            params.put("server_id", GMHelper.getInfo().getServer_id());
            params.put("level", selectLevel_gm);
            Log.e("zc", "接口请求开始");
            if ("1".equals(selectLevelIsGet_gm)) {
                showNoCondition(activity.getString(MResource.getIdByName(activity, "string", "gm_djylq")));
            } else {
                // Disabled until the request succeeds or fails, so a second tap cannot post the
                // same claim twice.
                gm_pay_btn.setEnabled(false);
                HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.GMSTORE_INDEX_NEW, params);
                httpPostStringAysn.setLoadListenString(new LoadListenString() {
                    @Override
                    public void start_load_string() {
                    }

                    @Override
                    public void loaded_string(String string) {
                        Log.e("zc", "接口请求结束");
                        gm_pay_btn.setEnabled(true);
                        Log.e("zc", "购买gm道具成功返回的是=" + string);
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getInt("status") == 200) {
                                payAnimation();
                                // Marks every item with the claimed level in both lists. Until a
                                // tier is clicked, the first tier's gm_realData maps are copies
                                // separate from gm_list2, so updating only one list would lose the
                                // mark after switching tiers.
                                for (int i = 0; i < gm_realData.size(); i++) {
                                    if (gm_realData.get(i).get("level").equals(selectLevel_gm)) {
                                        gm_realData.get(i).put("isPurchased", "1");
                                    }
                                }
                                for (int i = 0; i < gm_list2.size(); i++) {
                                    if (gm_list2.get(i).get("level").equals(selectLevel_gm)) {
                                        gm_list2.get(i).put("isPurchased", "1");
                                    }
                                }
                                gmContentBaseAdapter.notifyDataSetChanged();
                            } else if (jsonObject.getInt("status") == 500) {
                                showNoCondition("还未达到开启要求");
                            } else {
                                showNoCondition(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void load_deafalt_string(String string) {
                        gm_pay_btn.setEnabled(true);
                        Log.e("zc", "购买道具失败返回的是=" + string);
                    }
                });
                HttpManager.getHttpManager().submit(httpPostStringAysn);
            }

        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("token", GMHelper.getInfo().getToken());
            params.put("super_user_id", GMHelper.getInfo().getSuper_user_id());
            params.put("role_id", GMHelper.getInfo().getRole_id());
            params.put("server_id", GMHelper.getInfo().getServer_id());
            params.put("level", selectLevel_vip);
            if ("1".equals(selectLevelIsGet_vip)) {
                showNoCondition(activity.getString(MResource.getIdByName(activity, "string", "gm_djylq")));
            } else {
                // Same guard as the GM branch. The VIP pay button stays disabled until one of the
                // two callbacks below re-enables it.
                vip_pay_btn.setEnabled(false);
                Log.e("zc", "接口请求开始");
                HttpPostStringAysn httpPostStringAysn = new HttpPostStringAysn(Api.VIPSTORE_INDEX_NEW, params);
                httpPostStringAysn.setLoadListenString(new LoadListenString() {
                    @Override
                    public void start_load_string() {
                    }

                    @Override
                    public void loaded_string(String string) {
                        Log.e("zc", "接口请求结束");
                        vip_pay_btn.setEnabled(true);
                        Log.e("zc", "购买vip道具成功返回的是=" + string);
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getInt("status") == 200) {
                                payAnimation();
                                for (int i = 0; i < vip_realData.size(); i++) {
                                    // Objects.equals compares the levels without throwing when a
                                    // map has no level entry.
                                    if (Objects.equals(vip_realData.get(i).get("level"), selectLevel_vip)) {
                                        vip_realData.get(i).put("isPurchased", "1");
                                    }
                                }
                                for (int i = 0; i < vip_list2.size(); i++) {
                                    if (Objects.equals(vip_list2.get(i).get("level"), selectLevel_vip)) {
                                        vip_list2.get(i).put("isPurchased", "1");
                                    }
                                }
                                vipContentBaseAdapter.notifyDataSetChanged();
                            } else if (jsonObject.getInt("status") == 500) {
                                showNoCondition("还未达到开启要求");
                            } else {
                                showNoCondition(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void load_deafalt_string(String string) {
                        vip_pay_btn.setEnabled(true);
                        Log.e("zc", "购买道具失败返回的是=" + string);
                    }
                });
                HttpManager.getHttpManager().submit(httpPostStringAysn);
            }
        }
    }

    /**
     * Adds a fixed 800 by 100 px centred text tip to the current tab's root layout and queues it
     * in list_View_tv. The 2000 ms fade uses fillAfter to stay at alpha 0, and the shared listener
     * then hides and dequeues the tip. From API 23 the colour uses the theme-aware getColor
     * overload, and below that the older one.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void showNoCondition(String str) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(800, 100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView hintTv = new TextView(context);
        hintTv.setLayoutParams(params);
        hintTv.setTextSize(12);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hintTv.setTextColor(context.getResources().getColor(MResource.getIdByName(context, "color", "gm_color909090"), null));
        } else {
            hintTv.setTextColor(context.getResources().getColor(MResource.getIdByName(context, "color", "gm_color909090")));
        }
        hintTv.setGravity(Gravity.CENTER);
        hintTv.setPadding(50, 0, 50, 0);
        hintTv.setBackgroundResource(MResource.getIdByName(context, "drawable", "ic_text_background"));
        hintTv.setText(str);
        list_View_tv.add(hintTv);
        if (currentIndex == GM_STORE) {
            gmRootView.addView(hintTv, params);
        } else {
            vipRootView.addView(hintTv, params);
        }
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(2000);
        alpha.setFillAfter(true);
        hintTv.setAnimation(alpha);
        alpha.setAnimationListener(listener);
    }

    /**
     * Shows a success bubble that drifts up while fading out. Screen metrics are read fresh on
     * each call, so a rotation is picked up. Both animations last 2 s, matching the tip fade in
     * showNoCondition.
     */
    @SuppressLint("SetTextI18n")
    @TargetApi(Build.VERSION_CODES.M)
    public void payAnimation() {
        /**************** 气泡动画 star *******************/
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        heightPixels = outMetrics.heightPixels;
        Log.e("zc", "widthPixels=" + widthPixels);
        Log.e("zc", "heightPixels=" + heightPixels);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView hintTv = new TextView(context);
        hintTv.setLayoutParams(params);
        hintTv.setPadding(20, 10, 20, 10);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hintTv.setTextColor(context.getResources().getColor(MResource.getIdByName(context, "color", "gm_colorWhite"), null));
        } else {
            hintTv.setTextColor(context.getResources().getColor(MResource.getIdByName(context, "color", "gm_colorWhite")));
        }
        hintTv.setBackground(context.getDrawable(MResource.getIdByName(context, "drawable", "shape_pay_hint")));

        if (currentIndex == GM_STORE) {
            gmRootView.addView(hintTv, params);
        } else {
            vipRootView.addView(hintTv, params);
        }
        hintTv.setText(activity.getString(MResource.getIdByName(activity, "string", "gm_resourcesstore_lqcg")));
        list_View_tv.add(hintTv);
        // Holds x at half the width minus 150 and moves y from the height minus 200 to the height
        // minus 400. On a 1080 by 1920 screen that runs from (390, 1720) to (390, 1520), a 200 px
        // rise.
        TranslateAnimation translate = new TranslateAnimation(widthPixels / 2 - 150, widthPixels / 2 - 150, heightPixels - 200, heightPixels - 400);
        translate.setDuration(2 * 1000);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(2 * 1000);
        alpha.setFillAfter(true);

        // AnimationSet(false) lets each child keep its own interpolator. The set reports to the
        // shared listener, which dequeues the oldest tip.
        tvAnimSet = new AnimationSet(false);
        tvAnimSet.addAnimation(translate);
        tvAnimSet.addAnimation(alpha);
        hintTv.startAnimation(tvAnimSet);
        tvAnimSet.setAnimationListener(listener);
        /***************气泡动画 end **********************/
    }

    //动画监听器
    public Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (list_View_tv.size() != 0) {
                if (list_View_tv.get(0).isShown()) {
                    Message msg = new Message();
                    msg.what = TV_ANIM_FINISH;
                    msg.obj = list_View_tv.get(0);
                    handler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Hides every queued tip at once before the dialog closes. The tips are left in list_View_tv.
     */
    public void cleanTipsView() {
        for (int i = 0; i < list_View_tv.size(); i++) {
            if (list_View_tv.get(i).isShown()) {
                list_View_tv.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main looper, so HTTP callbacks can hand work to it and the parsing below touches
     * views and adapter lists on the UI thread. Its codes are separate from mHandler's: here 1008
     * and 1009 mean level data and level ticks, while in mHandler they mean countdown texts.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMG_ANIM_FINISH:
                    View viewImg = (View) msg.obj;
                    viewImg.setVisibility(View.GONE);
                    list_View_img.remove(0);
                    break;
                // Hides the finished tip and drops the head of the queue, which the listener has
                // just checked is this same view.
                case TV_ANIM_FINISH:
                    View viewTv = (View) msg.obj;
                    viewTv.setVisibility(View.GONE);
                    list_View_tv.remove(0);
                    break;
                // Parses the VIP index in stringData and appends data.total_money to a string
                // resource on vipYczBtn. Each entry of data.list becomes one tier: tier i gets id
                // i, its name as title, and isSelect yes only for i equal to 0. A missing key
                // throws before the scratch lists are copied, so the visible lists stay empty and
                // the adapters are notified of that.
                case 1005:
                    try {
                        JSONObject object = new JSONObject(stringData);
                        JSONObject dataObject = object.getJSONObject("data");
                        vipYczBtn.setText(activity.getString(MResource.getIdByName(activity, "string", "str_yczje")) + dataObject.getInt("total_money"));
                        JSONArray listArray = dataObject.getJSONArray("list");
                        vip_list1_test.clear();
                        vip_list2.clear();
                        vip_realData_test.clear();
                        vip_list1.clear();
                        vip_realData.clear();

                        for (int i = 0; i < listArray.length(); i++) {
                            Map<String, Object> mapMain = new HashMap<>();
                            mapMain.put("id", i + "");
                            JSONObject levelJson = listArray.getJSONObject(i);
                            String title = levelJson.getString("name");
                            String gm_desc = levelJson.getString("desc");
                            String level = levelJson.getString("level");
                            String vip_id = levelJson.getString("id");
                            int isPurchased = levelJson.getInt("is_get");
                            mapMain.put("title", title);
                            if (i == 0) {
                                mapMain.put("isSelect", "yes");
                            } else {
                                mapMain.put("isSelect", "no");
                            }
                            vip_list1_test.add(mapMain);
                            // Each item map carries the tier's id, desc, level and is_get plus its
                            // own prop fields, and is tagged type i. Only tier 0 gets separate
                            // copies, which go into the scratch list for the visible item grid.
                            JSONArray array = levelJson.getJSONArray("items");
                            for (int a = 0; a < array.length(); a++) {
                                JSONObject jsonObject = array.getJSONObject(a);
                                Map<String, String> map = new HashMap<>();
                                map.put("gift_name", jsonObject.getString("prop_name"));
                                map.put("gift_id", jsonObject.getString("prop_id"));
                                map.put("vip_id", vip_id);
                                map.put("id", jsonObject.get("mid").toString());
                                map.put("gift_num", jsonObject.getString("amount"));
                                map.put("gift_icon", jsonObject.getString("prop_icon"));
                                map.put("gift_desc", jsonObject.getString("prop_desc"));
                                map.put("gm_desc", gm_desc);
                                map.put("level", level);
                                map.put("isPurchased", isPurchased + "");
                                map.put("isSelect", "no");
                                map.put("type", i + "");
                                vip_list2.add(map);
                                if (i == 0) {
                                    Map<String, String> map1 = new HashMap<>();
                                    map1.put("gift_name", jsonObject.getString("prop_name"));
                                    map1.put("gift_id", jsonObject.getString("prop_id"));
                                    map1.put("vip_id", vip_id);
                                    map1.put("id", jsonObject.get("mid").toString());
                                    map1.put("gift_num", jsonObject.getString("amount"));
                                    map1.put("gift_icon", jsonObject.getString("prop_icon"));
                                    map1.put("gift_desc", jsonObject.getString("prop_desc"));
                                    map1.put("gm_desc", gm_desc);
                                    map1.put("level", level);
                                    map1.put("isPurchased", isPurchased + "");
                                    map1.put("isSelect", "no");
                                    map1.put("type", i + "");
                                    vip_realData_test.add(map1);
                                }
                            }
                        }
                        vip_list1.addAll(vip_list1_test);
                        vip_realData.addAll(vip_realData_test);

                        // If the first tier has no items, handleMessage returns at once. That
                        // skips the description fields and the notify after the catch.
                        if (vip_realData.size() == 0) {
                            return;
                        }
                        vip_realData.get(0).put("isSelect", "yes");
                        selectGoodsId_vip = vip_realData.get(0).get("vip_id");
                        selectGoodsGiftId_vip = vip_realData.get(0).get("gift_id");
                        selectGoodsName_vip = vip_realData.get(0).get("gift_name");
                        selectGoodsImg_vip = vip_realData.get(0).get("gift_icon");
                        selectGoodsNum_vip = vip_realData.get(0).get("gift_num");
                        selectId_vip = vip_realData.get(0).get("id");
                        selectLevel_vip = vip_realData.get(0).get("level");
                        selectLevelIsGet_vip = vip_realData.get(0).get("isPurchased");
                        vip_descTv.setText(vip_realData.get(0).get("gift_desc"));
                        vip_descNameTv.setText(vip_realData.get(0).get("gift_name"));
                        vip_gmDescTv.setText(vip_realData.get(0).get("gm_desc"));

                        vipTitleBaseAdapter.notifyDataSetChanged();
                        vipContentBaseAdapter.notifyDataSetChanged();

                        // Korean shows desc whole. Other languages split it on single spaces into
                        // up to three lines: "A B" fills two lines and hides the third, and "A B C
                        // D" shows A, B and C and drops D.
                        String desc = dataObject.getString("desc");
                        if (LanguageUtil.isKO()) {
                            gm_vip_desc1.setText(desc);
                            gm_vip_desc2.setVisibility(View.GONE);
                            gm_vip_desc3.setVisibility(View.GONE);
                        } else {
                            String[] s = desc.split(" ");
                            if (s.length == 1) {
                                gm_vip_desc1.setText(s[0]);
                                gm_vip_desc2.setVisibility(View.GONE);
                                gm_vip_desc3.setVisibility(View.GONE);
                            }

                            if (s.length == 2) {
                                gm_vip_desc1.setText(s[0]);
                                gm_vip_desc2.setText(s[1]);
                                gm_vip_desc3.setVisibility(View.GONE);
                            }

                            if (s.length >= 3) {
                                gm_vip_desc1.setText(s[0]);
                                gm_vip_desc2.setText(s[1]);
                                gm_vip_desc3.setText(s[2]);
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    vipContentBaseAdapter.notifyDataSetChanged();
                    break;
                // GM counterpart of case 1005 that reads the tier id into "gm_id". Here the
                // adapters are notified only after the catch, so a missing key still refreshes the
                // grids with the emptied lists.
                case 1003:
                    try {
                        JSONObject object = new JSONObject(stringData);
                        JSONObject dataObject = object.getJSONObject("data");
                        gmYczBtn.setText(activity.getString(MResource.getIdByName(activity, "string", "str_yczje")) + dataObject.getInt("total_money"));
                        JSONArray listArray = dataObject.getJSONArray("list");
                        gm_list1_test.clear();
                        gm_list2.clear();
                        gm_realData_test.clear();
                        gm_list1.clear();
                        gm_realData.clear();
                        JSONObject levelJson;
                        for (int i = 0; i < listArray.length(); i++) {
                            Map<String, Object> mapMain = new HashMap<>();
                            mapMain.put("id", i + "");
                            levelJson = listArray.getJSONObject(i);
                            String title = levelJson.getString("name");
                            String gm_desc = levelJson.getString("desc");
                            String level = levelJson.getString("level");
                            String gm_id = levelJson.getString("id");
                            int isPurchased = levelJson.getInt("is_get");
                            mapMain.put("title", title);
                            if (i == 0) {
                                mapMain.put("isSelect", "yes");
                            } else {
                                mapMain.put("isSelect", "no");
                            }
                            gm_list1_test.add(mapMain);

                            JSONArray array = levelJson.getJSONArray("items");
                            for (int a = 0; a < array.length(); a++) {
                                JSONObject jsonObject = array.getJSONObject(a);
                                Map<String, String> map = new HashMap<>();
                                map.put("gift_name", jsonObject.getString("prop_name"));
                                map.put("gift_id", jsonObject.getString("prop_id"));
                                map.put("gm_id", gm_id);
                                map.put("id", jsonObject.get("mid").toString());
                                map.put("gift_num", jsonObject.getString("amount"));
                                map.put("gift_icon", jsonObject.getString("prop_icon"));
                                map.put("gift_desc", jsonObject.getString("prop_desc"));
                                map.put("gm_desc", gm_desc);
                                map.put("level", level);
                                map.put("isPurchased", isPurchased + "");
                                map.put("isSelect", "no");
                                map.put("type", i + "");
                                gm_list2.add(map);
                                if (i == 0) {
                                    Map<String, String> map1 = new HashMap<>();
                                    map1.put("gift_name", jsonObject.getString("prop_name"));
                                    map1.put("gift_id", jsonObject.getString("prop_id"));
                                    map1.put("gm_id", gm_id);
                                    map1.put("id", jsonObject.get("mid").toString());
                                    map1.put("gift_num", jsonObject.getString("amount"));
                                    map1.put("gift_icon", jsonObject.getString("prop_icon"));
                                    map1.put("gift_desc", jsonObject.getString("prop_desc"));
                                    map1.put("gm_desc", gm_desc);
                                    map1.put("level", level);
                                    map1.put("isPurchased", isPurchased + "");
                                    map1.put("isSelect", "no");
                                    map1.put("type", i + "");
                                    gm_realData_test.add(map1);
                                }
                            }
                        }
                        gm_list1.addAll(gm_list1_test);
                        gm_realData.addAll(gm_realData_test);

                        // An empty first tier returns before either GM adapter is notified, and
                        // the description fields keep their old text.
                        if (gm_realData.size() == 0) {
                            return;
                        }
                        gm_realData.get(0).put("isSelect", "yes");
                        selectGoodsId_gm = gm_realData.get(0).get("gm_id");
                        selectGoodsGiftId_gm = gm_realData.get(0).get("gift_id");
                        selectGoodsName_gm = gm_realData.get(0).get("gift_name");
                        selectGoodsImg_gm = gm_realData.get(0).get("gift_icon");
                        selectGoodsNum_gm = gm_realData.get(0).get("gift_num");
                        selectId_gm = gm_realData.get(0).get("id");
                        selectLevel_gm = gm_realData.get(0).get("level");
                        selectLevelIsGet_gm = gm_realData.get(0).get("isPurchased");

                        gm_descTv.setText(gm_realData.get(0).get("gift_desc"));
                        gm_descNameTv.setText(gm_realData.get(0).get("gift_name"));
                        gm_gmDescTv.setText(gm_realData.get(0).get("gm_desc"));

                        String desc = dataObject.getString("desc");
                        if (LanguageUtil.isKO()) {
                            gm_gm_desc1.setText(desc);
                            gm_gm_desc2.setVisibility(View.GONE);
                            gm_gm_desc3.setVisibility(View.GONE);
                        } else {
                            // Same three-way split as the VIP descriptions, filling gm_gm_desc1 to
                            // gm_gm_desc3 from the space-separated words.
                            String[] s = desc.split(" ");
                            if (s.length == 1) {
                                gm_gm_desc1.setText(s[0]);
                                gm_gm_desc2.setVisibility(View.GONE);
                                gm_gm_desc3.setVisibility(View.GONE);
                            }
                            if (s.length == 2) {
                                gm_gm_desc1.setText(s[0]);
                                gm_gm_desc2.setText(s[1]);
                                gm_gm_desc3.setVisibility(View.GONE);
                            }
                            if (s.length >= 3) {
                                gm_gm_desc1.setText(s[0]);
                                gm_gm_desc2.setText(s[1]);
                                gm_gm_desc3.setText(s[2]);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    gmTitleBaseAdapter.notifyDataSetChanged();
                    gmContentBaseAdapter.notifyDataSetChanged();
                    break;
                // Applies the purchase-state response, an object keyed by item id to a purchased
                // value; {"17":1} marks the item whose id is "17" as "1". Each item is tried on
                // its own, so an id missing from the object is logged and the rest still update.
                // Both lists are updated because the shown items may be separate maps from
                // gm_list2.
                case 1004:
                    JSONObject gmObject = null;
                    try {
                        gmObject = new JSONObject(gmPurchasedJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("zc", "是否领取gm_realData size:" + gm_realData.size());
                    Log.e("zc", "是否领取object length:" + (gmObject == null ? 0 : gmObject.length()));
                    if (gmObject != null) {
                        for (int i = 0; i < gm_realData.size(); i++) {
                            try {
                                gm_realData.get(i).put("isPurchased", "" + gmObject.getInt(gm_realData.get(i).get("id").toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        for (int i = 0; i < gm_list2.size(); i++) {
                            try {
                                gm_list2.get(i).put("isPurchased", "" + gmObject.getString(gm_list2.get(i).get("id").toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("zc", "是否领取加载完成");
                        gmContentBaseAdapter.notifyDataSetChanged();
                    }
                    break;
                // VIP counterpart of case 1004. It logs each shown item's id and result, then
                // refreshes only the item grid, because tier titles carry no purchase mark.
                case 1006:
                    JSONObject vipObject = null;
                    try {
                        vipObject = new JSONObject(vipPurchasedJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (vipObject != null) {
                        for (int i = 0; i < vip_realData.size(); i++) {
                            try {
                                vip_realData.get(i).put("isPurchased", "" + vipObject.getInt(vip_realData.get(i).get("id").toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("zc", "是否领取加载:id" + vip_realData.get(i).get("id") + " isPurchased:" + vip_realData.get(i).get("isPurchased"));
                        }
                        for (int i = 0; i < vip_list2.size(); i++) {
                            try {
                                vip_list2.get(i).put("isPurchased", "" + vipObject.getString(vip_list2.get(i).get("id").toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("zc", "是否领取加载完成");
                        vipContentBaseAdapter.notifyDataSetChanged();
                    }
                    break;
                // Rebuilds xianshi_list from xianshiData. notice_content goes to the bottom text
                // and gift_no_name to the title, and titleTv is looked up on demand while it is
                // still null. Each goods entry becomes a XianshiBean whose three optional
                // selections are reset to "0", so every reload drops earlier choices.
                case 1007:
                    try {
                        JSONObject object = new JSONObject(xianshiData);
                        JSONObject dataJson = object.getJSONObject("data");
                        String notice_content = dataJson.getString("notice_content");
                        if (xianshiBottomTextView != null) {
                            xianshiBottomTextView.setText(notice_content);
                        }

                        JSONArray listArray = dataJson.getJSONArray("list");
                        if (titleTv == null) {
                            titleTv = view.findViewById(MResource.getIdByName(context, "id", "titleTv"));
                        }
                        titleTv.setText(dataJson.getString("gift_no_name"));
                        xianshi_list.clear();
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = listArray.getJSONObject(i);
                            XianshiBean xianshiBean = new XianshiBean();
                            xianshiBean.setGood_id(jsonObject.getString("good_id"));
                            xianshiBean.setGift_name(jsonObject.getString("gift_name"));
                            xianshiBean.setGift_money(jsonObject.getString("gift_money"));
                            xianshiBean.setIs_buy(jsonObject.getInt("is_buy"));
                            xianshiBean.setOptional_num(jsonObject.getString("optional_num"));
                            xianshiBean.setIs_all_fixed(jsonObject.getString("is_all_fixed"));
                            xianshiBean.setOptional_select_mid_1("0");
                            xianshiBean.setOptional_select_mid_2("0");
                            xianshiBean.setOptional_select_mid_3("0");
                            JSONArray fixed_gift = jsonObject.getJSONArray("fixed_gift");
                            List<SelectPropBean> fixedProps = new ArrayList<>();
                            for (int j = 0; j < fixed_gift.length(); j++) {
                                JSONObject propJson = fixed_gift.getJSONObject(j);
                                SelectPropBean bean = new SelectPropBean();
                                bean.setIcon(propJson.get("icon").toString());
                                bean.setMid(propJson.get("mid").toString());
                                bean.setAmount(propJson.get("amount").toString());
                                bean.setBind(propJson.get("bind").toString());
                                bean.setName(propJson.get("name").toString());
                                bean.setType(propJson.get("type").toString());
                                // Prop ids join mid and type, so mid 1001 with type 2 gives
                                // "1001&2", and the same mid under two types stays distinct.
                                bean.setId(propJson.get("mid").toString() + "&" + propJson.get("type").toString());
                                fixedProps.add(bean);
                            }
                            xianshiBean.setFixed_gift(fixedProps);

                            // optJSONArray returns null when the key is absent or is not an array,
                            // and in that case the bean gets no optional list.
                            if (jsonObject.optJSONArray("optional_gift") != null) {
                                JSONArray optional_gift = jsonObject.getJSONArray("optional_gift");
                                List<SelectPropBean> optionalProps = new ArrayList<>();
                                for (int j = 0; j < optional_gift.length(); j++) {
                                    JSONObject propJson = optional_gift.getJSONObject(j);
                                    SelectPropBean bean = new SelectPropBean();
                                    bean.setIcon(propJson.get("icon").toString());
                                    bean.setMid(propJson.get("mid").toString());
                                    bean.setAmount(propJson.get("amount").toString());
                                    bean.setBind(propJson.get("bind").toString());
                                    bean.setName(propJson.get("name").toString());
                                    bean.setType(propJson.get("type").toString());
                                    bean.setId(propJson.get("mid").toString() + "&" + propJson.get("type").toString());
                                    optionalProps.add(bean);
                                }
                                xianshiBean.setOptional_gift(optionalProps);
                            }
                            xianshi_list.add(xianshiBean);
                        }
                        xianshiAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Rebuilds level_list from levelStoreData, with each goods carrying lost_time as a
                // long. items is read with getString and parsed again. That accepts an embedded
                // array, because getString returns its JSON text, or a string that holds one.
                case 1008:
                    try {
                        JSONObject object = new JSONObject(levelStoreData);
                        JSONObject dataJson = object.getJSONObject("data");
                        levelBottomTextView.setText(dataJson.getString("notice_content"));
                        JSONArray listArray = dataJson.getJSONArray("list");
                        level_list.clear();
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = listArray.getJSONObject(i);
                            LevelItemBean levelItem = new LevelItemBean();
                            levelItem.setGood_id(jsonObject.getString("good_id"));
                            levelItem.setGood_name(jsonObject.getString("good_name"));
                            levelItem.setMoney(jsonObject.getString("money"));
                            levelItem.setIs_buy(jsonObject.getInt("is_buy"));
                            levelItem.setLost_time(jsonObject.getLong("lost_time"));
                            List<LevelItemBean.ItemsBean> itemsBeans = new ArrayList<>();
                            JSONArray itemsArray = new JSONArray(jsonObject.getString("items"));
                            for (int j = 0; j < itemsArray.length(); j++) {
                                LevelItemBean.ItemsBean itemsBean = new LevelItemBean.ItemsBean();
                                JSONObject itemJson = itemsArray.getJSONObject(j);
                                itemsBean.setMid(itemJson.get("mid"));
                                itemsBean.setName(itemJson.getString("name"));
                                itemsBean.setBind(itemJson.getInt("bind"));
                                itemsBean.setAmount(itemJson.getInt("amount"));
                                itemsBean.setIcon(itemJson.getString("icon"));
                                itemsBean.setType(itemJson.getInt("type"));
                                itemsBeans.add(itemsBean);
                            }
                            levelItem.setItems(itemsBeans);
                            level_list.add(levelItem);
                        }
                        levelAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Timer tick. Each level item updates its own time, and items at or below zero are
                // collected first and removed after the loop, so removing does not shift indices
                // during the scan. The adapter is notified only if it exists.
                case 1009:
                    if (level_list.size() != 0) {
                        List<LevelItemBean> expired = new ArrayList<>();
                        for (int i = 0; i < level_list.size(); i++) {
                            level_list.get(i).updatetime();
                            if (level_list.get(i).getLost_time() <= 0) {
                                expired.add(level_list.get(i));
                            }
                        }
                        level_list.removeAll(expired);
                        if (levelAdapter != null) {
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reward items shown by the daily or video grid in setAdData, one map each with mid, amount,
     * bind, name and icon. Both modes share this list, and it is cleared on each call.
     */
    public List<Map<String, Object>> list = new ArrayList<>();

    /**
     * Fills the Daijinquan reward area for mode 1 (daily), mode 2 (video), or any other value
     * (nothing to claim). initDaijinquanUi must have run first, because this uses topViewHolder
     * and the reward views. A fresh LuckAdapter is bound to the shared list before the list is
     * filled.
     */
    public void setAdData(String json, int type) {

        gm_resources_content.setVisibility(View.VISIBLE);
        if (type == 1) {//每日获取体力
            gm_resources_content.setVisibility(View.VISIBLE);
            topViewHolder.gm_resources_ad_content.setVisibility(View.GONE);
            topViewHolder.gm_Resources_day_content.setVisibility(View.VISIBLE);
            list.clear();
            LuckAdapter adapter = new LuckAdapter(context, list);
            topViewHolder.gm_resources_day_gridview.setAdapter(adapter);
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                // The title joins data.title and data.content with a spaced dash. data comes from
                // optJSONObject, so a reply without a data object fails on this line and ends in
                // the catch.
                topViewHolder.gm_resources_day_title.setText(data.getString("title") + " - " + data.getString("content"));
                for (int i = 0; i < data.getJSONArray("items").length(); i++) {
                    JSONObject object = (JSONObject) data.getJSONArray("items").get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("mid", object.get("mid"));
                    map.put("amount", object.get("amount"));
                    map.put("bind", object.get("bind"));
                    map.put("name", object.get("name"));
                    map.put("icon", object.get("icon"));
                    list.add(map);
                }
                // The claim button calls getdayGift. On a success, or on an already-received
                // reply, that method goes on to RequestVideoData.
                topViewHolder.gm_resources_day_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getdayGift();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            list.clear();
            try {
                topViewHolder.gm_Resources_day_content.setVisibility(View.GONE);
                topViewHolder.gm_resources_ad_content.setVisibility(View.VISIBLE);
                VideoGiftBean videoGiftBean = new VideoGiftBean();
                LuckAdapter adapter = new LuckAdapter(context, list);
                topViewHolder.gm_resources_ad_gridview.setAdapter(adapter);


                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                // items is read as text and parsed again, which accepts either an array or a
                // string containing one.
                String items = data.getString("items");
                JSONArray jsonArray = new JSONArray(items);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("mid", object.get("mid"));
                    map.put("amount", object.get("amount"));
                    map.put("bind", object.get("bind"));
                    map.put("name", object.get("name"));
                    map.put("icon", object.get("icon"));
                    list.add(map);
                }
                // One column per item, so three items show as three columns in a single row.
                topViewHolder.gm_resources_ad_gridview.setNumColumns(jsonArray.length());
                videoGiftBean.setItems(list);
                adapter.notifyDataSetChanged();

                videoGiftBean.setGame_id(data.getString("game_id"));
                videoGiftBean.setDown_link(data.getString("down_link"));
                videoGiftBean.setIs_get(data.getInt("is_get"));
                videoGiftBean.setGame_desc(data.getString("game_desc"));
                videoGiftBean.setGame_icon(data.getString("game_icon"));
                videoGiftBean.setGame_name(data.getString("game_name"));
                videoGiftBean.setVideo_url(data.getString("video_url"));
                videoGiftBean.setVideo_time(data.getString("video_time"));
                videoGiftBean.setVideo_pic(data.getString("video_pic"));
                // A non-zero is_get means today's video reward is taken, so both flags for this
                // role and day are stored. checkRedPoint(true) then finds both set, hides the red
                // point and the reward area, and falls through to the web view rule without
                // sending another request.
                if (videoGiftBean.getIs_get() != 0) {
                    long sysTime = System.currentTimeMillis();
                    String ddTime = (String) DateFormat.format("dd", sysTime);
                    String MMTime = (String) DateFormat.format("MM", sysTime);
                    // Month and day are parsed to ints, which drops leading zeros. For role r9 on
                    // the fifth of March the keys are "r9.3.5.video" and "r9.3.5.day", the same
                    // format checkRedPoint reads.
                    int dd = Integer.parseInt(ddTime);
                    int MM = Integer.parseInt(MMTime);
                    GmStoreSpUtil.put(context, GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".video", true);
                    GmStoreSpUtil.put(context, GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".day", true);
                    checkRedPoint(true);
                }
                topViewHolder.gm_resources_ad_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bean to showVideoAd, then clears the tips and closes the
                        // dialog. The bean fields set above must already be filled when the button
                        // is tapped.
                        GMHelper.geApi().showVideoAd(videoGiftBean);
                        cleanTipsView();
                        gmDialog.dismiss();
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No reward to show, so the reward area is hidden. The web view shows only outside
            // Korean and only when is128Show is set; otherwise both the web view and the radio
            // group are hidden.
            gm_resources_content.setVisibility(View.GONE);
            if (LanguageUtil.isKO()) {
                gmWebView.setVisibility(View.GONE);
            } else {
                if (is128Show) {
                    gmWebView.setVisibility(View.VISIBLE);
                } else {
                    gm_fragment_daijinquan_rg.setVisibility(View.GONE);
                    gmWebView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Busy flag shared by getdayGift and addLevelData, so while either request is pending both
     * methods return at once. It is set in start_load_string and cleared in both result callbacks.
     */
    private boolean requestFlag = false;

    /**
     * Wraps the page's JSON as an object with action get_remark and the parsed JSON under data. If
     * the JSON does not parse, only the action is sent. Posting through mHandler moves the
     * callJavascript call onto mHandler's thread, whichever thread this callback arrives on.
     */
    SuperGMWebJs.OnSuperWebJsCallback onSuperWebJsCallback = new SuperGMWebJs.OnSuperWebJsCallback() {
        @Override
        public void onGetRemark(String json) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("action", "get_remark");
                jsonObject.put("data", new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message msg = Message.obtain();
            msg.obj = jsonObject.toString();
            msg.what = GET_REMARK;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Claims the daily gift. A "code" of 200 shows the success text, stores today's day flag and
     * loads the video reward. Status 400 with msg "Received" means the gift was already claimed
     * and goes straight to the video reward. Any other reply toasts the server's msg.
     */
    public void getdayGift() {
        if (requestFlag)
            return;
        Map<String, Object> values = new HashMap<>();
        values.put("game_id", GMHelper.getInfo().getGame_id());
        values.put("role_id", GMHelper.getInfo().getRole_id());
        values.put("server_id", GMHelper.getInfo().getServer_id());
        values.put("time", "day");
        HttpGetStringAsyn httpGetStringAysn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.GET_LUCK, values));
        httpGetStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
                requestFlag = true;
            }

            @Override
            public void loaded_string(String string) {
                requestFlag = false;
                Log.e(Constant.tagError, "每日礼包领取=:" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "gm_resourcesstore_lqcg")), Toast.LENGTH_SHORT).show();
                        long sysTime = System.currentTimeMillis();
                        String ddTime = (String) DateFormat.format("dd", sysTime);
                        String MMTime = (String) DateFormat.format("MM", sysTime);
                        int dd = Integer.parseInt(ddTime);
                        int MM = Integer.parseInt(MMTime);
                        GmStoreSpUtil.put(context, GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".day", true);
                        RequestVideoData();
                    } else if (jsonObject.getInt("status") == 400 && "Received".equals(jsonObject.getString("msg"))) {
                        RequestVideoData();
                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {
                // On failure the busy flag is cleared, GMHelper.isExsit is set to false, and any
                // open prop dialog is closed.
                requestFlag = false;
                Log.e(Constant.tagError, "每日礼包领取奖励接口获取失败:" + string);
                GMHelper.isExsit = false;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAysn);
    }

    /**
     * Inflates the level layout into the tab container and adds it before the lookups. The views
     * are found through the dialog's root view, so they are only reachable once attached.
     */
    public void initLEVEL() {
        level_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_level"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(level_layout);
        LEVEL_INIT = true;
        levelBottomTextView = view.findViewById(MResource.getIdByName(context, "id", "bTxt"));
        levelListview = view.findViewById(MResource.getIdByName(context, "id", "levelListview"));
        levelAdapter = new NewLevelAdapter(this, context, level_list);
        levelListview.setAdapter(levelAdapter);
    }

    private List<LevelItemBean> level_list = new ArrayList<>();

    /**
     * Fetches level goods for the role and posts message 1008 with the response. Each success also
     * registers a new TimerListener through GMHelper.geApi(), and every tick it receives posts
     * 1009 to prune expired items.
     */
    public void addLevelData() {
        if (requestFlag)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", GMHelper.getInfo().getGame_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("server_id", GMHelper.getInfo().getServer_id());
        params.put("platform_id", GMHelper.getInfo().getPlatform_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.LEVEL_STORE_GOODSNEW, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
                requestFlag = true;
            }

            @Override
            public void loaded_string(String string) {
                requestFlag = false;
                Log.e(Constant.tagError, "GM获取等级限购礼包数据成功:" + string);
                levelStoreData = string;
                Message msg = Message.obtain();
                msg.what = 1008;
                handler.sendMessage(msg);
                GMHelper.geApi().setTimerListener(new TimerListener() {
                    @Override
                    public void updateTime() {
                        Message msg = Message.obtain();
                        msg.what = 1009;
                        handler.sendMessage(msg);
                    }
                });
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM获取等级限购礼包数据失败:" + string);
                requestFlag = false;
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }

    /**
     * Uses the same attach-then-find order as initLEVEL. The adapters receive this dialog together
     * with the live gm_list1 and gm_realData lists, which is why those lists are only ever changed
     * in place.
     */
    public void initGmUi() {
        gm_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_gm"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(gm_layout);
        gm_pay_btn = view.findViewById(MResource.getIdByName(context, "id", "gm_pay_btn"));
        gm_topUpBtn = view.findViewById(MResource.getIdByName(context, "id", "gm_topUpBtn"));
        gm_descTv = view.findViewById(MResource.getIdByName(context, "id", "gm_descTv"));
        gm_gmDescTv = view.findViewById(MResource.getIdByName(context, "id", "gm_gmDescTv"));

        gm_descNameTv = view.findViewById(MResource.getIdByName(context, "id", "gm_descNameTv"));
        gmYczBtn = view.findViewById(MResource.getIdByName(context, "id", "gmYczBtn"));
        gm_lv1 = view.findViewById(MResource.getIdByName(context, "id", "gm_lv1"));
        gm_lv2 = view.findViewById(MResource.getIdByName(context, "id", "gm_lv2"));
        gm_gm_desc1 = view.findViewById(MResource.getIdByName(context, "id", "gm_gm_desc1"));
        gm_gm_desc2 = view.findViewById(MResource.getIdByName(context, "id", "gm_gm_desc2"));
        gm_gm_desc3 = view.findViewById(MResource.getIdByName(context, "id", "gm_gm_desc3"));
        gm_countdown_day = view.findViewById(MResource.getIdByName(context, "id", "gm_countdown_day"));
        gm_countdown_time = view.findViewById(MResource.getIdByName(context, "id", "gm_countdown_time"));

        // When the manifest value gm_show_pay is "1", the top-up button is hidden. Any other
        // value, including none, shows it.
        if ("1".equals(SuperUtil.getManifest("gm_show_pay"))) {
            gm_topUpBtn.setVisibility(View.GONE);
        } else {
            gm_topUpBtn.setVisibility(View.VISIBLE);
        }
        gm_pay_btn.setOnClickListener(this);
        gm_topUpBtn.setOnClickListener(this);
        // The layout that tips from showNoCondition and payAnimation are added to while the GM tab
        // is current.
        gmRootView = view.findViewById(MResource.getIdByName(context, "id", "rootView"));
        gmTitleBaseAdapter = new New2GmTitleBaseAdapter(NewGMStoreDialog.this, context, gm_list1);
        gm_lv1.setAdapter(gmTitleBaseAdapter);
        gmContentBaseAdapter = new New2GmContentBaseAdapter(NewGMStoreDialog.this, context, gm_realData);
        gm_lv2.setAdapter(gmContentBaseAdapter);
        GM_INIT = true;
    }

    /**
     * VIP counterpart of initGmUi. It has the same attach-then-find order, the same gm_show_pay
     * rule for the top-up button, and adapters bound to the live vip_list1 and vip_realData.
     */
    public void initVipUi() {
        vip_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_vip"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(vip_layout);
        vip_pay_btn = view.findViewById(MResource.getIdByName(context, "id", "vip_pay_btn"));
        vip_topUpBtn = view.findViewById(MResource.getIdByName(context, "id", "vip_topUpBtn"));
        vip_descTv = view.findViewById(MResource.getIdByName(context, "id", "vip_descTv"));
        vip_gmDescTv = view.findViewById(MResource.getIdByName(context, "id", "vip_gmDescTv"));
        vip_descNameTv = view.findViewById(MResource.getIdByName(context, "id", "vip_descNameTv"));
        vipYczBtn = view.findViewById(MResource.getIdByName(context, "id", "vipYczBtn"));
        vip_lv1 = view.findViewById(MResource.getIdByName(context, "id", "vip_lv1"));
        vip_lv2 = view.findViewById(MResource.getIdByName(context, "id", "vip_lv2"));
        gm_vip_desc1 = view.findViewById(MResource.getIdByName(context, "id", "gm_vip_desc1"));
        gm_vip_desc2 = view.findViewById(MResource.getIdByName(context, "id", "gm_vip_desc2"));
        gm_vip_desc3 = view.findViewById(MResource.getIdByName(context, "id", "gm_vip_desc3"));
        vip_countdown_day = view.findViewById(MResource.getIdByName(context, "id", "vip_countdown_day"));
        vip_countdown_time = view.findViewById(MResource.getIdByName(context, "id", "vip_countdown_time"));
        if ("1".equals(SuperUtil.getManifest("gm_show_pay"))) {
            vip_topUpBtn.setVisibility(View.GONE);
        } else {
            vip_topUpBtn.setVisibility(View.VISIBLE);
        }
        vip_pay_btn.setOnClickListener(this);
        vip_topUpBtn.setOnClickListener(this);
        vipRootView = view.findViewById(MResource.getIdByName(context, "id", "rootView"));
        vipTitleBaseAdapter = new NewVipTitleBaseAdapter(NewGMStoreDialog.this, context, vip_list1);
        vip_lv1.setAdapter(vipTitleBaseAdapter);
        vipContentBaseAdapter = new NewVipContentBaseAdapter(NewGMStoreDialog.this, context, vip_realData);
        vip_lv2.setAdapter(vipContentBaseAdapter);
        VIP_INIT = true;
    }

    //限时礼包
    public void initXianshiUi() {
        XIANSHI_INIT = true;
        xianshi_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_xianshi"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(xianshi_layout);
        xianshiListview = view.findViewById(MResource.getIdByName(context, "id", "xianshiListview"));
        countDownTv = view.findViewById(MResource.getIdByName(context, "id", "countDownTv"));
        titleTv = view.findViewById(MResource.getIdByName(context, "id", "titleTv"));
        xianshiBottomTextView = view.findViewById(MResource.getIdByName(context, "id", "bottomTxt"));
        xianshiAdapter = new NewXianshiAdapter(this, context, xianshi_list);
        xianshiListview.setAdapter(xianshiAdapter);
        addXianshiLibao();
        mHandler.post(countDownTask);
    }

    /**
     * Builds the Daijinquan tab: a reward area whose day and video sections stay hidden until a
     * request fills one, and a web page with a JavaScript bridge named sdkapi. Korean hides both
     * the radio group and the web view. Otherwise the group shows only when is128Show is set.
     */
    public void initDaijinquanUi() {
        daijinquan_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_daijinquan"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(daijinquan_layout);
        DAIJINQUAN_INIT = true;

        gm_resources_ad_content = view.findViewById(MResource.getIdByName(context, "id", "gm_resources_ad_content"));
        gm_resources_day_content = view.findViewById(MResource.getIdByName(context, "id", "gm_Resources_day_content"));
        gm_resources_content = view.findViewById(MResource.getIdByName(context, "id", "gm_resources_content"));
        gmWebView = view.findViewById(MResource.getIdByName(context, "id", "gmWebView"));
        gm_fragment_daijinquan_rg = view.findViewById(MResource.getIdByName(context, "id", "gm_fragment_daijinquan_rg"));
        gm_fragment_daijinquan_rb1 = view.findViewById(MResource.getIdByName(context, "id", "gm_fragment_daijinquan_rb1"));
        gm_fragment_daijinquan_rb2 = view.findViewById(MResource.getIdByName(context, "id", "gm_fragment_daijinquan_rb2"));
        gm_resources_ad_content.setVisibility(View.GONE);
        gm_resources_day_content.setVisibility(View.GONE);

        if (LanguageUtil.isKO()) {
            gm_fragment_daijinquan_rg.setVisibility(View.GONE);
            gmWebView.setVisibility(View.GONE);
        } else {
            if (is128Show) {
                gm_fragment_daijinquan_rg.setVisibility(View.VISIBLE);
            } else {
                gm_fragment_daijinquan_rg.setVisibility(View.GONE);
                gmWebView.setVisibility(View.GONE);
            }
        }
        // The holder searches only inside gm_resources_content, so its day and video views come
        // from the reward area.
        topViewHolder = new TopViewHolder(gm_resources_content, activity);
        SuperGMWebJs gmWebJs = new SuperGMWebJs(onSuperWebJsCallback, new SuperGMWebJs.OnDialogClose() {
            @Override
            public void onClose() {
                if (gmDialog != null) {
                    if (gmDialog.isShowing()) {
                        gmDialog.dismiss();
                    }
                }
            }
        });

        gmWebView.getSettings().setJavaScriptEnabled(true);
        //进行 web 与 android 交互
        gmWebView.addJavascriptInterface(gmWebJs, "sdkapi");
        //保持在内部，不跳转到其他浏览器进行打开；只打开代金券页同站点的 https 页面，其他地址不加载
        final Uri voucherPage = Uri.parse("https://act.example/128voucher/index.html");
        // Returns true for every URL, so the WebView never navigates on its own. Only https URLs
        // on voucherPage's host are loaded in place, and all others are dropped.
        gmWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("https".equals(uri.getScheme()) && voucherPage.getHost().equals(uri.getHost())) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        gmWebView.loadUrl(voucherPage.toString());

        // rb1 shows the reward area and hides the page, and rb2 does the reverse. Both ids are
        // resolved by name at each change.
        gm_fragment_daijinquan_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == MResource.getIdByName(context, "id", "gm_fragment_daijinquan_rb1")) {
                    Log.e("onCheckedChanged", "onCheckedChanged: 1");
                    gm_resources_content.setVisibility(View.VISIBLE);
                    gmWebView.setVisibility(View.GONE);
                } else if (checkedId == MResource.getIdByName(context, "id", "gm_fragment_daijinquan_rb2")) {
                    Log.e("onCheckedChanged", "onCheckedChanged: 2");
                    gm_resources_content.setVisibility(View.GONE);
                    gmWebView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Reads today's day and video flags for the role, and the red point hides only when both are
     * set. With flag true it also picks the tab's content: neither flag requests the daily gift,
     * and day without video requests the video reward. Both flags, or video without day, hide the
     * reward area and fall back to the web view rule.
     */
    public void checkRedPoint(boolean flag) {
        long sysTime = System.currentTimeMillis();
        String ddTime = (String) DateFormat.format("dd", sysTime);
        String MMTime = (String) DateFormat.format("MM", sysTime);
        int dd = Integer.parseInt(ddTime);
        int MM = Integer.parseInt(MMTime);
        boolean day = (boolean) GmStoreSpUtil.get(activity, (GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".day"), false);
        boolean video = (boolean) GmStoreSpUtil.get(activity, (GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".video"), false);
        if (day && video) {
            gm_red_point.setVisibility(View.GONE);
        } else {
            gm_red_point.setVisibility(View.VISIBLE);
        }
        // This branch touches views built only by initDaijinquanUi. That is why initSwitch passes
        // false here and the tab listener builds the tab first.
        if (flag) {
            if (!day && !video) {
                RequestDayData();
            } else if (day && video == false) {
                RequestVideoData();
            } else {
                gm_fragment_daijinquan_rg.setVisibility(View.GONE);
                gm_resources_content.setVisibility(View.GONE);
                if (LanguageUtil.isKO()) {
                    gmWebView.setVisibility(View.GONE);
                } else {
                    if (is128Show) {
                        gmWebView.setVisibility(View.VISIBLE);
                    } else {
                        gm_fragment_daijinquan_rg.setVisibility(View.GONE);
                        gmWebView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds its URL by string concatenation using the manifest game id. Status 200 means a daily
     * gift is available and fills mode 1. Any other status counts as already claimed: it stores
     * today's day flag and moves on to the video reward. Request failures are only logged.
     */
    private void RequestDayData() {
        HttpGetStringAsyn httpGetStringAysn = new HttpGetStringAsyn(Api.LUCK_INDEX + SuperUtil.getManifest("Super_Game_ID") + "&role_id=" + GMHelper.getInfo().getRole_id() + "&server_id=" + GMHelper.getInfo().getServer_id() + "&time=" + "day");
        httpGetStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("status") == 200) {
                        setAdData(string, 1);
                    } else {
                        long sysTime = System.currentTimeMillis();
                        String ddTime = (String) DateFormat.format("dd", sysTime);
                        String MMTime = (String) DateFormat.format("MM", sysTime);
                        int dd = Integer.parseInt(ddTime);
                        int MM = Integer.parseInt(MMTime);
                        GmStoreSpUtil.put(context, GMHelper.getInfo().getRole_id() + "." + MM + "." + dd + ".day", true);
                        RequestVideoData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "幸运玩家信息获取失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAysn);

    }
    //获取视频广告礼包资源接口

    public void RequestVideoData() {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", GMHelper.getInfo().getGame_id());
        params.put("platform_id", GMHelper.getInfo().getPlatform_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("server_id", GMHelper.getInfo().getServer_id());
        // screen_type is 2 in portrait and 1 in any other orientation.
        params.put("screen_type", context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 1);
        HttpGetStringAsyn httpGetStringAysn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.FREE_VIDEO_GIFT, params));
        httpGetStringAysn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e("tag", "请求视频礼包资源:" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // data is read as a string before status is checked, so a reply without data
                    // fails parsing and is logged. Empty data, or an empty array, which getString
                    // returns as "[]", shows mode 3, as does any non-200 status. Otherwise mode 2
                    // shows.
                    String data = jsonObject.getString("data");
                    if (jsonObject.getInt("status") == 200) {
                        if ("[]".equals(data) || TextUtils.isEmpty(data)) {
                            setAdData("", 3);
                            return;
                        }
                        setAdData(string, 2);
                    } else {
                        setAdData("", 3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("loaded_string", " 请求视频礼包资源解析失败:" + e.toString());
                }
            }

            @Override
            public void load_deafalt_string(String string) {

            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAysn);

    }

    /**
     * Only inflates and attaches the month card layout, and no data is loaded for it.
     */
    public void initMouthCardUi() {
        mouthcard_layout = (RelativeLayout) LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "gm_fragment_mouthcard"), gm_gmstore_fragment, false);
        gm_gmstore_fragment.addView(mouthcard_layout);
        MOUTHCARD_INIT = true;
    }

    /**
     * Loads the Xianshi goods and posts message 1007. On success it also calls refreshConfigTime,
     * so each reload, including the one at the end of the countdown, refreshes the time that
     * countDownTask reads.
     */
    public void addXianshiLibao() {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", GMHelper.getInfo().getGame_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("server_id", GMHelper.getInfo().getServer_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.TIMESTORE_INDEX, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "限时礼包信息获取成功:" + string);
                xianshiData = string;
                Message msg = new Message();
                msg.what = 1007;
                handler.sendMessage(msg);
                refreshConfigTime();
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM商城信息获取失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);

    }

    /**
     * 刷新配置文件时间
     */
    private void refreshConfigTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", SuperUtil.getManifest("Super_Game_ID"));
        params.put("server_id", GMHelper.getInfo().getServer_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.MENU_NEW_INDEX, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                try {
                    JSONObject object = new JSONObject(string);
                    if (object.getInt("status") == 200) {
                        JSONObject time = object.getJSONObject("time");
                        Config.getInstance().updateTime(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void load_deafalt_string(String string) {

            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }

    private List<XianshiBean> xianshi_list = new ArrayList<>();

    /**
     * Fetches the VIP index and posts message 1005 with the response. This request takes game_id
     * from GMHelper, whereas addGMStore takes it from the manifest.
     */
    public void addVipStore() {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", GMHelper.getInfo().getGame_id());
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("server_id", GMHelper.getInfo().getServer_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.VIP_INDEX_NEW, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "VIP商城信息获取成功:" + string);
                stringData = string;
                Message msg = new Message();
                msg.what = 1005;
                handler.sendMessage(msg);
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "VIP商城信息获取获取失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }

    /**
     * Fetches the GM index and posts message 1003 with the response. It shares stringData with
     * addVipStore, so the handler parses whichever response was stored last.
     */
    public void addGMStore() {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", SuperUtil.getManifest("Super_Game_ID"));
        params.put("role_id", GMHelper.getInfo().getRole_id());
        params.put("server_id", GMHelper.getInfo().getServer_id());
        HttpGetStringAsyn httpGetStringAsyn = new HttpGetStringAsyn(StringUtil.parseUrl(Api.GM_INDEX_NEW, params));
        httpGetStringAsyn.setLoadListenString(new LoadListenString() {
            @Override
            public void start_load_string() {
            }

            @Override
            public void loaded_string(String string) {
                Log.e(Constant.tagError, "GM商城信息获取成功:" + string);
                stringData = string;
                Message msg = new Message();
                msg.what = 1003;
                handler.sendMessage(msg);
            }

            @Override
            public void load_deafalt_string(String string) {
                Log.e(Constant.tagError, "GM商城信息获取失败:" + string);
            }
        });
        HttpManager.getHttpManager().submit(httpGetStringAsyn);
    }

    public ViewGroup getView() {
        return (ViewGroup) view;
    }

    /**
     * setProp must have run first, because propListent is set only there.
     */
    public void updateSelectPropUi(SelectPropBean bean) {
        propListent.onPropBuy(bean);
    }

    /**
     * With logout true it closes the prop dialog, stops the countdown, calls closeListener with a
     * null view, and clears the init flags, every data list and the tip queues. Otherwise, as on
     * each dismissal, only the Xianshi selections are cleared, so the goods stay loaded for the
     * next show.
     */
    public void onDestory(boolean logout) {
        if (logout) {//用户退出登录
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (mHandler != null && countDownTask != null) {
                mHandler.removeCallbacks(countDownTask);
            }
            closeListener.onClick(null);
            GM_INIT = false;
            VIP_INIT = false;
            LEVEL_INIT = false;
            XIANSHI_INIT = false;
            DAIJINQUAN_INIT = false;
            MOUTHCARD_INIT = false;
            level_list.clear();
            gm_list1.clear();
            gm_list1_test.clear();
            gm_list2.clear();
            gm_realData.clear();
            gm_realData_test.clear();
            vip_list1.clear();
            vip_list1_test.clear();
            vip_list2.clear();
            vip_realData.clear();
            vip_realData_test.clear();
            list_View_tv.clear();
            list_View_img.clear();
        } else {
            clearXianShiSelect();
        }

    }

    /**
     * Resets the selections on every loaded Xianshi bean. The null check covers a call with no
     * list, and an empty list is a no-op.
     */
    public void clearXianShiSelect() {
        Log.e("TAG", "clearXianShiSelect: ");
        if (xianshi_list != null) {
            for (XianshiBean xianshiBean : xianshi_list) {
                xianshiBean.clearSelect();
            }
        }
    }

    /**
     * Reads the remaining seconds from Config, clamps negatives to 0, and splits them: 3725 gives
     * 1 h, 2 min, 5 s. It stores the value minus one for the next tick, so the count runs down
     * even while another tab is shown. Text is posted only for the Xianshi tab, and the task
     * reposts itself every 1000 ms.
     */
    private Runnable countDownTask = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            int seconds = Config.getInstance().getTime_shop_refresh();
            if (seconds < 0) {
                seconds = 0;
            }
            int betweenHour = seconds / 60 / 60;
            int betweenMin = (seconds / 60) % 60;
            int betweenSec = seconds % 60 % 60;
            Config.getInstance().setTime_shop_refresh(--seconds);
            if (currentIndex == XIANSHI_STORE) {//限时礼包
                Message msg = Message.obtain();
                msg.obj = betweenHour + activity.getString(MResource.getIdByName(activity, "string", "str_shi")) + betweenMin + activity.getString(MResource.getIdByName(activity, "string", "str_fen")) + betweenSec + activity.getString(MResource.getIdByName(activity, "string", "str_miao"));
                // At exactly 0 h 0 min 1 s it posts 1011 instead of 1010. That triggers a reload
                // that fetches fresh goods and a new refresh time.
                if (betweenHour == 0 && betweenMin == 0 && betweenSec == 1) {
                    msg.what = 1011;
                    mHandler.sendMessage(msg);
                } else {
                    msg.what = 1010;
                    mHandler.sendMessage(msg);
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs this dialog. Cases 1008 and 1009 expect a day_hour_min_sec string, so
     * "2_05_10_30" shows 2 days and 05:10:30.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1008://gm商城
                    String gmTime = (String) msg.obj;
                    String[] s = gmTime.split("_");
                    gm_countdown_day.setText("倒计时 " + s[0] + " 天");
                    gm_countdown_time.setText(s[1] + ":" + s[2] + ":" + s[3]);
                    break;
                case 1009://vip商城

                    String vipTime = (String) msg.obj;
                    String[] s2 = vipTime.split("_");
                    vip_countdown_day.setText("倒计时 " + s2[0] + " 天");
                    vip_countdown_time.setText(s2[1] + ":" + s2[2] + ":" + s2[3]);
                    break;
                // Korean builds the text from string resources, and other languages use fixed
                // text. Both append the time string from countDownTask.
                case 1010:
                    String time = (String) msg.obj;
                    if (LanguageUtil.isKO()) {
                        countDownTv.setText(activity.getString(MResource.getIdByName(activity, "string", "str_xgyc")) + "\n" + activity.getString(MResource.getIdByName(activity, "string", "str_quzhifu")) + time);
                    } else {
                        countDownTv.setText("每种礼包限购一次\n倒计时" + time);
                    }
                    break;
                // Shows the same text as 1010, then reloads the Xianshi goods. An open prop dialog
                // is closed along with any tips, since the reload replaces the goods it was opened
                // for.
                case 1011:
                    String data = (String) msg.obj;
                    if (LanguageUtil.isKO()) {
                        countDownTv.setText(activity.getString(MResource.getIdByName(activity, "string", "str_xgyc")) + "\n" + activity.getString(MResource.getIdByName(activity, "string", "str_quzhifu")) + data);
                    } else {
                        countDownTv.setText("每种礼包限购一次\n倒计时" + data);
                    }
                    addXianshiLibao();
                    if (dialog != null) {
                        if (dialog.isShow()) {
                            cleanTipsView();
                            dialog.dismiss();

                        }
                    }
                    break;
                case GET_REMARK:
                    callJavascript((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens a new selection dialog for data on each call and keeps listent for updateSelectPropUi.
     * The dialog receives this instance so it can report back.
     */
    public void setProp(List<SelectPropBean> data, XianshiPropListent listent) {
        dialog = new NewSelectPropDialog(this, context, data);
        dialog.show();
        propListent = listent;
    }

    private void callJavascript(String json) {
        // 以 JS 字符串字面量传入，避免内容中的引号破坏脚本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the call goes through loadUrl with a javascript: URL, because
            // evaluateJavascript needs API 19. The page's CallbackFromAndroid receives the JSON as
            // a string rather than an object, and the result is ignored.
            gmWebView.loadUrl("javascript:CallbackFromAndroid(" + JSONObject.quote(json) + ")");
        } else {
            gmWebView.evaluateJavascript("javascript:CallbackFromAndroid(" + JSONObject.quote(json) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    /**
     * Holds the day and video sections of the reward area, each with its title, grid and button.
     * Everything is looked up inside convertView, so the search stays within that layout.
     */
    public static final class TopViewHolder {

        private TextView gm_resources_day_title;
        private GridView gm_resources_day_gridview;
        private TextView gm_resources_day_button;
        private TextView gm_resources_ad_title;
        private GridView gm_resources_ad_gridview;
        private TextView gm_resources_ad_button;

        public RelativeLayout gm_Resources_day_content;
        public RelativeLayout gm_resources_ad_content;

        public TopViewHolder(View convertView, Activity context) {
            this.gm_Resources_day_content = convertView.findViewById(MResource.getIdByName(context, "id", "gm_Resources_day_content"));
            this.gm_resources_ad_content = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_ad_content"));
            this.gm_resources_ad_title = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_ad_title"));
            this.gm_resources_ad_gridview = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_ad_gridview"));
            this.gm_resources_ad_button = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_ad_button"));

            this.gm_resources_day_title = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_day_title"));
            this.gm_resources_day_gridview = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_day_gridview"));
            this.gm_resources_day_button = convertView.findViewById(MResource.getIdByName(context, "id", "gm_resources_day_button"));
        }

    }

}
