/*
 * Checks the ended-visit screen for a finished visit from state tab 3 and a cancelled one from tab
 * 4, including whether the result block is shown.
 */
package com.garteno.doctor.ui.inspection;

import android.view.View;

import com.garteno.doctor.R;
import com.garbelio.library.util.DateUtils;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;

public class VisitEndInfoActivityTest extends VisitTestCase {

    @Test
    public void finishedServiceShowsThePatientThePackageAndTheResult() {
        VisitEndInfoActivity end = open(3, "孙丽", VisitEndInfoActivity.class);
        // Waits on the package name, which the detail load fills, before reading the other fields.
        idleUntil(() -> "心脏康复套餐".equals(text(end, R.id.tv_proj_name)));
        assertEquals("服务已完成", text(end, R.id.tv_status));
        assertEquals("患者姓名: 孙丽", text(end, R.id.tv_name));
        assertEquals("性别: 女", text(end, R.id.tv_sex));
        assertEquals("血压控制良好，继续服药", text(end, R.id.tv_result));
        assertEquals("心脏康复套餐", text(end, R.id.tv_server_title));
        assertEquals("¥299", text(end, R.id.tv_server_price));
        // The time is formatted from stub visit 504's createDate, so the test follows the stub
        // data.
        assertEquals(DateUtils.longToString(Long.parseLong(Db.str(visit("504"), "createDate"))), text(end, R.id.tv_time));
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void cancelledServiceHasNoResult() {
        VisitEndInfoActivity end = open(4, "周强", VisitEndInfoActivity.class);
        idleUntil(() -> "性别: 男".equals(text(end, R.id.tv_sex)));
        assertEquals("服务已取消", text(end, R.id.tv_status));
        // A cancelled visit hides the result block entirely.
        assertEquals(View.GONE, end.findViewById(R.id.ll_result).getVisibility());
    }
}
