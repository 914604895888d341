/*
 * Login screen tests against the stub. Form checks stop before any request is sent, and a wrong
 * password leaves no user and starts no screen. A finished profile reaches MainActivity and its
 * token goes with later requests; an unfinished one goes to identity pick.
 */
package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.util.TokenUtils;

import org.junit.Test;

import java.util.Arrays;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /**
     * Returns right after the tap, and callers wait for whatever outcome they expect.
     */
    private static LoginActivity tryLogin(String mobile, String password) {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.et_mobile, mobile);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.btn_login);
        return activity;
    }

    private static String snackbar(LoginActivity activity) {
        int id = android.support.design.R.id.snackbar_text;
        // The snackbar view exists only once it is shown, so this waits for it.
        idleUntil(() -> activity.findViewById(id) != null);
        return text(activity, id);
    }

    @Test
    public void checksTheFormBeforeSending() {
        assertEquals("请输入电话号码", snackbar(tryLogin("", "123456")));
        assertEquals("请输入正确电话号码", snackbar(tryLogin("1380000", "123456")));
        assertEquals("请输入密码", snackbar(tryLogin("13800000001", "")));
        settle();
        // The empty request log shows each check stopped the login on the device.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = tryLogin("13800000001", "654321");
        expectToast("密码错误");
        settle();
        assertNull(Utils.getUser());
        // No activity was started, so the app stays on the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void finishedProfileReachesMainAndTheTokenIsSentAfterwards() {
        MainActivity main = loginDoctor();
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "门诊", "讲堂", "我的")));
        String token = Db.str(server.db.find("members", "mobile", "13800000001"), "token");
        assertNotNull(token);
        assertEquals(token, TokenUtils.getMemberToken());
        assertEquals("张医生", Utils.getUser().nickName);
        // Counts requests first, so the one sent by the code button is the next entry in the
        // stub's log.
        int sent = server.requests().size();
        ForgetActivity forget = launch(ForgetActivity.class);
        click(forget, R.id.tv_code);
        idleUntil(() -> server.requests().size() > sent);
        // The stub logs a request as its path, a space, and token= followed by the token it
        // carried; here that is the token stored at login.
        assertEquals("rest/sms/code/sendLoginCode.do token=" + token, server.requests().get(sent));
    }

    @Test
    public void unfinishedProfileGoesToIdentityPick() {
        next(tryLogin("13800000002", "123456"), IdentityPickActivity.class);
        // The user id is saved even though the profile is unfinished.
        assertEquals("2", Utils.getUserId());
    }
}
