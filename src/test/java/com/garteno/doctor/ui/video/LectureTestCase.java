package com.garteno.doctor.ui.video;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the 讲堂 tests: the tab, the rows of a list as its adapter binds them, results handed back. */
public abstract class LectureTestCase extends AppTestCase {

    /** Logged in as the doctor, on the 讲堂 tab with its first page shown. */
    static MainActivity lectureTab() {
        MainActivity main = loginDoctor();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        // The list is null until the tab's fragment has its view, so it is checked before its
        // adapter.
        idleUntil(() -> list(main) != null && list(main).getAdapter().getItemCount() > 0);
        // A pull up made while the first refresh is still running would not load a page.
        refreshed(main);
        return main;
    }

    /** Waits until the list's refresh is over (a pull up counts only then). */
    static void refreshed(Activity activity) {
        MyPtr ptr = activity.findViewById(R.id.rotate_header_list_view_frame);
        idleUntil(() -> !ptr.isRefreshing());
    }

    /** Hands the finished screen's result back to the one that started it for a result. */
    static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        // Robolectric does not deliver results by itself. This hands the finished screen's code
        // and data to the starter's onActivityResult, and idle() runs what that posts.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** 1 if the list has a header (of another view type than its rows), else 0. */
    static int header(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int count = adapter.getItemCount();
        // Example: a header plus 15 rows gives types that differ, so 1. A single item, or one view
        // type throughout, gives 0.
        return count > 1 && adapter.getItemViewType(0) != adapter.getItemViewType(count - 1) ? 1 : 0;
    }

    /** The tv_title of every row the adapter holds (a header aside), as the adapter binds them. */
    static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = header(list); i < adapter.getItemCount(); i++) {
            // Binds a fresh holder for every position, so rows scrolled off screen are counted
            // too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the row of the screen's list with this title. */
    static void tapRow(Activity activity, String title) {
        int position = titles(list(activity)).indexOf(title);
        assertTrue(title + " not in the list", position >= 0);
        // The titles leave out the header, so it is added back to get the adapter position.
        row(activity, position + header(list(activity))).performClick();
        idle();
    }

    /** Opens the lecture with this title from the 讲堂 tab. */
    static <T extends Activity> T openLecture(String title, Class<T> type) {
        MainActivity main = lectureTab();
        tapRow(main, title);
        return next(main, type);
    }
}
