// Part of the backend replacement (stubs/server): the doctor's visiting times: a default period with
// morning and afternoon hours (one record per member), a weekly plan (one record per weekday) and
// times for single days (one record per date).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stub.server.StubServer.ok;

public class TimeRoutes {

    private static final String[] FIELDS = {"amStartTime", "amEndTime", "pmStartTime", "pmEndTime"};

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/doctor/default/date/detail.do", true, r -> ok(db.find("defaultDates", "memberId", r.get("memberId"))));
        s.route("rest/doctor/default/date/add.do", true, r -> {
            JsonObject row = db.find("defaultDates", "memberId", r.get("memberId"));
            if (row == null) row = record(db, "defaultDates", r.get("memberId"));
            row.addProperty("startDate", r.get("startDate"));
            row.addProperty("endDate", r.get("endDate"));
            times(row, r);
            return ok("保存成功", null);
        });
        s.route("rest/doctor/week/date/list.do", true, r ->
                ok(db.where("weekDates", w -> r.get("memberId").equals(Db.str(w, "memberId")))));
        s.route("rest/doctor/week/date/add.do", true, r -> {
            db.table("weekDates").removeIf(w -> r.get("memberId").equals(Db.str(w, "memberId")));
            for (JsonElement day : new JsonParser().parse(r.get("json")).getAsJsonArray()) {
                JsonObject row = record(db, "weekDates", r.get("memberId"));
                row.addProperty("weekDay", Db.str(day.getAsJsonObject(), "weekDay"));
                for (String field : FIELDS) row.addProperty(field, Db.str(day.getAsJsonObject(), field));
            }
            return ok("保存成功", null);
        });
        s.route("rest/doctor/day/date/list.do", true, r ->
                ok(db.where("dayDates", d -> r.get("memberId").equals(Db.str(d, "memberId")))));
        s.route("rest/doctor/day/date/add.do", true, r -> {
            JsonObject row = db.where("dayDates", d -> r.get("memberId").equals(Db.str(d, "memberId"))
                    && r.get("doctorDate").equals(Db.str(d, "doctorDate"))).stream().findFirst().orElse(null);
            if (row == null) row = record(db, "dayDates", r.get("memberId"));
            row.addProperty("doctorDate", r.get("doctorDate"));
            times(row, r);
            return ok("保存成功", null);
        });
    }

    private static JsonObject record(Db db, String table, String memberId) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId);
        return db.insert(table, row);
    }

    /** The morning and afternoon hours as sent; a half not sent is cleared. */
    private static void times(JsonObject row, StubServer.Request r) {
        for (String field : FIELDS) row.addProperty(field, r.get(field));
    }
}
