package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** Helpers of the 门诊 tab's tests: visits of the stub, dates relative to today, the state lists. */
public abstract class VisitTestCase extends AppTestCase {

    /** yyyy-MM-dd of today plus the days given. */
    protected static String day(int offset) {
        // Calendar.add carries over month and year ends, so an offset past the month's last day
        // lands in the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Formatted in the default locale and zone, the same as the app under test.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    protected static JsonObject visit(String id) {
        return server.db.find("visits", "id", id);
    }

    protected static void seeOn(String id, String date) {
        // Overwrites seeDate so the visit falls on the day the test needs relative to today.
        visit(id).addProperty("seeDate", date);
    }

    /** Lets the delayed work run (the tab's refresh 300 ms after it shows, auto refreshes). */
    protected static void later() {
        // 50 steps of 10 ms advance the clock 500 ms, past the 300 ms delayed refresh. Idling at
        // each step runs whatever has come due.
        for (int i = 0; i < 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            idle();
        }
    }

    /** Logs the doctor in and shows the 门诊 tab. */
    protected static MainActivity clinic() {
        MainActivity main = loginDoctor();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        later();
        return main;
    }

    /** Shows the state tab (type 0-4) and returns its list once it has rows. */
    protected static RecyclerView list(MainActivity main, int type) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(type).select();
        later();
        // A one-slot array because the lambda can only assign into an effectively final holder.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> (list[0] = find(main, type)) != null && list[0].getChildCount() > 0);
        return list[0];
    }

    private static RecyclerView find(MainActivity main, int type) {
        Fragment clinic = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (Fragment f : clinic.getChildFragmentManager().getFragments()) {
            View view = f.getView();
            // State fragments are told apart by their "type" argument. A fragment whose view is
            // not yet created is skipped.
            if (String.valueOf(type).equals(f.getArguments().getString("type")) && view != null) {
                return (RecyclerView) view.findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** Pulls the list up at its end (MyPtr then asks for more). */
    protected static void pullUp(RecyclerView list) {
        // Scroll to the last item and wait until it cannot scroll further. Only then does the drag
        // count as a pull at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> !list.canScrollVertically(1));
        View ptr = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // DOWN at y 300, MOVE to 200, UP at 100: a 200 px upward drag sent to the list's parent.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The content of the screen's popup window (the detail screens keep it in a field). */
    protected static View popup(Activity activity) throws Exception {
        // Only fields declared on the activity's own class are searched, and the first PopupWindow
        // found is used.
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (PopupWindow.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return ((PopupWindow) field.get(activity)).getContentView();
            }
        }
        throw new AssertionError("no popup");
    }

    /** Logs in, shows the state tab and opens the visit of that patient. */
    protected static <T extends Activity> T open(int type, String name, Class<T> screen) {
        MainActivity main = clinic();
        // List rows use the full-width colon "：", unlike the detail screen's "患者姓名: ".
        clickText(list(main, type), "患者姓名：" + name);
        // Which screen opens depends on the tab, so the caller names the expected class.
        return next(main, screen);
    }
}
