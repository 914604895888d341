// Part of the backend replacement (stubs/server): hospitals, cooperation, departments' groups, doctors and recommendations.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.page;

public class HospitalRoutes {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/hospital/info/findHospitalList.do", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject hospital : new Db.Filter(db.table("hospitals")).eq(r, "isCollaborate").rows) {
                JsonObject row = hospital.deepCopy();
                if ("1".equals(r.get("isTeam"))) row.addProperty("doctorCount", doctors(db, hospital, "hospitalId").size());
                rows.add(row);
            }
            return ok(page(rows, r));
        });
        s.route("rest/hospital/info/detail.do", false, r -> {
            JsonObject hospital = db.find("hospitals", "id", r.get("id"));
            if (hospital == null) return fail("医院不存在");
            JsonObject data = new JsonObject();
            data.add("hospital", hospital);
            data.add("secondList", groups(db, r.get("id")));
            return ok(data);
        });
        s.route("rest/hospital/administrative/second/findSeconds.do", false, r -> ok(groups(db, r.get("hospitalId"))));
        s.route("rest/member/findHospitalMemberList.do", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : new Db.Filter(db.table("members")).eq(r, "hospitalId").eq(r, "administrativeTwoId").eq("type", "1").rows) {
                JsonObject row = AccountRoutes.user(member);
                row.addProperty("shortZh", Db.str(member, "positionalName"));
                rows.add(row);
            }
            return ok(page(rows, r).get("rows"));
        });
        s.route("rest/see/order/recommendDoctor.do", true, r -> {
            JsonObject visit = db.find("visits", "id", r.get("id"));
            if (visit == null) return fail("就诊订单不存在");
            if (db.find("members", "id", r.get("toRecommendDoctorId")) == null) return fail("医生不存在");
            visit.addProperty("recommendDoctorId", Db.str(r.member, "id"));
            visit.addProperty("toRecommendDoctorId", r.get("toRecommendDoctorId"));
            visit.addProperty("recommendState", "0");
            // 被推荐的医生收到一条推荐消息（categoryId 8，relevanceId 为就诊订单）
            JsonObject message = new JsonObject();
            message.addProperty("memberId", r.get("toRecommendDoctorId"));
            message.addProperty("title", "新的就诊推荐");
            message.addProperty("msgContent", Db.str(r.member, "nickName") + "向您推荐了患者" + Db.str(visit, "name") + "。");
            message.addProperty("createDate", HomeRoutes.now());
            message.addProperty("isRead", "0");
            message.addProperty("categoryId", "8");
            message.addProperty("relevanceId", r.get("id"));
            db.insert("messages", message);
            return ok("推荐成功", null);
        });
    }

    /** The doctors whose field (hospitalId, administrativeTwoId) is the record's id. */
    private static List<JsonObject> doctors(Db db, JsonObject record, String field) {
        return db.where("members", m -> Db.str(record, "id").equals(Db.str(m, field)) && "1".equals(Db.str(m, "type")));
    }

    /** The hospital's second-level departments (its groups), each with its number of doctors. */
    private static JsonArray groups(Db db, String hospitalId) {
        JsonArray groups = new JsonArray();
        for (JsonObject department : db.where("departments", d -> hospitalId.equals(Db.str(d, "hospitaId"))
                && Db.str(d, "hospitalAdministrativeFirstId") != null)) {
            JsonObject group = department.deepCopy();
            group.addProperty("doctorNumber", doctors(db, department, "administrativeTwoId").size());
            groups.add(group);
        }
        return groups;
    }
}
