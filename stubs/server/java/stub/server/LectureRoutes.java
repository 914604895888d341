// Part of the backend replacement (stubs/server): lectures, articles, videos, orders and payment.
// Lectures are the tables "videos" (listed with type "1") and "articles" (type "2"); a member may watch a
// paid video with a voucher of his for it that is in use (isUse "1"); an unused one (isUse "0") is offered (-2).
// Orders stay unpaid: only the payment platform's own notice could mark them paid, and none comes here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;

public class LectureRoutes {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/article/info/list.do", false, r -> {
            List<JsonObject> rows = new Db.Filter(lectures(db)).eq(r, "isPay").contains(r, "title")
                    .eq(r, "hospitalSecondName").rows;
            rows.removeIf(a -> !in(r.get("hospitalId"), Db.str(a, "hospitalId")) || !in(r.get("name"), Db.str(a, "name")));
            rows.sort(Comparator.comparing((JsonObject a) -> Db.str(a, "createDate")).reversed());
            if ("1".equals(r.get("isHot"))) rows.sort(Comparator.comparing((JsonObject a) -> Integer.parseInt(Db.str(a, "hits"))).reversed());
            return ok(StubServer.page(rows, r));
        });
        s.route("rest/article/info/findScreenHospital.do", false, r -> {
            Set<String> ids = distinct(lectures(db), "hospitalId");
            List<JsonObject> rows = db.where("hospitals", h -> ids.contains(Db.str(h, "id")));
            return ok(StubServer.page(rows, r).get("rows"));
        });
        s.route("rest/article/info/findScreenMember.do", false, r -> ok(named(distinct(lectures(db), "name"))));
        s.route("rest/hospital/administrative/second/findSecondList.do", false, r ->
                ok(named(distinct(db.where("departments", d -> d.has("hospitalAdministrativeFirstId")), "name"))));
        s.route("rest/article/info/detail.do", true, r -> {
            JsonObject article = db.find("articles", "id", r.get("id"));
            if (article == null) return fail("文章不存在");
            JsonObject info = article.deepCopy();
            info.addProperty("createDate", String.valueOf(millis(Db.str(article, "createDate"))));
            info.addProperty("isCount", collected(db, r, "2"));
            JsonArray related = new JsonArray();
            for (JsonObject a : db.where("articles", a -> a != article
                    && Db.str(article, "hospitalSecondName").equals(Db.str(a, "hospitalSecondName")))) related.add(a);
            JsonObject data = new JsonObject();
            data.add("articleInfo", info);
            data.add("list", related);
            return ok(data);
        });
        s.route("rest/video/info/detail.do", true, r -> {
            JsonObject video = db.find("videos", "id", r.get("id"));
            if (video == null) return fail("视频不存在");
            JsonObject data = video.deepCopy();
            data.addProperty("isCount", collected(db, r, "7"));
            return ok(data);
        });
        s.route("rest/video/info/watchVideo.do", true, r -> {
            JsonObject video = db.find("videos", "id", r.get("id"));
            if (video == null) return fail("视频不存在");
            if ("0".equals(Db.str(video, "isPay"))) return ok(null);
            List<JsonObject> vouchers = db.where("vouchers", v -> r.get("memberId").equals(Db.str(v, "memberId"))
                    && r.get("id").equals(Db.str(v, "videoId")));
            for (JsonObject v : vouchers) if ("1".equals(Db.str(v, "isUse"))) return ok(null);
            for (JsonObject v : vouchers) {
                if ("0".equals(Db.str(v, "isUse"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("redeemCode", Db.str(v, "redeemCode"));
                    return new StubServer.Reply(-2, "您有未使用的兑换码", data);
                }
            }
            return StubServer.fail(-1, "您还未购买该视频");
        });
        s.route("rest/member/video/redeemcode/useRedeemcode.do", true, r -> {
            JsonObject voucher = db.find("vouchers", "redeemCode", r.get("redeemCode"));
            if (voucher == null || !r.get("memberId").equals(Db.str(voucher, "memberId")) || !"0".equals(Db.str(voucher, "isUse"))) {
                return fail("兑换码无效");
            }
            voucher.addProperty("isUse", "1");
            return ok("兑换成功", null);
        });
        s.route("rest/video/order/add.do", true, r -> {
            JsonObject video = db.find("videos", "id", r.get("videoId"));
            if (video == null) return fail("视频不存在");
            JsonObject order = new JsonObject();
            order.addProperty("orderSn", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("videoId", r.get("videoId"));
            order.addProperty("memberId", r.get("memberId"));
            order.addProperty("price", Db.str(video, "price"));
            order.addProperty("state", "0");
            return ok(db.insert("videoOrders", order));
        });
        s.route("rest/pay/order/wechat/weChatPay.do", true, r -> {
            JsonObject order = order(db, r);
            if (order == null) return fail("订单不存在");
            order.addProperty("payType", "wechat");
            JsonObject data = new JsonObject();
            data.addProperty("appid", "YOUR_WX_APP_ID");
            data.addProperty("mch_id", "stub");
            // The prepay_id here is "wx" plus the orderSn, and mch_id and signNew are fixed. In
            // WeChat Pay, the prepay_id is issued by WeChat's own unified order call, and the
            // payment parameters are signed with the merchant key, so WeChat does not accept these
            // values for a payment.
            data.addProperty("prepay_id", "wx" + Db.str(order, "orderSn"));
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("signNew", "stub");
            return ok(data);
        });
        s.route("rest/pay/order/alipay/findAlipayUrl.do", true, r -> {
            JsonObject order = order(db, r);
            if (order == null) return fail("订单不存在");
            order.addProperty("payType", "alipay");
            JsonObject data = new JsonObject();
            // This order string holds only out_trade_no and total_amount, with no app_id,
            // biz_content, sign_type or sign. An Alipay app payment order string carries those
            // fields, and Alipay checks the sign before it starts a payment.
            data.addProperty("signResult", "out_trade_no=" + Db.str(order, "orderSn") + "&total_amount=" + Db.str(order, "price"));
            return ok(data);
        });
    }

    /** Videos (type "1") and articles (type "2") as the lecture list shows them. */
    private static List<JsonObject> lectures(Db db) {
        List<JsonObject> rows = new ArrayList<>();
        for (String table : new String[]{"videos", "articles"}) {
            for (JsonObject row : db.table(table)) {
                JsonObject lecture = row.deepCopy();
                lecture.addProperty("type", "videos".equals(table) ? "1" : "2");
                rows.add(lecture);
            }
        }
        return rows;
    }

    /** The order of the token's member with the orderSn param, or null. */
    private static JsonObject order(Db db, StubServer.Request r) {
        JsonObject order = db.find("videoOrders", "orderSn", r.get("orderSn"));
        return order == null || !Db.str(r.member, "id").equals(Db.str(order, "memberId")) ? null : order;
    }

    private static int collected(Db db, StubServer.Request r, String type) {
        return db.where("collects", c -> r.get("memberId").equals(Db.str(c, "memberId"))
                && r.get("id").equals(Db.str(c, "relevanceId")) && type.equals(Db.str(c, "type"))).size();
    }

    /** Whether a list param such as "'1','2'" names the value; an empty param names every value. */
    private static boolean in(String list, String value) {
        return list.isEmpty() || Arrays.asList(list.replace("'", "").split(",")).contains(value);
    }

    private static Set<String> distinct(List<JsonObject> rows, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject row : rows) values.add(Db.str(row, field));
        return values;
    }

    private static List<JsonObject> named(Set<String> names) {
        List<JsonObject> rows = new ArrayList<>();
        for (String name : names) {
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            rows.add(row);
        }
        return rows;
    }

    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
