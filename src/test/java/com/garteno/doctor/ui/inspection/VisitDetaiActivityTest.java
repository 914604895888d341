/*
 * Exercises the visit detail screen reached from the clinic tab's state lists. It covers the
 * patient fields and reports, accepting, cancelling and starting a visit, and collecting it
 * through the popup menu. It also checks that taps made before a detail has loaded start nothing.
 * Tests first move a stub visit's seeDate relative to today so the visit lands in the wanted list.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.person.CaseReportDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitDetaiActivityTest extends VisitTestCase {

    /**
     * Reads the stub visit's state field, which each action test checks after its request.
     */
    private static String state(String id) {
        return Db.str(visit(id), "state");
    }

    private static boolean shown(VisitDetaiActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheVisitAndOpensACaseReportWithItsImages() {
        // Visit 501 is placed tomorrow and opened from state tab 0.
        seeOn("501", day(1) + " 09:00");
        VisitDetaiActivity detail = open(0, "王小明", VisitDetaiActivity.class);
        RecyclerView reports = (RecyclerView) detail.findViewById(R.id.rcv_reports);
        // The report list fills only after the detail loads, so the test waits on it before
        // reading any field.
        idleUntil(() -> texts(reports).contains("心电图"));
        assertEquals("患者姓名: 王小明", text(detail, R.id.tv_name));
        assertEquals("性别: 男", text(detail, R.id.tv_sex));
        assertEquals("年龄: 56岁", text(detail, R.id.tv_age));
        assertEquals("联系电话: 13900000701", text(detail, R.id.tv_phone));
        assertEquals("胸闷气短两周，活动后加重", text(detail, R.id.tv_symptom));
        assertEquals(day(1) + " 09:00", text(detail, R.id.tv_time_4));
        assertTrue(texts(reports).contains("血常规"));

        clickText(reports, "心电图");
        CaseReportDetailActivity report = next(detail, CaseReportDetailActivity.class);
        assertEquals("2026-11-18 09:20:00", text(report, R.id.tv_time));
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rcv_img)).getAdapter().getItemCount());
    }

    @Test
    public void acceptsAVisitRequest() {
        seeOn("501", day(1) + " 09:00");
        VisitDetaiActivity detail = open(0, "王小明", VisitDetaiActivity.class);
        idleUntil(() -> shown(detail, R.id.tv_sure_cure));
        assertEquals("确认接诊", text(detail, R.id.tv_sure_cure));
        click(detail, R.id.tv_sure_cure);
        idleUntil(() -> shown(detail, R.id.tv_commit));
        // Accepting sets the stub state to 1 and swaps the accept button for the confirmed label.
        assertEquals("1", state("501"));
        assertEquals("已确认接诊", text(detail, R.id.tv_commit));
        assertFalse(shown(detail, R.id.tv_sure_cure));
    }

    @Test
    public void cancelsAPendingAppointmentAfterConfirming() {
        seeOn("501", day(1) + " 09:00");
        VisitDetaiActivity detail = open(0, "王小明", VisitDetaiActivity.class);
        idleUntil(() -> shown(detail, R.id.tv_cancel));
        click(detail, R.id.tv_cancel);
        // Cancel first asks for confirmation in a dialog; only confirming sends the cancel, which
        // ends the screen and sets state 5.
        View dialog = dialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("是否确定取消预约"));
        clickText(dialog, "确定");
        idleUntil(detail::isFinishing);
        assertEquals("5", state("501"));
    }

    @Test
    public void startsTreatmentOnTheDayOfTheVisit() {
        // Visit 502 is placed today and listed under state tab 1, where starting treatment moves
        // the state to 2 and shows the feedback entry.
        seeOn("502", day(0) + " 10:00");
        VisitDetaiActivity detail = open(1, "李华", VisitDetaiActivity.class);
        idleUntil(() -> "开始诊治".equals(text(detail, R.id.tv_commit)));
        click(detail, R.id.tv_commit);
        idleUntil(() -> shown(detail, R.id.tv_feed_back));
        assertEquals("2", state("502"));
        assertFalse(shown(detail, R.id.tv_commit));
    }

    @Test
    public void collectsTheVisitAndChatGoesNowhere() throws Exception {
        seeOn("501", day(1) + " 09:00");
        VisitDetaiActivity detail = open(0, "王小明", VisitDetaiActivity.class);
        // The popup is read from the activity's field, so its content exists before the menu
        // button shows it; its labels carry two leading spaces.
        View pop = popup(detail);
        idleUntil(() -> "  收藏".equals(((TextView) pop.findViewById(R.id.tv_collect)).getText().toString()));
        click(detail, R.id.iv_right);
        pop.findViewById(R.id.tv_collect).performClick();
        expectToast("收藏成功");
        // Collecting stores a collects row for visit 501 with member 1; collecting again removes
        // it and flips the label back.
        assertEquals("1", Db.str(server.db.find("collects", "relevanceId", "501"), "memberId"));
        assertTrue(texts(pop).contains("  取消收藏"));
        pop.findViewById(R.id.tv_collect).performClick();
        expectToast("取消收藏成功");
        assertNull(server.db.find("collects", "relevanceId", "501"));

        pop.findViewById(R.id.tv_consult).performClick();
        expectToast("聊天服务不可用");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeTheDetailCameDoNothing() throws Exception {
        loginDoctor();
        // Both detail screens are launched straight from an intent for id 599 and settled; the
        // test, cancel, collect and consult taps must then start no activity.
        for (Class<? extends Activity> type : Arrays.asList(VisitDetaiActivity.class, VisitUnCompleteDetaiActivity.class)) {
            Activity detail = launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", "599"));
            settle();
            click(detail, R.id.ll_test);
            click(detail, R.id.tv_cancel);
            popup(detail).findViewById(R.id.tv_collect).performClick();
            popup(detail).findViewById(R.id.tv_consult).performClick();
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }
}
