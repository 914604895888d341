/*
 * Logs in as an account whose 我的 tab has no assistant entry and checks its list of invitations
 * from doctors. Agreeing sets invitation record 7102's state to "1" and removes the 同意 button.
 * Refusing through a confirm dialog sets the state to "2" and drops the row.
 */
package com.garteno.doctor.ui.person;

import com.garteno.doctor.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MyDoctorActivityTest extends PersonTestCase {

    private MyDoctorActivity invitations() {
        MainActivity main = login("13800007001", "123456");
        // The account used by loginDoctor does show 我的医助, so its absence here shows a different
        // kind of account.
        assertNull(find(personTab(main), "我的医助"));
        MyDoctorActivity doctors = open(main, "我的医生邀请", MyDoctorActivity.class);
        idleUntil(() -> find(root(doctors), "李主任") != null);
        assertNotNull(find(root(doctors), "已同意"));
        return doctors;
    }

    @Test
    public void agreesToAnInvitation() {
        MyDoctorActivity doctors = invitations();
        clickText(root(doctors), "同意");
        idleUntil(() -> "1".equals(field("assistants", "7102", "state")));
        idleUntil(() -> find(root(doctors), "同意") == null);
        assertNotNull(find(root(doctors), "李主任"));
    }

    @Test
    public void refusesAnInvitation() {
        MyDoctorActivity doctors = invitations();
        clickText(root(doctors), "拒绝");
        clickText(dialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> "2".equals(field("assistants", "7102", "state")));
        idleUntil(() -> find(root(doctors), "李主任") == null);
    }
}
