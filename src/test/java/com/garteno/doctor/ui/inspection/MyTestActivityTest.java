/*
 * Drives a doctor from a visit's detail screen into the patient's self-test list, checks the first
 * row of the first page, then checks that pulling up at the list's end loads more rows.
 */
package com.garteno.doctor.ui.inspection;

import android.support.v7.widget.RecyclerView;

import com.garteno.doctor.R;

import com.garbelio.library.util.DateUtils;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;

public class MyTestActivityTest extends VisitTestCase {

    @Test
    public void listsThePatientsSelfTestsPageByPage() {
        seeOn("501", day(1) + " 09:00");
        VisitDetaiActivity detail = open(0, "王小明", VisitDetaiActivity.class);
        idleUntil(() -> text(detail, R.id.tv_name).contains("王小明"));
        click(detail, R.id.ll_test);
        MyTestActivity tests = next(detail, MyTestActivity.class);
        // Runs the delayed work so the list's first load is requested before the test waits on it.
        later();
        RecyclerView list = (RecyclerView) tests.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        assertEquals("王小明", texts(list).get(0));
        assertEquals("男", texts(list).get(1));
        assertEquals("高压：126", texts(list).get(2));
        assertEquals("心率：74次/分钟", texts(list).get(5));
        // The expected time is formatted from the stub's heartTests row 1117, so the assertion
        // follows the stub data rather than a fixed string.
        assertEquals("测量时间：" + DateUtils.longToString(Long.parseLong(Db.str(server.db.find("heartTests", "id", "1117"), "createDate"))), texts(list).get(6));
        pullUp(tests);
        // There are fifteen rows before the pull and seventeen after it, so the next page adds
        // two.
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
    }
}
