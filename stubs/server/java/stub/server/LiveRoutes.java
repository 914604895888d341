// Part of the backend replacement (stubs/server): live lectures and playbacks (the live SDK's web API too).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.StubServer.ok;
import static stub.server.StubServer.page;

public class LiveRoutes {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/live/info/list.do", false, r -> ok(page(db.table("lives"), r)));
        s.plainRoute("/api/vhallapi/v2/webinar/current-online-number", r -> {
            JsonObject webinar = db.find("webinars", "id", r.get("webinar_id"));
            return webinar == null ? reply(10001, "活动不存在", null) : reply(200, "success", webinar.get("online"));
        });
        s.plainRoute("/api/vhallapi/v2/record/list", r -> {
            JsonArray lists = new JsonArray();
            for (JsonObject record : db.table("records")) lists.add(record);
            JsonObject data = new JsonObject();
            data.addProperty("total", lists.size());
            data.add("lists", lists);
            return reply(200, "success", data);
        });
    }

    /** A reply of the live SDK's web API: code, msg, data. */
    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (data != null) out.add("data", data);
        return out;
    }
}
