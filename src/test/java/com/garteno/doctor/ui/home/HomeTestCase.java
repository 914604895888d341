package com.garteno.doctor.ui.home;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tab's tests: the forum, its rows and popup, pulls on a list, results between screens. */
public abstract class HomeTestCase extends AppTestCase {

    public static CommunicateActivity openForum(MainActivity main) {
        clickText(main.getWindow().getDecorView(), "沟通论坛");
        CommunicateActivity forum = next(main, CommunicateActivity.class);
        idleUntil(() -> list(forum).getAdapter().getItemCount() > 1);
        return forum;
    }

    public static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** Scrolls the activity's list to the adapter position and returns its row. */
    public static View row(Activity activity, int position) {
        return row(list(activity), position);
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list's pull frame has ended its last load. */
    public static void loaded(Activity activity) {
        MyPtr ptr = (MyPtr) activity.findViewById(R.id.rotate_header_list_view_frame);
        idleUntil(() -> !ptr.isRefreshing());
    }

    /** The text of a post row. */
    public static String content(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_content)).getText().toString();
    }

    /** A finger drag on the list's pull frame from one height to another. */
    public static void drag(Activity activity, int fromY, int toY) {
        View ptr = activity.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** A pull up at the end of the list, once the last load has ended. */
    public static void pullUp(Activity activity) {
        loaded(activity);
        row(activity, list(activity).getAdapter().getItemCount() - 1);
        drag(activity, 600, 100);
    }

    /** The "more" popup of a post row. */
    public static View more(Activity activity, int position) {
        row(activity, position).findViewById(R.id.tv_commit).performClick();
        step();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(popup);
        return popup;
    }

    /** Waits for the activity to finish and hands its result to the one that started it for this request. */
    public static void returnResult(Activity from, Activity to, int requestCode) {
        idleUntil(from::isFinishing);
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        step();
    }
}
