/*
 * Changes the logged-in doctor's phone number from the profile screen. The first test changes it
 * with a code and the password, checks the server and the cached user, then saves the profile and
 * logs in with the new number. The second test is refused a number already taken by member 2, a
 * wrong password and a wrong code, and member 1 keeps 13800000001.
 */
package com.garteno.doctor.ui.person;

import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChangePhoneActivityTest extends PersonTestCase {

    private static EditPersonActivity profile() {
        return open(loginDoctor(), "个人信息", EditPersonActivity.class);
    }

    private static ChangePhoneActivity changePhone(EditPersonActivity edit) {
        click(edit, R.id.ll_phone);
        return next(edit, ChangePhoneActivity.class);
    }

    @Test
    public void changesThePhoneNumberWithAnSmsCodeAndASavedProfileKeepsIt() {
        EditPersonActivity edit = profile();
        ChangePhoneActivity phone = changePhone(edit);
        type(phone, R.id.et_mobile, "13900000009");
        click(phone, R.id.tv_code);
        expectToast("验证码已发送");
        type(phone, R.id.et_code, server.smsCode("13900000009"));
        type(phone, R.id.et_pwd, "123456");
        click(phone, R.id.btn_commit);
        idleUntil(phone::isFinishing);
        assertEquals("13900000009", field("members", "1", "mobile"));
        assertEquals("13900000009", Utils.getUser().getMobile());

        // Waits for the profile screen's specialties to load before the profile is saved.
        idleUntil(() -> "高血压,冠心病".equals(text(edit, R.id.tv_goodat)));
        clickText(root(edit), "保存");
        idleUntil(edit::isFinishing);
        // The profile save leaves the new number in place.
        assertEquals("13900000009", field("members", "1", "mobile"));
        login("13900000009", "123456");
    }

    @Test
    public void refusesATakenNumberAWrongPasswordOrCode() {
        ChangePhoneActivity phone = changePhone(profile());
        type(phone, R.id.et_mobile, "13800000002");
        click(phone, R.id.tv_code);
        expectToast("该手机号已注册");

        type(phone, R.id.et_mobile, "13900000009");
        click(phone, R.id.tv_code);
        expectToast("验证码已发送");
        type(phone, R.id.et_code, server.smsCode("13900000009"));
        type(phone, R.id.et_pwd, "654321");
        click(phone, R.id.btn_commit);
        expectToast("密码错误");
        // Chooses a code that differs from the one sent: 111111 if the stub sent 000000, otherwise
        // 000000.
        type(phone, R.id.et_code, "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000");
        type(phone, R.id.et_pwd, "123456");
        click(phone, R.id.btn_commit);
        expectToast("验证码错误");
        assertEquals("13800000001", field("members", "1", "mobile"));
    }
}
