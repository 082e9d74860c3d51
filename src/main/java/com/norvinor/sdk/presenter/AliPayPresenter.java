/*
 * Runs in-game payments for a logged-in user. showRechargeDialog checks the role data and builds a
 * recharge dialog with voucher selection, then sends a tap down one of three paths: Alipay through
 * the Alipay SDK's PayTask, WeChat through a WebViewActivity that posts signed parameters, or the
 * heart balance through a confirmation dialog. Network callbacks post Message objects on _handle,
 * and handleMessage dispatches them by their what code. The singleton holds shared state across
 * these steps: the Activity, the open dialogs, the chosen voucher, and an isPaying flag that
 * blocks a second payment until a result arrives. init must run before any payment call.
 */
package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinor.sdk.AiwuJNI;
import com.norvinor.sdk.PayListenerHolder;
import com.norvinor.sdk.ScreenUtil;
import com.norvinor.sdk.activity.WebViewActivity;
import com.norvinor.sdk.adapter.AiwuVoucherUseListAdapter;
import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.dialog.VoucherListController;
import com.norvinor.sdk.handler.WeakHandler;
import com.norvinor.sdk.http.HttpManager2;
import com.norvinor.sdk.httplister.HttpResultLister;
import com.norvinor.sdk.httplister.PayListener;
import com.norvinor.sdk.httplister.PayResultCheckLister;
import com.norvinor.sdk.httplister.UserCenterLister;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.RoleUserInfo;
import com.norvinor.sdk.model.VoucherEntity;
import com.norvinor.sdk.presenter.AliPay.PayResult;
import com.norvinor.sdk.presenter.AliPay.SignUtils;
import com.norvinor.sdk.util.res.ResourceUtil;
import com.norvinor.sdk.view.ColorPressChangeButton;
import com.norvinor.sdk.view.ColorRelativeLayout;
import com.norvinor.sdk.view.shape.ShapeUtil;
import com.alipay.sdk.app.PayTask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有关支付的总控制类
 * 每次使用需调用init进行初始化
 * 目前包含：
 * 支付宝支付：aiwu_alipay
 * 微信支付：aiwu_weixinpay
 * 原始调起充值框：showRechargeDialog
 */
public class AliPayPresenter implements WeakHandler.HandlerCallback, Serializable {
    /**
     * Content view of the latest recharge dialog. It is kept so message 6 can put this same view
     * back into alertDialog after real-name verification finishes.
     */
    private View payView;

    /**
     * Loading overlay bound to payView. Each showRechargeDialog call creates a new one, so it is
     * null until the first call, and most handler cases check for null before hiding it.
     */
    private SplashPresenter splashPresenter;
    /**
     * The one shared instance handed out by getInstance.
     */
    private static AliPayPresenter _instance;
    /**
     * Activity used for every inflate, dialog and Intent in this class except showWXPayDialog. It
     * is static and shared: init sets it, and showRechargeDialog replaces it whenever it is given
     * a non-null Activity.
     */
    private static Activity mContext;
    /**
     * Recharge dialog built by showRechargeDialog. Payment callbacks dismiss it on each outcome,
     * and its cancel listener reports a user cancellation to the caller.
     */
    private AlertDialog alertDialog;
    /**
     * Handler created by init; every what code handled in handleMessage arrives through it. It
     * stays null until init runs, so posting before then throws a NullPointerException.
     */
    public Handler _handle;
    /**
     * Real-name prompt shown instead of the recharge dialog while the user is unverified. Message
     * 6 cancels it once verification succeeds.
     */
    private AlertDialog realNameDialog;
    /**
     * Channel switches set by init. When one is false, the matching button is hidden when the
     * dialog is built and gets no click listener.
     */
    private boolean aliPayEnabled = true;
    private boolean wxPayEnabled = true;
    /**
     * Tenths of the screen width given to the voucher popup. With 8, a 1080 px wide screen gives
     * (1080 * 8) / 10 = 864 px.
     */
    private int screenValue = 8;
    /**
     * Popup for the voucher list. A new one is created on each tap of the voucher row; its back
     * button or a valid pick dismisses it.
     */
    VoucherListController voucherListController;
    /**
     * Set when a payment starts and cleared by the result callbacks, by resetPaying, or by message
     * 3. While it is true, the Alipay, WeChat and heart buttons ignore taps, so one order cannot
     * be started twice.
     */
    private boolean isPaying = false;
    /**
     * Voucher chosen for the current recharge, either picked automatically when the dialog opens
     * or chosen from the list. Null, or an entity with id -1, means no voucher. Its money and
     * minPay are compared with the price times 100.
     */
    private VoucherEntity selectVoucherEntity = null;

    /**
     * Payload of what code 7. success, message and warning are each delivered to payListener when
     * non-empty.
     */
    public class HandleInfo {
        String message;
        PayListener payListener;
        String success;
        String warning;
    }

    /**
     * Holds a whole payment request so it can travel in Message.obj from a network callback to
     * handleMessage under codes 3, 4, 5 and 99. Each code reads only the fields its branch needs;
     * the rest stay at their defaults.
     */
    public static class AiwuPayObj {
        private PayListener payLister;
        private String CpOrderId;
        private String Ext1;
        private String Ext2;
        /**
         * Price in the unit shown after ￥. Later code multiplies it by 100 and rounds to get the
         * amount in hundredths.
         */
        private double money;
        private String ProductName;
        private String ProductId;
        private String RoleId;
        private String RoleName;
        private String ServerId;
        private String ServerName;
        private String payType;
        /**
         * Sent to the server as OrderType. The recharge dialog's buttons always pass 0.
         */
        private int orderType;
        private Activity context;
        /**
         * Heart balance returned by the Money query, in the same hundredths unit as the price. It
         * is only shown in the confirmation text.
         */
        private int userMoney;
        /**
         * Voucher applied to this order. Null or id -1 means none.
         */
        private VoucherEntity voucherEntity;
        private RoleUserInfo roleUserInfo;
        /**
         * Vouchers offered in the recharge dialog when it is opened through message 99. Null there
         * shows the no-voucher hint.
         */
        private List<VoucherEntity> voucherEntityList;
        /**
         * Shown unchanged as the "N张可用" count. It is not recomputed from the list.
         */
        private int canUseVoucherSize;

        public void setCanUseVoucherSize(int canUseVoucherSize) {
            this.canUseVoucherSize = canUseVoucherSize;
        }

        public int getCanUseVoucherSize() {
            return canUseVoucherSize;
        }

        public List<VoucherEntity> getVoucherEntityList() {
            return voucherEntityList;
        }

        public void setVoucherEntityList(List<VoucherEntity> voucherEntityList) {
            this.voucherEntityList = voucherEntityList;
        }

        public RoleUserInfo getRoleUserInfo() {
            return roleUserInfo;
        }

        public void setRoleUserInfo(RoleUserInfo roleUserInfo) {
            this.roleUserInfo = roleUserInfo;
        }

        public VoucherEntity getVoucherEntity() {
            return voucherEntity;
        }

        public void setVoucherEntity(VoucherEntity voucherEntity) {
            this.voucherEntity = voucherEntity;
        }

        public Activity getContext() {
            return context;
        }

        public void setContext(Activity context) {
            this.context = context;
        }

        public int getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(int userMoney) {
            this.userMoney = userMoney;
        }

        public PayListener getPayLister() {
            return payLister;
        }

        public void setPayLister(PayListener payLister) {
            this.payLister = payLister;
        }

        public String getCpOrderId() {
            return CpOrderId;
        }

        public void setCpOrderId(String cpOrderId) {
            CpOrderId = cpOrderId;
        }

        public String getExt1() {
            return Ext1;
        }

        public void setExt1(String ext1) {
            Ext1 = ext1;
        }

        public String getExt2() {
            return Ext2;
        }

        public void setExt2(String ext2) {
            Ext2 = ext2;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        public String getServerId() {
            return ServerId;
        }

        public void setServerId(String serverId) {
            ServerId = serverId;
        }

        public String getServerName() {
            return ServerName;
        }

        public void setServerName(String serverName) {
            ServerName = serverName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards. A new
     * instance has no handler and no Activity until init is called.
     */
    public static AliPayPresenter getInstance() {
        if (null == _instance) {
            _instance = new AliPayPresenter();
        }
        return _instance;
    }

    /**
     * Must run before any payment call. Stores the Activity and the two channel switches, and
     * creates a new WeakHandler that routes messages back to handleMessage on this instance.
     * Calling it again replaces all of these.
     */
    public void init(Activity aliactivity, boolean aliEanble, boolean wxEnable) {
        mContext = aliactivity;
        aliPayEnabled = aliEanble;
        wxPayEnabled = wxEnable;
        _handle = new WeakHandler<AliPayPresenter>(this);
    }

    /**
     * Clears the in-progress flag so the payment buttons accept taps again. The Alipay order
     * callbacks call it as soon as the server answers.
     */
    public void resetPaying() {
        this.isPaying = false;
    }

    /**
     * 通过 Handler 在主线程回调支付结果
     */
    private void sendMessage(PayListener payListener, String success, String message, String warning) {
        // Wraps the three outcome strings in a HandleInfo under what code 7, so the listener is
        // called from handleMessage on the handler's thread and not inside the callback that
        // produced the result. Pass null for any outcome that did not happen.
        Message msg = new Message();
        HandleInfo info = new HandleInfo();
        info.payListener = payListener;
        info.success = success;
        info.warning = warning;
        info.message = message;
        msg.what = 7;
        msg.obj = info;
        _handle.sendMessage(msg);
    }

    /**
     * 代金券选择列表
     */
    private View getVoucherListDialogView(final List<VoucherEntity> voucherList, final int chargeMoney) {
        // Builds the content of the voucher picker. The adapter receives the current selection and
        // the charge in hundredths so it can mark usable items; a valid tap updates
        // selectVoucherEntity and closes the popup. The dismiss listener set by showRechargeDialog
        // then redraws the totals from the new selection.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "aiwu_sdk_layout_voucher_list_dialog"), null);
        RelativeLayout btn_back = view.findViewById(ResourceUtil.getId(mContext, "btn_back"));
        ListView lv_voucher = view.findViewById(ResourceUtil.getId(mContext, "lv_voucher"));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a pick leaves selectVoucherEntity unchanged. The dismiss
                // listener still runs and redraws the same state.
                voucherListController.dismiss();
            }
        });
        AiwuVoucherUseListAdapter adapter = new AiwuVoucherUseListAdapter(mContext, voucherList);
        adapter.setSelectedVoucherEntity(selectVoucherEntity);
        lv_voucher.setAdapter(adapter);
        adapter.setChargeMoney(chargeMoney);
        adapter.notifyDataSetChanged();
        lv_voucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // An item that fails the rule leaves the popup open and keeps the old selection.
                // With chargeMoney 600, a voucher with minPay 600 can be chosen but one with
                // minPay 800 cannot.
                VoucherEntity voucherEntity = voucherList.get(position);
                //只有“不使用代金券”或满足最低消费的代金券才能选中
                if (voucherEntity.getId() == -1 || voucherEntity.getMinPay() <= chargeMoney) {
                    selectVoucherEntity = voucherEntity;
                    voucherListController.dismiss();
                }
            }
        });
        return view;
    }


    @Override
    public void handleMessage(Message message) {
        // Dispatches on what. -1 and 1 toast the text. 0 posts a callback report or toasts a
        // server notice. 2 warns of too few hearts. 3, 4 and 5 open the heart, Alipay and WeChat
        // steps. 6 restores the recharge dialog after verification. 7 delivers a listener result,
        // and 99 opens the recharge dialog. Other codes are ignored.
        switch (message.what) {
            case -1:
                NormalUtil.showToast(mContext, message.obj.toString());
                break;
            case 0:
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                // HomeUrl receives the handler. When it returns an empty base URL, the branch
                // stops without sending anything.
                String homeUrl = Constant.getInstance().HomeUrl(_handle);
                if (NormalUtil.isEmpty(homeUrl)) {
                    break;
                }
                String url = homeUrl + "Post.aspx";
                // The text is split on commas into status, order id and explanation. For example,
                // "A,42,done" posts Status=A, OrderId=42 and Explain=done. Text with fewer than
                // three parts, such as a plain server Message, is only toasted.
                String[] postParam = message.obj.toString().split(",");
                if (postParam.length < 3) {//服务器提示（如登录失效），不是支付宝回调
                    NormalUtil.showToast(mContext, message.obj.toString());
                    break;
                }
                Map<String, String> param = new HashMap<String, String>();
                param.put("Action", "AlipayCallBack");
                param.put("Status", postParam[0]);
                param.put("Explain", postParam[2]);
                param.put("Token", ShareManager.getToken(mContext));
                param.put("OrderId", postParam[1]);
                // Both callbacks are empty, so nothing here depends on the outcome of this report.
                HttpManager2.getInstance().request(url, param, new HttpResultLister() {
                    @Override
                    public void Error(Exception e) {

                    }

                    @Override
                    public void Success(int statusCode, String result) {

                    }
                });
                break;
            case 1:
                NormalUtil.showToast(mContext, message.obj.toString());
                break;
            case 2://爱心不足
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                NormalUtil.showToast(mContext, "您的爱心不足，请选择支付宝或者微信支付");
                break;
            case 3:
                // Clears the flag before the confirmation dialog opens, so the heart button works
                // again if the user cancels the confirmation.
                isPaying = false;
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                if (null != message.obj) {
                    // Unpacks the order packed after the balance check, including the heart
                    // balance and the voucher chosen at that moment.
                    AiwuPayObj payObj = (AiwuPayObj) message.obj;
                    showAiwuPayDialog(payObj.getPayLister(), payObj.getMoney(), payObj.getCpOrderId(),
                            payObj.getProductName(), payObj.getProductId(), payObj.getExt1(), payObj.getExt2(), payObj.getRoleId(),
                            payObj.getRoleName(), payObj.getServerId(), payObj.getServerName(), payObj.getUserMoney(), payObj.getVoucherEntity());
                }
                break;
            case 4:
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                if (null != message.obj) {
                    AiwuPayObj payObj = (AiwuPayObj) message.obj;
                    // Reached after aiwu_alipay found the order unpaid. showAliPayDialog then
                    // creates the order and runs the Alipay SDK.
                    showAliPayDialog(payObj.getPayLister(), payObj.getMoney(), payObj.getCpOrderId(),
                            payObj.getProductName(), payObj.getProductId(), payObj.getExt1(), payObj.getExt2(), payObj.getRoleId(),
                            payObj.getRoleName(), payObj.getServerId(), payObj.getServerName(), payObj.getPayType(), payObj.getOrderType(), payObj.getVoucherEntity());
                }
                break;
            case 5:
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                if (null != message.obj) {
                    AiwuPayObj payObj = (AiwuPayObj) message.obj;
                    // Reached after aiwu_weixinpay found the order unpaid. showweixinPayDialog
                    // then hands the order to WebViewActivity.
                    showweixinPayDialog(payObj.getPayLister(), payObj.getMoney(), payObj.getCpOrderId(),
                            payObj.getProductName(), payObj.getProductId(), payObj.getExt1(), payObj.getExt2(), payObj.getRoleId(),
                            payObj.getRoleName(), payObj.getServerId(), payObj.getServerName(), payObj.getPayType(), payObj.getOrderType(), payObj.getVoucherEntity());
                }
                break;
            case 6://实名认证完成，关闭认证弹框并重新显示支付框
                if (this.realNameDialog != null) {
                    this.realNameDialog.cancel();
                }
                // Runs only when a recharge dialog was built earlier. payView is the latest
                // inflated view, so the dialog reopens with its voucher and totals as they were
                // left.
                if (this.alertDialog != null && this.payView != null) {
                    this.alertDialog.show();
                    // The content is set after show() and FLAG_ALT_FOCUSABLE_IM is cleared, as in
                    // showRechargeDialog. This way the custom layout replaces the default
                    // AlertDialog body and can bring up the soft keyboard.
                    Window window = this.alertDialog.getWindow();
                    window.setContentView(payView);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    View decorView = window.getDecorView();
                    decorView.setPadding(10, 10, 10, 10);
                }
                break;
            case 7:
                if (null != message.obj) {
                    // Each non-empty field fires its own callback, in the order success, failure,
                    // warning. A success also dismisses the recharge dialog. A null listener drops
                    // the result silently.
                    HandleInfo info = (HandleInfo) message.obj;
                    if (null != info.payListener) {
                        if (!NormalUtil.isEmpty(info.success)) {
                            if (this.alertDialog != null) {
                                if (this.alertDialog.isShowing()) {
                                    this.alertDialog.dismiss();
                                }
                            }
                            info.payListener.PaySuccess(info.success);
                        }
                        if (!NormalUtil.isEmpty(info.message)) {
                            info.payListener.PayFailure(info.message);
                        }
                        if (!NormalUtil.isEmpty(info.warning)) {
                            info.payListener.PayWarning(info.warning);
                        }
                    }
                }
                break;
            case 99:
                if (null != message.obj) {
                    AiwuPayObj payObj = (AiwuPayObj) message.obj;
                    // Recharge request delivered as a message. If the packed Activity is non-null,
                    // showRechargeDialog makes it the shared mContext.
                    showRechargeDialog(payObj.getContext(), payObj.getPayLister(), payObj.getMoney(),
                            payObj.getCpOrderId(), payObj.getProductName(), payObj.getProductId(),
                            payObj.getExt1(), payObj.getExt2(),payObj.getRoleUserInfo(),payObj.getVoucherEntityList(),payObj.getCanUseVoucherSize());
                }
                break;
        }
    }

    /**
     * Starts the recharge flow. It checks the context, the login token and four role fields in
     * turn; the first gap is reported through PayFailure and the method stops. It then inflates
     * payView, wires the voucher row and the payment buttons, picks a voucher automatically and
     * sets the totals. An unverified user gets a real-name prompt, and the recharge dialog waits
     * for message 6; otherwise the dialog is shown at once. roleUserInfo must not be null.
     */
    public void showRechargeDialog(Activity activity,
                                   final PayListener payLister,
                                   final double money,
                                   final String CpOrderId,
                                   final String productName,
                                   final String productId,
                                   final String Ext1,
                                   final String Ext2,final RoleUserInfo roleUserInfo,final List<VoucherEntity> voucherList,final int voucherCount) {
        // A non-null Activity replaces the shared one, so later dialogs and intents attach to the
        // caller's screen.
        if (null != activity)
            AliPayPresenter.mContext = activity;
        if (null == AliPayPresenter.mContext) {
            if (null != payLister) payLister.PayFailure("初始化未完成");
            return;
        }
        // Stops with "未登录" when no token is stored. The same token is later sent with the balance
        // query and the order requests.
        if (NormalUtil.isEmpty(ShareManager.getToken(AliPayPresenter.mContext))) {
            if (null != payLister) payLister.PayFailure("未登录");
            return;
        }
        // Role fields are checked in the order role id, server id, role name, server name. Only
        // the first missing one is reported.
        if (NormalUtil.isEmpty(roleUserInfo.getRoleId())) {
            if (null != payLister) payLister.PayFailure("请填写用户角色Id");
            return;
        }
        if (NormalUtil.isEmpty(roleUserInfo.getServerId())) {
            if (null != payLister) payLister.PayFailure("请填写区服Id");
            return;
        }
        if (NormalUtil.isEmpty(roleUserInfo.getRoleName())) {
            if (null != payLister) payLister.PayFailure("请填写用户角色名");
            return;
        }
        if (NormalUtil.isEmpty(roleUserInfo.getServerName())) {
            if (null != payLister) payLister.PayFailure("请填写区服名");
            return;
        }


        LayoutInflater inflater = (LayoutInflater) AliPayPresenter.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stored in the field, not a local, so message 6 can show this same view after
        // verification.
        payView = inflater.inflate(ResourceUtil.getLayoutId(AliPayPresenter.mContext, "aiwu_sdk_recharge_dialog"), null);
        TextView tv_all_money=(TextView)payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext,"tv_all_money"));
        // The header total before any voucher. The price is printed with Java's double formatting,
        // so 6.0 shows as 6.0 and 19.99 as 19.99.
        tv_all_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+money+"</big></font>"));
        TextView tv_no_voucher_hint=(TextView) payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext,"tv_no_voucher_hint"));

        RelativeLayout rl_voucher=(RelativeLayout)payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext,"rl_voucher"));
        final TextView tv_voucher_hint=(TextView)payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext,"tv_voucher_hint"));
        View rl_voucher_parent = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "rl_voucher_parent"));
        final TextView tv_voucher_money=(TextView)payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext,"tv_voucher_money"));


        //AIwu支付按钮所在的区域
        final RelativeLayout aiwupay_area = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "aiwupay_area"));
        TextView aixinPayTip = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "aixinPayTip"));
        RelativeLayout btn_alipay = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "alipay_area"));
        RelativeLayout btn_wxpay = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "wxpay_area"));
        final View splitLine1 = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "splitLine1"));
        final View splitLine2 = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "splitLine2"));


        // Each tap builds a new popup from the full voucher list and the charge in hundredths:
        // money 6.0 gives 600, and 19.99 rounds to 1999 instead of truncating.
        rl_voucher_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherListController=VoucherListController.create(AliPayPresenter.mContext,getVoucherListDialogView(voucherList, (int) Math.round(money * 100)));
                voucherListController.setHasBackground(false);
                voucherListController.setWidth((ScreenUtil.getScreenWidth(AliPayPresenter.mContext)*screenValue)/10,false);
                // Runs on every close, whether or not a voucher was picked. It redraws the total
                // and the payment buttons from selectVoucherEntity, repeating the layout the
                // dialog applies once when it opens.
                voucherListController.setDismissListener(new VoucherListController.VoucherListDismissListener() {
                    @Override
                    public void onDismiss() {
                        // A real voucher replaces the voucher row with its discount line and shows
                        // the reduced total. For example, money 6.0 with a voucher worth 100 gives
                        // 600 - 100 = 500, formatted with one decimal as "5.0".
                        if(selectVoucherEntity!=null&&-1!=selectVoucherEntity.getId()){

                            rl_voucher.setVisibility(View.GONE);
                            tv_voucher_money.setVisibility(View.VISIBLE);
                            tv_voucher_money.setText(Html.fromHtml("-<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+selectVoucherEntity.getVoucherMoneyString()+"</big></font>"));
                            double voucherDiscountMoney=money*100-selectVoucherEntity.getMoney();
                            double voucherDiscountMoney2=voucherDiscountMoney/100;
                            String value=String.format("%.1f", voucherDiscountMoney2);
                            tv_all_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+value+"</big></font>"));
                            // A voucher that covers the whole price leaves only the heart area and
                            // hides Alipay, WeChat and both split lines. For example, money 1.0
                            // with a voucher worth 100 gives exactly 0.
                            if(voucherDiscountMoney==0){
                                //隐藏支付的选择按钮
                                aiwupay_area.setVisibility(View.VISIBLE);
                                aixinPayTip.setVisibility(View.GONE);
                                splitLine1.setVisibility(View.GONE);
                                splitLine2.setVisibility(View.GONE);
                                btn_alipay.setVisibility(View.GONE);
                                btn_wxpay.setVisibility(View.GONE);

                            }else{
                                // When some amount remains after the voucher, the heart area is
                                // hidden in both branches. canDiscount only decides whether the
                                // no-heart tip and the second split line appear.
                                boolean canDiscount=ShareManager.getCanDiscount(AliPayPresenter.mContext);
                                if(canDiscount){
                                    //显示支付的选择按钮
                                    btn_alipay.setVisibility(View.VISIBLE);
                                    btn_wxpay.setVisibility(View.VISIBLE);
                                    aiwupay_area.setVisibility(View.GONE);
                                    aixinPayTip.setVisibility(View.GONE);
                                    splitLine1.setVisibility(View.VISIBLE);
                                    splitLine2.setVisibility(View.GONE);

                                }else{
                                    //显示支付的选择按钮
                                    btn_alipay.setVisibility(View.VISIBLE);
                                    btn_wxpay.setVisibility(View.VISIBLE);
                                    aiwupay_area.setVisibility(View.GONE);
                                    //显示不兑换爱心的提示
                                    aixinPayTip.setVisibility(View.VISIBLE);
                                    aixinPayTip.setText("该游戏不参与爱心活动，且无法使用爱心支付");
                                    splitLine1.setVisibility(View.VISIBLE);
                                    splitLine2.setVisibility(View.VISIBLE);
                                }
                            }

                        }else{
                            // Without a voucher, the voucher row and the full total come back. The
                            // heart area shows only when canDiscount is set; otherwise a tip says
                            // hearts cannot be used.
                            rl_voucher.setVisibility(View.VISIBLE);
                            tv_voucher_money.setVisibility(View.GONE);
                            tv_all_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+money+"</big></font>"));
                            //显示支付的选择按钮

                            boolean canDiscount=ShareManager.getCanDiscount(AliPayPresenter.mContext);
                            if(!canDiscount){
                                //显示支付的选择按钮
                                btn_alipay.setVisibility(View.VISIBLE);
                                btn_wxpay.setVisibility(View.VISIBLE);
                                aiwupay_area.setVisibility(View.GONE);
                                //显示不兑换爱心的提示
                                aixinPayTip.setVisibility(View.VISIBLE);
                                aixinPayTip.setText("该游戏不参与爱心活动，且无法使用爱心支付");
                                splitLine1.setVisibility(View.VISIBLE);
                                splitLine2.setVisibility(View.VISIBLE);
                            }else{
                                //显示支付的选择按钮
                                btn_alipay.setVisibility(View.VISIBLE);
                                btn_wxpay.setVisibility(View.VISIBLE);
                                //隐藏爱心支付提示文案
                                aiwupay_area.setVisibility(View.VISIBLE);
                                aixinPayTip.setVisibility(View.GONE);

                                splitLine1.setVisibility(View.VISIBLE);
                                splitLine2.setVisibility(View.VISIBLE);
                            }



                        }

                    }
                });
                // Shows the popup. A choice is made through the item listener in
                // getVoucherListDialogView, and redrawing happens in the dismiss listener above.
                voucherListController.showDefault();

            }
        });


        //返回按钮
        RelativeLayout btn_alipay_back = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "btn_back"));
        RelativeLayout needShadow1 = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "needShadow1"));
        RelativeLayout needShadow2 = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "needShadow2"));
        int shadowColor = Color.parseColor("#85CCCCCC");
        ShapeUtil.setShadowDrawable(needShadow1, Color.WHITE, NormalUtil.dip2px(AliPayPresenter.mContext, 5), shadowColor, NormalUtil.dip2px(AliPayPresenter.mContext, 5), 0, 10);
        ShapeUtil.setShadowDrawable(needShadow2, Color.WHITE, NormalUtil.dip2px(AliPayPresenter.mContext, 5), shadowColor, NormalUtil.dip2px(AliPayPresenter.mContext, 5), 0, 10);
        // Back cancels the dialog instead of dismissing it, so the cancel listener reports
        // "用户取消支付" to the caller.
        btn_alipay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != alertDialog) {
                    if (alertDialog.isShowing()) {
                        alertDialog.cancel();
                    }
                }
            }
        });

        // A new loading overlay bound to this payView. It starts hidden and is shown while a
        // payment request is running.
        splashPresenter = new SplashPresenter(AliPayPresenter.mContext);
        splashPresenter.initSplash(payView);
        splashPresenter.hiddenLoading(true);
        //支付宝设置
        if (aliPayEnabled) {
            btn_alipay.setVisibility(View.VISIBLE);
            btn_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击支付宝支付按钮
                    boolean isCeil = ShareManager.getIsCeil(AliPayPresenter.mContext);
                    // When the ceiling setting is on and isMoneyCeil returns text for this amount,
                    // that text is shown as a notice and no payment starts.
                    if (isCeil) {
                        String content = NormalUtil.isMoneyCeil(AliPayPresenter.mContext, money);
                        if (!NormalUtil.isEmpty(content)) {
                            NormalUtil.showCustomDialog(AliPayPresenter.mContext, "支付提醒", content, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, null, true, true, null, null);
                            return;
                        }
                    }
                    // Only one payment runs at a time. The flag is set before the request and
                    // cleared by each wrapper callback below, or by the not-installed branch.
                    if (!AliPayPresenter.this.isPaying) {
                        splashPresenter.hiddenLoading(false);
                        AliPayPresenter.this.isPaying = true;
                        //判断机器是否安装支付宝
                        boolean isInstall = SignUtils.checkAliPayInstalled(AliPayPresenter.mContext);
                        if (isInstall) {
                            // Wraps the caller's listener so that each outcome first clears
                            // isPaying and closes the recharge dialog. A success is forwarded
                            // through sendMessage and then reports the role data through
                            // LoginPresenter; failure and warning go straight to the caller.
                            // payType "alipay" and orderType 0 are fixed, and the voucher is
                            // whatever selectVoucherEntity holds at the moment of the tap.
                            aiwu_alipay(new PayListener() {
                                @Override
                                public void PaySuccess(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        sendMessage(payLister, message, null, null);
                                    }
                                    LoginPresenter.getInstance().reportRoleInfo(AliPayPresenter.mContext, roleUserInfo.getRoleId(), roleUserInfo.getRoleName(), roleUserInfo.getRoleCreateTime(),
                                            roleUserInfo.getRoleGender(), roleUserInfo.getRoleLevel(), roleUserInfo.getServerId(), roleUserInfo.getServerName(),
                                            roleUserInfo.getCoin(), roleUserInfo.getGems(), roleUserInfo.getCurrency(), roleUserInfo.getVipLevel());

                                }

                                @Override
                                public void PayFailure(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        payLister.PayFailure(message);
                                    }
                                }

                                @Override
                                public void PayWarning(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        payLister.PayWarning(message);
                                    }
                                }
                            }, money, CpOrderId, productName, productId, Ext1, Ext2, roleUserInfo.getRoleId(), roleUserInfo.getRoleName(), roleUserInfo.getServerId(), roleUserInfo.getServerName(), "alipay", 0,selectVoucherEntity);
                        } else {
                            // Clears the flag and hides the overlay, because no request was sent.
                            AliPayPresenter.this.isPaying = false;
                            splashPresenter.hiddenLoading(true);
                            NormalUtil.showCustomDialog(AliPayPresenter.mContext, "下载提醒", "您的手机未安装支付宝，请前往下载地址下载最新版支付宝",
                                    "前往下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //打开支付宝下载页
                                            Uri uri = Uri.parse("https://mobile.alipay.com/index.htm");
                                            // Opens the download page in whichever app handles
                                            // ACTION_VIEW for this URI.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            AliPayPresenter.mContext.startActivity(intent);

                                        }
                                    }, "取消支付", null, true, true, null, null);
                        }
                    }
                }
            });
        } else {
            btn_alipay.setVisibility(View.GONE);
        }
        //微信设置
        if (wxPayEnabled) {
            btn_wxpay.setVisibility(View.VISIBLE);
            btn_wxpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击微信支付按钮
                    if (!AliPayPresenter.this.isPaying) {
                        // Unlike the Alipay button, the ceiling notice here is checked only when
                        // no payment is already running.
                        boolean isCeil = ShareManager.getIsCeil(AliPayPresenter.mContext);
                        if (isCeil) {
                            String content = NormalUtil.isMoneyCeil(AliPayPresenter.mContext, money);
                            if (!NormalUtil.isEmpty(content)) {
                                NormalUtil.showCustomDialog(AliPayPresenter.mContext, "支付提醒", content, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, null, true, true, null, null);
                                return;
                            }
                        }
                        splashPresenter.hiddenLoading(false);
                        AliPayPresenter.this.isPaying = true;
                        //判断是否安装了微信
                        boolean isWeixinInstall = NormalUtil.isWeChatAppInstalled(AliPayPresenter.mContext);
                        if (isWeixinInstall) {
                            // Same wrapper as the Alipay button, with payType "weixin". Each
                            // outcome clears isPaying and closes the recharge dialog, and a
                            // success is forwarded through sendMessage and triggers the role
                            // report.
                            aiwu_weixinpay(new PayListener() {
                                @Override
                                public void PaySuccess(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        sendMessage(payLister, message, null, null);
                                    }
                                    LoginPresenter.getInstance().reportRoleInfo(AliPayPresenter.mContext, roleUserInfo.getRoleId(), roleUserInfo.getRoleName(), roleUserInfo.getRoleCreateTime(),
                                            roleUserInfo.getRoleGender(), roleUserInfo.getRoleLevel(), roleUserInfo.getServerId(), roleUserInfo.getServerName(),
                                            roleUserInfo.getCoin(), roleUserInfo.getGems(), roleUserInfo.getCurrency(), roleUserInfo.getVipLevel());

                                }

                                @Override
                                public void PayFailure(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        payLister.PayFailure(message);
                                    }
                                }

                                @Override
                                public void PayWarning(String message) {
                                    AliPayPresenter.this.isPaying = false;
                                    if (null != AliPayPresenter.this.alertDialog) {
                                        if (AliPayPresenter.this.alertDialog.isShowing()) {
                                            AliPayPresenter.this.alertDialog.dismiss();
                                        }
                                    }
                                    if (null != payLister) {
                                        payLister.PayWarning(message);
                                    }
                                }
                            }, money, CpOrderId, productName, productId, Ext1, Ext2, roleUserInfo.getRoleId(), roleUserInfo.getRoleName(), roleUserInfo.getServerId(), roleUserInfo.getServerName(), "weixin", 0,selectVoucherEntity);
                        } else {
                            AliPayPresenter.this.isPaying = false;
                            splashPresenter.hiddenLoading(true);
                            NormalUtil.showCustomDialog(AliPayPresenter.mContext, "下载提醒", "您的手机未安装微信，请前往下载地址下载最新版微信",
                                    "前往下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("http://weixin.qq.com/cgi-bin/readtemplate?t=w_down");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            AliPayPresenter.mContext.startActivity(intent);
                                        }
                                    }, "取消支付", null, true, true, null, null);
                        }
                    }
                }
            });
        } else {
            btn_wxpay.setVisibility(View.GONE);
        }
        //AIwu支付按钮
        //判断游戏是否上架爱心码
        boolean canDiscount=ShareManager.getCanDiscount(AliPayPresenter.mContext);
        // canDiscount comes from stored settings. When it is off, the heart area is hidden and
        // gets no click listener, so heart payment cannot start from this dialog.
        if(!canDiscount){
            //隐藏爱心支付
            aiwupay_area.setVisibility(View.GONE);
            //显示不兑换爱心的提示
            aixinPayTip.setVisibility(View.VISIBLE);

        }else{
            //显示爱心支付
            aiwupay_area.setVisibility(View.VISIBLE);
            //隐藏不兑换爱心的提示
            aixinPayTip.setVisibility(View.GONE);
            //爱心码兑换按钮
            aiwupay_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A heart payment first asks the server for the current heart balance
                    // (Action=Money), sending the token, the device serial and the GameId, and
                    // then compares the balance with the amount due.
                    if (!AliPayPresenter.this.isPaying) {
                        splashPresenter.hiddenLoading(false);
                        AliPayPresenter.this.isPaying = true;
                        ApplicationInfo appInfo = NormalUtil.getAppInfo(AliPayPresenter.mContext);
                        String token = ShareManager.getToken(AliPayPresenter.mContext);
                        if (null == appInfo) return;
                        String homeUrl = Constant.getInstance().HomeUrl(_handle);
                        if (NormalUtil.isEmpty(homeUrl)) {
                            return;
                        }
                        String url = homeUrl + "Get.aspx";
                        Map<String, String> param = new HashMap<String, String>();
                        param.put("Action", "Money");
                        param.put("Token", token);
                        param.put("Serial", NormalUtil.getUniquePsuedo());
                        // aiwu.GameId is read as an int from the app's manifest meta-data.
                        param.put("GameId", "" + appInfo.metaData.getInt("aiwu.GameId"));
                        HttpManager2.getInstance().request(url, param, new HttpResultLister() {
                            @Override
                            public void Error(Exception e) {
                                AliPayPresenter.this.isPaying = false;
                                splashPresenter.hiddenLoading(true);
                                sendMessage(payLister, null, "支付异常，请联系客服处理", null);
                            }

                            @Override
                            public void Success(int statusCode, String result) {
                                // The flag is cleared as soon as any response arrives. Message 3
                                // clears it again before showing the confirmation dialog.
                                AliPayPresenter.this.isPaying = false;
                                try {
                                    JSONObject json = new JSONObject(result);
                                    int code = json.getInt("Code");
                                    switch (code) {
                                        case 0://正常
                                            // Money is the balance in hundredths. With balance
                                            // 450, price 5.0 and a voucher worth 100, 500 - 100 =
                                            // 400 is due, so the confirmation opens; with no
                                            // voucher, 450 < 500 sends message 2 instead.
                                            int money_ = json.getInt("Money");
                                            if(selectVoucherEntity!=null&&selectVoucherEntity.getId()!=-1) {
                                                if (money_ < (money * 100 - selectVoucherEntity.getMoney())) {
                                                    _handle.sendEmptyMessage(2);
                                                } else {
                                                    // Packs the order for message 3 so the confirmation
                                                    // dialog is built on the handler's thread, together
                                                    // with the balance and the voucher held now.
                                                    AiwuPayObj payObj = new AiwuPayObj();
                                                    payObj.setPayLister(payLister);
                                                    payObj.setCpOrderId(CpOrderId);
                                                    payObj.setExt1(Ext1);
                                                    payObj.setExt2(Ext2);
                                                    payObj.setMoney(money);
                                                    payObj.setProductName(productName);
                                                    payObj.setProductId(productId);
                                                    payObj.setRoleId(roleUserInfo.getRoleId());
                                                    payObj.setRoleName(roleUserInfo.getRoleName());
                                                    payObj.setServerId(roleUserInfo.getServerId());
                                                    payObj.setServerName(roleUserInfo.getServerName());
                                                    payObj.setUserMoney(money_);
                                                    payObj.setVoucherEntity(selectVoucherEntity);
                                                    Message msg = new Message();
                                                    msg.what = 3;
                                                    msg.obj = payObj;
                                                    _handle.sendMessage(msg);

                                                }
                                            }else{
                                                if (money_ < money * 100) {
                                                    _handle.sendEmptyMessage(2);
                                                } else {
                                                    AiwuPayObj payObj = new AiwuPayObj();
                                                    payObj.setPayLister(payLister);
                                                    payObj.setCpOrderId(CpOrderId);
                                                    payObj.setExt1(Ext1);
                                                    payObj.setExt2(Ext2);
                                                    payObj.setMoney(money);
                                                    payObj.setProductName(productName);
                                                    payObj.setProductId(productId);
                                                    payObj.setRoleId(roleUserInfo.getRoleId());
                                                    payObj.setRoleName(roleUserInfo.getRoleName());
                                                    payObj.setServerId(roleUserInfo.getServerId());
                                                    payObj.setServerName(roleUserInfo.getServerName());
                                                    payObj.setUserMoney(money_);
                                                    payObj.setVoucherEntity(selectVoucherEntity);
                                                    Message msg = new Message();
                                                    msg.what = 3;
                                                    msg.obj = payObj;
                                                    _handle.sendMessage(msg);

                                                }
                                            }


                                            break;
                                        // Code 110 shows any server message through message 0 and
                                        // then logs the user out. The listener is not called.
                                        case 110://退出登录
                                            if (json.has("Message")) {
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = json.getString("Message");
                                                _handle.sendMessage(message);
                                            }
                                            LoginPresenter.getInstance().LogoutForUserCenter();
                                            break;
                                        // For other codes, only the server message is shown,
                                        // through message 0. The listener is not called.
                                        default:
                                            if (json.has("Message")) {
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = json.getString("Message");
                                                _handle.sendMessage(message);
                                            }
                                            break;
                                    }
                                } catch (JSONException e) {
                                    // A body that is not JSON, or that lacks Code or Money, makes
                                    // getInt throw; the payment then fails through sendMessage and
                                    // the overlay is hidden.
                                    AliPayPresenter.this.isPaying = false;
                                    splashPresenter.hiddenLoading(true);
                                    sendMessage(payLister, null, "支付异常，请联系客服处理", null);
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        }
        // Reset before automatic selection so a voucher picked in an earlier dialog never carries
        // over.
        selectVoucherEntity = null;
        // A null list means the user has no vouchers: the hint shows and the voucher row is
        // hidden.
        if (voucherList == null) {
            tv_no_voucher_hint.setVisibility(View.VISIBLE);
            rl_voucher.setVisibility(View.GONE);
            selectVoucherEntity = null;
        } else {
            tv_no_voucher_hint.setVisibility(View.GONE);
            rl_voucher.setVisibility(View.VISIBLE);
            tv_voucher_money.setVisibility(View.GONE);
            tv_voucher_hint.setText(voucherCount + "张可用");
            // Price in hundredths, rounded to absorb floating error. 19.99 * 100 is
            // 1998.9999999999998 as a double, which rounds to 1999.
            int haveMoney = (int) Math.round(money * 100);
            int minPay;//代金券最小消费
            //自动选中可用且面额最大的代金券，面额相同时取最小消费较大的
            for (VoucherEntity voucherEntity : voucherList) {
                minPay = voucherEntity.getMinPay();
                if (haveMoney >= minPay) {
                    if (selectVoucherEntity == null) {
                        selectVoucherEntity = voucherEntity;
                    } else {
                        if (selectVoucherEntity.getMoney() > voucherEntity.getMoney()) {
                            continue;
                        } else if (selectVoucherEntity.getMoney() < voucherEntity.getMoney()) {
                            selectVoucherEntity = voucherEntity;
                        } else {
                            if (selectVoucherEntity.getMinPay() > voucherEntity.getMinPay()) {//代金券最小消费大
                                continue;
                            } else {
                                selectVoucherEntity = voucherEntity;
                            }
                        }
                    }
                }
            }
            // An entity with id -1 counts as no voucher here, even if the loop picked it.
            if(selectVoucherEntity!=null&&-1!=selectVoucherEntity.getId()){
                rl_voucher.setVisibility(View.GONE);
                tv_voucher_money.setVisibility(View.VISIBLE);
                tv_voucher_money.setText(Html.fromHtml("-<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+selectVoucherEntity.getVoucherMoneyString()+"</big></font>"));
                // The reduced total is rounded to hundredths and printed with Java's double
                // formatting. For example, 600 - 100 = 500 shows as 5.0, and 599 shows as 5.99.
                double voucherDiscountMoney=money*100-selectVoucherEntity.getMoney();
                double voucherDiscountMoney2=Math.round(voucherDiscountMoney)/100.0;
                String value=String.valueOf(voucherDiscountMoney2);
                tv_all_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+value+"</big></font>"));


                // A voucher worth the whole price leaves only the heart area visible, as in the
                // dismiss listener.
                if(voucherDiscountMoney==0){
                    //隐藏支付的选择按钮
                    aiwupay_area.setVisibility(View.VISIBLE);
                    aixinPayTip.setVisibility(View.GONE);
                    splitLine1.setVisibility(View.GONE);
                    splitLine2.setVisibility(View.GONE);
                    btn_alipay.setVisibility(View.GONE);
                    btn_wxpay.setVisibility(View.GONE);

                }else{
                    boolean canDiscount1=ShareManager.getCanDiscount(AliPayPresenter.mContext);
                    if(canDiscount1){
                        //显示支付的选择按钮
                        btn_alipay.setVisibility(View.VISIBLE);
                        btn_wxpay.setVisibility(View.VISIBLE);
                        aiwupay_area.setVisibility(View.GONE);
                        aixinPayTip.setVisibility(View.GONE);
                        splitLine1.setVisibility(View.VISIBLE);
                        splitLine2.setVisibility(View.GONE);

                    }else{
                        //显示支付的选择按钮
                        btn_alipay.setVisibility(View.VISIBLE);
                        btn_wxpay.setVisibility(View.VISIBLE);
                        aiwupay_area.setVisibility(View.GONE);
                        //显示不兑换爱心的提示
                        aixinPayTip.setVisibility(View.VISIBLE);
                        aixinPayTip.setText("该游戏不参与爱心活动，且无法使用爱心支付");
                        splitLine1.setVisibility(View.VISIBLE);
                        splitLine2.setVisibility(View.VISIBLE);
                    }
                }

            }else{
                // No usable voucher: the full price and the same button layout as the dismiss
                // listener's no-voucher branch.
                rl_voucher.setVisibility(View.VISIBLE);
                tv_voucher_money.setVisibility(View.GONE);
                tv_all_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+money+"</big></font>"));

                boolean canDiscount1=ShareManager.getCanDiscount(AliPayPresenter.mContext);
                if(!canDiscount1){
                    //显示支付的选择按钮
                    btn_alipay.setVisibility(View.VISIBLE);
                    btn_wxpay.setVisibility(View.VISIBLE);
                    aiwupay_area.setVisibility(View.GONE);
                    //显示不兑换爱心的提示
                    aixinPayTip.setVisibility(View.VISIBLE);
                    aixinPayTip.setText("该游戏不参与爱心活动，且无法使用爱心支付");
                    splitLine1.setVisibility(View.VISIBLE);
                    splitLine2.setVisibility(View.VISIBLE);
                }else{
                    //显示支付的选择按钮
                    btn_alipay.setVisibility(View.VISIBLE);
                    btn_wxpay.setVisibility(View.VISIBLE);
                    //隐藏爱心支付提示文案
                    aiwupay_area.setVisibility(View.VISIBLE);
                    aixinPayTip.setVisibility(View.GONE);
                    splitLine1.setVisibility(View.VISIBLE);
                    splitLine2.setVisibility(View.VISIBLE);
                }

            }
        }



        //充值钱数
        TextView textView_money = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "recharge_money"));
        //充值商品名称
        TextView textView_name = payView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "recharge_name"));

        // Price and product name in the dialog header. These never change when a voucher is
        // picked.
        textView_money.setText(Html.fromHtml("<font color=\"#1872e6\">￥</font><font color=\"#1872e6\"><big>"+money+"</big></font>"));
        textView_name.setText(productName);
        textView_name.setTextColor(Color.BLACK);
        // A new dialog is built on each call and replaces the field, so later callbacks act on
        // this one.
        alertDialog = new AlertDialog.Builder(AliPayPresenter.mContext, ResourceUtil.getStyleId(AliPayPresenter.mContext, "aiwu_sdk_myCorDialog1")).create();
        // Fires on cancel() and the back key, not on dismiss(). This way the success and failure
        // paths, which dismiss, do not also report a cancellation.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (payLister != null) {
                    payLister.PayFailure("用户取消支付");
                }
            }
        });

        // Unverified users see the real-name prompt. The recharge dialog is built but stays hidden
        // until RefreshRealName sets the stored flag and sends message 6.
        if (!ShareManager.getNoticeIsRealName(AliPayPresenter.mContext)) {
            View realNameView = inflater.inflate(ResourceUtil.getLayoutId(AliPayPresenter.mContext, "aiwu_sdk_bind_mobile"), null);
            realNameDialog = new AlertDialog.Builder(AliPayPresenter.mContext, ResourceUtil.getStyleId(AliPayPresenter.mContext, "aiwu_sdk_myCorDialog1")).create();
            realNameDialog.show();
            Window realNameWindow = realNameDialog.getWindow();
            realNameDialog.setCanceledOnTouchOutside(false);
            realNameWindow.setContentView(realNameView);
            realNameWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView dialog_title = realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "dialog_title"));
            TextView noticeTip = realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "noticeTip"));
            LinearLayout mobile_bind_area = realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "mobile_bind_area"));
            RelativeLayout mobile_bind_vcode_area = (ColorRelativeLayout) realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "mobile_vcode_area"));
            Button btn_check = (ColorPressChangeButton) realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "btn_check"));
            RelativeLayout btn_cancel = realNameView.findViewById(ResourceUtil.getId(AliPayPresenter.mContext, "btn_cancel"));
            // Reuses the bind-mobile layout for this prompt by hiding its mobile and code rows and
            // replacing the title, notice and button text.
            mobile_bind_area.setVisibility(View.GONE);
            mobile_bind_vcode_area.setVisibility(View.GONE);
            dialog_title.setText("实名认证");
            noticeTip.setGravity(Gravity.LEFT);
            noticeTip.setText("您的游戏帐号尚未实名认证，无法进行支付。\n按照相关法律规定及保障您的个人权益，请实名认证后再进行支付。");
            btn_check.setText("前往认证");
            btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Of the verification dialog's callbacks, only RefreshRealName does anything;
                    // the other refresh callbacks are empty.
                    UserCenterPresenter.getInstance(AliPayPresenter.mContext).showRealNameDialog(AliPayPresenter.mContext, new UserCenterLister() {
                        @Override
                        public void RefreshNickName(String nickName) {

                        }

                        @Override
                        public void RefreshBindMobile(String mobile) {

                        }

                        @Override
                        public void RefreshUserAccount(String userAccount) {

                        }

                        @Override
                        public void RefreshRealName() {
                            // Stores the verified state first, so the next showRechargeDialog
                            // skips the prompt, and then asks the handler to swap the dialogs.
                            ShareManager.setNoticeIsRealName(AliPayPresenter.mContext, true);
                            Message message = new Message();
                            message.what = 6;
                            message.obj = v;
                            _handle.sendMessage(message);
                        }
                    }, true, true);
                }
            });
            // Cancelling the prompt reports "取消实名认证". On this path the recharge dialog was never
            // shown, so its cancel listener does not also fire.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != alertDialog) {
                        if (alertDialog.isShowing()) {
                            alertDialog.cancel();
                        }
                    }
                    if (null != realNameDialog) {
                        if (realNameDialog.isShowing()) {
                            realNameDialog.cancel();
                        }
                    }
                    if (payLister != null) {
                        payLister.PayFailure("取消实名认证");
                    }
                }
            });
            // Returns without showing the recharge dialog; message 6 shows it later.
            return;
        }
        // show() comes before setContentView so the custom view replaces the default body.
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard reach the view, and the decor
        // padding leaves a 10 px margin.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(payView);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View decorView = window.getDecorView();
        decorView.setPadding(10, 10, 10, 10);
    }

    /**
     * 爱心支付确认框
     */
    private void showAiwuPayDialog(final PayListener payLister, final double money, final String CpOrderId,
                                   final String productName, final String productId, final String Ext1, final String Ext2, final String RoleId,
                                   final String RoleName, final String ServerId, final String ServerName,
                                   int userMoney, final VoucherEntity voucherEntity) {
        // Without a login token, no confirmation is shown and the listener is not called.
        if (NormalUtil.isEmpty(ShareManager.getToken(mContext))) {
            NormalUtil.isEmpty("您还没有登录，请登录");
            return;
        }
        // A separate confirmation dialog over the recharge dialog. Touching outside it does not
        // close it.
        final AlertDialog payConfirmDialog = new AlertDialog.Builder(mContext, ResourceUtil.getStyleId(mContext, "aiwu_sdk_myCorDialog1")).create();
        payConfirmDialog.show();
        payConfirmDialog.setCanceledOnTouchOutside(false);
        Window window = payConfirmDialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "aiwu_sdk_dialog_content"), null);
        TextView dialog_title = view.findViewById(ResourceUtil.getId(mContext, "dialog_title"));
        RelativeLayout first_area = view.findViewById(ResourceUtil.getId(mContext, "first_area"));
        RelativeLayout second_area = view.findViewById(ResourceUtil.getId(mContext, "second_area"));
        RelativeLayout third_area = view.findViewById(ResourceUtil.getId(mContext, "third_area"));
        TextView noticeTip = view.findViewById(ResourceUtil.getId(mContext, "noticeTip"));
        Button btn_check = (ColorPressChangeButton) view.findViewById(ResourceUtil.getId(mContext, "btn_check"));
        RelativeLayout btn_cancel = view.findViewById(ResourceUtil.getId(mContext, "btn_cancel"));
        int shadowColor = Color.parseColor("#951872e6");
        ShapeUtil.setShadowDrawable((LinearLayout) view.findViewById(ResourceUtil.getId(mContext, "button_area")), Color.TRANSPARENT,
                NormalUtil.dip2px(mContext, 5), shadowColor, NormalUtil.dip2px(mContext, 5), 0, 10);
        dialog_title.setText("支付确认");
        noticeTip.setVisibility(View.VISIBLE);
        first_area.setVisibility(View.GONE);
        second_area.setVisibility(View.GONE);
        third_area.setVisibility(View.GONE);
        // Hearts due are the price in hundredths minus the selected voucher. For example, money
        // 6.0 with a voucher worth 100 asks for 500 of the 600.
        final int money_ = (int) Math.round(money * 100);
        int reallyMoney;
        // The amount uses the shared field as it stands when the dialog opens. VoucherCodeId below
        // comes from the argument, which held the field's value when the balance check answered.
        if (selectVoucherEntity != null && -1 != selectVoucherEntity.getId()) {
            reallyMoney = money_ - selectVoucherEntity.getMoney();
        } else {
            reallyMoney = money_;
        }
        noticeTip.setText("您还有" + userMoney + "个爱心，当前需要支付" + reallyMoney + "个爱心，确定支付吗？");
        // Confirming creates the order at Pay/StartPay.aspx with PayType aiwu and OrderType 0.
        // Money is the hearts due and OriginalMoney is the undiscounted price, both in hundredths.
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationInfo appInfo = NormalUtil.getAppInfo(mContext);
                Map<String, String> params = new HashMap<String, String>();
                params.put("CpOrderId", CpOrderId);
                params.put("ProductName", productName);
                params.put("ProductId", productId);
                params.put("Ext1", Ext1);
                params.put("Ext2", Ext2);
                params.put("Money", "" + reallyMoney);//分为单位
                params.put("RoleId", RoleId);
                params.put("RoleName", RoleName);
                params.put("ServerId", ServerId);
                params.put("ServerName", ServerName);
                params.put("PayType", "aiwu");
                params.put("OrderType", "0");
                params.put("Token", ShareManager.getToken(mContext));
                params.put("Serial", NormalUtil.getUniquePsuedo());
                params.put("GameId", "" + appInfo.metaData.getInt("aiwu.GameId"));
                if (voucherEntity != null && -1 != voucherEntity.getId()) {
                    params.put("VoucherCodeId", "" + voucherEntity.getId());
                }
                params.put("OriginalMoney", "" + money_);
                // With an empty base URL, the tap does nothing and the confirmation stays open.
                String homeUrl = Constant.getInstance().HomeUrl(_handle);
                if (NormalUtil.isEmpty(homeUrl)) {
                    return;
                }
                String url = homeUrl + "Pay/StartPay.aspx";
                HttpManager2.getInstance().request(url, params, new HttpResultLister() {
                    @Override
                    public void Error(Exception e) {
                        // A failed request shows a toast through message 1 and also reports
                        // failure to the listener through message 7.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "支付失败，请联系客服处理";
                        _handle.sendMessage(message);
                        if (null != payLister) {
                            sendMessage(payLister, null, "支付失败，请联系客服处理", null);
                        }
                    }

                    @Override
                    public void Success(int statusCode, String result) {
                        // A non-200 status ends here without a callback, and both dialogs stay
                        // open.
                        if (statusCode != 200) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(result);
                            if (!json.has("Code")) {
                                if (null != payLister) {
                                    sendMessage(payLister, null, "支付失败，请联系客服处理", null);
                                }
                                return;
                            }
                            int code = json.getInt("Code");
                            switch (code) {
                                // On success, the server message becomes the PaySuccess text and
                                // both the recharge and confirmation dialogs close. If the body
                                // has no Message, no success callback is sent.
                                case 0://正常
                                    if (json.has("Message")) {
                                        String msg = json.getString("Message");
                                        if (null != payLister) {
                                            sendMessage(payLister, msg, null, null);
                                        }
                                    }
                                    if (null != alertDialog && alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                    }
                                    if (null != payConfirmDialog && payConfirmDialog.isShowing()) {
                                        // The confirmation dialog has no cancel listener, so
                                        // cancelling it here reports nothing extra.
                                        payConfirmDialog.cancel();
                                    }
                                    break;
                                // Code 110 shows the message through message 0 and logs the user
                                // out without calling the listener.
                                case 110://退出登录
                                    if (json.has("Message")) {
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = json.getString("Message");
                                        _handle.sendMessage(message);
                                    }
                                    LoginPresenter.getInstance().LogoutForUserCenter();
                                    break;
                                // For other codes, the server message is reported as a failure.
                                // Without a Message, nothing is reported.
                                default:
                                    if (json.has("Message")) {
                                        String msg = json.getString("Message");
                                        if (null != payLister) {
                                            sendMessage(payLister, null, msg, null);
                                        }
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // An unparseable body shows a toast and reports failure, both with the
                            // same text.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = "支付失败，请联系客服处理!";
                            _handle.sendMessage(message);
                            if (null != payLister) {
                                sendMessage(payLister, null, "支付失败，请联系客服处理!", null);
                            }
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        btn_check.setText("支付");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the confirmation reports nothing. The recharge dialog underneath stays
                // open, so the user can choose another way to pay.
                payConfirmDialog.cancel();
            }
        });
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    /**
     * Creates an order at Pay/StartPay.aspx. On Code 0 with AlipayParameter, it runs the Alipay
     * SDK's payV2 on that order string and maps resultStatus: 9000 is success, each listed code
     * gets its own failure text, and any other value gets "其他错误". Results reach the listener
     * through sendMessage. Money is the price in hundredths minus a real voucher, and
     * OriginalMoney is the full price.
     */
    private void showAliPayDialog(final PayListener aliPayLister, final double money, final String CpOrderId,
                                  final String productName, final String productId, final String Ext1, final String Ext2, final String RoleId,
                                  final String RoleName, final String ServerId, final String ServerName,
                                  final String payType, final int orderType
            , VoucherEntity voucherEntity
    ) {
        ApplicationInfo appInfo = NormalUtil.getAppInfo(mContext);
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        String url = homeUrl + "Pay/StartPay.aspx";
        String serial = NormalUtil.getUniquePsuedo();
        // Money 6.0 becomes 600. With a voucher worth 100, Money is 500 and OriginalMoney is 600,
        // and VoucherCodeId is added.
        int money_ = (int) Math.round(money * 100);
        String token = ShareManager.getToken(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("CpOrderId", CpOrderId);
        params.put("ProductName", productName);
        params.put("ProductId", productId);
        params.put("Ext1", Ext1);
        params.put("Ext2", Ext2);
        params.put("GameId", "" + appInfo.metaData.getInt("aiwu.GameId"));
        if(voucherEntity!=null&&-1!=voucherEntity.getId()){
            params.put("Money", "" + (money_-voucherEntity.getMoney()));//分为单位
        }else{
            params.put("Money", "" + money_);//分为单位
        }

        params.put("RoleId", RoleId);
        params.put("RoleName", RoleName);
        params.put("ServerId", ServerId);
        params.put("ServerName", ServerName);
        params.put("Serial", serial);
        params.put("Token", token);
        params.put("PayType", payType);
        params.put("OrderType", orderType + "");
        if(voucherEntity!=null&&-1!=voucherEntity.getId()){
            params.put("VoucherCodeId", "" + voucherEntity.getId());
        }
        params.put("OriginalMoney", "" + money_);
        HttpManager2.getInstance().request(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                // A failed request frees the buttons and reports the failure through message 7.
                AliPayPresenter.this.resetPaying();
                sendMessage(aliPayLister, null, "支付失败，请联系客服处理", null);
            }

            @Override
            public void Success(int statusCode, String result) {
                // isPaying is cleared as soon as a response arrives, before the SDK runs. The
                // recharge dialog's wrapper listener clears it again when the result comes back.
                AliPayPresenter.this.resetPaying();
                try {
                    if (statusCode == 200) {
                        JSONObject json = new JSONObject(result);
                        if (!json.has("Code")) {
                            return;
                        }
                        int code = json.getInt("Code");
                        switch (code) {
                            case 0://正常
                                if (json.has("AlipayParameter")) {
                                    String param = json.getString("AlipayParameter");
                                    PayTask alipay = new PayTask(mContext);
                                    // 调用支付接口，获取支付结果
                                    String orderInfo = param.replace("&amp;", "&");
                                    // payV2 waits for the Alipay flow to end and returns its
                                    // result map, which PayResult reads.
                                    Map<String, String> rawResult = alipay.payV2(orderInfo, true);
                                    PayResult payResult = new PayResult(rawResult);
                                    // 支付结果确认支付是否成功
                                    String resultStatus = payResult.getResultStatus();
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        sendMessage(aliPayLister, "支付成功", null, null);
                                    } else {
                                        String msg = "其他错误";
                                        // Statuses not listed keep "其他错误". Every non-9000 status,
                                        // listed or not, goes to the listener as a failure.
                                        switch (resultStatus) {
                                            case "8000":
                                                msg = "正在处理中，请查询清单详情信息";//可能成功也可能失败
                                                break;
                                            case "4000":
                                                msg = "订单支付失败";
                                                break;
                                            case "5000":
                                                msg = "重复请求";
                                                break;
                                            case "6001":
                                                msg = "用户取消支付";
                                                break;
                                            case "6002":
                                                msg = "网络连接出错";
                                                break;
                                            case "6004":
                                                msg = "支付结果未知，请查询清单详情信息";
                                                break;
                                        }
                                        if (null != aliPayLister) {
                                            sendMessage(aliPayLister, null, msg, null);
                                        }
                                    }
                                } else if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = msg;
                                    _handle.sendMessage(message);
                                }
                                break;
                            // Code 110 shows the message as a toast and logs the user out, without
                            // calling the listener.
                            case 110://退出登录
                                if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = msg;
                                    _handle.sendMessage(message);
                                }
                                LoginPresenter.getInstance().LogoutForUserCenter();
                                break;
                            // Other codes show the message as a toast and also report it as a
                            // failure. Without a Message, nothing happens.
                            default:
                                if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = msg;
                                    _handle.sendMessage(message);
                                    if (null != aliPayLister) {
                                        sendMessage(aliPayLister, null, msg, null);
                                    }
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // An unparseable body reports a generic failure to the listener.
                    sendMessage(aliPayLister, null, "支付失败，请联系客服处理", null);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds two query strings for a WeChat order. qparam has no Sign; it is passed, together with
     * the Unix time in seconds, to AiwuJNI.wlbHt. param carries the same pairs with the returned
     * value inserted as Sign. The listener is parked in PayListenerHolder, and WebViewActivity
     * receives param and the StartPay URL. This method reports no result itself.
     */
    private void showweixinPayDialog(final PayListener payLister, final double money, String CpOrderId,
                                     String productName, String productId, String Ext1, String Ext2, String RoleId,
                                     String RoleName, String ServerId, String ServerName,
                                     String payType, final int orderType
            , VoucherEntity voucherEntity

    ) {
        ApplicationInfo appInfo = NormalUtil.getAppInfo(mContext);
        // Price in hundredths: money 6.0 gives 600. The same time value appears as Time and is
        // passed to wlbHt.
        int money_ = (int) Math.round(money * 100);
        long time = System.currentTimeMillis() / 1000;
        // Values go into a raw query string, so & is stripped from each to keep it from splitting
        // into extra pairs; "a&b" is sent as "ab". Ext1 and Ext2 may be null and become empty, but
        // the other fields must not be null.
        CpOrderId = CpOrderId.replace("&", "");
        productName = productName.replace("&", "");
        productId = productId.replace("&", "");
        Ext1 = Ext1 == null ? "" : Ext1.replace("&", "");
        Ext2 = Ext2 == null ? "" : Ext2.replace("&", "");
        RoleId = RoleId.replace("&", "");
        RoleName = RoleName.replace("&", "");
        ServerId = ServerId.replace("&", "");
        ServerName = ServerName.replace("&", "");
        if (payType.contains("&")) payType = payType.replace("&", "");
        //待签名的参数串，不含Sign
        String qparam = "";
        // Keys are appended in ascending alphabetical order. When CpOrderId is empty it is left
        // out entirely, not sent blank.
        if (!NormalUtil.isEmpty(CpOrderId)) {
            qparam = "CpOrderId=" + CpOrderId + "&Ext1=" + Ext1
                    + "&Ext2=" + Ext2 + "&GameId=" + appInfo.metaData.getInt("aiwu.GameId");
                    // A real voucher lowers Money, and it adds VoucherCodeId at the end. For
                    // example, 600 with a voucher worth 100 sends Money=500 and OriginalMoney=600.
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                        qparam=qparam+ "&Money=" + (money_-voucherEntity.getMoney());
                    }else{
                        qparam=qparam+ "&Money=" + money_;
                    }
            qparam=qparam+ "&OrderType=" + orderType;
            qparam=qparam+"&OriginalMoney=" + money_;
            qparam=qparam+ "&PayType=" + payType
                    + "&ProductId=" + productId + "&ProductName=" + productName
                    + "&Referer=http://www.portal.example&RoleId=" + RoleId
                    + "&RoleName=" + RoleName + "&Serial=" + NormalUtil.getUniquePsuedo() + "&ServerId=" + ServerId +
                    "&ServerName=" + ServerName + "&Time=" + time
                    + "&Token=" + ShareManager.getToken(mContext) + "&VersionCode=" + NormalUtil.getSdkVersionCode();
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                        qparam=qparam+ "&VoucherCodeId=" + voucherEntity.getId();
                    }
        } else {
            qparam = "Ext1=" + Ext1
                    + "&Ext2=" + Ext2 + "&GameId=" + appInfo.metaData.getInt("aiwu.GameId")
                    ;
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                        qparam=qparam+ "&Money=" + (money_-voucherEntity.getMoney());
                    }else{
                        qparam=qparam+ "&Money=" + money_;
                    }
                    qparam=qparam+"&OrderType=" + orderType;
            qparam=qparam+"&OriginalMoney=" + money_;
            qparam=qparam+ "&PayType=" + payType
                    + "&ProductId=" + productId + "&ProductName=" + productName
                    + "&Referer=http://www.portal.example&RoleId=" + RoleId
                    + "&RoleName=" + RoleName + "&Serial=" + NormalUtil.getUniquePsuedo() + "&ServerId=" + ServerId +
                    "&ServerName=" + ServerName + "&Time=" + time
                    + "&Token=" + ShareManager.getToken(mContext) + "&VersionCode=" + NormalUtil.getSdkVersionCode();
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                        qparam=qparam+ "&VoucherCodeId=" + voucherEntity.getId();
                    }
        }


        // wlbHt receives the unsigned string and the time value; its return value is sent
        // unchanged as Sign.
        String urlencode = AiwuJNI.getInstance().wlbHt(qparam, time);
        String param = "";
        // param must repeat qparam's pairs in the same order, with Sign inserted between
        // ServerName and Time. Any field added to or changed in one string must be changed in the
        // other in the same way.
        if (!NormalUtil.isEmpty(CpOrderId)) {
            param = "CpOrderId=" + CpOrderId + "&Ext1=" + Ext1
                    + "&Ext2=" + Ext2 + "&GameId=" + appInfo.metaData.getInt("aiwu.GameId");
            if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                param=param+"&Money=" + (money_-voucherEntity.getMoney());
            }else{
                param=param+"&Money=" + money_;
            }
                    param=param+"&OrderType=" + orderType;
            param=param+ "&OriginalMoney=" + money_;
            param=param+ "&PayType=" + payType
                    + "&ProductId=" + productId
                    + "&ProductName=" + productName
                    + "&Referer=http://www.portal.example"
                    + "&RoleId=" + RoleId
                    + "&RoleName=" + RoleName
                    + "&Serial=" + NormalUtil.getUniquePsuedo()
                    + "&ServerId=" + ServerId
                    + "&ServerName=" + ServerName
                    + "&Sign=" + urlencode
                    + "&Time=" + time
                    + "&Token=" + ShareManager.getToken(mContext)
                    + "&VersionCode=" + NormalUtil.getSdkVersionCode();
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                        param=param+"&VoucherCodeId=" + voucherEntity.getId();
                    }
        } else {
            param = "Ext1=" + Ext1
                    + "&Ext2=" + Ext2
                     + "&GameId=" + appInfo.metaData.getInt("aiwu.GameId");
                    if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                          param=param+"&Money=" + (money_-voucherEntity.getMoney());
                    }else{
                        param=param+"&Money=" + money_;
                    }

                    param=param + "&OrderType=" + orderType
                    + "&OriginalMoney=" + money_;
            param=param + "&PayType=" + payType
                    + "&ProductId=" + productId
                    + "&ProductName=" + productName
                    + "&Referer=http://www.portal.example"
                    + "&RoleId=" + RoleId
                    + "&RoleName=" + RoleName
                    + "&Serial=" + NormalUtil.getUniquePsuedo()
                    + "&ServerId=" + ServerId
                    + "&ServerName=" + ServerName
                    + "&Sign=" + urlencode
                    + "&Time=" + time
                    + "&Token=" + ShareManager.getToken(mContext)
                    + "&VersionCode=" + NormalUtil.getSdkVersionCode();
            if(voucherEntity!=null&&-1!=voucherEntity.getId()){
                 param=param+"&VoucherCodeId=" + voucherEntity.getId();
            }
        }
        // The listener is stored before launch so the screen that finishes the payment can reach
        // it; this method never calls payLister itself.
        PayListenerHolder.getInstance().setPayListener(payLister);

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("extra_post_param", param);
        intent.putExtra("extra_orderid", CpOrderId);
        // The base URL is checked only after both strings are built. When it is empty, nothing
        // launches and the listener stays in PayListenerHolder.
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        String url2 = homeUrl + "Pay/StartPay.aspx";
        intent.putExtra("extra_weixin_url", url2);
        // Started from mContext with no request code, so no activity result comes back to this
        // class.
        mContext.startActivity(intent);
    }
    /*
     * 支付宝支付
     * */

    public void aiwu_alipay(final PayListener aliPayLister, final double money, final String CpOrderId,
                            final String productName, final String productId, final String Ext1,
                            final String Ext2, final String RoleId, final String RoleName, final String ServerId,
                            final String ServerName, final String payType, final int orderType
            , final VoucherEntity voucherEntity) {
        // First step of the Alipay path: queries Pay/PayCallBack.aspx with CpOrderId. A non-empty
        // body other than "Success" means the order is still unpaid, and message 4 continues to
        // showAliPayDialog with the same values. "Success" is reported as an order already paid,
        // and an empty body as a request error. The empty-id check fires only for orderType 0 with
        // a listener.
        if (NormalUtil.isEmpty(CpOrderId) && orderType == 0 && null != aliPayLister) {
            aliPayLister.PayFailure("请至少传入orderId或者cpOrderId中的一个");
            return;
        }
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        final String url = homeUrl + "Pay/PayCallBack.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("CpOrderId", CpOrderId);
        HttpManager2.getInstance().request(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                if (null != aliPayLister) {
                    sendMessage(aliPayLister, null, "请求错误，请重新再试", null);
                }
            }

            @Override
            public void Success(int statusCode, String result) {
                if (statusCode == 200) {
                    if (!NormalUtil.isEmpty(result) && !result.equals("Success")) {
                        AiwuPayObj payObj = new AiwuPayObj();
                        payObj.setPayLister(aliPayLister);
                        payObj.setCpOrderId(CpOrderId);
                        payObj.setExt1(Ext1);
                        payObj.setExt2(Ext2);
                        payObj.setMoney(money);
                        payObj.setProductName(productName);
                        payObj.setProductId(productId);
                        payObj.setRoleId(RoleId);
                        payObj.setRoleName(RoleName);
                        payObj.setServerId(ServerId);
                        payObj.setServerName(ServerName);
                        payObj.setPayType(payType);
                        payObj.setOrderType(orderType);
                        payObj.setVoucherEntity(voucherEntity);
                        final Message message = new Message();
                        message.what = 4;
                        message.obj = payObj;
                        _handle.sendMessage(message);
                    } else {//订单已支付或无结果
                        // Hides the loading overlay shown by the tap, because no further request
                        // follows.
                        splashPresenter.hiddenLoading(true);
                        sendMessage(aliPayLister, null, NormalUtil.isEmpty(result) ? "请求错误，请重新再试" : "该订单已支付，请勿重复支付", null);
                    }
                } else {
                    // A non-200 status is reported as a request error, through message 7.
                    sendMessage(aliPayLister, null, "请求错误，请重新再试", null);
                }
            }
        });
    }

    /*
     * 微信支付
     * */

    public void aiwu_weixinpay(final PayListener weixinPayLister, final double money, final String CpOrderId,
                               final String productName, final String productId, final String Ext1,
                               final String Ext2, final String RoleId, final String RoleName, final String ServerId,
                               final String ServerName, final String payType, final int orderType
            , final VoucherEntity voucherEntity) {
        // Same pre-check as aiwu_alipay, with its own empty-id message. An unpaid order continues
        // through message 5 to showweixinPayDialog.
        if (NormalUtil.isEmpty(CpOrderId) && orderType == 0 && null != weixinPayLister) {
            weixinPayLister.PayFailure("订单Id不能为空");
            return;
        }
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        final String url = homeUrl + "Pay/PayCallBack.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("CpOrderId", CpOrderId);
        HttpManager2.getInstance().request(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                if (null != weixinPayLister) {
                    sendMessage(weixinPayLister, null, "请求错误，请重新再试", null);
                }
            }

            @Override
            public void Success(int statusCode, String result) {
                if (statusCode == 200) {
                    if (!NormalUtil.isEmpty(result) && !result.equals("Success")) {
                        AiwuPayObj payObj = new AiwuPayObj();
                        payObj.setPayLister(weixinPayLister);
                        payObj.setCpOrderId(CpOrderId);
                        payObj.setExt1(Ext1);
                        payObj.setExt2(Ext2);
                        payObj.setMoney(money);
                        payObj.setProductName(productName);
                        payObj.setProductId(productId);
                        payObj.setRoleId(RoleId);
                        payObj.setRoleName(RoleName);
                        payObj.setServerId(ServerId);
                        payObj.setServerName(ServerName);
                        payObj.setPayType(payType);
                        payObj.setOrderType(orderType);
                        payObj.setVoucherEntity(voucherEntity);
                        final Message message = new Message();
                        message.what = 5;
                        message.obj = payObj;
                        _handle.sendMessage(message);
                    } else {//订单已支付或无结果
                        // An empty body or "Success" ends the WeChat path here and hides the
                        // overlay.
                        splashPresenter.hiddenLoading(true);
                        sendMessage(weixinPayLister, null, NormalUtil.isEmpty(result) ? "请求错误，请重新再试" : "该订单已支付，请勿重复支付", null);
                    }
                } else {
                    sendMessage(weixinPayLister, null, "请求错误，请重新再试", null);
                }
            }
        });
    }

    /**
     * 查询订单支付结果
     */
    public void aiwu_payResultCheck(String orderId, String cpOrderId, final PayResultCheckLister payResultCheckLister) {
        // Reports through GetPayResult: -1 when both ids are empty (only when a listener is
        // given), -2 for a failed or non-200 request, and 1 with the raw response body, which this
        // method does not parse.
        if (NormalUtil.isEmpty(orderId) && NormalUtil.isEmpty(cpOrderId) && null != payResultCheckLister) {
            payResultCheckLister.GetPayResult(-1, "请至少传入orderId或者cpOrderId中的一个");
            return;
        }
        String homeUrl = Constant.getInstance().HomeUrl(_handle);
        if (NormalUtil.isEmpty(homeUrl)) {
            return;
        }
        String url = homeUrl + "Pay/PayCallBack.aspx";
        Map<String, String> params = new HashMap<String, String>();
        // Both ids are sent as given, even when one of them is empty or null.
        params.put("OrderId", orderId);
        params.put("CpOrderId", cpOrderId);

        HttpManager2.getInstance().request(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                if (null != payResultCheckLister) {
                    payResultCheckLister.GetPayResult(-2, "请求错误，请稍后再试");
                }
            }

            @Override
            public void Success(int statusCode, String result) {
                if (statusCode == 200) {
                    if (null != payResultCheckLister) {
                        payResultCheckLister.GetPayResult(1, result);
                    }
                } else {
                    if (null != payResultCheckLister) {
                        payResultCheckLister.GetPayResult(-2, "请求错误，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * 支付宝支付（StartPayAll 接口）
     * @param aliPayLister
     * @param exId
     * @param RechargeGood
     */
    public void showAliPayDialog(final PayListener aliPayLister,int exId, int RechargeGood) {
        // A call made while isPaying is set returns silently. This path posts to StartPayAll.aspx
        // with fixed AccountId 0, Type 4 and PayType alipay, the token as UserId, exId as ExId,
        // and RechargeGood sent unchanged as Money.
        if(isPaying){
            return ;
        }
        isPaying = true;
        String AccountId = "0";
        String type = "4";
        String PayType = "alipay";
        String token = ShareManager.getToken(AiwuSDK.getApplicationContext());


        String url = "https://sdkmarket.portal.example/Pay/StartPayAll.aspx";

        Map<String, String> params = new HashMap<String, String>();
        params.put("AccountId", AccountId);
        params.put("ExId",  exId+"");
        params.put("Money",  RechargeGood+"");
        params.put("PayType", PayType);
        params.put("UserId", token);
        params.put("Type", type);


        HttpManager2.getInstance().request(url, params, new HttpResultLister() {
            @Override
            public void Error(Exception e) {
                AliPayPresenter.this.resetPaying();
                sendMessage(aliPayLister, null, "支付失败，请联系客服处理", null);
            }

            @Override
            public void Success(int statusCode, String result) {
                // Clears isPaying and the loading overlay as soon as a response arrives, before
                // payV2 runs.
                AliPayPresenter.this.resetPaying();
                if (null != splashPresenter) {
                    splashPresenter.hiddenLoading(true);
                }
                try {
                    if (statusCode == 200) {
                        JSONObject json = new JSONObject(result);
                        if (!json.has("Code")) {
                            return;
                        }
                        int code = json.getInt("Code");
                        switch (code) {
                            case 0://正常
                                // Same SDK call and status mapping as the per-order
                                // showAliPayDialog.
                                if (json.has("AlipayParameter")) {
                                    String param = json.getString("AlipayParameter");
                                    PayTask alipay = new PayTask(mContext);
                                    // 调用支付接口，获取支付结果
                                    String orderInfo = param.replace("&amp;", "&");
                                    Map<String, String> rawResult = alipay.payV2(orderInfo, true);
                                    PayResult payResult = new PayResult(rawResult);
                                    // 支付结果确认支付是否成功
                                    String resultStatus = payResult.getResultStatus();
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        sendMessage(aliPayLister, "支付成功", null, null);
                                    } else {
                                        String msg = "其他错误";
                                        switch (resultStatus) {
                                            case "8000":
                                                msg = "正在处理中，请查询清单详情信息";//可能成功也可能失败
                                                break;
                                            case "4000":
                                                msg = "订单支付失败";
                                                break;
                                            case "5000":
                                                msg = "重复请求";
                                                break;
                                            case "6001":
                                                msg = "用户取消支付";
                                                break;
                                            case "6002":
                                                msg = "网络连接出错";
                                                break;
                                            case "6004":
                                                msg = "支付结果未知，请查询清单详情信息";
                                                break;
                                        }
                                        if (null != aliPayLister) {
                                            sendMessage(aliPayLister, null, msg, null);
                                        }
                                    }
                                } else if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = msg;
                                    _handle.sendMessage(message);
                                }
                                break;
                            case 110://退出登录
                                if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = msg;
                                    _handle.sendMessage(message);
                                }
                                LoginPresenter.getInstance().LogoutForUserCenter();
                                break;
                            // Other codes go only to the listener; unlike the per-order path, no
                            // toast is shown.
                            default:
                                if (json.has("Message")) {
                                    String msg = json.getString("Message");
                                    if (null != aliPayLister) {
                                        sendMessage(aliPayLister, null, msg, null);
                                    }
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; the listener gets no callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信支付（StartPayAll 接口，在 WebViewActivity 中完成）
     * @param activity
     * @param payLister
     * @param exId
     * @param RechargeGood
     */
    public void showWXPayDialog(Activity activity,final PayListener payLister,int exId, int RechargeGood) {
        // Builds the StartPayAll parameters for WeChat in alphabetical key order with the current
        // Unix time in seconds. It passes them with that time to AiwuJNI.wlbHt and appends the
        // result as Sign at the end. isPaying is neither checked nor set here.
        String AccountId = "0";
        String PayType = "weixin";
        String token = ShareManager.getToken(AiwuSDK.getApplicationContext());
        long time=System.currentTimeMillis() / 1000;

        // With exId 3 and RechargeGood 600 this gives
        // "AccountId=0&ExId=3&Money=600&PayType=weixin&Time=t&Token=token&Type=4", where t is the
        // time value and token the stored token, before Sign is appended.
        String param = "AccountId="+AccountId
                +"&ExId="+exId
                +"&Money="+RechargeGood
                +"&PayType="+PayType
                +"&Time="+time
                +"&Token="+token
                +"&Type=4";
        String urlencode1 =  AiwuJNI.getInstance().wlbHt(param,time);
        param=param+"&Sign="+urlencode1;


        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_post_param", param);
        // The listener is parked globally so the launched screen can deliver the outcome; this
        // method never calls it.
        PayListenerHolder.getInstance().setPayListener(payLister);
        String url = "https://sdkmarket.portal.example/Pay/StartPayAll.aspx";
        intent.putExtra("extra_weixin_url", url);
        intent.putExtra("EXTRA_PAY_TYPE",1);
        // Launched from the given activity, not mContext, so the result returns to that activity's
        // onActivityResult with request code 1. EXTRA_PAY_TYPE 1 travels with the intent.
        activity.startActivityForResult(intent,1);
    }



}
