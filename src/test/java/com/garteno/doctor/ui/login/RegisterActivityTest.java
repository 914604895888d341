/*
 * Registers a new number. It requests an SMS code, fails once with a wrong code, then registers
 * and lands on identity pick, with the member's hashed password, id and token kept by the app.
 */
package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.util.Md5Until;
import com.garbelio.library.util.TokenUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTestCase {

    @Test
    public void registersWithTheSmsCodeThenLogsIn() {
        RegisterActivity activity = launch(RegisterActivity.class);
        type(activity, R.id.et_mobile, "13900000009");
        click(activity, R.id.tv_code);
        // Waits both for the stub to hold the code and for the button to start its countdown.
        idleUntil(() -> server.smsCode("13900000009") != null && !activity.findViewById(R.id.tv_code).isEnabled());
        assertTrue(text(activity, R.id.tv_code).endsWith("秒后重发"));

        // A leading "x" makes the code wrong whatever the stub sent.
        type(activity, R.id.et_code, "x" + server.smsCode("13900000009"));
        type(activity, R.id.et_pwd, "abc123");
        click(activity, R.id.btn_commit);
        expectToast("验证码错误");

        type(activity, R.id.et_code, server.smsCode("13900000009"));
        click(activity, R.id.btn_commit);
        next(activity, IdentityPickActivity.class);
        assertEquals("注册成功", toast());
        JsonObject member = server.db.find("members", "mobile", "13900000009");
        // The stub keeps the MD5 of the password, not the password itself.
        assertEquals(Md5Until.getInstance().getMD5("abc123"), Db.str(member, "userPwd"));
        assertEquals(Db.str(member, "id"), Utils.getUserId());
        assertEquals(Db.str(member, "token"), TokenUtils.getMemberToken());
    }
}
