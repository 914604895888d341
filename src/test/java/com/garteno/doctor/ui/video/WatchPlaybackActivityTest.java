/*
 * Follows a recorded playback from the lecture tab's playback list into WatchPlaybackActivity. It
 * checks the screen's details, the 全屏 toggle that turns the screen, and the same toggle after the
 * activity is recreated. Robolectric does not launch the screen that a row starts. The test
 * therefore builds it from the captured intent and keeps the controller so it can recreate the
 * screen later.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.pelvador.uilibs.Param;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WatchPlaybackActivityTest extends AppTestCase {

    @Test
    public void watchesAPlaybackFromTheLectureTabAndTurnsTheScreen() {
        MainActivity main = loginDoctor();
        clickText(main.findViewById(R.id.tab_main), "讲堂");
        click(main, R.id.tv_playback);
        idleUntil(() -> find(list(main), "高血压的规范化管理") != null);
        // Shows that the playback list was fetched from the vhall record list endpoint.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/api/vhallapi/v2/record/list")));
        clickText(list(main), "高血压的规范化管理");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row passes a Param whose watchId is 700003.
        assertEquals("700003", ((Param) intent.getSerializableExtra("param")).watchId);
        // setup() runs the new activity through create, start and resume, so its views can be read
        // straight away.
        ActivityController<WatchPlaybackActivity> controller = Robolectric.buildActivity(WatchPlaybackActivity.class, intent).setup();
        WatchPlaybackActivity playback = controller.get();
        // The manifest declares the screen portrait; Robolectric does not apply screenOrientation.
        playback.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        assertEquals("高血压的规范化管理", text(playback, R.id.tv_subject));
        assertEquals("血压目标值与联合用药", text(playback, R.id.tv_desc));
        assertEquals("2024-03-12 19:30:00", text(playback, R.id.tv_time));
        View video = playback.findViewById(R.id.contentVideo);
        // The player view is present but shows its not-initialized message.
        assertTrue(texts(video).contains("请先初始化视频信息！"));

        clickText(video, "全屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
        // Going fullscreen asks for landscape and hides the detail area.
        assertEquals(View.GONE, playback.findViewById(R.id.ll_detail).getVisibility());
        // The first back press leaves fullscreen and shows the detail again, rather than finishing
        // the screen.
        playback.onBackPressed();
        assertEquals(View.VISIBLE, playback.findViewById(R.id.ll_detail).getVisibility());
        assertFalse(playback.isFinishing());

        // Recreated from its saved state, the restored fragment plays and turns the screen again.
        playback = controller.recreate().get();
        // The recreated activity is a new instance, so portrait is requested again before 全屏 can
        // be checked a second time.
        playback.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        video = playback.findViewById(R.id.contentVideo);
        assertTrue(texts(video).contains("请先初始化视频信息！"));
        clickText(video, "全屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
    }
}
