// Part of the backend replacement (stubs/server): the forum, posts, comments, papers and the home news list.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;

public class HomeRoutes {

    /** Newest first: createDate, then id, both descending. */
    static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject row) -> Db.str(row, "createDate"))
            .thenComparing(row -> Long.parseLong(Db.str(row, "id")))
            .reversed();

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A post as the forum list shows it to a member: author, linked paper, comments, whether the member collected it. */
    public static JsonObject forum(Db db, JsonObject post, String memberId) {
        JsonObject row = new JsonObject();
        row.addProperty("fiId", Db.str(post, "id"));
        row.addProperty("memberId", Db.str(post, "memberId"));
        row.addProperty("createDate", Db.str(post, "createDate"));
        row.addProperty("content", Db.str(post, "content"));
        row.addProperty("imageUrl", Db.str(post, "imageUrl"));
        row.addProperty("isCount", CollectRoutes.collects(db, memberId, "3", Db.str(post, "id")).size());
        JsonObject author = db.find("members", "id", Db.str(post, "memberId"));
        if (author != null) {
            row.addProperty("nickName", Db.str(author, "nickName"));
            row.addProperty("headImgUrlPath", Db.str(author, "headImgUrlPath"));
        }
        JsonObject paper = db.find("papers", "id", Db.str(post, "articleId"));
        if (paper != null) {
            row.addProperty("maId", Db.str(paper, "id"));
            row.addProperty("title", Db.str(paper, "title"));
            row.addProperty("maContent", Db.str(paper, "content"));
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : db.where("comments", c -> Db.str(post, "id").equals(Db.str(c, "forumId")))) {
            JsonObject comment = new JsonObject();
            JsonObject from = db.find("members", "id", Db.str(c, "memberId"));
            JsonObject to = db.find("members", "id", Db.str(c, "toMemberId"));
            comment.addProperty("memberId", Db.str(c, "memberId"));
            comment.addProperty("content", Db.str(c, "content"));
            comment.addProperty("nickName", from == null ? null : Db.str(from, "nickName"));
            comment.addProperty("toNickName", to == null ? null : Db.str(to, "nickName"));
            comments.add(comment);
        }
        row.add("forumComment", comments);
        return row;
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.route("rest/information/info/list.do", false, r -> {
            List<JsonObject> news = db.where("news", n -> true);
            news.sort(NEWEST);
            return ok(StubServer.page(news, r));
        });
        // 帖子：某人的（createMemberId），比游标（id、createDate）旧的，按页
        s.route("rest/forum/info/list.do", true, r -> {
            List<JsonObject> posts = new Db.Filter(db.table("forums")).eq("memberId", r.get("createMemberId")).rows;
            posts.sort(NEWEST);
            if (!r.get("id").isEmpty()) {
                JsonObject cursor = new JsonObject();
                cursor.addProperty("id", r.get("id"));
                cursor.addProperty("createDate", r.get("createDate"));
                posts.removeIf(p -> NEWEST.compare(p, cursor) <= 0);
            }
            JsonArray rows = StubServer.page(posts, r).getAsJsonArray("rows");
            JsonArray out = new JsonArray();
            rows.forEach(p -> out.add(forum(db, p.getAsJsonObject(), r.get("memberId"))));
            return ok(out);
        });
        s.route("rest/forum/info/add.do", true, r -> {
            JsonObject post = new JsonObject();
            post.addProperty("memberId", r.get("memberId"));
            post.addProperty("content", r.get("content"));
            post.addProperty("imageUrl", r.get("imageUrl"));
            post.addProperty("articleId", r.get("articleId"));
            post.addProperty("createDate", now());
            db.insert("forums", post);
            return ok("发表成功", null);
        });
        s.route("rest/forum/comment/add.do", true, r -> {
            if (db.find("forums", "id", r.get("forumId")) == null) return fail("帖子不存在");
            JsonObject comment = new JsonObject();
            for (String key : new String[]{"forumId", "memberId", "toMemberId", "content"}) {
                comment.addProperty(key, r.get(key));
            }
            comment.addProperty("createDate", now());
            db.insert("comments", comment);
            return ok("评论成功", null);
        });
        s.route("rest/member/article/list.do", true, r -> {
            List<JsonObject> papers = new Db.Filter(db.table("papers")).eq(r, "memberId").rows;
            papers.sort(NEWEST);
            return ok(StubServer.page(papers, r));
        });
        s.route("rest/member/article/detail.do", true, r -> {
            JsonObject paper = db.find("papers", "id", r.get("id"));
            if (paper == null) return fail("论文不存在");
            JsonObject out = paper.deepCopy();
            out.addProperty("isCount", CollectRoutes.collects(db, r.get("memberId"), "1", r.get("id")).size());
            return ok(out);
        });
        // 新建论文；带 id 时修改该论文
        s.route("rest/member/article/add.do", true, r -> {
            JsonObject paper = new JsonObject();
            if (!r.get("id").isEmpty()) {
                paper = db.find("papers", "id", r.get("id"));
                if (paper == null) return fail("论文不存在");
            } else {
                paper.addProperty("memberId", r.get("memberId"));
                paper.addProperty("createDate", now());
                db.insert("papers", paper);
            }
            paper.addProperty("title", r.get("title"));
            paper.addProperty("content", r.get("content"));
            return ok("保存成功", null);
        });
    }
}
