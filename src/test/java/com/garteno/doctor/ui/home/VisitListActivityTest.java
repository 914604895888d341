/*
 * Seeds three of today's visits, opens 今日出诊 from home, checks that two of them are listed with
 * patient, time, sex, age and state, and opens the second one's detail.
 */
package com.garteno.doctor.ui.home;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.inspection.VisitDetaiActivity;
import com.garteno.doctor.ui.inspection.VisitTestCase;

import org.junit.Test;

import static com.garteno.doctor.ui.home.HospitalActivityTest.fromHome;
import static com.garteno.doctor.ui.home.HospitalActivityTest.waitRows;
import static org.junit.Assert.assertEquals;

public class VisitListActivityTest extends VisitTestCase {

    @Test
    public void listsTheDoctorsVisitsOfTodayAndOpensOne() {
        seeOn("501", day(0) + " 09:00");
        seeOn("502", day(0) + " 10:00");
        seeOn("521", day(0) + " 11:00");
        VisitListActivity activity = fromHome("今日出诊", VisitListActivity.class);
        // Three visits are seeded but only two rows are expected, so visit 521 must stay out of
        // this list.
        waitRows(activity, R.id.recyclerView, 2);
        assertEquals("今日出诊", text(activity, R.id.tv_title));
        assertEquals("[就诊日期：" + day(0) + ", 患者姓名：王小明, 就诊时间：09:00, 性别：男, 年龄：56岁, 待确认接诊]",
                texts(row(activity, 0)).toString());
        // Only the first row carries the 就诊日期 line.
        assertEquals("[患者姓名：李华, 就诊时间：10:00, 性别：女, 年龄：48岁, 已确认接诊]", texts(row(activity, 1)).toString());

        row(activity, 1).performClick();
        VisitDetaiActivity visit = next(activity, VisitDetaiActivity.class);
        // The detail opened from the tapped row names that row's patient.
        idleUntil(() -> "患者姓名: 李华".equals(text(visit, R.id.tv_name)));
    }
}
