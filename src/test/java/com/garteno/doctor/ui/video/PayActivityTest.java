/*
 * Tests buying the paid video 701 (冠心病介入治疗进展). The path runs from its cover on the detail screen,
 * through the voucher screen, to PayActivity. The tests check the order written to the test
 * server's db and how each Alipay answer is handled. PayTask.setAnswerForTest fixes the answer
 * that Alipay gives. pay() keeps the detail and voucher screens in fields so a test can read them
 * and hand results back through the chain.
 */
package com.garteno.doctor.ui.video;

import android.app.Activity;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends LectureTestCase {

    /**
     * Set by pay(). aPaidAnswerPlaysTheVideo returns the voucher screen's result to it.
     */
    private VideoDetailActivity video;
    /**
     * Set by pay(). Its texts are read, and it receives PayActivity's result.
     */
    private BuyVideoVoucherActivity buy;

    @After
    public void unpaid() {
        // The answer is static, so it is reset after every test. This stops the "9000" set by
        // aPaidAnswerPlaysTheVideo from reaching the next test.
        PayTask.setAnswerForTest("4000");
    }

    /**
     * Reads the order for video 701 fresh on each call, so every check sees the db as it stands
     * after the last action.
     */
    private static JsonObject order() {
        return server.db.find("videoOrders", "videoId", "701");
    }

    /** From the 讲堂 tab: the paid video's cover, the voucher screen, then 去支付. */
    private PayActivity pay() {
        // Waits for the detail screen to load before the cover is tapped.
        video = VideoDetailActivityTest.openVideo("冠心病介入治疗进展");
        click(video, R.id.v_cover);
        buy = next(video, BuyVideoVoucherActivity.class);
        click(buy, R.id.tv_pay);
        return next(buy, PayActivity.class);
    }

    @Test
    public void buyingAVoucherCreatesAnOrderToPay() {
        PayActivity pay = pay();
        assertEquals("冠心病介入治疗进展", text(buy, R.id.tv_name));
        assertEquals("30天", text(buy, R.id.tv_time));
        // The voucher screen shows the price with ¥, while PayActivity uses the full-width ￥. The
        // two texts differ by that character.
        assertEquals("¥9.90", text(buy, R.id.tv_total_price));
        assertEquals("0", Db.str(order(), "state"));
        assertEquals("1", Db.str(order(), "memberId"));
        // PayActivity gets the same orderSn that was saved in the db, and FROM "1".
        assertEquals(Db.str(order(), "orderSn"), pay.getIntent().getStringExtra(PayActivity.ORDERID));
        assertEquals("1", pay.getIntent().getStringExtra(PayActivity.FROM));
        assertEquals("￥9.90", text(pay, R.id.tv_money));
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenStays() {
        PayActivity pay = pay();
        // Tapping the Alipay row checks its box and clears WeChat's, so only one payment method is
        // chosen at a time.
        click(pay, R.id.ll_zfb);
        assertTrue(((CheckBox) pay.findViewById(R.id.check_zfb)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.check_wx)).isChecked());
        click(pay, R.id.tv_pay);
        expectToast("支付失败");
        assertFalse(pay.isFinishing());
        // The chosen method is saved as payType even though the payment fails, and the state stays
        // "0".
        assertEquals("alipay", Db.str(order(), "payType"));
        assertEquals("0", Db.str(order(), "state"));
    }

    @Test
    public void wechatPayIsNeverConfirmedHere() {
        PayActivity pay = pay();
        // Toasts are cleared first, so a null latest toast proves that paying by WeChat showed no
        // toast at all. No method is tapped here, and payType still becomes "wechat".
        ShadowToast.reset();
        click(pay, R.id.tv_pay);
        idleUntil(() -> "wechat".equals(Db.str(order(), "payType")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("0", Db.str(order(), "state"));
    }

    @Test
    public void aPaidAnswerPlaysTheVideo() {
        // Set before the screens open, so the Alipay call made at the tv_pay click answers "9000".
        PayTask.setAnswerForTest("9000");
        PayActivity pay = pay();
        click(pay, R.id.ll_zfb);
        click(pay, R.id.tv_pay);
        expectToast("支付成功");
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Results go back innermost first, PayActivity to the voucher screen and then the voucher
        // screen to the video. Each step asserts that the returning screen is finishing.
        returnResult(buy, pay);
        returnResult(video, buy);
        assertFalse(VideoDetailActivityTest.covered(video));
        assertTrue(VideoDetailActivityTest.playing(video));
    }
}
