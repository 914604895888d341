/*
 * Shows a live stream or a recorded playback, picked by the intent's "type" extra, in a video
 * container, with a chat pane beside it. onCreate reads the intent extras and reuses any fragments
 * the fragment manager already holds, adding them only when missing. For live only, it then builds
 * a WatchLivePresenter from the video fragment, the chat fragment, this activity and the Param.
 * initView then requests the online viewer count over HTTP. When liveType is "1" and a start time
 * was given, it also starts a one-second Timer whose ticks are posted through the main-thread
 * Handler to show the elapsed time. onDestroy cancels that timer.
 */
package com.garteno.doctor.ui.inspection;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.util.JsonUtil;
import com.garbelio.library.view.CustomCircleIv;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.chat.ChatFragment;
import com.pelvador.uilibs.util.ActivityUtils;
import com.pelvador.uilibs.watch.WatchContract;
import com.pelvador.uilibs.watch.WatchLiveFragment;
import com.pelvador.uilibs.watch.WatchLivePresenter;
import com.pelvador.uilibs.watch.WatchPlaybackFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the watch view of the contract, so a presenter can show toasts through it and reach it
 * as an Activity.
 */
public class WatchLiveActivity extends BaseActivity implements WatchContract.WatchView {
    @BindView(R.id.contentVideo)
    FrameLayout contentVideo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.contentChat)
    FrameLayout contentChat;
    @BindView(R.id.tv_me_id)
    TextView tvMeId;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.iv_me_img)
    CustomCircleIv ivMeImg;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_watch_peried)
    TextView tvWatchPeried;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_renqi)
    LinearLayout llRenqi;

    /**
     * Assigned only through setPresenter; nothing in this class reads it.
     */
    WatchContract.WatchPresenter mPresenter;
    private Param param;
    private int type;//1：直播 2：回放
    /**
     * Compared with "1" in initView to decide whether the duration row is shown.
     */
    private  String liveType;
    public WatchLiveFragment liveFragment;
    public WatchPlaybackFragment playbackFragment;
    public ChatFragment chatFragment;
    private WatchLivePresenter watchLivePresenter;
    /**
     * Parsed by DateUtils on every timer tick; if it is null or empty, no timer is started.
     */
    private String liveStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the screen awake while video plays; the next line keeps the keyboard hidden on
        // entry and pans the window instead of resizing it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.ac_watch_video);
        ButterKnife.bind(this);
        hideAction();
        // Must not be null, because getWatchCount reads param.watchId during onCreate.
        param = (Param) getIntent().getSerializableExtra("param");
        // A missing "type" extra means live.
        type = getIntent().getIntExtra("type", 1);

        // The intent must carry an extras bundle, or getExtras() returns null and this line
        // throws.
        if(getIntent().getExtras().getString("liveType")!=null){
            liveType= getIntent().getExtras().getString("liveType");
        }
        if(getIntent().getExtras().getString("liveStartTime")!=null){
            liveStartTime= getIntent().getExtras().getString("liveStartTime");
        }

        // The container holds the fragment of this screen's type only, so each lookup is made for its own type.
        liveFragment = type == 1 ? (WatchLiveFragment) getSupportFragmentManager().findFragmentById(R.id.contentVideo) : null;
        playbackFragment = type == 2 ? (WatchPlaybackFragment) getSupportFragmentManager().findFragmentById(R.id.contentVideo) : null;
        // After recreation the chat fragment is found here and reused, so a second copy is not
        // added.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.contentChat);
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    chatFragment, R.id.contentChat);
        }
        // The presenter is built for the live fragment shown, newly added here or restored on recreation.
        if (liveFragment == null && type == 1) {
            liveFragment = WatchLiveFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    liveFragment, R.id.contentVideo);
        }
        // Playback gets no presenter from this activity.
        if (liveFragment != null) {
            watchLivePresenter = new WatchLivePresenter(liveFragment, chatFragment, this, param);
        }
        if (playbackFragment == null && type == 2) {
            playbackFragment = WatchPlaybackFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    playbackFragment, R.id.contentVideo);
        }

        initView();

    }

    private void initView() {
        getWatchCount();

        UserDataBean.UserBean user = Utils.getUser();
        tvMeName.setText(user.getNickName());
        // Putting the literal first keeps a null liveType from throwing.
        if("1".equals(liveType)&&!TextUtils.isEmpty(liveStartTime)){
            llRenqi.setVisibility(View.VISIBLE);
            startDurationTimer();
        }
        else {
            llRenqi.setVisibility(View.GONE);
        }

    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resid) {
        Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Always reports 0.
     */
    @Override
    public int changeOrientation() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more ticks are posted to views after the activity is gone.
        stopDurationTimer();
    }

    @Override
    public void setPresenter(WatchContract.WatchPresenter p) {
        mPresenter = p;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends a GET request with the account fields and param.watchId, and shows the response's
     * "data" value as the viewer count; on error the text is left unchanged.
     */
    private void getWatchCount(){
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_type", "1");
        params.put("account", "YOUR_PELVADOR_ACCOUNT");
        params.put("password", "YOUR_PELVADOR_PASSWORD");
        params.put("webinar_id", param.watchId);
        OkHttpUtils.get().url("https://e.pelvador.com/api/vhallapi/v2/webinar/current-online-number").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String count = JsonUtil.GetStringByLevel(response, "data");
               tvWatchCount.setText("人气：" + count);
            }
        });
    }
    /**
     * Stays null until startDurationTimer runs; the null check there stops a second timer from
     * being created.
     */
    private Timer timer;

    public void startDurationTimer() {
        if (timer == null) {
            timer = new Timer();
            // No initial delay, so the first tick comes at once, then one every 1000 ms.
            timer.schedule(new TaskJob(), 0, 1000);

        }
    }

    /**
     * The field is not cleared after cancel, so startDurationTimer() after this will not restart it.
     */
    public void stopDurationTimer() {
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * run() executes on the Timer's own thread, so it posts the view update to the Handler instead
     * of touching the TextView directly.
     */
    private class TaskJob extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    // change the text
                    long during = System.currentTimeMillis() - DateUtils.parse(liveStartTime).getTime();
                    tvWatchPeried.setText("时长：" + DateUtils.transformTime(during));
                }
            });
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    Handler handler = new Handler();
}
