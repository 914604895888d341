package com.garteno.doctor.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the 我的 tab's tests: the tab, its entries, lists and stub records. */
public abstract class PersonTestCase extends AppTestCase {

    /** Shows the 我的 tab and returns its view. */
    static View personTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        // Runs the pending tab switch, so fl_content holds the 我的 page when it is returned.
        settle();
        return main.findViewById(R.id.fl_content);
    }

    /** Taps an entry of the 我的 tab and returns the screen it opens. */
    static <T extends Activity> T open(MainActivity main, String entry, Class<T> type) {
        clickText(personTab(main), entry);
        return next(main, type);
    }

    /** Logs in and keeps the main screen's controller, so a test can take it through pause and resume. */
    static ActivityController<MainActivity> mainScreen(String mobile) {
        // Every account here uses the password 123456.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        return started(login, MainActivity.class);
    }

    /** Like next(), but keeps the started screen's controller, so a test can take it through pause and resume. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // Peeks first because getNextStartedActivity takes the intent off the queue.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the screen started anything other than the expected type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Picks an item in the shown picker dialog and confirms. */
    static void pick(String item) {
        // The item and 确定 are both looked up in the same dialog window.
        View root = dialog().getWindow().getDecorView();
        clickText(root, item);
        clickText(root, "确定");
    }

    /** Waits until the started screen finishes and hands its result to the screen that started it. */
    static void result(Activity started, Activity caller) {
        idleUntil(started::isFinishing);
        // Robolectric doesn't pass a result back between screens by itself, so it is handed over
        // here. idle() then runs whatever the caller does with it.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static JsonObject record(String table, String id) {
        return server.db.find(table, "id", id);
    }

    /**
     * Assumes both the record and the field exist.
     */
    static String field(String table, String id, String field) {
        return record(table, id).get(field).getAsString();
    }
}
