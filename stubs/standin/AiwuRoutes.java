package standin;

import com.norvinor.sdk.AiwuJNI;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN: the Aiwu account / pay / voucher server's paths, answered from stubs/standin/aiwu.json.
 * Keeps tokens, claimed and used vouchers, love-point balances (0 unless a test sets them), orders
 * (unpaid unless paid from the balance) and role reports in memory.
 */
public class AiwuRoutes {

    private final StandInServer server;
    private final JSONObject data = StandInServer.data("aiwu");
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final Set<String> claimed = ConcurrentHashMap.newKeySet();
    private final Set<String> used = ConcurrentHashMap.newKeySet();
    private final Set<String> realNamed = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> balances = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final Map<String, Integer> amounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> roles = new ConcurrentHashMap<>();

    AiwuRoutes(StandInServer server) {
        this.server = server;
        try {
            JSONObject claimedData = data.getJSONObject("claimed");
            for (Iterator<String> it = claimedData.keys(); it.hasNext(); ) {
                String accountId = it.next();
                JSONArray ids = claimedData.getJSONArray(accountId);
                for (int i = 0; i < ids.length(); i++) {
                    claimed.add(accountId + ":" + ids.getInt(i));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data aiwu", e);
        }
        server.route("/SDKhandle.aspx", r -> new JSONObject().put("Code", 0).put("HomeUrl", server.baseUrl()).toString());
        server.route("/Post.aspx", this::post);
        server.route("/Get.aspx", this::get);
        server.route("/Pay/StartPay.aspx", this::startPay);
        server.route("/Pay/StartPayAll.aspx", this::startPayAll);
        server.route("/Pay/PayCallBack.aspx", r -> isPaid(r.get("CpOrderId")) ? "Success" : "NotPay");
    }

    /** A test's own call: the account's love-point balance. */
    public void setBalance(String accountId, int points) {
        balances.put(accountId, points);
    }

    /** Whether the order with this CpOrderId was paid. */
    public boolean isPaid(String cpOrderId) {
        return "paid".equals(orders.get(cpOrderId));
    }

    /** The amount in fen that the last accepted pay of this CpOrderId asked for (what reached the server). */
    public Integer amount(String cpOrderId) {
        return amounts.get(cpOrderId);
    }

    /** The account id a login token was given to, or null (the channel server verifies logins with it). */
    public String accountOfToken(String token) {
        JSONObject account = tokens.get(token);
        return account == null ? null : account.optString("AccountId");
    }

    /** The last role report of an account (what reached the server). */
    public Map<String, String> role(String accountId) {
        return roles.get(accountId);
    }

    private static String answer(int code, String message) throws Exception {
        return new JSONObject().put("Code", code).put("Message", message).toString();
    }

    private JSONObject account(StandInServer.Request r) throws Exception {
        return tokens.get(r.get("Token"));
    }

    private String post(StandInServer.Request r) throws Exception {
        String action = r.get("Action");
        if ("Login".equals(action)) {
            JSONArray accounts = data.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject a = accounts.getJSONObject(i);
                if (a.getString("UserName").equals(r.get("UserName"))) {
                    if (!a.getString("Password").equals(r.get("Password"))) break;
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, a);
                    return loginAnswer(token, a, r.get("GameId"));
                }
            }
            return answer(1, "账号或密码错误");
        }
        JSONObject a = account(r);
        if (a == null) return answer(110, "登录已失效，请重新登录");
        String accountId = a.getString("AccountId");
        switch (action) {
            case "AutoLogin":
                return loginAnswer(r.get("Token"), a, r.get("GameId"));
            case "getVoucherCode":
                JSONObject v = voucher(r.get("VoucherId"), r.get("GameId"));
                if (v == null) return answer(1, "代金券不存在");
                if (!v.getBoolean("isOpen")) return answer(1, "此代金券请联系客服领取");
                if (!claimed.add(accountId + ":" + v.getInt("Id"))) return answer(1, "您已领取过该代金券");
                return new JSONObject().put("Code", 0).put("Message", "领取成功").put("VoucherCode", code(accountId, v)).toString();
            case "RoleInfo":
                roles.put(accountId, new TreeMap<>(r.params));
                return answer(0, "上报成功");
            case "RealName":
                if (r.get("RealName").trim().isEmpty() || !idCardValid(r.get("IdCard"))) return answer(1, "请填写正确的姓名和身份证号码");
                realNamed.add(accountId);
                return answer(0, "实名认证成功");
            default:
                return answer(1, "未知操作");
        }
    }

    private String loginAnswer(String token, JSONObject a, String gameId) throws Exception {
        JSONObject game = data.getJSONObject("games").optJSONObject(gameId);
        return new JSONObject().put("Code", 0).put("Token", token).put("AccountId", a.getString("AccountId"))
                .put("UserName", a.getString("UserName"))
                .put("IsRealName", a.getBoolean("IsRealName") || realNamed.contains(a.getString("AccountId")))
                .put("IsCeil", a.getBoolean("IsCeil")).put("CanDiscount", game != null && game.getBoolean("CanDiscount")).toString();
    }

    private String get(StandInServer.Request r) throws Exception {
        JSONObject a = account(r);
        if (a == null) return answer(110, "登录已失效，请重新登录");
        String accountId = a.getString("AccountId");
        switch (r.get("Action")) {
            case "Money":
                return new JSONObject().put("Code", 0).put("Money", balances.getOrDefault(accountId, 0)).toString();
            case "VoucherList":
            case "MyVoucher":
                boolean mine = "MyVoucher".equals(r.get("Action"));
                JSONArray list = new JSONArray();
                JSONArray vouchers = data.getJSONArray("vouchers");
                for (int i = 0; i < vouchers.length(); i++) {
                    JSONObject v = vouchers.getJSONObject(i);
                    String key = accountId + ":" + v.getInt("Id");
                    if (!forGame(v, r.get("GameId")) || (mine && (!claimed.contains(key) || used.contains(key)))) continue;
                    JSONObject item = new JSONObject(v.toString()).put("Code", claimed.contains(key) ? code(accountId, v) : "");
                    JSONObject game = data.getJSONObject("games").optJSONObject(r.get("GameId"));
                    list.put(item.put("GameName", game == null ? "" : game.getString("GameName")));
                }
                return new JSONObject().put("Code", 0).put("Data", list).toString();
            default:
                return answer(1, "未知操作");
        }
    }

    /**
     * Pay/StartPay.aspx: alipay gives an order string (unpaid until Alipay says otherwise), aiwu pays from
     * the love-point balance or refuses, weixin (signed) gives the pay page; the amount must match the voucher.
     */
    private String startPay(StandInServer.Request r) throws Exception {
        JSONObject a = account(r);
        if (a == null) return answer(110, "登录已失效，请重新登录");
        String accountId = a.getString("AccountId");
        int money = Integer.parseInt(r.get("Money"));
        int original = Integer.parseInt(r.get("OriginalMoney"));
        String voucherKey = null;
        int cut = 0;
        if (!r.get("VoucherCodeId").isEmpty()) {
            JSONObject v = voucher(r.get("VoucherCodeId"), r.get("GameId"));
            voucherKey = v == null ? "" : accountId + ":" + v.getInt("Id");
            if (v == null || !claimed.contains(voucherKey) || used.contains(voucherKey) || original < v.getInt("MinPay")) {
                return answer(1, "代金券不可用");
            }
            cut = v.getInt("Money");
        }
        if (money != original - cut) return answer(1, "支付金额不正确");
        String orderId = r.get("CpOrderId");
        amounts.put(orderId, money);
        switch (r.get("PayType")) {
            case "alipay":
                return alipayOrder(orderId, money, r.get("ProductName"));
            case "weixin":
                TreeMap<String, String> signed = new TreeMap<>(r.params);
                String sign = signed.remove("Sign");
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> e : signed.entrySet()) {
                    text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
                }
                if (!AiwuJNI.getInstance().wlbHt(text.toString(), Long.parseLong(r.get("Time"))).equals(sign)) {
                    return answer(1, "签名错误");
                }
                orders.put(orderId, "unpaid");
                return "<html><body><a href=\"weixin://wap/pay?order=" + orderId + "\">打开微信支付</a></body></html>";
            case "aiwu":
                int balance = balances.getOrDefault(accountId, 0);
                if (balance < money) return answer(1, "您的爱心不足");
                balances.put(accountId, balance - money);
                if (voucherKey != null) used.add(voucherKey);
                orders.put(orderId, "paid");
                return answer(0, "支付成功");
            default:
                return answer(1, "不支持的支付方式");
        }
    }

    /** Pay/StartPayAll.aspx (the market's pay, the token comes as UserId): alipay gives an unpaid order string. */
    private String startPayAll(StandInServer.Request r) throws Exception {
        if (!tokens.containsKey(r.get("UserId"))) return answer(110, "登录已失效，请重新登录");
        if (!"alipay".equals(r.get("PayType"))) return answer(1, "不支持的支付方式");
        return alipayOrder("EX" + r.get("ExId") + "-" + (orders.size() + 1), Integer.parseInt(r.get("Money")), "ExId " + r.get("ExId"));
    }

    /** Stores an unpaid order and answers Code 0 with the order string handed to Alipay (money in fen). */
    private String alipayOrder(String orderId, int money, String subject) throws Exception {
        orders.put(orderId, "unpaid");
        return new JSONObject().put("Code", 0).put("AlipayParameter", "out_trade_no=" + orderId
                + "&amp;total_amount=" + String.format("%.2f", money / 100.0) + "&amp;subject=" + subject).toString();
    }

    private JSONObject voucher(String id, String gameId) throws Exception {
        JSONArray vouchers = data.getJSONArray("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject v = vouchers.getJSONObject(i);
            if (String.valueOf(v.getInt("Id")).equals(id) && forGame(v, gameId)) return v;
        }
        return null;
    }

    private static boolean forGame(JSONObject v, String gameId) throws Exception {
        return v.getInt("GameId") == 0 || String.valueOf(v.getInt("GameId")).equals(gameId);
    }

    private static String code(String accountId, JSONObject v) throws Exception {
        return "V" + accountId + "-" + v.getInt("Id");
    }

    /** 18-digit ID number with its check digit. */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weight[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
