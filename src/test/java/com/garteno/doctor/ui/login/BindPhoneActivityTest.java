/*
 * Binds a phone number to a key passed in by intent. The number gets an SMS code, and the form
 * then requires a password. On success, the member created for that number carries the key and
 * becomes the logged-in user.
 */
package com.garteno.doctor.ui.login;

import android.content.Intent;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stub.server.Db;

import static org.junit.Assert.assertEquals;

public class BindPhoneActivityTest extends AppTestCase {

    @Test
    public void aNewNumberAsksForAPasswordAndIsBoundToTheKey() {
        // The extras the screen reads: the key to bind, and type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("key", "wx-key-1").putExtra("type", 0);
        BindPhoneActivity activity = launch(BindPhoneActivity.class, intent);
        type(activity, R.id.et_num, "13700000007");
        click(activity, R.id.tv_code);
        // A disabled code button means the request went out and the countdown began.
        idleUntil(() -> !activity.findViewById(R.id.tv_code).isEnabled());
        // Runs two seconds of posted main-looper work, so the password row settles at its final
        // top padding of 0.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, activity.findViewById(R.id.ll_pwd).getPaddingTop());

        type(activity, R.id.et_code, server.smsCode("13700000007"));
        click(activity, R.id.change_btn);
        // Submitting with a code but no password is refused with the password prompt.
        idleUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("请输入密码", text(activity, android.support.design.R.id.snackbar_text));

        type(activity, R.id.et_pwd, "abc123");
        type(activity, R.id.et_again, "abc123");
        click(activity, R.id.change_btn);
        next(activity, MainActivity.class);
        JsonObject member = server.db.find("members", "mobile", "13700000007");
        assertEquals("wx-key-1", Db.str(member, "weChatKey"));
        assertEquals(Db.str(member, "id"), Utils.getUserId());
    }
}
