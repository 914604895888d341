package com.garteno.doctor.ui.inspection;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.google.gson.JsonObject;


import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

import static org.robolectric.Shadows.shadowOf;

/** The visiting-time screens: reached from the 门诊 tab; their pickers are driven through the wheels. */
public abstract class TimeTestCase extends AppTestCase {

    /** Logs in, opens the 门诊 tab and its 就诊时间安排 entry, and waits until the week plan has loaded. */
    static TimeManagerActivity openTimeManager() {
        MainActivity main = loginDoctor();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        // Idle so the tab's content is attached before its entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(main.findViewById(R.id.tv_time_manager), "就诊时间安排");
        TimeManagerActivity tm = next(main, TimeManagerActivity.class);
        // Both loads must have answered. The week text alone can arrive before the day list has
        // been requested.
        idleUntil(() -> text(tm, R.id.tv_week_time).length() > 0 && requested("rest/doctor/default/date/detail.do")
                && requested("rest/doctor/day/date/list.do"));
        settle();
        return tm;
    }

    static boolean requested(String path) {
        // Recorded requests are "path" followed by a space. Matching path + " " keeps a path from
        // matching a longer one that shares its prefix.
        return server.requests().stream().anyMatch(r -> r.startsWith(path + " "));
    }

    static JsonObject defaults() {
        // Null once the defaultDates table has been cleared.
        return server.db.find("defaultDates", "memberId", "1");
    }

    static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The wheels of a picker, left to right. */
    static List<WheelView> wheels(Dialog picker) {
        List<WheelView> out = new ArrayList<>();
        collectWheels(decor(picker), out);
        return out;
    }

    /**
     * Depth-first in child order, so the wheels come out in layout order. A WheelView's own
     * children are not searched.
     */
    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps these items, one per wheel from the first, then 确定. */
    static void pick(Dialog picker, String... items) {
        List<WheelView> wheels = wheels(picker);
        // More items than wheels throws. Fewer items leave the remaining wheels at their current
        // selection.
        for (int i = 0; i < items.length; i++) clickText(wheels.get(i), items[i]);
        clickText(decor(picker), "确定");
    }
}
