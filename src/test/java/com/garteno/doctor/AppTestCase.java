package com.garteno.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteno.doctor.ui.login.LoginActivity;
import com.garbelio.library.common.ActivityPageManager;
import com.garbelio.library.widget.dialog.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.paperdb.Paper;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs (started before the app is created, so the app's
 * setting points at it) and is back at its seed data; helpers drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Started before any test of the class creates the app, so the app's setting points at the
        // stub.
        server = StubServer.get();
    }

    /** The stub back at its seed data; no user stored and no activity left from an earlier test. */
    @Before
    public void resetState() {
        // The stub goes back to its seed data. The stored user (Paper book) and leftover
        // activities are then cleared so no login carries over.
        server = StubServer.get();
        server.reset();
        Paper.book().destroy();
        ActivityPageManager.getInstance().finishAllActivity();
    }

    /** Replies still on their way are handled by the test that asked for them, not by the next one. */
    @After
    public void drainRequests() {
        // Replies arriving later would fire callbacks inside the next test, after its reset.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /**
     * Runs the messages due now. ultra-ptr's scrolling (auto refresh, closing the header) posts itself again at
     * once and would keep the clock still forever: every 100 messages the clock goes on a frame.
     */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // run starts at 1, so the clock first moves after 100 tasks. Each step is 16 ms, about one
        // frame at 60 fps.
        for (int run = 1; !looper.isIdle(); run++) {
            looper.runOneTask();
            if (run % 100 == 0) ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    /** Runs the main looper, the clock going on 10 ms a step, until the condition holds (replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The 30 s limit is wall time. The test clock moves separately, 10 ms per round.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("condition not reached in time");
            try {
                // A real sleep gives OkHttp's threads time to post their replies to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets what is already running finish (requests in flight, posted work). */
    public static void settle() {
        // 300 ms of wall time is about 30 rounds. The test clock moves 10 ms per round, plus any
        // frame steps taken inside idle().
        long until = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < until) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Creates and shows the activity, once the messages due have run (building it idles the looper, which a scroll would hold). */
    public static <T extends Activity> T launch(Class<T> type) {
        // Building the activity idles the looper, so messages due are run first here, where
        // scrolls get their clock steps.
        idle();
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        idle();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one of the given class, then creates and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        // peek leaves the intent queued. getNextStartedActivity then takes it, so a later next()
        // sees the following start.
        idleUntil(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through the login screen and returns the main screen. */
    public static MainActivity login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return next(login, MainActivity.class);
    }

    public static MainActivity loginDoctor() {
        return login("13800000001", "123456");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void expectToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of all visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, even children marked visible. Empty texts are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the first visible view under root whose text is exactly this. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text + " in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    public static View find(View view, String text) {
        // Skips INVISIBLE as well as GONE subtrees, unlike shown(), which skips only GONE.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view with this id that is not gone (the main screen keeps the hidden tabs' views). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View view, int id) {
        // INVISIBLE views still match here; only GONE ones are skipped.
        if (view.getVisibility() == View.GONE) return null;
        if (view.getId() == id) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static RecyclerView list(Activity activity) {
        return shown(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    /** Scrolls the list to the position and returns its row. */
    public static View row(Activity activity, int position) {
        return row(list(activity), position);
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // No real frame runs in the test, so the list is measured and laid out at a fixed 480x800.
        // Otherwise findViewHolderForAdapterPosition returns null for the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull up at the end of the list. */
    public static void pullUp(Activity activity) {
        pullUp(activity.getWindow().getDecorView());
    }

    /** A pull up at the end of the list under root, once an (auto) refresh has finished. */
    public static void pullUp(View root) {
        RecyclerView list = shown(root, R.id.recyclerView);
        PtrFrameLayout ptr = shown(root, R.id.rotate_header_list_view_frame);
        idleUntil(() -> !ptr.isRefreshing());
        // Laying out the last row puts the list at its end, where a pull up loads more.
        row(list, list.getAdapter().getItemCount() - 1);
        long t = SystemClock.uptimeMillis();
        // Down at y=400, then up at y=100 100 ms later with no moves between: a 300 px upward
        // pull.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Waits for a dialog on screen (the latest one shown, loading dialogs aside). */
    public static Dialog dialog() {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            // Cleared on every poll. The last showing match in shown order wins, so the latest
            // dialog is returned.
            found[0] = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !(dialog instanceof LoadingDialog)) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
