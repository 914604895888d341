/*
 * identityPick logs in the seeded member 13800000002, whose profile is unfinished, and returns the
 * identity pick screen that the doctor and intern tests start from. The test checks that each
 * identity's type is passed to the next screen and stored on member 2.
 */
package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;

public class IdentityPickActivityTest extends AppTestCase {

    /** Logs in the seeded member whose profile is unfinished: the identity pick opens. */
    static IdentityPickActivity identityPick() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000002");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        return next(login, IdentityPickActivity.class);
    }

    @Test
    public void pickingAnIdentityStoresItsType() {
        IdentityPickActivity pick = identityPick();
        click(pick, R.id.ll_yizhu);
        EditIdentityActivity edit = next(pick, EditIdentityActivity.class);
        // The type arrives as the string extra "2" and is already on the member when the edit
        // screen opens.
        assertEquals("2", edit.getIntent().getExtras().getString("type"));
        assertEquals("2", Db.str(server.db.find("members", "id", "2"), "type"));

        // Tapping another identity on the same screen overwrites the stored type with "3".
        click(pick, R.id.ll_shixi);
        next(pick, EditIdentityStudentActivity.class);
        assertEquals("3", Db.str(server.db.find("members", "id", "2"), "type"));
    }
}
