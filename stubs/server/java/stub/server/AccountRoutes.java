// Part of the backend replacement (stubs/server): accounts (register, log in, SMS codes, passwords,
// profile, phone binding) and the lists the profile screens pick from (dictionary, hospitals,
// colleges, majors, departments, labels).
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;

public class AccountRoutes {

    private static final Random random = new Random();

    /** Sends (stores) a new 6-digit code for the mobile; there is no phone here, tests read it from the table. */
    public static void sendCode(Db db, String mobile) {
        db.table("smsCodes").removeIf(c -> mobile.equals(Db.str(c, "mobile")));
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        db.table("smsCodes").add(code);
    }

    /** Whether the code is the one sent to the mobile; a right code is used up. */
    public static boolean checkCode(Db db, String mobile, String code) {
        JsonObject sent = db.find("smsCodes", "mobile", mobile);
        if (sent == null || !Db.str(sent, "code").equals(code)) return false;
        db.table("smsCodes").remove(sent);
        return true;
    }

    /** The member as the app's UserBean reads it (no password). */
    public static JsonObject user(JsonObject member) {
        JsonObject user = member.deepCopy();
        user.remove("userPwd");
        return user;
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/sms/code/sendCode.do", false, r -> {
            if (db.find("members", "mobile", r.get("mobile")) != null) return fail("该手机号已注册");
            sendCode(db, r.get("mobile"));
            return ok("验证码已发送", null);
        });
        s.route("rest/sms/code/sendLoginCode.do", false, r -> {
            if (db.find("members", "mobile", r.get("mobile")) == null) return fail("该手机号未注册");
            sendCode(db, r.get("mobile"));
            return ok("验证码已发送", null);
        });
        s.route("rest/sms/code/sendMobileCodePlatform.do", false, r -> {
            sendCode(db, r.get("mobile"));
            JsonObject data = new JsonObject();
            data.addProperty("count", db.where("members", m -> r.get("mobile").equals(Db.str(m, "mobile"))).size());
            return ok("验证码已发送", data);
        });
        s.route("rest/member/register.do", false, r -> {
            if (db.find("members", "mobile", r.get("mobile")) != null) return fail("该手机号已注册");
            if (!checkCode(db, r.get("mobile"), r.get("validCode"))) return fail("验证码错误");
            JsonObject member = new JsonObject();
            member.addProperty("mobile", r.get("mobile"));
            member.addProperty("userPwd", r.get("userPwd"));
            member.addProperty("client", r.get("client"));
            member.addProperty("isFinish", "0");
            member.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return ok("注册成功", user(db.insert("members", member)));
        });
        s.route("rest/member/login.do", false, r -> {
            JsonObject member = db.find("members", "mobile", r.get("mobile"));
            if (member == null) return fail("该手机号未注册");
            if (!r.get("userPwd").equals(Db.str(member, "userPwd"))) return fail("密码错误");
            member.addProperty("token", UUID.randomUUID().toString());
            member.addProperty("devType", r.get("devType"));
            return ok("登录成功", user(member));
        });
        s.route("rest/member/updateUserPwd.do", false, r -> {
            JsonObject member = db.find("members", "mobile", r.get("mobile"));
            if (member == null) return fail("该手机号未注册");
            if (!checkCode(db, r.get("mobile"), r.get("code"))) return fail("验证码错误");
            member.addProperty("userPwd", r.get("userPwd"));
            return ok("修改成功", null);
        });
        s.route("rest/member/updateMember.do", true, r -> {
            if (!r.get("id").equals(Db.str(r.member, "id"))) return fail("无权修改");
            for (Map.Entry<String, String> param : r.params.entrySet()) {
                // 手机号只经 updateMobile.do（验证码）修改
                if (!param.getKey().equals("mobile")) r.member.addProperty(param.getKey(), param.getValue());
            }
            named(db, r.member, "hospitalId", "hospitals", "hiName");
            named(db, r.member, "medicalCollegeId", "colleges", "hiName");
            named(db, r.member, "majorId", "majors", "majorName");
            named(db, r.member, "educationId", "dictionary", "educationName");
            named(db, r.member, "administrativeTwoId", "departments", "administrativeName");
            named(db, r.member, "positionalId", "dictionary", "positionalName");
            if (r.params.containsKey("nickName")) r.member.addProperty("isFinish", "1");
            return ok("保存成功", null);
        });
        s.route("rest/member/updateMobilePlatform.do", false, r -> {
            if (!checkCode(db, r.get("mobile"), r.get("code"))) return fail("验证码错误");
            JsonObject member = db.find("members", "mobile", r.get("mobile"));
            if (member == null) {
                if (r.get("userPwd").isEmpty()) return fail("请设置密码");
                member = new JsonObject();
                member.addProperty("mobile", r.get("mobile"));
                member.addProperty("userPwd", r.get("userPwd"));
                member.addProperty("isFinish", "0");
                db.insert("members", member);
            }
            for (String key : Arrays.asList("weChatKey", "qqKey", "microblogKey")) {
                if (!r.get(key).isEmpty()) member.addProperty(key, r.get(key));
            }
            member.addProperty("token", UUID.randomUUID().toString());
            return ok("绑定成功", user(member));
        });
        s.route("rest/member/findMember.do", false, r -> {
            JsonObject member = db.find("members", "id", r.get("id"));
            if (member == null) return fail("用户不存在");
            JsonObject user = user(member);
            if (member != r.member) user.remove("token");
            return ok(user);
        });
        s.route("rest/systemDictionary/list.do", false, r ->
                ok(db.where("dictionary", d -> r.get("typeCode").equals(Db.str(d, "typeCode")))));
        s.route("rest/hospital/info/list.do", false, r -> ok(inArea(db.table("hospitals"), r)));
        s.route("rest/medical/college/info/list.do", false, r -> ok(inArea(db.table("colleges"), r)));
        s.route("rest/medical/college/major/list.do", false, r ->
                ok(db.where("majors", m -> r.get("medicalCollegeId").equals(Db.str(m, "medicalCollegeId")))));
        s.route("rest/hospital/administrative/first/list.do", false, r ->
                ok(db.where("departments", d -> r.get("hospitaId").equals(Db.str(d, "hospitaId"))
                        && Db.str(d, "hospitalAdministrativeFirstId") == null)));
        s.route("rest/hospital/administrative/second/list.do", false, r ->
                ok(db.where("departments", d -> r.get("hospitalAdministrativeFirstId").equals(Db.str(d, "hospitalAdministrativeFirstId")))));
        s.route("rest/member/label/list.do", false, r -> {
            if (r.get("memberId").isEmpty()) return ok(db.table("labels"));
            JsonObject member = db.find("members", "id", r.get("memberId"));
            List<String> ids = Arrays.asList(member == null || Db.str(member, "labelId") == null ? new String[0] : Db.str(member, "labelId").split(","));
            return ok(db.where("labels", l -> ids.contains(Db.str(l, "id"))));
        });
    }

    /** Copies the names of the records that an id field (one id or several, comma-separated) points to into a name field of the member. */
    private static void named(Db db, JsonObject member, String idField, String table, String nameField) {
        if (!member.has(idField)) return;
        List<String> names = new ArrayList<>();
        for (String id : Db.str(member, idField).split(",")) {
            JsonObject row = db.find(table, "id", id);
            if (row != null) names.add(Db.str(row, row.has("shortZh") ? "shortZh" : "name"));
        }
        if (!names.isEmpty()) member.addProperty(nameField, String.join(",", names));
    }

    /** Rows in the province, city and area given (each optional) whose name contains the `name` param. */
    private static List<JsonObject> inArea(List<JsonObject> rows, StubServer.Request r) {
        return new Db.Filter(rows).eq(r, "provinceId").eq(r, "cityId").eq(r, "areaId").contains(r, "name").rows;
    }
}
