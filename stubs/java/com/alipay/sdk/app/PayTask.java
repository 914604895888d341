// Stand-in for Alipay's PayTask (com.alipay.sdk.app, the Alipay SDK is not served here): a billing stand-in with
// only the member the app calls. There is no Alipay here, so a payment always answers unpaid (resultStatus 4000,
// 订单支付失败); only a test's own call may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String answer = "4000";

    /** Test hook: the resultStatus that payV2 answers from now on ("9000" = paid). No app path calls it. */
    public static void setAnswerForTest(String resultStatus) {
        answer = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Only resultStatus is set here; Alipay's real payV2 map also carries result and memo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        return result;
    }
}
