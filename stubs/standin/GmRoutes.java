package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN: the GM store server's paths, answered from stubs/standin/gm.json and in-memory state: the role's
 * recharged total (0 unless a test sets it), claimed GM/VIP levels, daily and video gifts claimed per day, when
 * each level gift was first offered to a role (its time left counts from there), and orders (bought once the
 * channel pay of the order went through).
 */
public class GmRoutes {

    private static final String SIGN_KEY = "GM_SIGN_KEY_PLACEHOLDER";

    private final StandInServer server;
    private final JSONObject data = StandInServer.data("gm");
    private final Map<String, Integer> recharged = new ConcurrentHashMap<>();
    private final Set<String> claimed = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> offered = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();

    GmRoutes(StandInServer server) {
        this.server = server;
        server.route("/menu/new_index", r -> ok().put("data", data.getJSONArray("menu"))
                .put("time", new JSONObject().put("time_shop_refresh", secondsToMidnight())).toString());
        server.route("/gm/index_new", r -> storeList("gm", r));
        server.route("/vip/index_new", r -> storeList("vip", r));
        server.route("/gmstore/index_new", r -> claimLevel("gm", r));
        server.route("/vipstore/index_new", r -> claimLevel("vip", r));
        server.route("/timestore/index", this::timeStore);
        server.route("/levelstore/goodsnew", this::levelGoods);
        server.route("/levelstore/order", this::order);
        server.route("/luck/index", r -> claimed(r.get("role_id"), "day") ? fail(400, "Received")
                : ok().put("data", data.getJSONObject("day")).toString());
        server.route("/luck/get", this::getLuck);
        server.route("/video/free_gift", this::videoGift);
    }

    /** A test's own call: the role's recharged total. */
    public void setRecharged(String roleId, int money) {
        recharged.put(roleId, money);
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("status", 200).put("msg", "ok");
    }

    private static String fail(int status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("code", status).put("msg", msg).toString();
    }

    private boolean claimed(String roleId, String what) {
        return claimed.contains(roleId + "|" + LocalDate.now() + "|" + what);
    }

    private static long secondsToMidnight() {
        LocalDateTime now = LocalDateTime.now();
        return now.until(now.toLocalDate().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS);
    }

    private String storeList(String store, StandInServer.Request r) throws Exception {
        JSONObject source = data.getJSONObject(store);
        JSONArray list = new JSONArray();
        for (int i = 0; i < source.getJSONArray("list").length(); i++) {
            JSONObject level = new JSONObject(source.getJSONArray("list").getJSONObject(i).toString());
            level.put("is_get", claimed.contains(store + "|" + r.get("role_id") + "|" + level.getString("level")) ? 1 : 0);
            list.put(level);
        }
        return ok().put("data", new JSONObject().put("total_money", recharged.getOrDefault(r.get("role_id"), 0))
                .put("desc", source.getString("desc")).put("list", list)).toString();
    }

    private String claimLevel(String store, StandInServer.Request r) throws Exception {
        String level = r.get("level");
        JSONArray list = data.getJSONObject(store).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("level").equals(level)) {
                String key = store + "|" + r.get("role_id") + "|" + level;
                if (claimed.contains(key)) {
                    return fail(400, "该档位已领取");
                }
                if (recharged.getOrDefault(r.get("role_id"), 0) < Integer.parseInt(level)) {
                    return fail(500, "还未达到开启要求");
                }
                claimed.add(key);
                return ok().put("msg", "领取成功").toString();
            }
        }
        return fail(400, "没有该档位");
    }

    private String timeStore(StandInServer.Request r) throws Exception {
        JSONObject source = new JSONObject(data.getJSONObject("timestore").toString());
        JSONArray list = source.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject pack = list.getJSONObject(i);
            pack.put("is_buy", bought(r.get("role_id") + "|" + pack.getString("good_id")) ? 1 : 0);
        }
        return ok().put("data", source).toString();
    }

    private String levelGoods(StandInServer.Request r) throws Exception {
        JSONObject source = data.getJSONObject("level");
        JSONArray list = new JSONArray();
        long now = System.currentTimeMillis();
        for (int i = 0; i < source.getJSONArray("list").length(); i++) {
            JSONObject good = new JSONObject(source.getJSONArray("list").getJSONObject(i).toString());
            Long first = offered.putIfAbsent(r.get("role_id") + "|" + good.getString("good_id"), now);
            long lost = good.getLong("seconds") - (now - (first == null ? now : first)) / 1000;
            if (lost > 0) {
                good.remove("seconds");
                list.put(good.put("is_buy", bought(r.get("role_id") + "|" + good.getString("good_id")) ? 1 : 0)
                        .put("lost_time", lost));
            }
        }
        return ok().put("data", new JSONObject().put("notice_content", source.getString("notice_content"))
                .put("list", list)).toString();
    }

    /** Order for a level gift or a limited-time pack; bought once its channel pay goes through. */
    private String order(StandInServer.Request r) throws Exception {
        String sign = md5(r.get("super_user_id") + r.get("game_id") + r.get("service_id") + r.get("role_id")
                + r.get("good_id") + r.get("random") + SIGN_KEY);
        if (!sign.equals(r.get("sign"))) {
            return fail(400, "签名错误");
        }
        if (r.get("role_id").isEmpty()) {
            return fail(400, "请先进入游戏创建角色");
        }
        JSONObject good = find(data.getJSONObject("level").getJSONArray("list"), r.get("good_id"));
        JSONObject pack = find(data.getJSONObject("timestore").getJSONArray("list"), r.get("good_id"));
        if (good == null && pack == null) {
            return fail(400, "商品不存在");
        }
        if (bought(r.get("role_id") + "|" + r.get("good_id"))) {
            return fail(400, "该礼包已购买");
        }
        if (pack != null) {
            int chosen = 0;
            for (int slot = 1; slot <= 3; slot++) {
                String id = r.get("optional_select_mid_" + slot);
                JSONArray optional = pack.has("optional_gift") ? pack.getJSONArray("optional_gift") : new JSONArray();
                for (int i = 0; i < optional.length(); i++) {
                    JSONObject prop = optional.getJSONObject(i);
                    if ((prop.get("mid") + "&" + prop.get("type")).equals(id)) {
                        chosen++;
                    }
                }
            }
            if (chosen < pack.getInt("optional_num")) {
                return fail(400, "请先选择自选道具");
            }
        }
        String orderId = "GM" + System.currentTimeMillis() + orders.size();
        orders.put(orderId, r.get("role_id") + "|" + r.get("good_id"));
        return ok().put("data", new JSONObject().put("order_id", orderId)
                .put("remark", r.get("good_id") + "|" + r.get("role_id"))).toString();
    }

    /** Whether one of the role's orders for this good ("role|good") was paid through the channel pay. */
    private boolean bought(String roleAndGood) {
        for (Map.Entry<String, String> order : orders.entrySet()) {
            if (order.getValue().equals(roleAndGood) && server.channel.isPaid(order.getKey())) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject find(JSONArray list, String goodId) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("good_id").equals(goodId)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Claims the daily gift (time=day) or the watched video gift (time=video), once a day each. */
    private String getLuck(StandInServer.Request r) throws Exception {
        String what = r.get("time");
        if (!what.equals("day") && !what.equals("video")) {
            return fail(400, "参数错误");
        }
        if (claimed(r.get("role_id"), what)) {
            return fail(400, "Received");
        }
        claimed.add(r.get("role_id") + "|" + LocalDate.now() + "|" + what);
        return ok().put("code", 200).put("msg", "领取成功").toString();
    }

    private String videoGift(StandInServer.Request r) throws Exception {
        JSONObject video = new JSONObject(data.getJSONObject("video").toString());
        video.put("items", video.getJSONArray("items").toString());
        video.put("video_url", String.format(video.getString("video_url"), "2".equals(r.get("screen_type")) ? "portrait" : "landscape"));
        video.put("is_get", claimed(r.get("role_id"), "video") ? 1 : 0);
        return ok().put("data", video).toString();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
