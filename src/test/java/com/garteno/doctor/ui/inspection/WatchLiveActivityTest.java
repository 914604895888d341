/*
 * Opens a live from the lecture tab's list and checks what the watch screen shows without a
 * connected live service: the count and duration, the placeholder video and chat texts, and that
 * recreation keeps the live fragment. Two further tests drive a WatchLive subclass directly. They
 * check which definition levels it offers, and that asking for one not offered reports an error
 * without stopping playback.
 */
package com.garteno.doctor.ui.inspection;

import android.content.Intent;
import android.view.View;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchLive;
import com.pelvador.uilibs.watch.WatchLiveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WatchLiveActivityTest extends AppTestCase {

    /** Logs in, opens the live list of the 讲堂 tab and taps the live with this title. */
    private static ActivityController<WatchLiveActivity> openLive(String title) {
        MainActivity main = loginDoctor();
        clickText(main.findViewById(R.id.tab_main), "讲堂");
        click(main, R.id.tv_live);
        idleUntil(() -> find(list(main), title) != null);
        clickText(list(main), title);
        // The started intent is taken from the main screen and built into a controller, so the
        // tests can recreate and destroy the activity themselves.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(WatchLiveActivity.class, intent).setup();
    }

    @Test
    public void watchesARunningLiveFromTheLectureTab() {
        ActivityController<WatchLiveActivity> controller = openLive("急性心肌梗死的早期识别");
        WatchLiveActivity live = controller.get();
        idleUntil(() -> text(live, R.id.tv_watch_count).equals("人气：128")
                && text(live, R.id.tv_watch_peried).startsWith("时长："));
        // The online count is requested with the live's webinar id.
        assertTrue(server.requests().stream().anyMatch(r ->
                r.startsWith("/api/vhallapi/v2/webinar/current-online-number") && r.contains("webinar_id=700001")));
        assertEquals("张医生", text(live, R.id.tv_me_name));
        assertTrue(texts(live.findViewById(R.id.contentVideo)).contains("未初始化视频信息!"));
        assertTrue(texts(live.findViewById(R.id.contentChat)).contains("聊天服务不可用：未接入直播服务"));

        // Closing finishes the activity, and destroy() then tears it down through the controller.
        click(live, R.id.iv_close);
        assertTrue(live.isFinishing());
        controller.destroy();
    }

    @Test
    public void aLiveNotStartedShowsNoCountOrDuration() {
        ActivityController<WatchLiveActivity> controller = openLive("心力衰竭患者的随访管理");
        // The whole count and duration row is hidden, not just left empty.
        assertEquals(View.GONE, controller.get().findViewById(R.id.ll_renqi).getVisibility());
        controller.destroy();
    }

    @Test
    public void keepsTheLiveFragmentWhenRecreated() {
        ActivityController<WatchLiveActivity> controller = openLive("急性心肌梗死的早期识别");
        // recreate() destroys and rebuilds the activity; the fragment in contentVideo must still
        // be a WatchLiveFragment showing the same placeholders.
        WatchLiveActivity live = controller.recreate().get();
        assertTrue(live.getSupportFragmentManager().findFragmentById(R.id.contentVideo) instanceof WatchLiveFragment);
        assertTrue(texts(live.findViewById(R.id.contentVideo)).contains("未初始化视频信息!"));
        assertTrue(texts(live.findViewById(R.id.contentChat)).contains("聊天服务不可用：未接入直播服务"));
        controller.destroy();
    }

    /** A live whose dispatcher offers only the default level; stopping its stream is recorded. */
    private static class DefaultOnlyLive extends WatchLive {
        /**
         * Error codes passed to the callback's onError, in order.
         */
        final List<Integer> errors;
        /**
         * Set when releasePlayer runs, which stands for the stream being stopped.
         */
        boolean stopped;

        DefaultOnlyLive(Builder builder, List<Integer> errors) {
            super(builder);
            this.errors = errors;
            // Set after the super constructor, so it replaces whatever the builder produced; the
            // tests read this value as offering only the default level.
            availableRes = "same";
        }

        @Override
        protected void releasePlayer() {
            // Records the stop instead of releasing anything, so a test can see whether a stop was
            // asked for.
            stopped = true;
        }
    }

    private static DefaultOnlyLive defaultOnlyLive() {
        List<Integer> errors = new ArrayList<>();
        // Only error codes are recorded; the other callbacks do nothing.
        return new DefaultOnlyLive(new WatchLive.Builder().context(RuntimeEnvironment.getApplication())
                .callback(new Watch.WatchEventCallback() {
                    public void onError(int errorCode, String errorMsg) {
                        errors.add(errorCode);
                    }

                    public void onStateChanged(int stateCode) {
                    }

                    public void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState) {
                    }

                    public void videoInfo(int width, int height) {
                    }
                }), errors);
    }

    @Test
    public void theDefaultLevelAloneOffersNoAudio() {
        DefaultOnlyLive live = defaultOnlyLive();
        assertTrue(live.isAvailableRes(WatchLive.DPI_DEFAULT));
        assertFalse(live.isAvailableRes(WatchLive.DPI_AUDIO));
    }

    @Test
    public void aLevelNotOfferedKeepsTheStreamPlaying() {
        DefaultOnlyLive live = defaultOnlyLive();
        live.setDefinition(WatchLive.DPI_UHD);
        assertFalse(live.stopped);
        // Asking for a level that is not offered must not release the player, and must report
        // exactly one error, code 20205.
        assertEquals(Collections.singletonList(20205), live.errors);
    }
}
