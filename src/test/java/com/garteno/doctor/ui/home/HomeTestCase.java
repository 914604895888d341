package com.garteno.doctor.ui.home;

import android.app.Activity;
import android.os.SystemClock;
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
        // More than 1 because row 0 is only the header; this waits for at least one post.
        idleUntil(() -> list(forum).getAdapter().getItemCount() > 1);
        return forum;
    }

    /** Waits until the list's pull frame has ended its last load. */
    public static void loaded(Activity activity) {
        MyPtr ptr = (MyPtr) activity.findViewById(R.id.rotate_header_list_view_frame);
        // The cast throws if the pull frame is not a MyPtr.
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
        // Ten moves 20 ms apart. From 100 to 700 each step adds 60 px: 160, 220, ... 700.
        for (int i = 1; i <= 10; i++) {
            // Integer arithmetic. Steps that do not divide evenly are truncated.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The "more" popup of a post row. */
    public static View more(Activity activity, int position) {
        row(activity, position).findViewById(R.id.tv_commit).performClick();
        idle();
        // The row's more button opens a PopupWindow, and the application's latest popup is that
        // one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(popup);
        return popup;
    }

    /** Waits for the activity to finish and hands its result to the one that started it for this request. */
    public static void returnResult(Activity from, Activity to, int requestCode) {
        idleUntil(from::isFinishing);
        // Robolectric does not hand results back by itself, so the result code and intent are
        // passed on explicitly.
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
