/*
 * Drives the hospital screens against the stub server: the home entries 医院列表 and 医院合作, hospital
 * and cooperation details, professional groups and their doctors. The public static helpers are
 * also imported by other tests. fromHome logs in and opens a home entry, and waitRows polls an
 * adapter's item count. rows lays a list out and reads its row texts, and tap lays a list out,
 * clicks a row and returns the screen that row started. Paging is checked as a first page of 15
 * rows, a second page of 2, then a 没有更多数据 toast with no further request.
 */
package com.garteno.doctor.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HospitalActivityTest extends AppTestCase {

    /** The texts of all rows of the list, laid out tall enough to hold them. */
    public static List<String> rows(Activity activity, int listId) {
        // A RecyclerView only creates views for rows inside its bounds. The list is therefore
        // measured and laid out at an exact 480 by 4000 pixels before its texts are read, and rows
        // needing more than that height would be missing from the result.
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    public static void waitRows(Activity activity, int listId, int count) {
        // Counts adapter items, not laid-out views, so the condition can hold before any row is on
        // screen; follow it with rows or tap to read the rows.
        idleUntil(() -> ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount() == count);
    }

    public static void assertShows(List<String> shown, String... expected) {
        // containsAll ignores order and extra rows, so only presence is checked; the shown list
        // becomes the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    /** Taps the row showing this text and returns the screen it starts. */
    public static <T extends Activity> T tap(Activity from, int listId, String row, Class<T> type) {
        // Laying the list out first gives the row with that text a view to click, even when it
        // sits past the first screen.
        rows(from, listId);
        clickText(from.findViewById(listId), row);
        return next(from, type);
    }

    public static <T extends Activity> T fromHome(String entry, Class<T> type) {
        MainActivity main = loginDoctor();
        clickText(main.getWindow().getDecorView(), entry);
        return next(main, type);
    }

    /** The hospital list as a visit's 推荐 opens it (VisitDetaiActivity's extras). */
    public static HospitalActivity hospitalsToRecommend(String orderId) {
        loginDoctor();
        Intent intent = new Intent(RuntimeEnvironment.application, HospitalActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("orderId", orderId);
        return launch(HospitalActivity.class, intent);
    }

    @Test
    public void listsHospitalsPageByPageAndOpensOne() {
        HospitalActivity activity = fromHome("医院列表", HospitalActivity.class);
        // 15 rows is the first page.
        waitRows(activity, R.id.recyclerView, 15);
        assertEquals("医院列表", text(activity, R.id.tv_title));
        assertEquals("[北京协和医院, 北京市东城区帅府园1号, 团队人数：17]", texts(row(activity, 0)).toString());
        // Pulling up loads the next page, which holds the remaining 2 hospitals: 15 + 2 = 17, so
        // row 16 is the last one.
        pullUp(activity);
        waitRows(activity, R.id.recyclerView, 17);
        assertEquals("[郑州大学第一附属医院, 郑州市二七区建设东路1号, 团队人数：0]", texts(row(activity, 16)).toString());
        pullUp(activity);
        expectToast("没有更多数据");
        // The third pull shows the toast without a request, so only the two page loads reach
        // findHospitalList.do.
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("rest/hospital/info/findHospitalList.do")).count());

        HospitalDetailActivity detail = tap(activity, R.id.recyclerView, "北京安贞医院", HospitalDetailActivity.class);
        // The detail is started with the hospital's id as the "id" extra, and 北京安贞医院 is hospital
        // 2.
        assertEquals("2", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void cooperationListsTheCooperatingHospitalsAndShowsOne() {
        HospitalCooperateActivity activity = fromHome("医院合作", HospitalCooperateActivity.class);
        waitRows(activity, R.id.recyclerView, 4);
        assertEquals("[北京协和医院, 合作项目：心血管疾病远程会诊, 技术简介：冠脉介入与心脏康复]", texts(row(activity, 0)).toString());
        // Only the first row's texts are checked in order; the other three hospitals are checked
        // by presence.
        assertShows(rows(activity, R.id.recyclerView), "北京安贞医院", "上海瑞金医院", "深圳市人民医院");

        CooperateDetailActivity detail = tap(activity, R.id.recyclerView, "上海瑞金医院", CooperateDetailActivity.class);
        assertEquals("医院合作介绍", text(detail, R.id.tv_title));
        assertEquals("上海瑞金医院", text(detail, R.id.tv_hospital_title));
        assertEquals("上海瑞金医院是一所集医疗、教学、科研于一体的综合性医院。", text(detail, R.id.tv_hospital_content));
    }

    @Test
    public void detailShowsTheTitleTheHospitalAndItsDepartments() {
        HospitalActivity hospitals = fromHome("医院列表", HospitalActivity.class);
        waitRows(hospitals, R.id.recyclerView, 15);
        HospitalDetailActivity detail = tap(hospitals, R.id.recyclerView, "北京协和医院", HospitalDetailActivity.class);
        waitRows(detail, R.id.rcv, 3);
        assertEquals("医院介绍", text(detail, R.id.tv_title));
        assertEquals("北京协和医院", text(detail, R.id.tv_hospital_title));
        assertEquals("北京协和医院是一所集医疗、教学、科研于一体的综合性医院。", text(detail, R.id.tv_content));
        // The department list is compared whole and in order.
        assertEquals(Arrays.asList("心内科", "呼吸内科", "心外科"), rows(detail, R.id.rcv));

        ProfessionalGroupActivity2 doctors = tap(detail, R.id.rcv, "呼吸内科", ProfessionalGroupActivity2.class);
        // The doctors screen gets the hospital's id (1) as "id" and the tapped department's id as
        // administrativeTwoId.
        assertEquals("1", doctors.getIntent().getStringExtra("id"));
        assertEquals("112", doctors.getIntent().getStringExtra("administrativeTwoId"));
    }

    @Test
    public void groupsOfTheHospitalThenItsDoctorsPageByPage() {
        // With type "2" the same hospital list leads to ProfessionalGroupActivity instead of
        // HospitalDetailActivity.
        HospitalActivity hospitals = hospitalsToRecommend("9");
        waitRows(hospitals, R.id.recyclerView, 15);
        ProfessionalGroupActivity groups = tap(hospitals, R.id.recyclerView, "北京协和医院", ProfessionalGroupActivity.class);
        waitRows(groups, R.id.recyclerView, 3);
        assertEquals("专业组列表", text(groups, R.id.tv_title));
        assertEquals("[心内科, 冠心病、高血压、心律失常的诊治, 团队人数：17]", texts(row(groups, 0)).toString());
        assertEquals("[呼吸内科, 慢性阻塞性肺病、哮喘的诊治, 团队人数：0]", texts(row(groups, 1)).toString());

        ProfessionalGroupActivity2 doctors = tap(groups, R.id.recyclerView, "心内科", ProfessionalGroupActivity2.class);
        waitRows(doctors, R.id.recyclerView, 15);
        assertEquals("专业组医生列表", text(doctors, R.id.tv_title));
        assertEquals("[张医生, 主任医师]", texts(row(doctors, 0)).toString());
        pullUp(doctors);
        waitRows(doctors, R.id.recyclerView, 17);
        assertEquals("[何医生, 住院医师]", texts(row(doctors, 16)).toString());
        pullUp(doctors);
        expectToast("没有更多数据");
        Intent intent = doctors.getIntent();
        // The four extras are carried from the hospital list through the group list to the doctors
        // screen: type 2 and orderId 9 as given, hospital 1, and group 111 for 心内科.
        assertEquals(Arrays.asList("2", "9", "1", "111"), Arrays.asList(intent.getStringExtra("type"),
                intent.getStringExtra("orderId"), intent.getStringExtra("id"), intent.getStringExtra("administrativeTwoId")));
    }
}
