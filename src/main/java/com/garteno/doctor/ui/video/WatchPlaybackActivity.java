/*
 * Hosts a playback fragment for a recorded session and shows its subject, description and start
 * time in a detail block. onCreate reads those strings and a Param from the intent, reuses the
 * fragment already in the video container or adds a new one, and then creates a
 * WatchPlaybackPresenter with that fragment, this view and the param. As the WatchView, the
 * activity switches between portrait and landscape on request, hides the detail block in
 * landscape, and shows toasts. Back in landscape returns to portrait instead of leaving.
 */
package com.garteno.doctor.ui.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseActivity;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.util.ActivityUtils;
import com.pelvador.uilibs.watch.WatchContract;
import com.pelvador.uilibs.watch.WatchPlaybackFragment;
import com.pelvador.uilibs.watch.WatchPlaybackPresenter;

public class WatchPlaybackActivity extends BaseActivity implements
        WatchContract.WatchView {
    public WatchPlaybackFragment playbackFragment;
    private FrameLayout contentVideo;
    private LinearLayout llDetail;
    private TextView tvSubject;
    private TextView tvDesc;
    private TextView tvTime;

    private String subject;
    private String desc;
    private String time;
    private Param param;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on during playback. The keyboard stays hidden, and if it does appear
        // the window pans instead of resizing.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.ac_watch_playback);
        hideAction();
        contentVideo = (FrameLayout) findViewById(R.id.contentVideo);
        llDetail = (LinearLayout) findViewById(R.id.ll_detail);
        tvSubject = (TextView) findViewById(R.id.tv_subject);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvTime = (TextView) findViewById(R.id.tv_time);
        subject = getIntent().getStringExtra("subject");
        desc = getIntent().getStringExtra("desc");
        time = getIntent().getStringExtra("start_time");
        param = (Param)getIntent().getSerializableExtra("param");

        // Looks the fragment up first, so that a recreated activity, whose fragment manager
        // restores the fragment, does not add a second copy.
        playbackFragment = (WatchPlaybackFragment) getSupportFragmentManager().findFragmentById(R.id.contentVideo);
        tvSubject.setText(subject);
        tvDesc.setText(desc);
        tvTime.setText(time);
        if (playbackFragment == null) {
            playbackFragment = WatchPlaybackFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), playbackFragment, R.id.contentVideo);
        }
        // Runs only after the fragment exists, because the presenter receives it. The presenter
        // object is not stored in this activity.
        new WatchPlaybackPresenter(playbackFragment, this,param);
    }


    /**
     * Switches on the requested orientation, not the sensor. Portrait goes to landscape and hides
     * the details; any other value, including unspecified, goes to portrait and shows them.
     * Returns the value just requested.
     */
    @Override
    public int changeOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            llDetail.setVisibility(View.GONE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            llDetail.setVisibility(View.VISIBLE);
        }
        return this.getRequestedOrientation();
    }

    @Override
    public void setPresenter(WatchContract.WatchPresenter p) {

    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait through changeOrientation; a second press
        // then goes through the normal back handling.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeOrientation();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
