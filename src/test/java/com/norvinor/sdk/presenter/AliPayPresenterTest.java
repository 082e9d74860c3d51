package com.norvinor.sdk.presenter;

import static com.norvinor.sdk.AiwuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belmero.aw.R;
import com.norvinor.sdk.AiwuTestSupport;
import com.norvinor.sdk.admin.AiwuSDK;
import com.norvinor.sdk.model.Constant;
import com.norvinor.sdk.model.RoleUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The rules and error paths that OrderPay's recharge dialog rests on. */
@RunWith(RobolectricTestRunner.class)
public class AliPayPresenterTest {

    private Activity activity;
    private StandInServer server;
    private final List<String> results = new ArrayList<>();
    private final AiwuTestSupport.Listener listener = new AiwuTestSupport.Listener() {
        @Override
        public void PaySuccess(String message) {
            results.add("PaySuccess " + message);
        }

        @Override
        public void PayFailure(String message) {
            results.add("PayFailure " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = AiwuTestSupport.start(activity);
        PayTask.setResultStatus("4000");
        AiwuSDK.init(activity);
        waitFor(() -> !Constant.getInstance().HomeUrl(null).isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
        PayTask.setResultStatus("4000");
    }

    static RoleUserInfo role(String roleId, String serverName) {
        RoleUserInfo role = new RoleUserInfo();
        role.setRoleId(roleId);
        role.setRoleName("剑客");
        role.setServerId("s1");
        role.setServerName(serverName);
        return role;
    }

    private AlertDialog pay(double money) throws Exception {
        AiwuSDK.OrderPay(activity, money, "CP" + money, "钻石", "g1", "备注", "", role("r1", "一区"), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recharge_name) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void roleFieldsAndLoginAreChecked() throws Exception {
        AiwuSDK.OrderPay(activity, 6, "CP1", "钻石", "g1", "", "", null, listener);
        AiwuSDK.OrderPay(activity, 6, "CP1", "钻石", "g1", "", "", role("r1", "一区"), listener);
        waitFor(() -> results.size() == 2);
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AiwuSDK.OrderPay(activity, 6, "CP1", "钻石", "g1", "", "", role("", "一区"), listener);
        waitFor(() -> results.size() == 3);
        AiwuSDK.OrderPay(activity, 6, "CP1", "钻石", "g1", "", "", role("r1", null), listener);
        waitFor(() -> results.size() == 4);
        assertEquals("[PayFailure 请上传用户角色资料, PayFailure 未登录, PayFailure 请填写用户角色Id, PayFailure 请填写区服名]",
                results.toString());
    }

    @Test
    public void voucherTieGoesToLargerMinimumAndAnotherCanBePicked() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(25);
        assertEquals("4张可用", text(pay, R.id.tv_voucher_hint));
        assertEquals("￥20.0", text(pay, R.id.tv_all_money));

        pay.findViewById(R.id.rl_voucher_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = (ListView) picker.findViewById(R.id.lv_voucher);
        View tied = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, tied.findViewById(R.id.iv_selected).getVisibility());
        assertEquals("满20.0减5.0", ((TextView) tied.findViewById(R.id.tv_voucher_hint)).getText().toString());

        list.performItemClick(null, 2, 0); // 满100减30: below its minimum, not taken
        assertTrue(picker.isShowing());
        list.performItemClick(null, 3, 0); // 通用券 2 元
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥23.0", text(pay, R.id.tv_all_money));
    }

    @Test
    public void voucherCoveringAllLeavesOnlyLovePointsWhichPaysZero() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(5);
        assertEquals("￥0.0", text(pay, R.id.tv_all_money));
        assertEquals(View.GONE, pay.findViewById(R.id.alipay_area).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.wxpay_area).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.aiwupay_area).getVisibility());

        pay.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pay);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还有0个爱心，当前需要支付0个爱心，确定支付吗？", text(confirm, R.id.noticeTip));
        confirm.findViewById(R.id.btn_check).performClick();
        waitFor(() -> results.size() == 1);
        assertEquals("[PaySuccess 支付成功]", results.toString());
    }

    @Test
    public void lovePointsTooFewOrEnough() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(12);
        pay.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> "您的爱心不足，请选择支付宝或者微信支付".equals(ShadowToast.getTextOfLatestToast()));

        server.aiwu.setBalance("10004", 1000);
        pay.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pay);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还有1000个爱心，当前需要支付700个爱心，确定支付吗？", text(confirm, R.id.noticeTip));
        confirm.findViewById(R.id.btn_check).performClick();
        waitFor(() -> results.size() == 1);
        assertEquals("[PaySuccess 支付成功]", results.toString());

        //同一订单已支付：Alipay 不再下单，告知游戏
        install("com.eg.android.AlipayGphone");
        pay(12).findViewById(R.id.alipay_area).performClick();
        waitFor(() -> results.size() == 2);
        assertEquals("PayFailure 该订单已支付，请勿重复支付", results.get(1));
    }

    @Test
    public void centsReachServerWholeAndNoExtValuesStillPayByWeChat() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        AlertDialog pay = pay(19.99);
        pay.findViewById(R.id.alipay_area).performClick();
        waitFor(() -> results.size() == 1);
        assertEquals(Integer.valueOf(1499), server.aiwu.amount("CP19.99")); // 1999 分减满10减5

        AiwuSDK.OrderPay(activity, 19.99, "CP19.99", "钻石", "g1", null, null, role("r1", "一区"), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pay);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wxpay_area).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String param = shadowOf(activity).getNextStartedActivity().getStringExtra("extra_post_param");
        assertTrue(param, param.startsWith("CpOrderId=CP19.99&Ext1=&Ext2=&GameId=1024&Money=1499&OrderType=0&OriginalMoney=1999&"));
    }

    @Test
    public void realNameGateThenPayDialogAgain() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu002", "pass002");
        AiwuSDK.OrderPay(activity, 12, "CP9", "钻石", "g1", "", "", role("r1", "一区"), listener);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.mobile_vcode_area) != null);
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("实名认证", text(gate, R.id.dialog_title));
        gate.findViewById(R.id.btn_check).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.first_editview)).setText("张三");
        ((EditText) form.findViewById(R.id.second_editview)).setText("110105194912310021");
        form.findViewById(R.id.btn_check).performClick();
        waitFor(() -> "请填写正确的姓名和身份证号码".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.second_editview)).setText("11010519491231002X");
        form.findViewById(R.id.btn_check).performClick();
        waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!gate.isShowing() && !form.isShowing());
        Dialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pay.isShowing());
        assertEquals("钻石", text(pay, R.id.recharge_name));
    }

    @Test
    public void expiredLoginDuringLovePointPayShowsServerMessage() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(12);
        ShareManager.setToken(activity, "expired");
        pay.findViewById(R.id.aiwupay_area).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ShareManager.getToken(activity));
        assertTrue(results.isEmpty());
    }

    @Test
    public void alipayOrWeChatNotInstalledPromptsDownload() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(12);
        pay.findViewById(R.id.alipay_area).performClick();
        assertEquals("您的手机未安装支付宝，请前往下载地址下载最新版支付宝",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        pay.findViewById(R.id.wxpay_area).performClick();
        assertEquals("您的手机未安装微信，请前往下载地址下载最新版微信",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(results.isEmpty());
    }

    @Test
    public void payTaskResultCodesMapToMessages() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        install("com.eg.android.AlipayGphone");
        String[] codes = {"8000", "5000", "6001", "6002", "6004", "7777", "9000"};
        AlertDialog pay = pay(12);
        for (int i = 0; i < codes.length; i++) {
            PayTask.setResultStatus(codes[i]);
            pay.findViewById(R.id.alipay_area).performClick();
            final int n = i + 1;
            waitFor(() -> results.size() == n);
        }
        assertEquals("[PayFailure 正在处理中，请查询清单详情信息, PayFailure 重复请求, PayFailure 用户取消支付, "
                + "PayFailure 网络连接出错, PayFailure 支付结果未知，请查询清单详情信息, PayFailure 其他错误, PaySuccess 支付成功]",
                results.toString());
        waitFor(() -> server.aiwu.role("10004") != null);
        assertEquals("r1", server.aiwu.role("10004").get("userUid"));
    }

    @Test
    public void backCancelsPay() throws Exception {
        AiwuTestSupport.signIn(activity, "aiwu004", "pass004");
        AlertDialog pay = pay(12);
        pay.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[PayFailure 用户取消支付]", results.toString());
    }
}
