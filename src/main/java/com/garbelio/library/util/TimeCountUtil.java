/*
 * CountDownTimer for a verification-code button: while counting, the TextView is disabled and
 * shows the seconds left; on finish it is enabled and its prompt restored. Nothing happens until
 * the caller calls start().
 */
package com.garbelio.library.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView textView;

    public TimeCountUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division drops the fraction: 59,800 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
