/*
 * Fills the clinic screen's five lists with visits on different days and states, then checks the
 * first list's paging and that a row in each list opens the right detail screen.
 */
package com.garteno.doctor.ui.inspection;

import android.support.v7.widget.RecyclerView;

import com.garteno.doctor.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InspectionListFragmentTest extends VisitTestCase {

    @Test
    public void listsVisitsByStatePageByPageAndOpensTheRightDetail() {
        seeOn("501", day(1) + " 09:00");
        seeOn("502", day(1) + " 10:00");
        seeOn("520", day(0) + " 15:00");
        // Visits 501, 502 and 506 to 519 make 16 upcoming visits, so the first page shows 15 and
        // the pull adds 1.
        for (int id = 506; id <= 519; id++) seeOn(String.valueOf(id), day(2) + " 08:00");
        seeOn("503", day(-1) + " 09:30");
        MainActivity main = clinic();

        RecyclerView upcoming = list(main, 0);
        assertEquals(15, upcoming.getAdapter().getItemCount());
        assertEquals("就诊日期：" + day(1), texts(upcoming).get(0));
        assertTrue(texts(upcoming).contains("待确认接诊"));
        pullUp(upcoming);
        idleUntil(() -> upcoming.getAdapter().getItemCount() == 15 + 1);
        // After the pull, the list is scrolled back to the top, where visit 501's row is, before
        // its text is looked for.
        upcoming.scrollToPosition(0);
        idleUntil(() -> texts(upcoming).contains("患者姓名：王小明"));
        clickText(upcoming, "患者姓名：王小明");
        assertEquals("501", next(main, VisitDetaiActivity.class).getIntent().getStringExtra("id"));

        RecyclerView today = list(main, 1);
        assertEquals(1, today.getAdapter().getItemCount());
        clickText(today, "患者姓名：宋佳");
        assertEquals("520", next(main, VisitDetaiActivity.class).getIntent().getStringExtra("id"));

        clickText(list(main, 2), "患者姓名：赵敏");
        // A past day's visit opens VisitUnCompleteDetaiActivity. The last two lists both open
        // VisitEndInfoActivity, told apart by type 3 and type 4.
        assertEquals("503", next(main, VisitUnCompleteDetaiActivity.class).getIntent().getStringExtra("id"));

        clickText(list(main, 3), "患者姓名：孙丽");
        assertEquals("3", next(main, VisitEndInfoActivity.class).getIntent().getStringExtra("type"));

        clickText(list(main, 4), "患者姓名：周强");
        assertEquals("4", next(main, VisitEndInfoActivity.class).getIntent().getStringExtra("type"));
    }
}
