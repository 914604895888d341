/*
 * Tests the follow-up feedback screen reached from a visit in treatment. The first test sends a
 * full follow-up with two medicines, two dates and an image. The second refuses each missing value
 * in turn, and the third deletes a medicine row without losing what the other rows hold. The class
 * extends the visit test base, whose helpers date visit 503 to yesterday at 09:30 and open it from
 * the third tab. Assertions read the stub server's pharmacies and visit records, the toasts, and
 * the absence of any add request.
 */
package com.garteno.doctor.ui.person;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.inspection.VisitTestCase;
import com.garteno.doctor.ui.inspection.VisitUnCompleteDetaiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitFeedBackActivityTest extends VisitTestCase {

    /** The visit in treatment (赵敏, of yesterday) opened from 未完成, then its 诊疗反馈. */
    private static VisitFeedBackActivity feedback() {
        seeOn("503", day(-1) + " 09:30");
        VisitUnCompleteDetaiActivity detail = open(2, "赵敏", VisitUnCompleteDetaiActivity.class);
        // The feedback action is not visible at first, so the helper waits for it before clicking.
        idleUntil(() -> detail.findViewById(R.id.tv_feed_back).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_feed_back);
        return next(detail, VisitFeedBackActivity.class);
    }

    /**
     * Opens a date row's picker and confirms its default value, which the first test shows is
     * today.
     */
    private static void pickDate(Activity screen, int row) {
        click(screen, row);
        clickText(dialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Positions count the laid-out children of the list, not adapter items. The helper therefore
     * waits until at least position + 1 children exist.
     */
    private static View medicine(VisitFeedBackActivity screen, int position) {
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rcv);
        idleUntil(() -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    /** Fills a medicine row through its own views: name, amount and its one time. */
    private static void fillMedicine(VisitFeedBackActivity screen, int position, String name, String amount) {
        View row = medicine(screen, position);
        ((TextView) row.findViewById(R.id.et_name)).setText(name);
        ((TextView) row.findViewById(R.id.et_amount)).setText(amount);
        // Each row starts with exactly one time slot. Confirming its picker fills the slot with an
        // hh:mm value, which the wait checks by pattern.
        RecyclerView times = (RecyclerView) row.findViewById(R.id.rcv_count);
        idleUntil(() -> times.getChildCount() == 1);
        times.getChildAt(0).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> texts(times).get(0).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void sendsTheFollowUpWithMedicineDatesAndAnImage() throws Exception {
        VisitFeedBackActivity screen = feedback();
        String today = day(0);
        type(screen, R.id.et_progress, "第一阶段");
        type(screen, R.id.et_visit_info, "病情稳定");
        type(screen, R.id.et_medichine_info, "饭后服用");
        pickDate(screen, R.id.ll_time_start);
        assertEquals(today, text(screen, R.id.tv_time_start));
        pickDate(screen, R.id.ll_time_end);
        fillMedicine(screen, 0, "阿司匹林", "100mg");
        click(screen, R.id.iv_add);
        fillMedicine(screen, 1, "氯吡格雷", "75mg");

        // Writes a 20×20 PNG into the app's pictures folder, so the image selector has a file
        // named ecg.png to list.
        File image = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ecg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView images = (RecyclerView) screen.findViewById(R.id.rcv_img);
        // The image grid starts with one cell, and tapping that cell opens the selector.
        idleUntil(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        MultiImageSelectorActivity selector = next(screen, MultiImageSelectorActivity.class);
        clickText(selector.getWindow().getDecorView(), "ecg.png");
        clickText(selector.getWindow().getDecorView(), "确定");
        // The selector's result is handed back to the feedback screen by hand. The grid then holds
        // the chosen image plus the first cell, two items.
        shadowOf(screen).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idleUntil(() -> images.getAdapter().getItemCount() == 2);

        click(screen, R.id.tv_commit);
        // Sending returns to the main screen. The sent follow-up is then looked up in the
        // pharmacies table by its visit id, 503.
        next(screen, MainActivity.class);
        JsonObject sent = server.db.find("pharmacies", "seeOrderId", "503");
        assertEquals("第一阶段", Db.str(sent, "cureStage"));
        assertEquals(today, Db.str(sent, "startDate"));
        assertEquals("饭后服用", Db.str(sent, "pharmacyContent"));
        assertTrue(Db.str(sent, "medicineJson").contains("\"medicine\":\"阿司匹林\""));
        assertTrue(Db.str(sent, "medicineJson").contains("\"medicine\":\"氯吡格雷\""));
        assertTrue(Db.str(sent, "imageUrl"), Db.str(sent, "imageUrl").contains("ecg"));
        // The visit info is not stored with the medicines. It is saved on the visit record itself
        // as diagnoseResult.
        assertEquals("病情稳定", Db.str(visit("503"), "diagnoseResult"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void asksForEachMissingValueInTurnAndSendsNothing() {
        VisitFeedBackActivity screen = feedback();
        click(screen, R.id.tv_commit);
        expectToast("请输入治疗阶段");
        type(screen, R.id.et_progress, "第一阶段");
        type(screen, R.id.et_visit_info, "病情稳定");
        click(screen, R.id.tv_commit);
        expectToast("请设置用药开始时间");
        pickDate(screen, R.id.ll_time_start);
        pickDate(screen, R.id.ll_time_end);
        click(screen, R.id.tv_commit);
        expectToast("请输入用药说明");
        type(screen, R.id.et_medichine_info, "饭后服用");
        click(screen, R.id.tv_commit);
        expectToast("药品名称不能为空");
        ((TextView) medicine(screen, 0).findViewById(R.id.et_name)).setText("阿司匹林");
        click(screen, R.id.tv_commit);
        expectToast("请完善用药时间");
        // Lets pending work run out, so that a late request would still be caught by the check
        // below.
        settle();
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("rest/member/pharmacy/add.do")));
    }

    @Test
    public void deletingAMedicineRowKeepsTheOthersAsTyped() {
        VisitFeedBackActivity screen = feedback();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rcv);
        String[] names = {"阿司匹林", "氯吡格雷", "硝酸甘油"};
        for (int i = 0; i < names.length; i++) {
            if (i > 0) click(screen, R.id.iv_add);
            ((TextView) medicine(screen, i).findViewById(R.id.et_name)).setText(names[i]);
        }
        medicine(screen, 0).findViewById(R.id.tv_delete).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> rows.getChildCount() == 2);
        click(screen, R.id.iv_add);
        idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("氯吡格雷", ((TextView) medicine(screen, 0).findViewById(R.id.et_name)).getText().toString());
        assertEquals("硝酸甘油", ((TextView) medicine(screen, 1).findViewById(R.id.et_name)).getText().toString());
    }
}
