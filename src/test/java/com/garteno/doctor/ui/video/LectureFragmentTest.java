/*
 * Tests the lecture (讲堂) tab of MainActivity against the test server's data. The tests cover
 * paging by pulling up, opening a video or an article from a row, keyword search, the filter
 * screen, and a search that starts while the next page is still loading. Each test starts from
 * lectureTab() and reads the list through titles(), which binds every adapter row, so rows not
 * laid out on screen are checked too. The filter screen is started for a result, so confirm() must
 * hand that result back to MainActivity before the list reloads.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LectureFragmentTest extends LectureTestCase {

    /**
     * Taps the row with this title, then checks the intent that the tap started: its target class
     * and its "id" extra. getNextStartedActivity removes the intent from Robolectric's queue, so
     * each call sees only the screen started by its own tap.
     */
    private static void assertOpens(MainActivity main, String title, Class<?> screen, String id) {
        tapRow(main, title);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * getChildCount counts the row views laid out in the RecyclerView, not the adapter's items, so
     * a value above 0 means at least one row can be tapped.
     */
    private static int rows(FilterVideoActivity filter, int id) {
        return ((RecyclerView) filter.findViewById(id)).getChildCount();
    }

    /** Taps 筛选 and returns the filter screen once its three lists have arrived. */
    private static FilterVideoActivity filter(MainActivity main) {
        click(main, R.id.tv_filter);
        FilterVideoActivity filter = next(main, FilterVideoActivity.class);
        // All three lists must show rows before the caller taps choices by their text; one loaded
        // list alone is not enough.
        idleUntil(() -> rows(filter, R.id.rcv_2) > 0 && rows(filter, R.id.rcv_3) > 0 && rows(filter, R.id.rcv_4) > 0);
        return filter;
    }

    private static void confirm(MainActivity main, FilterVideoActivity filter) {
        // returnResult asserts the filter screen is finishing, then delivers its result code and
        // intent to MainActivity and idles so the filtered reload can start.
        click(filter, R.id.tv_right);
        returnResult(main, filter);
    }

    @Test
    public void browsesPageByPageAndOpensVideosAndArticles() {
        MainActivity main = lectureTab();
        RecyclerView list = list(main);
        // The first page holds 15 items. Pulling up appends 2 more, for 17, so the last one sits
        // at index 16.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("冠心病介入治疗进展", "高血压的规范化管理"), titles(list).subList(0, 2));
        pullUp(main);
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("肺栓塞的诊治", titles(list).get(16));
        // Row 723 opens ArticleDetailActivity and row 702 opens VideoDetailActivity, so the row's
        // kind picks the screen, and the id travels as a string extra.
        assertOpens(main, "肺栓塞的诊治", ArticleDetailActivity.class, "723");
        assertOpens(main, "高血压的规范化管理", VideoDetailActivity.class, "702");

        // Going to tab 3 and back to tab 2 must keep the 17 rows already paged in. list(main) is
        // looked up again so the check reads whatever list the tab shows after returning.
        TabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabAt(3).select();
        settle();
        tabs.getTabAt(2).select();
        settle();
        assertEquals(17, list(main).getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsTheMatchingTitles() {
        MainActivity main = lectureTab();
        EditText search = main.findViewById(R.id.et_search);
        search.setText("心脏");
        // The editor action stands in for the keyboard's search key, which is what starts the
        // search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list(main).getAdapter().getItemCount() == 3);
        // The match is by substring, not prefix: 先天性心脏病的手术时机 holds 心脏 in its middle.
        assertEquals(Arrays.asList("心脏瓣膜手术要点", "心脏康复运动处方", "先天性心脏病的手术时机"), titles(list(main)));
    }

    @Test
    public void filterKeepsWhatMatchesEveryChoice() {
        MainActivity main = lectureTab();
        FilterVideoActivity filter = filter(main);
        // Two doctors are chosen in the same list (rcv_4), together with a department, a hospital
        // and the paid box.
        clickText(filter.findViewById(R.id.rcv_2), "心外科");
        clickText(filter.findViewById(R.id.rcv_3), "上海瑞金医院");
        clickText(filter.findViewById(R.id.rcv_4), "王医生");
        clickText(filter.findViewById(R.id.rcv_4), "赵医生");
        // With all five choices set, only 心脏瓣膜手术要点 is expected to remain.
        click(filter, R.id.cb_pay);
        confirm(main, filter);
        idleUntil(() -> list(main).getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("心脏瓣膜手术要点"), titles(list(main)));
    }

    @Test
    public void hotComesFirstAndFreeOrPaidIsOneChoice() {
        MainActivity main = lectureTab();
        FilterVideoActivity filter = filter(main);
        // Ticking paid and then free leaves only free checked, so the two boxes behave as a single
        // choice.
        click(filter, R.id.cb_pay);
        click(filter, R.id.cb_free);
        assertTrue(((CheckBox) filter.findViewById(R.id.cb_free)).isChecked());
        assertFalse(((CheckBox) filter.findViewById(R.id.cb_pay)).isChecked());
        confirm(main, filter);
        // The free-only result has 14 rows. The paid video 冠心病介入治疗进展 (id 701 in PayActivityTest)
        // is not among them.
        idleUntil(() -> list(main).getAdapter().getItemCount() == 14);
        assertEquals(Arrays.asList("高血压的规范化管理", "心电图入门", "房颤患者的抗凝治疗"), titles(list(main)).subList(0, 3));
        assertFalse(titles(list(main)).contains("冠心病介入治疗进展"));
    }

    @Test
    public void aSearchWhileTheNextPageLoadsShowsOnlyTheMatches() throws InterruptedException {
        MainActivity main = lectureTab();
        // The request count is taken before pulling up, so the loop below can tell when the page
        // request has gone out.
        int asked = server.requests().size();
        pullUp(main);
        // The next page's reply waits on the main thread, not yet handled, when the search starts.
        while (server.requests().size() == asked || OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        EditText search = main.findViewById(R.id.et_search);
        search.setText("心脏");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once the search rows appear, settle() also lets the stale page reply run.
        idleUntil(() -> titles(list(main)).contains("心脏瓣膜手术要点"));
        settle();
        // The list must still hold only the 3 matches, so the late page reply must not be appended
        // to the search result.
        assertEquals(Arrays.asList("心脏瓣膜手术要点", "心脏康复运动处方", "先天性心脏病的手术时机"), titles(list(main)));
    }
}
