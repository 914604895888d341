// Part of the backend replacement (stubs/server): visits and what a doctor does with them.
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.page;

public class VisitRoutes {

    /** States of a visit not yet finished or cancelled: 0 to confirm, 1 confirmed, 2 in treatment. */
    private static final List<String> OPEN = Arrays.asList("0", "1", "2");

    static void register(StubServer s) {
        Db db = s.db;
        // isState 10 / 11 / 12: open visits of today / a later day / an earlier day; else a list of states
        s.route("rest/see/order/findDoctorSeeOrderList.do", true, r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String isState = r.get("isState");
            List<JsonObject> rows = db.where("visits", v -> {
                if (!r.get("doctorId").equals(Db.str(v, "doctorId"))) return false;
                int day = Db.str(v, "seeDate").substring(0, 10).compareTo(today);
                switch (isState) {
                    case "10": return OPEN.contains(Db.str(v, "state")) && day == 0;
                    case "11": return OPEN.contains(Db.str(v, "state")) && day > 0;
                    case "12": return OPEN.contains(Db.str(v, "state")) && day < 0;
                    default: return Arrays.asList(isState.split(",")).contains(Db.str(v, "state"));
                }
            });
            rows.sort(Comparator.comparing(v -> Db.str(v, "seeDate")));
            return ok(page(rows, r));
        });
        s.route("rest/see/order/findDoctorDetail.do", true, r -> {
            JsonObject visit = db.find("visits", "id", r.get("id"));
            if (visit == null) return fail("就诊记录不存在");
            JsonObject detail = visit.deepCopy();
            detail.addProperty("isCount", CollectRoutes.collects(db, r.get("memberId"), "6", r.get("id")).size());
            return ok(detail);
        });
        s.route("rest/member/patient/medical/findPatientMedicalList.do", true, r ->
                ok(db.where("medicalReports", m -> r.get("memberPatientId").equals(Db.str(m, "memberPatientId")))));
        s.route("rest/see/order/affirm.do", true, r -> move(db, r, "0", "1"));
        s.route("rest/see/order/cure.do", true, r -> move(db, r, "1", "2"));
        s.route("rest/see/order/doctorCancelApply.do", true, r -> move(db, r, "0", "5"));
        s.route("rest/see/order/doctorCancel.do", true, r -> {
            JsonObject visit = mine(db, r);
            if (visit == null || !"1".equals(Db.str(visit, "state"))) return fail("该就诊不能停诊");
            stop(visit, r);
            return ok(null);
        });
        s.route("rest/see/order/doctorCancelDay.do", true, r -> {
            if (!r.get("memberId").equals(Db.str(r.member, "id"))) return fail("无权操作");
            List<JsonObject> day = db.where("visits", v -> r.get("memberId").equals(Db.str(v, "doctorId"))
                    && Db.str(v, "seeDate").startsWith(r.get("createDate")) && Arrays.asList("0", "1").contains(Db.str(v, "state")));
            if (day.isEmpty()) return fail("当天没有可取消的接诊");
            for (JsonObject visit : day) stop(visit, r);
            return ok(null);
        });
        s.route("rest/see/order/auditRecommendDoctor.do", true, r -> {
            JsonObject visit = db.find("visits", "id", r.get("id"));
            if (visit == null || !Db.str(r.member, "id").equals(Db.str(visit, "toRecommendDoctorId"))
                    || !"0".equals(Db.str(visit, "recommendState"))) return fail("没有待处理的推荐");
            if (!Arrays.asList("1", "2").contains(r.get("recommendState"))) return fail("参数错误");
            visit.addProperty("recommendState", r.get("recommendState"));
            if ("1".equals(r.get("recommendState"))) visit.addProperty("doctorId", Db.str(r.member, "id"));
            return ok(null);
        });
        s.route("rest/member/heart/testing/list.do", true, r -> {
            List<JsonObject> rows = db.where("heartTests", t -> r.get("memberPatientId").equals(Db.str(t, "memberPatientId")));
            rows.sort(Comparator.comparing((JsonObject t) -> Long.parseLong(Db.str(t, "createDate"))).reversed());
            return ok(page(rows, r));
        });
        s.route("rest/set/meal/info/detail.do", true, r -> {
            JsonObject meal = db.find("setMeals", "id", r.get("id"));
            return meal == null ? fail("服务不存在") : ok(meal);
        });
        // 诊疗反馈：存下反馈（含用药 JSON 和上传后的图片地址），诊疗结果写回就诊记录
        s.route("rest/member/pharmacy/add.do", true, r -> {
            JsonObject visit = db.find("visits", "id", r.get("seeOrderId"));
            if (visit == null || !r.get("doctorId").equals(Db.str(visit, "doctorId")) || !"2".equals(Db.str(visit, "state"))) {
                return fail("该就诊不在诊疗中");
            }
            JsonObject feedback = new JsonObject();
            for (String key : Arrays.asList("doctorId", "seeOrderId", "cureStage", "diagnoseResult", "startDate", "endDate",
                    "pharmacyContent", "medicineJson", "imageUrl")) {
                feedback.addProperty(key, r.get(key));
            }
            db.insert("pharmacies", feedback);
            visit.addProperty("diagnoseResult", r.get("diagnoseResult"));
            return ok(null);
        });
    }

    /** The visit of the request's id if the member is its doctor, else null. */
    private static JsonObject mine(Db db, StubServer.Request r) {
        JsonObject visit = db.find("visits", "id", r.get("id"));
        return visit != null && Db.str(r.member, "id").equals(Db.str(visit, "doctorId")) ? visit : null;
    }

    /** Moves the member's visit from one state to the next. */
    private static StubServer.Reply move(Db db, StubServer.Request r, String from, String to) {
        JsonObject visit = mine(db, r);
        if (visit == null || !from.equals(Db.str(visit, "state"))) return fail("就诊状态已变化，请刷新");
        visit.addProperty("state", to);
        return ok(null);
    }

    /** The doctor stops a visit (停诊): cancelled, with the reason given. */
    private static void stop(JsonObject visit, StubServer.Request r) {
        visit.addProperty("state", "6");
        visit.addProperty("cancelReason", r.get("cancelReason"));
        visit.addProperty("cancelContent", r.get("cancelContent"));
    }
}
