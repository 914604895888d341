/*
 * Tests the article detail screen reached from the lecture list: its header and web view, the
 * collect toggle and its record, sharing, and opening a related article. A second test opens an
 * unknown id and checks that the collect and share buttons send no request. Helpers read the heart
 * icon's source drawable and count member 1's collects of article 711.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.garteno.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailActivityTest extends LectureTestCase {

    /**
     * Returns the resource id the heart's drawable was created from, so the test can tell the gray
     * icon from the yellow one.
     */
    private static int heart(ArticleDetailActivity article) {
        return shadowOf(((ImageView) article.findViewById(R.id.iv_right_collect)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts the collects of member 1 for article 711 with type 2, the type the collections screen
     * lists on its first tab.
     */
    private static int collects() {
        return server.db.where("collects", c -> "1".equals(Db.str(c, "memberId")) && "711".equals(Db.str(c, "relevanceId"))
                && "2".equals(Db.str(c, "type"))).size();
    }

    @Test
    public void readsCollectsSharesAndOpensRelatedArticles() {
        ArticleDetailActivity article = openLecture("房颤患者的抗凝治疗", ArticleDetailActivity.class);
        idleUntil(() -> list(article).getAdapter().getItemCount() > 1);
        // Child 0 is the article header with its title, date and web view. The rows after it hold
        // the related articles whose titles are checked next.
        View head = list(article).getChildAt(0);
        assertEquals(Arrays.asList("房颤患者的抗凝治疗", "2024-03-13 10:00:00"), texts(head));
        assertEquals(Arrays.asList("急性心梗的早期识别", "心脏康复运动处方", "血脂异常的管理", "心电图入门", "心肌炎的诊断",
                "晕厥的评估流程"), titles(list(article)));
        assertTrue(shadowOf((WebView) head.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/article/info/contentDetail.do?id=711"));
        assertEquals(R.drawable.like_gray, heart(article));

        // Collecting and then uncollecting must move the count from 0 to 1 and back to 0,
        // switching the heart from gray to yellow along the way.
        click(article, R.id.iv_right_collect);
        expectToast("收藏成功");
        assertEquals(R.drawable.like_yellow, heart(article));
        assertEquals(1, collects());
        click(article, R.id.iv_right_collect);
        expectToast("取消收藏成功");
        assertEquals(0, collects());

        click(article, R.id.iv_right);
        expectToast("分享失败没有安装分享客户端");

        tapRow(article, "心电图入门");
        Intent related = shadowOf(article).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("718", related.getStringExtra("id"));
    }

    @Test
    public void aTapBeforeTheArticleHasArrivedDoesNothing() {
        loginDoctor();
        ArticleDetailActivity article = launch(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", "999"));
        expectToast("文章不存在");
        // Records how many requests have been sent so far; the two taps below must add none.
        int sent = server.requests().size();
        click(article, R.id.iv_right_collect);
        click(article, R.id.iv_right);
        settle();
        assertEquals(sent, server.requests().size());
        // The last toast is still the not-found one, so neither tap showed a toast of its own.
        assertEquals("文章不存在", toast());
    }
}
