/*
 * Covers stopping visits through CancelVisitReqActivity, either one accepted visit from its detail
 * or every visit of one day from the clinic list. submit picks a reason when one is given, types
 * the written text, commits and confirms the dialog. With no reason given, it sends whatever is
 * preselected. A stopped visit ends with state "6", with the reason in cancelReason and the text
 * in cancelContent.
 */
package com.garteno.doctor.ui.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CancelVisitReqActivityTest extends VisitTestCase {

    /** Picks the reason (if any), writes one and confirms. */
    private static void submit(CancelVisitReqActivity screen, String reason, String text) {
        RecyclerView reasons = (RecyclerView) screen.findViewById(R.id.recyclerView);
        if (reason != null) {
            // The reasons come from the server, so the named reason is awaited before it is
            // clicked.
            idleUntil(() -> texts(reasons).contains(reason));
            clickText(reasons, reason);
        } else {
            // Settling lets the reason request finish, so an empty or preselected list is in place
            // before the commit.
            settle();
        }
        type(screen, R.id.et_reason, text);
        click(screen, R.id.btn_commit);
        clickText(dialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void stopsAnAcceptedVisitWithTheReasonShownTicked() {
        seeOn("502", day(1) + " 10:00");
        VisitDetaiActivity detail = open(0, "李华", VisitDetaiActivity.class);
        idleUntil(() -> detail.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_cancel);
        CancelVisitReqActivity screen = next(detail, CancelVisitReqActivity.class);
        RecyclerView reasons = (RecyclerView) screen.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(reasons).contains("临时安排手术"));
        // The first reason is already ticked before anything is touched, and that is the reason
        // stored.
        assertTrue(((CheckBox) row(reasons, 0).findViewById(R.id.cb_check)).isChecked());
        submit(screen, null, "医院临时安排");
        idleUntil(screen::isFinishing);
        assertEquals("6", Db.str(visit("502"), "state"));
        assertEquals("临时安排手术", Db.str(visit("502"), "cancelReason"));
        assertEquals("医院临时安排", Db.str(visit("502"), "cancelContent"));
    }

    @Test
    public void cancelsEveryVisitOfTheDayFromTheList() {
        seeOn("501", day(1) + " 09:00");
        seeOn("502", day(1) + " 10:00");
        seeOn("506", day(2) + " 08:00");
        MainActivity main = clinic();
        // 停诊 is tapped in the clinic screen's first list, and the dialog warns that every visit of
        // that day will be cancelled.
        clickText(list(main, 0), "停诊");
        View dialog = dialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("点击确定将取消当天全部接诊！"));
        clickText(dialog, "确定");
        CancelVisitReqActivity screen = next(main, CancelVisitReqActivity.class);
        // The screen gets the day to cancel as createDate, here day(1).
        assertEquals(day(1), screen.getIntent().getStringExtra("createDate"));
        submit(screen, "身体不适", "");
        expectToast("停诊成功");
        assertEquals("6", Db.str(visit("501"), "state"));
        assertEquals("6", Db.str(visit("502"), "state"));
        assertEquals("身体不适", Db.str(visit("501"), "cancelReason"));
        // Visit 506 falls on day(2), so it keeps state "1"; only the chosen day's visits are
        // stopped.
        assertEquals("1", Db.str(visit("506"), "state"));
    }

    @Test
    public void anEmptyReasonListStillSendsTheWrittenReason() {
        // Deleting the dictionary entries with typeCode cancel leaves the reason list empty.
        server.db.table("dictionary").removeIf(d -> "cancel".equals(Db.str(d, "typeCode")));
        seeOn("502", day(1) + " 10:00");
        VisitDetaiActivity detail = open(0, "李华", VisitDetaiActivity.class);
        idleUntil(() -> detail.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_cancel);
        CancelVisitReqActivity screen = next(detail, CancelVisitReqActivity.class);
        submit(screen, null, "临时停诊");
        idleUntil(screen::isFinishing);
        assertEquals("6", Db.str(visit("502"), "state"));
        assertEquals("临时停诊", Db.str(visit("502"), "cancelContent"));
    }
}
