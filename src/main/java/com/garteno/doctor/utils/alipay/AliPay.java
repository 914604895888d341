/*
 * Runs an Alipay payment on a new background thread, because PayTask.payV2 blocks until the
 * payment ends. The outcome is then posted as a PayEvent on the main thread. Subscribers get "1"
 * for status 9000 and the raw status for anything else.
 */
package com.garteno.doctor.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.garteno.doctor.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：子线程里调起支付，结果（9000 为成功）回到主线程以 PayEvent 发出
 */
public class AliPay {

    private Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void aliPayMoney(final String orderInfo) {
        // Bound to the main looper, so the post below runs on the main thread whichever thread
        // calls this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true flag asks the SDK to show its loading UI while paying.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing resultStatus gives a PayEvent carrying null.
                        EventBus.getDefault().post(new PayEvent("9000".equals(resultStatus) ? "1" : resultStatus));
                    }
                });
            }
        }).start();
    }
}
