/*
 * Walks the doctor branch of profile completion. The unfinished member from
 * IdentityPickActivityTest picks the doctor identity, fills in name, hospital, department, title,
 * specialties and resume, and commits to the greeting screen. The stub's member 2 is then checked
 * for stored ids rather than shown names. pick taps items in whichever dialog opened last and is
 * reused by the student test. Two more tests cover skipping and a two-wheel picker given no
 * options.
 */
package com.garteno.doctor.ui.login;

import android.app.Activity;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.person.GoodatListActivity;
import com.garteno.doctor.view.timeview.Custom2ItemPicker;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditIdentityActivityTest extends AppTestCase {

    private static EditIdentityActivity doctorProfile() {
        IdentityPickActivity pick = IdentityPickActivityTest.identityPick();
        click(pick, R.id.ll_doctor);
        return next(pick, EditIdentityActivity.class);
    }

    /** Taps the item with this text in the latest dialog, once it shows. */
    static void pick(String text) {
        // Items load from the stub after the dialog opens, so the tap waits until the text is
        // present.
        View root = dialog().getWindow().getDecorView();
        idleUntil(() -> find(root, text) != null);
        clickText(root, text);
    }

    @Test
    public void completesADoctorsProfile() {
        EditIdentityActivity activity = doctorProfile();
        type(activity, R.id.et_name, "李医生");
        click(activity, R.id.ll_hospital);
        // One dialog steps from province to district to hospital, and each pick waits for the next
        // level.
        pick("北京市");
        pick("东城区");
        pick("北京协和医院");
        assertEquals("北京协和医院", text(activity, R.id.tv_hospital));

        click(activity, R.id.ll_keshi);
        pick("心内科");
        pick("确定");
        // The department row shows the first-level name, a space, then the chosen second-level
        // one.
        assertEquals("内科 心内科", text(activity, R.id.tv_keshi));

        click(activity, R.id.ll_zhicheng);
        pick("主治医师");
        pick("确定");
        assertEquals("主治医师", text(activity, R.id.tv_zhicheng));

        click(activity, R.id.ll_goodat);
        GoodatListActivity goodat = next(activity, GoodatListActivity.class);
        View list = goodat.findViewById(R.id.recyclerView);
        idleUntil(() -> find(list, "心律失常") != null);
        clickText(list, "高血压");
        clickText(list, "心律失常");
        click(goodat, R.id.tv_right);
        // The result is handed over by hand, so EditIdentityActivity sees the chosen specialties.
        shadowOf(activity).receiveResult(goodat.getIntent(), Activity.RESULT_OK, shadowOf(goodat).getResultIntent());
        assertEquals("高血压,心律失常", text(activity, R.id.tv_goodat));

        type(activity, R.id.et_info, "擅长介入治疗");
        click(activity, R.id.tv_commit);
        next(activity, GreetingActivity.class);
        JsonObject member = server.db.find("members", "id", "2");
        assertEquals("李医生", Db.str(member, "nickName"));
        assertEquals("北京协和医院", Db.str(member, "hiName"));
        // Stored as ids: the second-level department, the title, and the two specialties joined by
        // a comma in the order tapped.
        assertEquals("111", Db.str(member, "administrativeTwoId"));
        assertEquals("23", Db.str(member, "positionalId"));
        assertEquals("31,33", Db.str(member, "labelId"));
        assertEquals("擅长介入治疗", Db.str(member, "resume"));
        // isFinish "1" marks the profile as complete.
        assertEquals("1", Db.str(member, "isFinish"));
    }

    @Test
    public void skipGoesToTheMainScreen() {
        EditIdentityActivity activity = doctorProfile();
        click(activity, R.id.tv_right);
        next(activity, MainActivity.class);
    }

    @Test
    public void aTwoWheelPickerWithNoOptionsShowsAndRefusesToSubmit() {
        EditIdentityActivity activity = doctorProfile();
        // Built directly with an empty list. Showing it toasts that there is no option, and
        // confirming toasts that the choice cannot be empty.
        new Custom2ItemPicker(activity, new ArrayList<String>()).show();
        expectToast("没有可选项");
        pick("确定");
        expectToast("选项不能为空");
    }
}
