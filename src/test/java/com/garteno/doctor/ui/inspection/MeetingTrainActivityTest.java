/*
 * Covers the meeting and training list opened from home's tv_meeting: paging, signing up for a
 * meeting, and collecting a training. openMeetings opens the list and waits for the first page of
 * 15. heart reads the resource id behind the collect icon. Sign-up and collect state are checked
 * in the stub db's conferenceMembers and collects tables, and sign-up also in 我的会议 under the
 * fourth tab.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.person.meetingtrain.MeetingDetailActivity;
import com.garteno.doctor.ui.person.meetingtrain.MyMeetingActivity;
import com.garteno.doctor.ui.person.meetingtrain.TrainDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeetingTrainActivityTest extends AppTestCase {

    public static MeetingTrainActivity openMeetings(MainActivity main) {
        click(main, R.id.tv_meeting);
        MeetingTrainActivity activity = next(main, MeetingTrainActivity.class);
        // 15 items is one full page.
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 15);
        return activity;
    }

    @Test
    public void listsPageByPageAndOpensMeetingsAndTrainings() {
        MeetingTrainActivity activity = openMeetings(loginDoctor());
        assertEquals("我的会议", text(activity, R.id.tv_title));
        assertEquals("[青年医师学术沙龙, 青年医师病例分享, 会议时间：2025-12-15 10:00]", texts(row(activity, 1)).toString());
        // The second page adds one item, 16 in all; a further pull only shows a toast and leaves
        // the count at 16.
        pullUp(activity);
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 16);
        pullUp(activity);
        expectToast("没有更多数据");
        assertEquals(16, list(activity).getAdapter().getItemCount());

        row(activity, 1).performClick();
        MeetingDetailActivity meeting = next(activity, MeetingDetailActivity.class);
        assertEquals("青年医师学术沙龙", text(meeting, R.id.tv_title));
        // Row 1 is a meeting and opens MeetingDetailActivity with from "1"; row 0 is a training
        // and opens TrainDetailActivity.
        assertEquals("1", meeting.getIntent().getStringExtra("from"));
        row(activity, 0).performClick();
        TrainDetailActivity train = next(activity, TrainDetailActivity.class);
        idleUntil(() -> text(train, R.id.tv_time).length() > 0);
        assertEquals("[心血管药物合理应用培训, 培训时间：2026-04-25 09:00, 地点：上海瑞金医院, 常用心血管药物的合理使用，欢迎报名参加。, 报名]",
                texts(train.findViewById(R.id.ll_root)).toString());
    }

    @Test
    public void signingUpShowsInMyMeetingsAndCancellingRemovesIt() {
        MainActivity main = loginDoctor();
        MeetingTrainActivity activity = openMeetings(main);
        row(activity, 1).performClick();
        MeetingDetailActivity detail = next(activity, MeetingDetailActivity.class);
        // The button reads 报名 only after the meeting's sign-up state has loaded.
        idleUntil(() -> "报名".equals(text(detail, R.id.tv_sign)));
        click(detail, R.id.tv_sign);
        expectToast("报名成功");
        assertEquals("取消报名", text(detail, R.id.tv_sign));
        // A new sign-up for meeting 515 is stored with state 0, which 我的会议 shows as 审核中.
        assertEquals("0", Db.str(server.db.find("conferenceMembers", "conferenceId", "515"), "state"));

        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        // The tab's content shows up only after the tab is selected, so its 我的会议 button is
        // awaited.
        idleUntil(() -> main.findViewById(R.id.tv_my_meeting) != null);
        click(main, R.id.tv_my_meeting);
        MyMeetingActivity mine = next(main, MyMeetingActivity.class);
        idleUntil(() -> list(mine).getAdapter().getItemCount() == 1);
        assertEquals("[青年医师学术沙龙, 审核中, 青年医师病例分享，欢迎报名参加。, 会议时间：2026-03-24 09:00:00]",
                texts(row(mine, 0)).toString());

        // The detail opened earlier is still live, so cancelling is done there after the visit to
        // 我的会议, and it deletes the sign-up row.
        click(detail, R.id.tv_sign);
        expectToast("取消报名成功");
        assertEquals("报名", text(detail, R.id.tv_sign));
        assertTrue(server.db.table("conferenceMembers").isEmpty());
    }

    @Test
    public void theHeartCollectsAndUncollects() {
        MeetingTrainActivity activity = openMeetings(loginDoctor());
        row(activity, 0).performClick();
        TrainDetailActivity detail = next(activity, TrainDetailActivity.class);
        idleUntil(() -> detail.findViewById(R.id.iv_right_collect).getVisibility() == View.VISIBLE);
        click(detail, R.id.iv_right_collect);
        expectToast("收藏成功");
        JsonObject collect = server.db.find("collects", "relevanceId", "516");
        // A training collect is stored as member 1 with type 5 for training 516.
        assertEquals("1/5", Db.str(collect, "memberId") + "/" + Db.str(collect, "type"));
        assertEquals(R.drawable.like_yellow, heart(detail));
        click(detail, R.id.iv_right_collect);
        expectToast("取消收藏成功");
        assertTrue(server.db.table("collects").isEmpty());
        assertEquals(R.drawable.like_gray, heart(detail));
    }

    public static int heart(Activity activity) {
        // Robolectric's drawable shadow gives the resource id the icon was created from, which is
        // compared with like_gray and like_yellow.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_right_collect)).getDrawable()).getCreatedFromResId();
    }
}
