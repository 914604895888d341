/*
 * Drives the forum screen against the stub server's seed posts. It covers paging by pull up,
 * refresh by pull down, the "more" popup's collect, comment and share actions, replying to a
 * comment, and opening a member's posts or a post's detail. post inserts extra forum rows straight
 * into the stub database, before the screen opens or while it is showing. Rows are read by
 * position: row 0 is a header with the current member's name, and posts start at row 1.
 */
package com.garteno.doctor.ui.home;

import android.view.View;
import android.widget.TextView;

import com.garteno.doctor.R;

import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForumTest extends HomeTestCase {

    /**
     * Builds a forum record from the given string fields and stores it through the stub database.
     */
    private static JsonObject post(String id, String memberId, String content, String createDate) {
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("memberId", memberId);
        post.addProperty("content", content);
        post.addProperty("createDate", createDate);
        return server.db.insert("forums", post);
    }

    @Test
    public void browsesPullsDownForNewPostsAndUpForOlderOnes() {
        // Fifteen older posts, ids 410 to 424, added to the two seed posts, give 17 posts in all.
        for (int i = 10; i < 25; i++) post("4" + i, "301", "旧帖" + i, "2023-01-" + i + " 08:00:00");
        CommunicateActivity forum = openForum(loginDoctor());
        // 16 rows: the header plus a first page of 15 of the 17 posts.
        assertEquals(16, list(forum).getAdapter().getItemCount());
        assertEquals("[张医生]", texts(row(forum, 0)).toString());
        assertEquals("[李医生, 今天的病例讨论很有收获。, 2024-03-01 09:00:00, 更多, 张医生: 同感, 李医生 回复 张医生: 欢迎交流]",
                texts(row(forum, 2)).toString());

        loaded(forum);
        pullUp(forum);
        // 18 rows: the header plus all 17 posts.
        idleUntil(() -> list(forum).getAdapter().getItemCount() == 18);
        assertEquals("旧帖10", content(forum, 17));

        // A post newer than all others, which a pull down has to bring to the top.
        post("499", "301", "新帖", "2030-01-01 08:00:00");
        loaded(forum);
        // Scrolls back to the first row so the drag begins at the list's top, where pulling down
        // refreshes.
        row(forum, 0);
        drag(forum, 100, 700);
        idleUntil(() -> "新帖".equals(content(forum, 1)));
        // The refresh reloads only the first page, so with 18 posts stored the count is back to 16
        // rows.
        assertEquals(16, list(forum).getAdapter().getItemCount());
    }

    /**
     * Opens the row's popup again and reads its collect entry, whose label names the action the
     * next tap would take.
     */
    private static String collectLabel(CommunicateActivity forum, int position) {
        return ((TextView) more(forum, position).findViewById(R.id.tv_collect)).getText().toString();
    }

    @Test
    public void theMorePopupCollectsAndUncollectsAPost() {
        CommunicateActivity forum = openForum(loginDoctor());
        clickText(more(forum, 1), "收藏");
        expectToast("收藏成功");
        JsonObject collect = server.db.find("collects", "relevanceId", "312");
        // Member 1 and type 3 for a forum post, joined so one assertion checks both.
        assertEquals("1/3", Db.str(collect, "memberId") + "/" + Db.str(collect, "type"));
        assertEquals("取消收藏", collectLabel(forum, 1));
        // Only the collected post's label changes.
        assertEquals("收藏", collectLabel(forum, 2));

        // A new login and forum load show that the collect state comes from the server, not only
        // from the screen.
        CommunicateActivity again = openForum(loginDoctor());
        clickText(more(again, 1), "取消收藏");
        expectToast("取消收藏成功");
        assertTrue(server.db.table("collects").isEmpty());
        assertEquals("收藏", collectLabel(again, 1));
    }

    @Test
    public void commentsOnAPostAndRepliesToAComment() {
        CommunicateActivity forum = openForum(loginDoctor());
        clickText(more(forum, 1), "评论");
        assertEquals(View.VISIBLE, forum.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("张医生", text(forum, R.id.tv_to_name));
        type(forum, R.id.et_comment, "写得好");
        click(forum, R.id.tv_send);
        idleUntil(() -> forum.findViewById(R.id.ll_comment).getVisibility() == View.GONE);
        assertTrue(texts(row(forum, 1)).contains("张医生: 写得好"));
        JsonObject comment = server.db.find("comments", "content", "写得好");
        // A comment on the post itself stores post 312, member 1 and an empty toMemberId.
        assertEquals("312/1/", Db.str(comment, "forumId") + "/" + Db.str(comment, "memberId") + "/" + Db.str(comment, "toMemberId"));

        clickText(row(forum, 2), "李医生 回复 张医生: 欢迎交流");
        assertEquals("李医生", text(forum, R.id.tv_to_name));
        type(forum, R.id.et_comment, "谢谢");
        click(forum, R.id.tv_send);
        idleUntil(() -> texts(row(forum, 2)).contains("张医生 回复 李医生: 谢谢"));
        comment = server.db.find("comments", "content", "谢谢");
        // A reply stores the replied-to member 301 on post 311.
        assertEquals("311/1/301", Db.str(comment, "forumId") + "/" + Db.str(comment, "memberId") + "/" + Db.str(comment, "toMemberId"));
        // Reloading the forum shows the reply was saved, not just added to the row.
        assertTrue(texts(row(openForum(loginDoctor()), 2)).contains("张医生 回复 李医生: 谢谢"));
    }

    @Test
    public void sharingAPostReportsThatNoShareClientIsInstalled() {
        CommunicateActivity forum = openForum(loginDoctor());
        clickText(more(forum, 1), "分享");
        expectToast("分享失败没有安装分享客户端");
    }

    @Test
    public void aHeadOpensThatMembersPosts() {
        CommunicateActivity forum = openForum(loginDoctor());
        // Row 2 holds member 301's post, so its head opens that member's page.
        row(forum, 2).findViewById(R.id.iv_head).performClick();
        CommunicateOtherActivity other = next(forum, CommunicateOtherActivity.class);
        // Two rows: the header and that member's only post.
        idleUntil(() -> list(other).getAdapter().getItemCount() == 2);
        assertEquals("李医生", text(other, R.id.tv_name));
        assertEquals("今天的病例讨论很有收获。", content(other, 1));

        row(forum, 0).findViewById(R.id.iv_head).performClick();
        CommunicateOtherActivity mine = next(forum, CommunicateOtherActivity.class);
        idleUntil(() -> list(mine).getAdapter().getItemCount() == 2);
        assertEquals("分享一篇关于高血压的论文。", content(mine, 1));
        loaded(mine);
        pullUp(mine);
        // With a single post there is nothing older, so a pull up reports that there is no more
        // data.
        expectToast("没有更多数据");
    }

    @Test
    public void aPostOpensItsDetail() {
        CommunicateActivity forum = openForum(loginDoctor());
        row(forum, 2).performClick();
        CircleDetailActivity detail = next(forum, CircleDetailActivity.class);
        idle();
        assertEquals("详情", text(detail, R.id.tv_title));
        // The detail shows a comment count where the list row shows its "more" label.
        assertEquals("[李医生, 今天的病例讨论很有收获。, 2024-03-01 09:00:00, 评论(2), 张医生: 同感, 李医生 回复 张医生: 欢迎交流]",
                texts(detail.findViewById(R.id.fl_container)).toString());
    }
}
