// Part of the backend replacement (stubs/server): the member's profile, assistants, messages, vouchers and settings.
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.page;

public class PersonRoutes {

    static void register(StubServer s) {
        Db db = s.db;
        // 修改手机号
        s.route("rest/sms/code/sendMobileCode.do", true, r -> {
            if (db.find("members", "mobile", r.get("mobile")) != null) return fail("该手机号已注册");
            AccountRoutes.sendCode(db, r.get("mobile"));
            return ok("验证码已发送", null);
        });
        s.route("rest/member/updateMobile.do", true, r -> {
            if (!r.get("id").equals(Db.str(r.member, "id"))) return fail("无权修改");
            if (!r.get("userPwd").equals(Db.str(r.member, "userPwd"))) return fail("密码错误");
            if (db.find("members", "mobile", r.get("mobile")) != null) return fail("该手机号已注册");
            if (!AccountRoutes.checkCode(db, r.get("mobile"), r.get("code"))) return fail("验证码错误");
            r.member.addProperty("mobile", r.get("mobile"));
            return ok("修改成功", null);
        });

        // 医助：memberId 是医生，toMemberId 是医助；state 0 待同意，1 已同意，2 已拒绝
        s.route("rest/member/assistant/list.do", true, r -> {
            boolean doctor = "1".equals(r.get("type"));
            List<JsonObject> rows = db.where("assistants", a -> !"2".equals(Db.str(a, "state"))
                    && r.get("memberId").equals(Db.str(a, doctor ? "memberId" : "toMemberId")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                JsonObject other = db.find("members", "id", Db.str(a, doctor ? "toMemberId" : "memberId"));
                JsonObject row = a.deepCopy();
                row.addProperty("nickName", Db.str(other, "nickName"));
                row.addProperty("name", Db.str(other, "administrativeName"));
                row.addProperty("sex", Db.str(other, "sex"));
                row.addProperty("mobile", Db.str(other, "mobile"));
                out.add(row);
            }
            return ok(page(out, r));
        });
        s.route("rest/member/assistant/findMemberAssistantList.do", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db.where("members", m -> "2".equals(Db.str(m, "type")))) {
                String keyword = r.get("keyword");
                if (!keyword.isEmpty() && !(Db.str(m, "nickName") + "," + Db.str(m, "mobile")).contains(keyword)) continue;
                JsonObject row = AccountRoutes.user(m);
                row.remove("token");
                row.addProperty("secondName", Db.str(m, "administrativeName"));
                row.addProperty("hospitaName", Db.str(m, "hiName"));
                out.add(row);
            }
            return ok(page(out, r));
        });
        s.route("rest/member/assistant/add.do", true, r -> {
            if (!r.get("memberId").equals(Db.str(r.member, "id"))) return fail("无权操作");
            if (!db.where("assistants", a -> r.get("memberId").equals(Db.str(a, "memberId"))
                    && r.get("toMemberId").equals(Db.str(a, "toMemberId")) && !"2".equals(Db.str(a, "state"))).isEmpty()) {
                return fail("已经申请过该医助");
            }
            JsonObject a = new JsonObject();
            a.addProperty("memberId", r.get("memberId"));
            a.addProperty("toMemberId", r.get("toMemberId"));
            a.addProperty("state", "0");
            a.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.insert("assistants", a);
            return ok("申请成功", null);
        });
        s.route("rest/member/assistant/deleteAssistant.do", true, r -> {
            JsonObject a = mine(db, r, "memberId");
            if (a == null) return fail("无权操作");
            db.table("assistants").remove(a);
            return ok("删除成功", null);
        });
        s.route("rest/member/assistant/updateState.do", true, r -> {
            JsonObject a = mine(db, r, "toMemberId");
            if (a == null || !r.get("toMemberId").equals(Db.str(a, "toMemberId"))) return fail("无权操作");
            a.addProperty("state", "1");
            return ok("已同意", null);
        });
        s.route("rest/member/assistant/updateStateRefused.do", true, r -> {
            JsonObject a = mine(db, r, "toMemberId");
            if (a == null) return fail("无权操作");
            a.addProperty("state", "2");
            return ok("已拒绝", null);
        });

        // 消息通知，新的在前
        s.route("rest/member/message/list.do", true, r -> {
            List<JsonObject> rows = db.where("messages", m -> r.get("memberId").equals(Db.str(m, "memberId")));
            rows.sort(Comparator.comparing((JsonObject m) -> Db.str(m, "createDate")).reversed());
            return ok(page(rows, r));
        });
        s.route("rest/member/message/read.do", true, r -> {
            JsonObject m = db.find("messages", "id", r.get("id"));
            if (m == null || !Db.str(m, "memberId").equals(Db.str(r.member, "id"))) return fail("消息不存在");
            m.addProperty("isRead", "1");
            return ok(null);
        });

        // 视频券：isUse 0 可以使用，1 使用中，2 已过期；没有 memberId 的是未兑换的兑换码
        s.route("rest/member/video/redeemcode/findMemberCodePage.do", true, r ->
                ok(page(new Db.Filter(db.where("vouchers", v -> Db.str(v, "memberId") != null))
                        .eq(r, "memberId").eq(r, "isUse").rows, r)));
        s.route("rest/member/video/redeemcode/conversionRedeemcode.do", true, r -> {
            JsonObject v = db.find("vouchers", "redeemCode", r.get("redeemCode"));
            if (v == null) return fail("兑换码不存在");
            if (v.has("memberId")) return fail("该兑换码已被兑换");
            v.addProperty("memberId", Db.str(r.member, "id"));
            v.addProperty("isUse", "0");
            return ok("兑换成功", null);
        });
    }

    /** The assistant record of the id param if the token's member is on the given side of it, else null. */
    private static JsonObject mine(Db db, StubServer.Request r, String side) {
        JsonObject a = db.find("assistants", "id", r.get("id"));
        return a != null && Db.str(r.member, "id").equals(Db.str(a, side)) ? a : null;
    }
}
