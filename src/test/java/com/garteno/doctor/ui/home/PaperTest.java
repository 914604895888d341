/*
 * Checks papers from two sides: the paper panel opened from a forum post, with its collect heart
 * and share button, and the doctor's own paper list, where papers are written and edited. heart
 * reads which drawable resource the collect icon was made from, so the gray and yellow states can
 * be compared as resource ids. State is checked in the stub server's collects and papers tables as
 * well as on screen.
 */
package com.garteno.doctor.ui.home;

import android.app.Activity;
import android.widget.ImageView;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;

import com.google.gson.JsonObject;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaperTest extends HomeTestCase {

    private static int heart(Activity activity) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, and
        // that id is compared with R.drawable.like_gray and like_yellow.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_right_collect)).getDrawable()).getCreatedFromResId();
    }

    /** The paper panel of the forum's post that links paper 331. */
    private static PaperDetailActivity openLinkedPaper() {
        return openLinkedPaper(openForum(loginDoctor()));
    }

    private static PaperDetailActivity openLinkedPaper(CommunicateActivity forum) {
        // In row 1 of the forum, the post's paper title is the text that gets tapped.
        clickText(row(forum, 1), "高血压的早期干预");
        return next(forum, PaperDetailActivity.class);
    }

    @Test
    public void opensThePaperOfAPostCollectsAndSharesIt() {
        PaperDetailActivity paper = openLinkedPaper();
        // The panel fills in only after the paper loads, so the test waits for a non-empty title.
        idleUntil(() -> text(paper, R.id.tv_title).length() > 0);
        assertEquals("论文详情", text(paper, R.id.tv_title_name));
        assertEquals("早期生活方式干预可明显降低血压。", text(paper, R.id.tv_content));
        assertEquals("发表时间：2024-02-01 10:00:00", text(paper, R.id.tv_time));
        assertEquals(R.drawable.like_gray, heart(paper));

        click(paper, R.id.iv_right_collect);
        expectToast("收藏成功");
        JsonObject collect = server.db.find("collects", "relevanceId", "331");
        // A paper collect is stored as member 1 with type 1.
        assertEquals("1/1", Db.str(collect, "memberId") + "/" + Db.str(collect, "type"));
        assertEquals(R.drawable.like_yellow, heart(paper));
        // A fresh panel must take the collected state from the server, so its heart turns yellow
        // only after loading.
        PaperDetailActivity again = openLinkedPaper();
        idleUntil(() -> heart(again) == R.drawable.like_yellow);
        click(again, R.id.iv_right_collect);
        expectToast("取消收藏成功");
        // Uncollecting deletes the collects row rather than marking it.
        assertTrue(server.db.table("collects").isEmpty());
        assertEquals(R.drawable.like_gray, heart(again));

        click(again, R.id.iv_right);
        // Sharing with no share client installed ends in this toast.
        expectToast("分享失败没有安装分享客户端");
    }

    @Test
    public void aTapBeforeThePaperHasArrivedDoesNothing() {
        CommunicateActivity forum = openForum(loginDoctor());
        // Removing paper 331 before the panel opens makes the server answer 论文不存在, which leaves
        // the panel with no paper loaded.
        server.db.table("papers").removeIf(p -> "331".equals(Db.str(p, "id")));
        PaperDetailActivity paper = openLinkedPaper(forum);
        expectToast("论文不存在");
        // Taps on the heart and share icons while no paper is loaded must send nothing and show no
        // new toast, so the request count and the last toast both stay the same.
        int sent = server.requests().size();
        click(paper, R.id.iv_right_collect);
        click(paper, R.id.iv_right);
        settle();
        assertEquals(sent, server.requests().size());
        assertEquals("论文不存在", toast());
    }

    @Test
    public void writesAPaperAndEditsIt() {
        MainActivity main = loginDoctor();
        clickText(main.getWindow().getDecorView(), "我的论文");
        PaperListActivity papers = next(main, PaperListActivity.class);
        idleUntil(() -> list(papers).getAdapter().getItemCount() == 2);
        assertEquals("[冠心病介入治疗综述, 介入治疗的适应证与并发症。]", texts(row(papers, 0)).toString());

        clickText(papers.getWindow().getDecorView(), "新建");
        EditPaperActivity write = next(papers, EditPaperActivity.class);
        // Saving checks the title before the content, one toast at a time.
        clickText(write.getWindow().getDecorView(), "保存");
        expectToast("请输入论文标题");
        type(write, R.id.et_title, "心衰的随访管理");
        clickText(write.getWindow().getDecorView(), "保存");
        expectToast("请输入论文内容");
        type(write, R.id.et_content, "出院后定期随访。");
        clickText(write.getWindow().getDecorView(), "保存");
        // A successful save closes the editor.
        idleUntil(write::isFinishing);
        JsonObject created = server.db.find("papers", "title", "心衰的随访管理");
        assertEquals("1/出院后定期随访。", Db.str(created, "memberId") + "/" + Db.str(created, "content"));
        // The list reloads on resume, so resuming it by hand makes the new paper appear as the
        // third item, at row 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(papers);
        idleUntil(() -> list(papers).getAdapter().getItemCount() == 3);
        assertEquals("[心衰的随访管理, 出院后定期随访。]", texts(row(papers, 0)).toString());

        row(papers, 0).performClick();
        EditPaperActivity edit = next(papers, EditPaperActivity.class);
        idleUntil(() -> "心衰的随访管理".equals(text(edit, R.id.et_title)));
        assertEquals("出院后定期随访。", text(edit, R.id.et_content));
        type(edit, R.id.et_title, "慢性心衰的随访管理");
        clickText(edit.getWindow().getDecorView(), "保存");
        idleUntil(edit::isFinishing);
        // Editing updates the record with the created paper's id instead of adding one, which is
        // why the count stays 3 afterwards.
        assertEquals("慢性心衰的随访管理", Db.str(server.db.find("papers", "id", Db.str(created, "id")), "title"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(papers);
        idleUntil(() -> texts(row(papers, 0)).contains("慢性心衰的随访管理"));
        assertEquals(3, list(papers).getAdapter().getItemCount());
    }
}
