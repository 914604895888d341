/*
 * Tests the collections screen opened from the 我的 tab, where each of seven tabs lists one collect
 * type of the logged-in member. Collect records are seeded in the stub server before the screen
 * opens. Helpers then select a tab, wait for the expected row count, and either read the first
 * row's texts or tap it and inspect the started intent's target and "id". The tests cover what
 * each tab shows and opens, the web page's uncollect and share actions, and paging up to the
 * no-more-data toast.
 */
package com.garteno.doctor.ui.person.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.common.MyWebActivity;
import com.garteno.doctor.ui.home.PaperDetailActivity;
import com.garteno.doctor.ui.inspection.VisitDetaiActivity;
import com.garteno.doctor.ui.person.meetingtrain.MeetingDetailActivity;
import com.garteno.doctor.ui.video.ArticleDetailActivity;
import com.garteno.doctor.ui.video.VideoDetailActivity;
import com.garbelio.library.ui.mine.activity.ImagePagerActivity;
import com.garbelio.library.view.MultiImageView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectActivityTest extends AppTestCase {

    /**
     * Inserts one collect record per id for the given member and type; the type decides which tab
     * lists the record.
     */
    private static void collected(String memberId, String type, String... ids) {
        for (String id : ids) {
            JsonObject collect = new JsonObject();
            collect.addProperty("memberId", memberId);
            collect.addProperty("relevanceId", id);
            collect.addProperty("type", type);
            server.db.insert("collects", collect);
        }
    }

    /**
     * Selects the fourth main tab, index 3, and waits for its collect entry to exist before
     * tapping it.
     */
    private static CollectActivity open() {
        MainActivity main = loginDoctor();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        idleUntil(() -> main.findViewById(R.id.tv_collect) != null);
        click(main, R.id.tv_collect);
        CollectActivity activity = next(main, CollectActivity.class);
        assertEquals("我的收藏", text(activity, R.id.tv_title));
        // the first tab loads 300 ms after the screen shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** Shows the tab and waits until its list holds the rows. */
    private static View tab(CollectActivity activity, int position, int rows) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // The wait is on the adapter's item count, so it holds once the data has arrived, whether
        // or not the rows are laid out.
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return page;
    }

    /**
     * Returns the first row's texts as a list string such as "[a, b, c]", which the tests compare
     * whole.
     */
    private static String firstRow(View page) {
        return texts(row((RecyclerView) page.findViewById(R.id.recyclerView), 0)).toString();
    }

    /** Taps the first row and returns what it starts. */
    private static Intent tapFirst(Activity activity, View page) {
        // The tap starts the next screen asynchronously, so the helper waits with a peek and then
        // takes the intent.
        row((RecyclerView) page.findViewById(R.id.recyclerView), 0).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void opens(Intent intent, Class<?> type, String id) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void eachTabListsWhatTheMemberCollectedAndATapOpensIt() {
        JsonObject post = new JsonObject();
        post.addProperty("memberId", "301");
        post.addProperty("content", "两张心电图");
        post.addProperty("imageUrl", "http://img.example/a.jpg,http://img.example/b.jpg");
        post.addProperty("createDate", "2024-03-03 09:00:00");
        // A fresh forum post is inserted to get a new id, so tab 2 lists two posts. The new one
        // comes first with its two images, and 312 comes second.
        collected("1", "3", "312", server.db.insert("forums", post).get("id").getAsString());
        // As traced by the tabs below, the types map as follows: 2 is tab 0, 7 is tab 1, 3 is tab
        // 2, 1 is tab 3, 4 is tab 4, 5 is tab 5 and 6 is tab 6. The two collects of id 501 are
        // separate records of types 5 and 6.
        collected("1", "1", "331");
        collected("1", "2", "711");
        collected("1", "7", "701");
        collected("1", "4", "601");
        collected("1", "5", "501");
        collected("1", "6", "501");
        // Member 2's collect must not be listed, so tab 0 still holds a single row.
        collected("2", "2", "712");
        CollectActivity activity = open();

        View page = tab(activity, 0, 1);
        assertEquals("[房颤患者的抗凝治疗, 抗凝药物的选择与出血风险评估。, 2024-03-13 10:00:00]", firstRow(page));
        opens(tapFirst(activity, page), ArticleDetailActivity.class, "711");

        page = tab(activity, 1, 1);
        assertEquals("[冠心病介入治疗进展, 介入治疗的新器械与新方法。, 2024-03-20 09:00:00]", firstRow(page));
        opens(tapFirst(activity, page), VideoDetailActivity.class, "701");

        page = tab(activity, 2, 2);
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.recyclerView);
        List<String> texts = texts(row(posts, 1));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张医生", "分享一篇关于高血压的论文。", "高血压的早期干预", "早期生活方式干预可明显降低血压。")));
        MultiImageView images = (MultiImageView) row(posts, 0).findViewById(R.id.multiImagView);
        ((ViewGroup) images.getChildAt(0)).getChildAt(1).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());

        page = tab(activity, 3, 1);
        assertEquals("[高血压的早期干预, 早期生活方式干预可明显降低血压。]", firstRow(page));
        opens(tapFirst(activity, page), PaperDetailActivity.class, "331");

        page = tab(activity, 4, 1);
        assertEquals("[心血管病防治指南更新, 新版指南的主要变化, 2026-01-05 08:00:00]", firstRow(page));
        Intent web = tapFirst(activity, page);
        opens(web, MyWebActivity.class, "601");
        // The web tab passes the page address, built with the item id 601, as the "url" extra.
        assertEquals("https://www.app-server.example/treatHeartFront/rest/information/info/findDetail.do?id=601", web.getStringExtra("url"));

        page = tab(activity, 5, 1);
        assertEquals("[全国心血管病学术年会, 心血管领域年度学术盛会，欢迎报名参加。, 会议时间：2026-01-10 09:00]", firstRow(page));
        Intent meeting = tapFirst(activity, page);
        opens(meeting, MeetingDetailActivity.class, "501");
        // The meeting detail receives a "from" extra of "1" when opened from here.
        assertEquals("1", meeting.getStringExtra("from"));

        page = tab(activity, 6, 1);
        String visit = firstRow(page);
        // The visit row holds more labels than these, so its texts are checked by containment.
        assertTrue(visit, visit.contains("就诊日期：2026-12-20") && visit.contains("患者姓名：王小明")
                && visit.contains("就诊时间：09:00") && visit.contains("待确认接诊"));
        opens(tapFirst(activity, page), VisitDetaiActivity.class, "501");
    }

    @Test
    public void theNewsTabOpensTheItemsPageWhereTheHeartUncollects() {
        collected("1", "4", "601");
        CollectActivity activity = open();
        MyWebActivity web = nextFromTap(activity, tab(activity, 4, 1));
        assertEquals("心血管病防治指南更新", text(web, R.id.tv_title_name));
        assertEquals("https://www.app-server.example/treatHeartFront/rest/information/info/findDetail.do?id=601",
                shadowOf(web.webView).getLastLoadedUrl());
        idleUntil(() -> web.findViewById(R.id.iv_right_collect).getVisibility() == View.VISIBLE);
        click(web, R.id.iv_right_collect);
        expectToast("取消收藏成功");
        // The seeded collect was the only one, so uncollecting must leave the table empty.
        assertTrue(server.db.table("collects").isEmpty());

        click(web, R.id.iv_right);
        expectToast("分享失败没有安装分享客户端");
    }

    /**
     * Taps the first row and returns the started web screen itself rather than only its intent.
     */
    private static MyWebActivity nextFromTap(CollectActivity activity, View page) {
        row((RecyclerView) page.findViewById(R.id.recyclerView), 0).performClick();
        return next(activity, MyWebActivity.class);
    }

    @Test
    public void aTabPagesAndHoldsOnlyItsTypeOfTheMembersCollections() {
        // Sixteen meeting collects, 501 through 516, fill one page of 15 plus one more. The news
        // collect checks that tab 5 lists only its own type.
        for (int i = 501; i <= 516; i++) collected("1", "5", String.valueOf(i));
        collected("1", "4", "601");
        CollectActivity activity = open();
        View page = tab(activity, 5, 15);
        pullUp(page);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 16);
        // A second pull-up finds nothing more, shows the end toast and must leave the count at 16.
        pullUp(page);
        expectToast("没有更多数据");
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
