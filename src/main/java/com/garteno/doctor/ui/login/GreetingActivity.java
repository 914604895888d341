/*
 * Shows a greeting for three seconds, updating tvTime once a second, then opens MainActivity. The
 * timer is cancelled in onDestroy, so leaving early stops the jump.
 */
package com.garteno.doctor.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.util.TimeCountUtil;

/**
 * desc : 问候页，倒计时结束后进入主页
 */
public class GreetingActivity extends BaseTitleActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    private TimeCountUtil timer;
    private CountDownTimer downTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_greeting);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("问候页");
        setBack();
        // Runs for 3000 ms in total, with a tick every 1000 ms.
        downTimer=new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows elapsed whole seconds. For example, with 1999 ms left, (3000 - 1999) /
                // 1000 = 1.
                tvTime.setText(""+(3000-millisUntilFinished)/1000);
            }
            @Override
            public void onFinish() {
                skipAct(MainActivity.class);
            }
        };
        downTimer.start();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onDestroy() {
        // Keeps onFinish from opening MainActivity after this screen is destroyed.
        downTimer.cancel();
        super.onDestroy();
    }


}
