/*
 * Walks the intern branch of profile completion and the college dialog it uses. The first test
 * fills in school, major and education through the shared pick helper, then checks the ids stored
 * on member 2 and its type "3". The second test moves back from a district's colleges, edits and
 * submits the search field, and closes the dialog with Back. The third taps a city with no
 * colleges, then another city in the same dialog.
 */
package com.garteno.doctor.ui.login;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Db;

import static com.garteno.doctor.ui.login.EditIdentityActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class EditIdentityStudentActivityTest extends AppTestCase {

    /**
     * Same unfinished member as the doctor test, but choosing the intern identity.
     */
    private static EditIdentityStudentActivity internProfile() {
        IdentityPickActivity pickActivity = IdentityPickActivityTest.identityPick();
        click(pickActivity, R.id.ll_shixi);
        return next(pickActivity, EditIdentityStudentActivity.class);
    }

    @Test
    public void completesAnInternsProfile() {
        EditIdentityStudentActivity activity = internProfile();
        type(activity, R.id.et_name, "王同学");
        click(activity, R.id.ll_hospital);
        pick("北京市");
        pick("海淀区");
        pick("北京大学医学部");
        assertEquals("北京大学医学部", text(activity, R.id.tv_hospital));

        click(activity, R.id.ll_major);
        pick("临床医学");
        pick("确定");
        click(activity, R.id.ll_education);
        pick("博士");
        pick("确定");
        assertEquals("临床医学", text(activity, R.id.tv_major));
        assertEquals("博士", text(activity, R.id.tv_education));

        click(activity, R.id.tv_commit);
        next(activity, GreetingActivity.class);
        JsonObject member = server.db.find("members", "id", "2");
        assertEquals("王同学", Db.str(member, "nickName"));
        // The school, major and education are stored as ids.
        assertEquals("41", Db.str(member, "medicalCollegeId"));
        assertEquals("51", Db.str(member, "majorId"));
        assertEquals("27", Db.str(member, "educationId"));
        assertEquals("3", Db.str(member, "type"));
    }

    /** Back from a county's colleges keeps the city; the search field edits and lets Back close the dialog. */
    @Test
    public void theCollegeDialogGoesBackAndSearchesInTheCity() {
        EditIdentityStudentActivity activity = internProfile();
        click(activity, R.id.ll_hospital);
        pick("北京市");
        pick("海淀区");
        View root = dialog().getWindow().getDecorView();
        idleUntil(() -> find(root, "北京大学医学部") != null);
        // Waits for the district's colleges first, so Back runs on a loaded list and returns to
        // the city level.
        root.findViewById(R.id.iv_back).performClick();
        EditText search = root.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("首都医");
        // The cursor goes to the end, so the DEL key removes the last character: 首都医 becomes 首都.
        search.setSelection(search.length());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("首都", search.getText().toString());
        // Enter submits the search, and the results are picked from like any other level.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        pick("首都医科大学");
        assertEquals("首都医科大学", text(activity, R.id.tv_hospital));

        click(activity, R.id.ll_hospital);
        Dialog dialog = dialog();
        // Focus sits on the search field while Back goes to the dialog itself, and the dialog must
        // still close.
        dialog.findViewById(R.id.et_search).requestFocus();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anotherCityCanBeTappedAfterOneWithoutColleges() {
        EditIdentityStudentActivity activity = internProfile();
        click(activity, R.id.ll_hospital);
        pick("广东省");
        pick("深圳市");
        // Shenzhen has no colleges in the stub, so a toast shows and the dialog stays on the city
        // list.
        expectToast("未获取到符合条件的医院");
        pick("广州市");
        pick("中山大学中山医学院");
        assertEquals("中山大学中山医学院", text(activity, R.id.tv_hospital));
    }
}
