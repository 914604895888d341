/*
 * Drives the settings screen. Changing the password reuses the reset screen, with the mobile
 * number prefilled and an SMS code read back from the stub server. Logging out clears the stored
 * user and finishes both the main and the settings screens. The logout test first checks that the
 * settings row, once scrolled into view, is not covered by the bottom tabs.
 */
package com.garteno.doctor.ui.person;

import android.graphics.Rect;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.ui.login.ForgetActivity;
import com.garteno.doctor.ui.login.LoginActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.util.Md5Until;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends PersonTestCase {

    @Test
    public void changesThePasswordOnTheResetScreen() {
        SettingActivity setting = open(loginDoctor(), "设置", SettingActivity.class);
        click(setting, R.id.ll_change_pwd);
        ForgetActivity forget = next(setting, ForgetActivity.class);
        assertEquals("重置密码", text(forget, R.id.tv_title));
        assertEquals("13800000001", text(forget, R.id.et_mobile));
        click(forget, R.id.tv_code);
        // The code is sent asynchronously, so the test waits until the stub server holds one for
        // this number before typing it.
        idleUntil(() -> server.smsCode("13800000001") != null);
        type(forget, R.id.et_code, server.smsCode("13800000001"));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_pwd_ok, "newpass1");
        click(forget, R.id.btn_commit);
        expectToast("修改成功");
        // The stored password is compared against the MD5 of the new one, made with the library's
        // helper.
        assertEquals(Md5Until.getInstance().getMD5("newpass1"), field("members", "1", "userPwd"));
    }

    @Test
    public void logsOutToTheLoginScreen() {
        MainActivity main = loginDoctor();
        View row = personTab(main).findViewById(R.id.tv_setting);
        // Asks the scrolling parents to bring the whole row into view immediately, so the window
        // positions read below match what a user would see.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        int[] rowAt = new int[2];
        int[] tabsAt = new int[2];
        row.getLocationInWindow(rowAt);
        main.findViewById(R.id.tab_main).getLocationInWindow(tabsAt);
        // The row's bottom edge, its top y plus its height, must not pass the tab bar's top y. For
        // example, a row at 900 with height 100 passes against tabs at 1000.
        assertTrue("设置 lies under the tabs", rowAt[1] + row.getHeight() <= tabsAt[1]);
        SettingActivity setting = open(main, "设置", SettingActivity.class);
        click(setting, R.id.ll_logout);
        View sure = dialog().getWindow().getDecorView();
        assertNotNull(find(sure, "你是否确定注销当前账户？"));
        clickText(sure, "确定");
        // Logout must open the login screen, drop the saved user and finish both screens behind
        // it.
        next(setting, LoginActivity.class);
        assertNull(Utils.getUser());
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }
}
