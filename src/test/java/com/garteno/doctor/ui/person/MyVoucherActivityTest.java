/*
 * Checks the voucher screen of the 我的 tab. Each of its three tabs shows its own vouchers, and a
 * redeemed code appears in the first tab. The redeem test keeps the list screen's controller, so
 * it can pause and resume that screen after the exchange screen finishes and then expect the new
 * code.
 */
package com.garteno.doctor.ui.person;

import android.support.design.widget.TabLayout;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyVoucherActivityTest extends PersonTestCase {

    /**
     * Selecting a tab refills its list asynchronously, so the helper waits for both the code and
     * the status text before returning.
     */
    private void showTab(MyVoucherActivity vouchers, int tab, String code, String status) {
        ((TabLayout) vouchers.findViewById(R.id.tabs)).getTabAt(tab).select();
        idleUntil(() -> find(root(vouchers), "视频券编码：" + code) != null && find(root(vouchers), status) != null);
    }

    @Test
    public void showsTheVouchersOfEachTab() {
        MyVoucherActivity vouchers = open(loginDoctor(), "我的视频券", MyVoucherActivity.class);
        idleUntil(() -> find(root(vouchers), "视频券编码：VC7030001") != null);
        // The second test finds this code already redeemed, and it must not show among the first
        // tab's vouchers.
        assertNull(find(root(vouchers), "视频券编码：VC7010002"));
        showTab(vouchers, 1, "VC7040001", "使用中");
        showTab(vouchers, 2, "VC7010001", "已过期");
    }

    @Test
    public void redeemsACodeIntoTheUsableTab() {
        MainActivity main = loginDoctor();
        clickText(personTab(main), "我的视频券");
        // started() returns the controller rather than only the activity, so the screen can later
        // be taken through pause and resume.
        ActivityController<MyVoucherActivity> controller = started(main, MyVoucherActivity.class);
        MyVoucherActivity vouchers = controller.get();
        clickText(root(vouchers), "兑换视频券");
        ExchangeVoucherActivity exchange = next(vouchers, ExchangeVoucherActivity.class);
        // Three codes walk the exchange's cases in order: unknown, already redeemed, then free.
        // Only the last one succeeds and finishes the screen.
        type(exchange, R.id.et_code, "VC9999");
        click(exchange, R.id.btn_commit);
        expectToast("兑换码不存在");
        type(exchange, R.id.et_code, "VC7010002");
        click(exchange, R.id.btn_commit);
        expectToast("该兑换码已被兑换");
        type(exchange, R.id.et_code, "VC7010003");
        click(exchange, R.id.btn_commit);
        expectToast("兑换成功");
        idleUntil(exchange::isFinishing);
        // The redeemed voucher record 7305 now belongs to the logged-in member, id "1".
        assertEquals("1", field("vouchers", "7305", "memberId"));

        // The list screen is brought back by pausing and resuming it, after which the redeemed
        // code must be listed.
        controller.pause().resume();
        idleUntil(() -> find(root(vouchers), "视频券编码：VC7010003") != null);
    }
}
