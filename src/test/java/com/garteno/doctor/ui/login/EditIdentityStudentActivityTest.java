package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Db;

import static com.garteno.doctor.ui.login.EditIdentityActivityTest.pick;
import static org.junit.Assert.assertEquals;

public class EditIdentityStudentActivityTest extends AppTestCase {

    @Test
    public void completesAnInternsProfile() {
        IdentityPickActivity pickActivity = IdentityPickActivityTest.identityPick();
        click(pickActivity, R.id.ll_shixi);
        EditIdentityStudentActivity activity = next(pickActivity, EditIdentityStudentActivity.class);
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
        assertEquals("41", Db.str(member, "medicalCollegeId"));
        assertEquals("51", Db.str(member, "majorId"));
        assertEquals("27", Db.str(member, "educationId"));
        assertEquals("3", Db.str(member, "type"));
    }
}
