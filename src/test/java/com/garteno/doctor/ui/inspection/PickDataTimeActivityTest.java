/*
 * Checks the calendar screen opened from the time manager. Days inside the stored period show
 * their stored times and open the time dialog, while days outside it only toast. A saved time
 * reaches the stub's dayDates table and the day's cell.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.view.dialog.SetTimeDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickDataTimeActivityTest extends TimeTestCase {

    /**
     * findViewsWithText matches content descriptions by substring, so asking for 1 also finds 10
     * to 19; the loop keeps the cell whose description is exactly the number, and fails the test
     * if there is none.
     */
    private static TextView dayCell(Activity calendar, int day) {
        ArrayList<View> found = new ArrayList<>();
        calendar.findViewById(R.id.calendarView).findViewsWithText(found, "" + day, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) if (view.getContentDescription().toString().equals("" + day)) return (TextView) view;
        throw new AssertionError("no day " + day);
    }

    /**
     * Returns the first stub dayDates row for that date, or null while none has been stored.
     */
    private static JsonObject dayTime(String date) {
        return server.db.where("dayDates", d -> date.equals(Db.str(d, "doctorDate"))).stream().findFirst().orElse(null);
    }

    @Test
    public void daysInsideThePeriodTakeATimeAndAreMarked() {
        Calendar now = Calendar.getInstance();
        String month = now.get(Calendar.YEAR) + "-" + String.format("%02d", now.get(Calendar.MONTH) + 1);
        // The period runs from the 1st to the 15th of the current month, so days 3 and 10 fall
        // inside it and day 20, present in every month, falls outside.
        defaults().addProperty("startDate", month + "-01");
        defaults().addProperty("endDate", month + "-15");
        // Moves the first stored day row to the 3rd so that its times show in that cell.
        server.db.table("dayDates").get(0).addProperty("doctorDate", month + "-03");
        TimeManagerActivity tm = openTimeManager();
        idleUntil(() -> text(tm, R.id.tv_date_0).equals(month + "-01至" + month + "-15"));
        click(tm, R.id.ll_rili_time);
        PickDataTimeActivity calendar = next(tm, PickDataTimeActivity.class);
        // The cell's text is the day number, a newline, then the stored morning range.
        assertEquals("3\n09:00~11:00", dayCell(calendar, 3).getText().toString());

        dayCell(calendar, 20).performClick();
        expectToast("不在有效时间段内");
        assertFalse(ShadowDialog.getLatestDialog() instanceof SetTimeDialog);

        dayCell(calendar, 10).performClick();
        Dialog setTime = dialog();
        assertTrue(setTime instanceof SetTimeDialog);
        CheckBox am = (CheckBox) setTime.findViewById(R.id.cb_check_am);
        assertFalse(am.isChecked());
        setTime.findViewById(R.id.ll_time_am).performClick();
        pick(dialog(), "08", "00", "10", "00");
        assertEquals("08:00~10:00", ((TextView) setTime.findViewById(R.id.tv_time_am)).getText().toString());
        assertTrue(am.isChecked());
        setTime.findViewById(R.id.tv_ok).performClick();

        // The new row reaches the stub through a request, hence the waits; only the morning was
        // set, so the afternoon start is stored empty.
        idleUntil(() -> dayTime(month + "-10") != null);
        assertEquals("08:00", Db.str(dayTime(month + "-10"), "amStartTime"));
        assertEquals("10:00", Db.str(dayTime(month + "-10"), "amEndTime"));
        assertEquals("", Db.str(dayTime(month + "-10"), "pmStartTime"));
        idleUntil(() -> dayCell(calendar, 10).getText().toString().equals("10\n08:00~10:00"));

        calendar.onBackPressed();
        // Going back reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
    }
}
