/*
 * Publishes forum posts from the 发表 screen and checks both the forum and the stub server's forums
 * table. write opens the screen and types the text, and pick taps the "+" tile and a choice in the
 * dialog it opens. publish sends the post, hands result 102 back to the forum and waits for the
 * forum to load. A post carries text only, an uploaded image, or a link to one of the doctor's
 * papers, and each test finds the new post at row 1 of the forum.
 */
package com.garteno.doctor.ui.home;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends HomeTestCase {

    /** The forum's 发表 screen, with the text typed. */
    private static EditCircleInfoActivity write(CommunicateActivity forum, String content) {
        clickText(forum.getWindow().getDecorView(), "发表");
        EditCircleInfoActivity edit = next(forum, EditCircleInfoActivity.class);
        type(edit, R.id.et_content, content);
        return edit;
    }

    /** The "+" tile, then the choice of the pick dialog. */
    private static void pick(EditCircleInfoActivity edit, String choice) {
        row((RecyclerView) edit.findViewById(R.id.glid), 0).findViewById(R.id.img).performClick();
        clickText(dialog().getWindow().getDecorView(), choice);
    }

    /** Publishes and returns to the forum, which reloads. */
    private static void publish(EditCircleInfoActivity edit, CommunicateActivity forum) {
        clickText(edit.getWindow().getDecorView(), "发表");
        returnResult(edit, forum, 102);
        loaded(forum);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishesTextWithAnImageUploadedToTheStub() throws IOException {
        // A small file named ecg.png in the app's external pictures directory is what the image
        // selector then lists; it holds only a few bytes.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "ecg.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        CommunicateActivity forum = openForum(loginDoctor());
        // With empty text, 发表 only shows a toast.
        EditCircleInfoActivity edit = write(forum, "");
        clickText(edit.getWindow().getDecorView(), "发表");
        expectToast("请输入发表内容");

        type(edit, R.id.et_content, "新设备到了");
        pick(edit, "图片");
        MultiImageSelectorActivity selector = next(edit, MultiImageSelectorActivity.class);
        clickText(selector.getWindow().getDecorView(), "ecg.png");
        clickText(selector.getWindow().getDecorView(), "确定");
        // Result code 2 carries the selection back. The grid then holds 2 items: the picked image
        // and the "+" tile.
        returnResult(selector, edit, 2);
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.glid)).getAdapter().getItemCount());

        publish(edit, forum);
        idleUntil(() -> "新设备到了".equals(content(forum, 1)));
        ViewGroup images = (ViewGroup) row(forum, 1).findViewById(R.id.multiImagView);
        assertEquals(View.VISIBLE, images.getVisibility());
        // The first child of the post's image view holds one view per picture, here one.
        assertEquals(1, ((ViewGroup) images.getChildAt(0)).getChildCount());
        JsonObject post = server.db.find("forums", "content", "新设备到了");
        assertEquals("1", Db.str(post, "memberId"));
        String url = Db.str(post, "imageUrl");
        // The stored imageUrl points under the stub's /treatheart/ path, and the stub holds a file
        // at that URL's path, so the upload reached it.
        assertTrue(url.startsWith(server.address() + "/treatheart/"));
        assertNotNull(server.file(new URL(url).getPath()));
    }

    @Test
    public void publishesAPaperPickedFromMyPapers() {
        CommunicateActivity forum = openForum(loginDoctor());
        EditCircleInfoActivity edit = write(forum, "推荐阅读");
        pick(edit, "论文");
        PaperListActivity papers = next(edit, PaperListActivity.class);
        // Giving the paper list a calling activity makes it act as started for a result, so the
        // tapped paper can be handed back with result code 52.
        shadowOf(papers).setCallingActivity(edit.getComponentName());
        idleUntil(() -> list(papers).getAdapter().getItemCount() == 2);
        clickText(row(papers, 1), "高血压的早期干预");
        returnResult(papers, edit, 52);
        // A picked paper shows its title in the paper panel and hides the image grid.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_lunwen).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.glid).getVisibility());
        assertEquals("高血压的早期干预", text(edit, R.id.tv_paper_title));

        publish(edit, forum);
        idleUntil(() -> "推荐阅读".equals(content(forum, 1)));
        assertTrue(texts(row(forum, 1)).contains("高血压的早期干预"));
        // The post links paper 331 through articleId.
        assertEquals("331", Db.str(server.db.find("forums", "content", "推荐阅读"), "articleId"));
    }

    @Test
    public void aClosedPaperIsNotSent() {
        CommunicateActivity forum = openForum(loginDoctor());
        EditCircleInfoActivity edit = write(forum, "只有文字");
        pick(edit, "论文");
        PaperListActivity papers = next(edit, PaperListActivity.class);
        shadowOf(papers).setCallingActivity(edit.getComponentName());
        idleUntil(() -> list(papers).getAdapter().getItemCount() == 2);
        row(papers, 0).performClick();
        returnResult(papers, edit, 52);
        // The close icon drops the picked paper and hides the panel.
        click(edit, R.id.iv_close);
        assertEquals(View.GONE, edit.findViewById(R.id.ll_lunwen).getVisibility());

        publish(edit, forum);
        idleUntil(() -> "只有文字".equals(content(forum, 1)));
        // With the paper dropped, articleId is stored empty and the forum row shows no paper
        // panel.
        assertEquals("", Db.str(server.db.find("forums", "content", "只有文字"), "articleId"));
        assertEquals(View.GONE, row(forum, 1).findViewById(R.id.ll_lunwen).getVisibility());
    }
}
