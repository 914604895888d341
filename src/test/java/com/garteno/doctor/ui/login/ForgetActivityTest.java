/*
 * Resets a password with an SMS code. Differing passwords are refused without leaving the screen;
 * matching ones succeed, and the new password then logs in.
 */
package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetActivityTest extends AppTestCase {

    @Test
    public void resetsThePasswordWithAnSmsCode() {
        ForgetActivity activity = launch(ForgetActivity.class);
        type(activity, R.id.et_mobile, "13800000001");
        click(activity, R.id.tv_code);
        idleUntil(() -> !activity.findViewById(R.id.tv_code).isEnabled());
        type(activity, R.id.et_code, server.smsCode("13800000001"));
        type(activity, R.id.et_pwd, "newpass1");
        type(activity, R.id.et_pwd_ok, "newpass2");
        click(activity, R.id.btn_commit);
        // settle lets pending requests and UI updates finish before the check that the screen
        // stayed open.
        settle();
        assertFalse(activity.isFinishing());
        assertEquals("两次输入的密码不一致", text(activity, android.support.design.R.id.snackbar_text));

        type(activity, R.id.et_pwd_ok, "newpass1");
        click(activity, R.id.btn_commit);
        expectToast("修改成功");
        assertTrue(activity.isFinishing());

        // Logging in with the new password shows the server stored it.
        login("13800000001", "newpass1");
    }
}
