// Part of the backend replacement (stubs/server): collections, news, meetings and trainings.
// A collection is {memberId, relevanceId, type}; each list of collections shows the collected records
// of one table (type 1 papers, 2 articles, 3 forum posts, 4 news, 5 conferences, 6 visits, 7 videos).
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.page;

public class CollectRoutes {

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/member/collect/add.do", true, r -> {
            if (!collects(db, r.get("memberId"), r.get("type"), r.get("relevanceId")).isEmpty()) return fail("已收藏");
            JsonObject collect = new JsonObject();
            collect.addProperty("memberId", r.get("memberId"));
            collect.addProperty("relevanceId", r.get("relevanceId"));
            collect.addProperty("type", r.get("type"));
            collect.addProperty("createDate", now());
            db.insert("collects", collect);
            return ok("收藏成功", null);
        });
        s.route("rest/member/collect/cancel.do", true, r -> {
            List<JsonObject> found = collects(db, r.get("memberId"), r.get("type"), r.get("relevanceId"));
            if (found.isEmpty()) return fail("未收藏");
            db.table("collects").removeAll(found);
            return ok("取消收藏成功", null);
        });
        list(s, "paperList.do", "1", "papers");
        list(s, "articleList.do", "2", "articles");
        list(s, "forumList.do", "3", "forums", (post, r) -> HomeRoutes.forum(db, post, r.get("memberId")));
        list(s, "informationList.do", "4", "news");
        list(s, "conferenceList.do", "5", "conferences");
        list(s, "seeOrderList.do", "6", "visits");
        list(s, "videoList.do", "7", "videos");

        s.route("rest/information/info/findInformationDetail.do", true, r -> {
            JsonObject news = db.find("news", "id", r.get("id"));
            if (news == null) return fail("资讯不存在");
            JsonObject data = news.deepCopy();
            data.addProperty("isCount", collects(db, r.get("memberId"), "4", r.get("id")).size());
            return ok(data);
        });

        s.route("rest/conference/info/list.do", false, r -> {
            List<JsonObject> rows = new ArrayList<>(db.table("conferences"));
            rows.sort((a, b) -> Db.str(b, "createDate").compareTo(Db.str(a, "createDate")));
            return ok(page(rows, r));
        });
        s.route("rest/conference/info/detail.do", true, r -> {
            JsonObject conference = db.find("conferences", "id", r.get("id"));
            if (conference == null) return fail("会议不存在");
            JsonObject data = conference.deepCopy();
            data.addProperty("isCount", collects(db, r.get("memberId"), "5", r.get("id")).size());
            data.addProperty("isSign", signUps(db, r.get("memberId"), r.get("id")).size());
            return ok(data);
        });
        s.route("rest/conference/member/add.do", true, r -> {
            if (db.find("conferences", "id", r.get("conferenceId")) == null) return fail("会议不存在");
            if (!signUps(db, r.get("memberId"), r.get("conferenceId")).isEmpty()) return fail("您已报名");
            JsonObject signUp = new JsonObject();
            signUp.addProperty("memberId", r.get("memberId"));
            signUp.addProperty("conferenceId", r.get("conferenceId"));
            signUp.addProperty("state", "0");
            signUp.addProperty("createDate", now());
            db.insert("conferenceMembers", signUp);
            return ok("报名成功", null);
        });
        s.route("rest/conference/member/cancel.do", true, r -> {
            List<JsonObject> found = signUps(db, r.get("memberId"), r.get("conferenceId"));
            if (found.isEmpty()) return fail("您未报名");
            db.table("conferenceMembers").removeAll(found);
            return ok("取消报名成功", null);
        });
        s.route("rest/conference/member/findMyConferenceList.do", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject signUp : signUps(db, r.get("memberId"), null)) {
                JsonObject row = db.find("conferences", "id", Db.str(signUp, "conferenceId")).deepCopy();
                row.addProperty("state", Db.str(signUp, "state"));
                rows.add(0, row);
            }
            return ok(page(rows, r));
        });
    }

    /** The member's collections of a type, newest first, as rows of the collected records plus relevanceId. */
    private static void list(StubServer s, String path, String type, String table) {
        list(s, path, type, table, (record, r) -> record.deepCopy());
    }

    private static void list(StubServer s, String path, String type, String table,
                             BiFunction<JsonObject, StubServer.Request, JsonObject> toRow) {
        s.route("rest/member/collect/" + path, true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects(s.db, r.get("memberId"), type, null)) {
                JsonObject record = s.db.find(table, "id", Db.str(collect, "relevanceId"));
                if (record == null) continue;
                JsonObject row = toRow.apply(record, r);
                row.addProperty("relevanceId", Db.str(collect, "relevanceId"));
                rows.add(0, row);
            }
            return ok(page(rows, r));
        });
    }

    /** Collections of a member and type; a null relevanceId matches any. */
    static List<JsonObject> collects(Db db, String memberId, String type, String relevanceId) {
        return db.where("collects", c -> memberId.equals(Db.str(c, "memberId")) && type.equals(Db.str(c, "type"))
                && (relevanceId == null || relevanceId.equals(Db.str(c, "relevanceId"))));
    }

    private static List<JsonObject> signUps(Db db, String memberId, String conferenceId) {
        return db.where("conferenceMembers", m -> memberId.equals(Db.str(m, "memberId"))
                && (conferenceId == null || conferenceId.equals(Db.str(m, "conferenceId"))));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
