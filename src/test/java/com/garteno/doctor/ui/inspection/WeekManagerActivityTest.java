/*
 * Tests for the weekly clinic plan screens, run against a stub server whose database starts with
 * two weekDates rows for member 1. Two tests reach the plan from the time manager, one through the
 * week row and one through the title bar. Both run the same edit through editAndSave and then hand
 * the result back through returnTo. The third test points the app at a port with no listener while
 * the plan opens, then saves, and checks that the two stored rows are unchanged.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.view.View;

import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.net.ServerSocket;

import java.util.List;

import stub.server.Db;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeekManagerActivityTest extends TimeTestCase {

    /** Clears Monday morning, sets Friday afternoon and saves; the caller gets RESULT_OK. */
    private static void editAndSave(Activity week) {
        // The seeded plan fills Monday morning and Wednesday afternoon, and only a filled slot
        // shows its close icon, so Wednesday has a pm icon but no am one.
        assertEquals("08:30~11:30", text(week, R.id.tv_1_am));
        assertEquals("14:00~17:00", text(week, R.id.tv_3_pm));
        assertEquals(View.VISIBLE, week.findViewById(R.id.iv_pm_close_3).getVisibility());
        assertEquals(View.GONE, week.findViewById(R.id.iv_am_close_3).getVisibility());

        click(week, R.id.iv_am_close_1);
        assertEquals("", text(week, R.id.tv_1_am));
        assertEquals(View.GONE, week.findViewById(R.id.iv_am_close_1).getVisibility());
        click(week, R.id.tv_5_pm);
        // The four values are the start hour, start minute, end hour and end minute, which gives
        // 15:00~16:30.
        pick(dialog(), "15", "00", "16", "30");
        assertEquals("15:00~16:30", text(week, R.id.tv_5_pm));
        assertEquals(View.VISIBLE, week.findViewById(R.id.iv_pm_close_5).getVisibility());

        click(week, R.id.tv_right);
        // Saving is asynchronous, and the result code is only set once the screen finishes.
        idleUntil(week::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(week).getResultCode());
        // Two rows remain: Wednesday (weekDay 3) with an empty morning, and Friday (weekDay 5)
        // with the new afternoon; the cleared Monday is not among them.
        List<JsonObject> days = server.db.where("weekDates", w -> "1".equals(Db.str(w, "memberId")));
        assertEquals(2, days.size());
        assertEquals("3", Db.str(days.get(0), "weekDay"));
        assertEquals("", Db.str(days.get(0), "amStartTime"));
        assertEquals("5", Db.str(days.get(1), "weekDay"));
        assertEquals("15:00", Db.str(days.get(1), "pmStartTime"));
        assertEquals("16:30", Db.str(days.get(1), "pmEndTime"));
    }

    private static void returnTo(TimeManagerActivity tm, Activity week) {
        // Delivers RESULT_OK to the time manager as if the week screen had returned, then waits
        // for its week row to list Wednesday and Friday.
        shadowOf(tm).receiveResult(week.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> "周三,周五".equals(text(tm, R.id.tv_week_time)));
    }

    @Test
    public void weeklyPlanFromTheWeekRow() {
        TimeManagerActivity tm = openTimeManager();
        // Waits for the first date cell to fill, so the screen has loaded before the week row is
        // tapped.
        idleUntil(() -> text(tm, R.id.tv_date_0).length() > 0);
        click(tm, R.id.ll_week_time);
        WeekManagerActivity week = next(tm, WeekManagerActivity.class);
        editAndSave(week);
        returnTo(tm, week);
    }

    @Test
    public void weeklyPlanFromTheTitleBarLoadsByItself() {
        TimeManagerActivity tm = openTimeManager();
        click(tm, R.id.tv_right);
        WeekTimeManagerActivity week = next(tm, WeekTimeManagerActivity.class);
        // The title bar passes no extras, so the plan screen has to load the week itself; the wait
        // below covers that load.
        assertTrue(week.getIntent().getExtras() == null);
        idleUntil(() -> text(week, R.id.tv_3_pm).length() > 0);
        editAndSave(week);
        returnTo(tm, week);
    }

    @Test
    public void aWeekThatFailedToLoadIsNotSavedOverTheStoredOne() throws Exception {
        TimeManagerActivity tm = openTimeManager();
        click(tm, R.id.tv_right);
        int closedPort;
        // Binding port 0 gets a free port, and closing it leaves nothing listening there, so
        // requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(StubServer.SERVER_SETTING, "http://localhost:" + closedPort);
        WeekTimeManagerActivity week;
        try {
            week = next(tm, WeekTimeManagerActivity.class);
            expectToast(week.getString(R.string.internet_erro));
        } finally {
            System.setProperty(StubServer.SERVER_SETTING, server.address());
        }
        click(week, R.id.tv_right);
        settle();
        // Still the two seeded rows: saving after a failed load does not overwrite them.
        assertEquals(2, server.db.where("weekDates", w -> "1".equals(Db.str(w, "memberId"))).size());
    }
}
