/*
 * Checks the visiting-time manager against the stub's default row. It shows the stored period and
 * times, and stores each picked change while keeping the other fields. It refuses to store
 * anything without a period, and keeps a picker open when the end comes before the start.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Dialog;

import com.garteno.doctor.R;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;
import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimeManagerActivityTest extends TimeTestCase {

    @Test
    public void showsTheStoredTimesAndStoresEachChange() {
        TimeManagerActivity tm = openTimeManager();
        idleUntil(() -> text(tm, R.id.tv_rili_time).length() > 0 && text(tm, R.id.tv_date_0).length() > 0);
        // The expected strings mirror the stub's default row for member 1, as read through
        // defaults().
        assertEquals("2026-12-01至2027-06-30", text(tm, R.id.tv_date_0));
        assertEquals("08:30~11:30", text(tm, R.id.tv_date_0_time_am));
        assertEquals("14:00~17:00", text(tm, R.id.tv_date_0_time_pm));
        assertEquals("周一,周三", text(tm, R.id.tv_week_time));
        assertEquals("已设置时间，点击查看", text(tm, R.id.tv_rili_time));

        // Years are picked relative to the current one, so the expected strings hold in any year.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(tm, R.id.ll_date_0);
        pick(dialog(), "" + year, "03", "05", "" + (year + 1), "04", "06");
        assertEquals(year + "-03-05至" + (year + 1) + "-04-06", text(tm, R.id.tv_date_0));
        // The change is stored through a request, so the test waits for the stored start date
        // before reading the end date.
        idleUntil(() -> (year + "-03-05").equals(Db.str(defaults(), "startDate")));
        assertEquals((year + 1) + "-04-06", Db.str(defaults(), "endDate"));

        click(tm, R.id.ll_date_0_time_pm);
        pick(dialog(), "13", "30", "18", "00");
        assertEquals("13:30~18:00", text(tm, R.id.tv_date_0_time_pm));
        idleUntil(() -> "13:30".equals(Db.str(defaults(), "pmStartTime")));
        assertEquals("18:00", Db.str(defaults(), "pmEndTime"));
        // Storing the afternoon left the morning times and the start date as they were.
        assertEquals("08:30", Db.str(defaults(), "amStartTime"));
        assertEquals(year + "-03-05", Db.str(defaults(), "startDate"));
    }

    @Test
    public void withoutAPeriodNothingIsStoredAndThePlansWait() {
        // The screen is opened once before the default row is removed, so the second open below
        // loads with no stored period.
        openTimeManager();
        server.db.table("defaultDates").clear();
        TimeManagerActivity tm = openTimeManager();
        assertEquals("", text(tm, R.id.tv_date_0));

        click(tm, R.id.ll_week_time);
        expectToast("请先选择有效时间段");
        click(tm, R.id.ll_rili_time);
        expectToast("请先选择有效时间段");
        // Neither plan entry started a screen.
        assertNull(shadowOf(tm).getNextStartedActivity());

        click(tm, R.id.ll_date_0_time_am);
        pick(dialog(), "09", "00", "11", "00");
        expectToast("请选择有效日期区间");
        // settle() lets any pending request run first, so the check below shows the add call was
        // never made, not merely not yet made.
        settle();
        assertFalse(requested("rest/doctor/default/date/add.do"));
    }

    @Test
    public void pickersRefuseAnEndBeforeTheStartAndStayOpen() {
        TimeManagerActivity tm = openTimeManager();
        idleUntil(() -> text(tm, R.id.tv_date_0).length() > 0);

        click(tm, R.id.ll_date_0_time_am);
        Dialog picker = dialog();
        // An end before the start leaves the dialog open and the shown range unchanged; the same
        // dialog then takes a valid pick and closes.
        pick(picker, "10", "00", "09", "30");
        expectToast("结束时间不能小于开始时间");
        assertTrue(picker.isShowing());
        assertEquals("08:30~11:30", text(tm, R.id.tv_date_0_time_am));
        pick(picker, "10", "00", "11", "45");
        assertFalse(picker.isShowing());
        assertEquals("10:00~11:45", text(tm, R.id.tv_date_0_time_am));

        click(tm, R.id.ll_date_0);
        picker = dialog();
        List<WheelView> wheels = wheels(picker);
        // The end-year wheel runs up to ten years past the current year, and the start-year wheel
        // opens on the stored start year.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) + 10;
        assertEquals("2026", texts(wheels.get(0)).get(wheels.get(0).getSelectedIndex()));
        List<String> endYears = texts(wheels.get(3));
        assertEquals("" + lastYear, endYears.get(endYears.size() - 1));
        // Start and end are swapped across the whole year range, so the refusal is checked at both
        // ends before the valid order is picked.
        pick(picker, "" + lastYear, "12", "31", "2026", "12", "30");
        expectToast("结束日期不能小于开始日期");
        assertTrue(picker.isShowing());
        pick(picker, "2026", "12", "30", "" + lastYear, "12", "31");
        assertFalse(picker.isShowing());
        assertEquals("2026-12-30至" + lastYear + "-12-31", text(tm, R.id.tv_date_0));
    }
}
