package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN: the channel server's paths. /api/login verifies an Aiwu login (token and account id, checked
 * against the Aiwu stand-in's logins) and gives the channel user; /api/order makes a channel order for a
 * logged-in channel user. Channel users and orders live in memory.
 */
public class ChannelRoutes {

    private final StandInServer server;
    private final Map<String, String> superTokens = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final AtomicInteger orderNo = new AtomicInteger(1000);

    ChannelRoutes(StandInServer server) {
        this.server = server;
        server.route("/api/login", this::login);
        server.route("/api/order", this::order);
    }

    /** The channel order with this id, or null. */
    public JSONObject order(String orderId) {
        return orders.get(orderId);
    }

    /** Whether a channel order made for this game order was paid through the Aiwu pay. */
    public boolean isPaid(String gameOrderSn) {
        for (JSONObject order : orders.values()) {
            if (gameOrderSn.equals(order.optString("game_order_sn")) && server.aiwu.isPaid(order.optString("order_id"))) {
                return true;
            }
        }
        return false;
    }

    private String login(StandInServer.Request request) throws Exception {
        String account = server.aiwu.accountOfToken(request.get("token"));
        if (account == null || !account.equals(request.get("uid"))) {
            return refuse("登录校验失败，请重新登录");
        }
        String superUserId = "S" + account;
        String superToken = UUID.randomUUID().toString().replace("-", "");
        superTokens.put(superUserId, superToken);
        return ok(new JSONObject().put("super_user_id", superUserId).put("super_token", superToken).put("uid", account));
    }

    private String order(StandInServer.Request request) throws Exception {
        String superUserId = request.get("super_user_id");
        if (!request.get("super_token").equals(superTokens.get(superUserId))) {
            return refuse("登录已失效，请重新登录");
        }
        double money = Double.parseDouble(request.get("money").isEmpty() ? "0" : request.get("money"));
        if (money <= 0) {
            return refuse("金额错误");
        }
        String orderId = "M" + orderNo.incrementAndGet();
        JSONObject order = new JSONObject().put("order_id", orderId).put("super_user_id", superUserId)
                .put("good_id", request.get("good_id")).put("good_name", request.get("good_name"))
                .put("money", money).put("role_id", request.get("role_id"))
                .put("game_order_sn", request.get("game_order_sn"));
        orders.put(orderId, order);
        return ok(order);
    }

    private static String ok(JSONObject data) throws Exception {
        return new JSONObject().put("status", 200).put("data", data).toString();
    }

    private static String refuse(String msg) throws Exception {
        return new JSONObject().put("status", 400).put("msg", msg).toString();
    }
}
