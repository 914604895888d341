/*
 * Tests the video detail screen for four lectures that differ by price and voucher state: a free
 * one, a paid one not bought, one with an unused redeem code, and one whose code is in use.
 * covered() and playing() read the screen's state, and PayActivityTest reuses both. openVideo
 * opens a row from the lecture tab and waits for the detail reply before a test acts on it.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.VideoDetailDataBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends LectureTestCase {

    /**
     * A visible cover over the player means the video cannot be played yet.
     */
    static boolean covered(VideoDetailActivity video) {
        return video.findViewById(R.id.v_cover).getVisibility() == View.VISIBLE;
    }

    /**
     * Playing is judged by the text 播放中 shown inside the player view.
     */
    static boolean playing(VideoDetailActivity video) {
        return texts(video.findViewById(R.id.player)).contains("播放中");
    }

    /** The video of the 讲堂 tab with this title, once its detail has arrived. */
    static VideoDetailActivity openVideo(String title) {
        VideoDetailActivity video = openLecture(title, VideoDetailActivity.class);
        // tv_desc_title is filled only when the detail reply arrives, so waiting for the title
        // keeps later checks from reading an empty screen.
        idleUntil(() -> title.equals(text(video, R.id.tv_desc_title)));
        return video;
    }

    @Test
    public void freeVideoHasNoCoverAndIsCollectedAndShared() {
        VideoDetailActivity video = openVideo("高血压的规范化管理");
        assertFalse(covered(video));
        // The description loads in the WebView from contentDetail.do with the video's id, 702.
        assertTrue(shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/video/info/contentDetail.do?id=702"));
        click(video, R.id.iv_right_collect);
        expectToast("收藏成功");
        // A single tap on collect must create exactly one record, with type "7", relevanceId 702
        // and memberId "1".
        assertEquals(1, server.db.where("collects", c -> "702".equals(Db.str(c, "relevanceId")) && "7".equals(Db.str(c, "type"))
                && "1".equals(Db.str(c, "memberId"))).size());
        click(video, R.id.iv_right);
        // Sharing fails because no share client is installed in the test environment.
        expectToast("分享失败没有安装分享客户端");
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_back).getVisibility());
        click(video, R.id.iv_back);
        assertTrue(video.isFinishing());
    }

    @Test
    public void paidVideoNotBoughtLeadsToBuyingIt() {
        VideoDetailActivity video = openVideo("冠心病介入治疗进展");
        assertTrue(covered(video));
        // The not-bought toast must not appear just from opening the screen; only the cover tap
        // leads anywhere.
        assertNotEquals("您还未购买该视频", ShadowToast.getTextOfLatestToast());
        click(video, R.id.v_cover);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // receives it.
        idleUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
        Intent buy = shadowOf(video).getNextStartedActivity();
        assertEquals(BuyVideoVoucherActivity.class.getName(), buy.getComponent().getClassName());
        // The voucher screen gets the whole detail bean as a serializable extra, here with id 701.
        // The cover stays until the video is bought.
        assertEquals("701", ((VideoDetailDataBean.VideoDetailBean) buy.getSerializableExtra("videoBean")).getId());
        assertTrue(covered(video));
    }

    @Test
    public void anUnusedCodeIsUsedAndTheVideoPlays() {
        VideoDetailActivity video = openVideo("心脏瓣膜手术要点");
        assertTrue(covered(video));
        click(video, R.id.v_cover);
        idleUntil(() -> !covered(video));
        assertTrue(playing(video));
        // Tapping the cover redeems the unused code VC7030001, which is marked isUse "1", and the
        // video starts.
        assertEquals("1", Db.str(server.db.find("vouchers", "redeemCode", "VC7030001"), "isUse"));
    }

    @Test
    public void aCodeInUseLetsItPlay() {
        VideoDetailActivity video = openVideo("心力衰竭的药物治疗");
        idleUntil(() -> !covered(video));
        // With a code already in use, the cover goes away without a tap, yet the player does not
        // show 播放中.
        assertFalse(playing(video));
    }
}
