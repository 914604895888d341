/*
 * Follows a doctor's profile reached two ways. On the plain hospital path no 申请 button shows. From
 * a visit's 推荐 the extras carry type "2" and the visit's order, and there 申请 recommends the visit
 * to that doctor. The recommendation test then logs in as the receiving doctor and accepts from
 * 消息通知, checking the visit row in the stub db at each step. doctor() waits for the first 15
 * doctors, taps one and waits until the profile's name and tag flow are filled.
 */
package com.garteno.doctor.ui.inspection;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.home.HospitalActivity;
import com.garteno.doctor.ui.home.HospitalDetailActivity;
import com.garteno.doctor.ui.home.ProfessionalGroupActivity;
import com.garteno.doctor.ui.home.ProfessionalGroupActivity2;
import com.garteno.doctor.ui.person.MessageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Db;

import static com.garteno.doctor.ui.home.HospitalActivityTest.fromHome;
import static com.garteno.doctor.ui.home.HospitalActivityTest.tap;
import static com.garteno.doctor.ui.home.HospitalActivityTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoctorDetailActivityTest extends VisitTestCase {

    static DoctorDetailActivity doctor(ProfessionalGroupActivity2 doctors, String name) {
        waitRows(doctors, R.id.recyclerView, 15);
        DoctorDetailActivity doctor = tap(doctors, R.id.recyclerView, name, DoctorDetailActivity.class);
        // The name and at least one tag in v_flow must both be present before the profile's texts
        // are read.
        idleUntil(() -> text(doctor, R.id.tv_name).length() > 0 && ((ViewGroup) doctor.findViewById(R.id.v_flow)).getChildCount() > 0);
        return doctor;
    }

    @Test
    public void showsTheDoctorsProfileAndWhatHeIsGoodAt() {
        HospitalActivity hospitals = fromHome("医院列表", HospitalActivity.class);
        waitRows(hospitals, R.id.recyclerView, 15);
        HospitalDetailActivity hospital = tap(hospitals, R.id.recyclerView, "北京协和医院", HospitalDetailActivity.class);
        waitRows(hospital, R.id.rcv, 3);
        DoctorDetailActivity doctor = doctor(tap(hospital, R.id.rcv, "心内科", ProfessionalGroupActivity2.class), "李医生");

        assertEquals("医生介绍详情", text(doctor, R.id.tv_title));
        assertEquals("[李医生, 主任医师, 北京协和医院, 心律失常, 心力衰竭, 从事心内科临床工作5年。]",
                texts(doctor.findViewById(R.id.fl_container)).toString());
        // Reached without type "2", the profile offers no 申请.
        assertEquals(View.GONE, doctor.findViewById(R.id.tv_apply).getVisibility());
    }

    @Test
    public void recommendsTheVisitsPatientToAnotherDoctorAndTheVisitShowsIt() {
        seeOn("502", day(1) + " 10:00");
        VisitDetaiActivity visit = open(0, "李华", VisitDetaiActivity.class);
        // 推荐 becomes visible only after the visit has loaded.
        idleUntil(() -> visit.findViewById(R.id.tv_tuijian).getVisibility() == View.VISIBLE);
        click(visit, R.id.tv_tuijian);
        HospitalActivity hospitals = next(visit, HospitalActivity.class);
        waitRows(hospitals, R.id.recyclerView, 15);
        ProfessionalGroupActivity groups = tap(hospitals, R.id.recyclerView, "北京协和医院", ProfessionalGroupActivity.class);
        waitRows(groups, R.id.recyclerView, 3);
        DoctorDetailActivity doctor = doctor(tap(groups, R.id.recyclerView, "心内科", ProfessionalGroupActivity2.class), "王医生");
        assertEquals("申请", text(doctor, R.id.tv_apply));

        click(doctor, R.id.tv_apply);
        expectToast("已推荐给其他医生");
        next(doctor, MainActivity.class);
        // After 申请 the profile finishes and opens MainActivity. The visit records recommender 1,
        // target 102 and recommendState 0.
        assertTrue(doctor.isFinishing());
        assertEquals("[1, 102, 0]", "[" + Db.str(visit("502"), "recommendDoctorId") + ", "
                + Db.str(visit("502"), "toRecommendDoctorId") + ", " + Db.str(visit("502"), "recommendState") + "]");

        // Relaunching the detail with the visit's own intent shows the recommendation as read back
        // from the server.
        VisitDetaiActivity again = launch(VisitDetaiActivity.class, visit.getIntent());
        idleUntil(() -> "就诊订单已推荐给：王医生".equals(text(again, R.id.tv_recommend_to)));
        assertEquals("已推荐给其他医生", text(again, R.id.tv_cancel));

        // 王医生 logs in, finds the recommendation under 我的 → 消息通知 and accepts it
        JsonObject member = server.db.find("members", "id", "102");
        // Member 102 gets a mobile number and member 1's stored password, so the login with 123456
        // works for 王医生.
        member.addProperty("mobile", "13800000102");
        member.addProperty("userPwd", Db.str(server.db.find("members", "id", "1"), "userPwd"));
        MainActivity wang = login("13800000102", "123456");
        ((TabLayout) wang.findViewById(R.id.tab_main)).getTabAt(3).select();
        // Settling after selecting tab 3 lets its content, including 消息通知, be shown before it is
        // clicked.
        settle();
        clickText(wang.findViewById(R.id.fl_content), "消息通知");
        MessageActivity messages = next(wang, MessageActivity.class);
        idleUntil(() -> find(messages.findViewById(R.id.recyclerView), "新的就诊推荐") != null);
        clickText(messages.findViewById(R.id.recyclerView), "新的就诊推荐");
        VisitRecomendDetaiActivity recommended = next(messages, VisitRecomendDetaiActivity.class);
        idleUntil(() -> "确认接诊".equals(text(recommended, R.id.tv_sure_cure)));
        click(recommended, R.id.tv_sure_cure);
        // Accepting sets recommendState to 1 and moves the visit to doctor 102.
        idleUntil(() -> "1".equals(Db.str(visit("502"), "recommendState")));
        assertEquals("102", Db.str(visit("502"), "doctorId"));
    }

    @Test
    public void aRecommendationTheServerRefusesLeavesTheProfileOpen() {
        loginDoctor();
        // These extras imitate a recommendation for order 999, which the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.application, DoctorDetailActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("orderId", "999");
        intent.putExtra("id", "1");
        intent.putExtra("administrativeTwoId", "111");
        intent.putExtra("doctorId", "102");
        DoctorDetailActivity doctor = launch(DoctorDetailActivity.class, intent);
        click(doctor, R.id.tv_apply);
        expectToast("就诊订单不存在");
        settle();
        // A refused 申请 starts no activity, so the profile stays open.
        assertNull(shadowOf(doctor).getNextStartedActivity());
    }
}
