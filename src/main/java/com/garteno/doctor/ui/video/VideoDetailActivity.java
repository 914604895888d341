/*
 * Shows one video's detail page: it resolves the video id from the launching intent, loads the
 * detail record, sets up the player and the description web view, and blocks playback behind a
 * cover view. After the detail request succeeds, updateView copies the video and thumbnail URLs
 * into fields and rebuilds the player options, and then getVideoInfo asks the server whether this
 * member may watch. A click on the cover either redeems a stored redeem code or re-runs
 * getVideoInfo with isCoverClick set, so that its failure branch can open the voucher purchase
 * screen or redeem the code. The toolbar buttons share the page or toggle its collected state. A
 * RESULT_OK from a started screen removes the cover and starts playback.
 */
package com.garteno.doctor.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MyVideoInfoDataBean;
import com.garteno.doctor.entity.VideoDetailDataBean;
import com.garteno.doctor.ui.common.ShareListener;
import com.garteno.doctor.utils.Utils;
import com.bumptech.glide.Glide;
import com.example.gsyvideoplayer.video.SampleControlVideo;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

/**
 * 视频详情页
 */
public class VideoDetailActivity extends GSYBaseActivityDetail {

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title_name)
    TextView tvTitle;

    @BindView(R.id.player)
    SampleControlVideo player;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;

    @BindView(R.id.v_cover)
    View vCover;

    /**
     * Video id from the intent extras or the deep-link query. It is sent with every request here
     * and appended, URI-encoded, to the content and share page URLs.
     */
    private String id;

    /**
     * Redeem code returned by the watch check when its result is -2. Once it is non-empty, a cover
     * click redeems it directly instead of running the check again.
     */
    private String redeemCode;

    /**
     * Playback URL passed to the option builder. It stays empty until detail loads, so the first
     * player build in onCreate has no video to play.
     */
    private String url = "";

    /**
     * Detail record from the last successful detail request, null until then; this is why share
     * and the collect button do nothing before it arrives. Its isCount is changed locally after
     * each collect toggle.
     */
    private VideoDetailDataBean.VideoDetailBean detailBean;

    private String videoImgUrl;

    private boolean isCoverClick = false;//封面图是否被点击过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_video_detail);
        ButterKnife.bind(this);
        // Extras are read first, and a non-empty id query parameter on the launch URI overrides
        // them, so the deep link wins when both are present.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        Uri uri = getIntent().getData();
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            id = uri.getQueryParameter("id");
        }
        // Builds the player with an empty url and no thumbnail URL; updateView rebuilds it once
        // the detail record arrives.
        initVideoBuilderMode();
        // Must run after id is resolved, because it loads the content page for that id.
        initWebView();
        initData();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect.setVisibility(View.VISIBLE);

        tvTitle.setText("视频详情页");
        ivRight.setImageResource(R.drawable.fenxiang);
        // The yellow icon is shown until updateView sets the real state from isCount.
        ivRightCollect.setImageResource(R.drawable.like_yellow);
    }

    /**
     * Posts the id and the current member id to the detail endpoint. On success it stores the
     * record, refreshes the views and only then runs the watch check, so the check never sees a
     * detailBean from before this response. The failure callback does nothing.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/video/info/detail.do")
                .build()
                .call(new HttpCallBack<VideoDetailDataBean>() {
                    @Override
                    public void defeated(VideoDetailDataBean data, Exception e, int id) {
                    }

                    @Override
                    public void successful(String result, int id, VideoDetailDataBean data) {
                        detailBean = data.getData();
                        updateView();
                        getVideoInfo();
                    }
                }, VideoDetailDataBean.class);
    }

    /**
     * 判断是否需要兑换，调用成功则可直接观看
     * result -1未兑换 -2兑换码未使用
     */
    private void getVideoInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(this)
                .setUnShowToast()
                .setParams(params)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/video/info/watchVideo.do")
                .build()
                .call(new HttpCallBack<MyVideoInfoDataBean>() {
                    @Override
                    public void defeated(MyVideoInfoDataBean data, Exception e, int id) {
                        // -1 means the member has not redeemed this video. The purchase screen
                        // opens only when the check came from a cover click, so the automatic
                        // check after loading stays silent.
                        if (-1 == data.getResult()) {
                            //对该视频未兑换
                            if (isCoverClick) {
                                Intent intent = new Intent(VideoDetailActivity.this,
                                        BuyVideoVoucherActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoBean", detailBean);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 101);
                            }
                        } else if (-2 == data.getResult()) {
                            //未使用兑换码
                            redeemCode = data.getData().getRedeemCode();
                            if (isCoverClick) {
                                useRedeemCode();
                            }
                        }
                        // Reset after every failure, so a later automatic check cannot act on
                        // behalf of an old click.
                        isCoverClick = false;
                    }

                    @Override
                    public void successful(String result, int id, MyVideoInfoDataBean data) {
                        // Success means the member may watch, so the cover is removed; playback is
                        // not started here.
                        vCover.setVisibility(View.GONE);
                    }

                }, MyVideoInfoDataBean.class);
    }

    /**
     * Does nothing if the response carried no data. Otherwise the cover is shown for every isPay
     * value other than the string "0", for example "1" or null.
     */
    private void updateView() {
        if (detailBean != null) {
            //判断是否需要兑换
            if ("0".equals(detailBean.getIsPay())) { //0 无需兑换
                vCover.setVisibility(View.GONE);
            } else { //需兑换
                vCover.setVisibility(View.VISIBLE);
            }
            url = detailBean.getVideoUrl();
            videoImgUrl = detailBean.getVideoPicUrl();
            // Rebuilds the player so that getGSYVideoOptionBuilder reads the url and videoImgUrl
            // that were just set.
            initVideoBuilderMode();
            tvDescTitle.setText(detailBean.getTitle());
            //收藏状态通过isCount来判断 当isCount>0该视频已被此用户收藏 小于等于0则未收藏
            if (detailBean.getIsCount() > 0) {
                //被收藏
                ivRightCollect.setImageResource(R.drawable.like_yellow);
            } else {
                //未收藏
                ivRightCollect.setImageResource(R.drawable.like_gray);
            }
        }
    }

    /**
     * Sets up the description view to render a wide page zoomed out to fit, with no scrollbars,
     * and then loads the content page for the current id.
     */
    private void initWebView() {
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //滚动条覆盖在内容内部
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置初始缩放比例为80%
        webView.setInitialScale(80);
        //水平滚动条覆盖显示
        webView.setHorizontalScrollbarOverlay(true);
        //隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //隐藏垂直滚动条
        webView.setVerticalScrollBarEnabled(false);


        //自适应屏幕,此处便是Html代码页面可以自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadUrl("https://www.clinic-api.example/treatHeartFront/rest/video/info/contentDetail.do?id=" + Uri.encode(id));
    }

    @Override
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new thumbnail view is made for each build, so every rebuild shows the cover for the
        // current videoImgUrl.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, videoImgUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)//根据手机方向自动旋转
                .setLockLand(false)//全屏时不锁定横屏
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Sets the app icon first so the view is never blank, then lets Glide replace it; the same
     * icon is shown while loading and on error. The application context ties the load to the app
     * lifecycle, not to this activity.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.app_icon);
        Glide.with(this.getApplicationContext())
                .load(url)
                .error(R.mipmap.app_icon)
                .placeholder(R.mipmap.app_icon)
                .into(imageView);
    }

    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Disables the base class's orientationUtils after each configuration change this activity
        // receives.
        orientationUtils.setEnable(false);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_right_collect, R.id.v_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                share();
                break;
            case R.id.iv_right_collect:
                // The current collected state comes from detailBean, so the click is ignored until
                // detail has loaded.
                if (detailBean == null) {
                    //详情未加载
                    break;
                }
                if (detailBean.getIsCount() > 0) {
                    //取消收藏
                    collect(false);
                } else {
                    //添加收藏
                    collect(true);
                }
                break;
            case R.id.v_cover:
                // A code stored by an earlier -2 check is redeemed right away. Otherwise the watch
                // check runs again with isCoverClick set, so its failure branch can open the
                // purchase screen or redeem a newly returned code.
                if (!TextUtils.isEmpty(redeemCode)) {
                    //直接兑换视频
                    useRedeemCode();
                } else {
                    isCoverClick = true;
                    getVideoInfo();
                }
                break;

        }
    }

    /**
     * 分享
     */
    private void share() {
        if (detailBean != null) {
            // Shares a web link for this id, with the detail title and description and the app
            // icon as thumbnail, and offers only the two WEIXIN targets.
            String url = "https://www.clinic-api.example/treatHeartFront/rest/video/info/shareVideo.do?id=" + Uri.encode(id);
            UMWeb web = new UMWeb(url);
            web.setTitle(detailBean.getTitle());//标题
            web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
            web.setDescription(detailBean.getDescription());//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new ShareListener(this))
                    .open();
        }
    }

    /**
     * 收藏
     */
    private void collect(final boolean isCollect) {
        // Posts the member id, the video id as relevanceId and type 7 to the add endpoint, or to
        // the cancel endpoint when isCollect is false.
        String url = "https://www.clinic-api.example/treatHeartFront/rest/member/collect/add.do";
        if (!isCollect) {
            //取消
            url = "https://www.clinic-api.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "7"); //7:视频收藏
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void defeated(BaseBean data, Exception e, int id) {
                    }

                    @Override
                    public void successful(String result, int id, BaseBean data) {
                        // The success branch flips on the current isCount, not on isCollect. For
                        // example, isCount 3 becomes -1 with the gray icon, and isCount 0 becomes
                        // 1 with the yellow icon.
                        if (detailBean.getIsCount() > 0) {
                            detailBean.setIsCount(-1);
                            ivRightCollect.setImageResource(R.drawable.like_gray);
                            Toast.makeText(VideoDetailActivity.this, "取消收藏成功",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            detailBean.setIsCount(1);
                            ivRightCollect.setImageResource(R.drawable.like_yellow);
                            Toast.makeText(VideoDetailActivity.this, "收藏成功",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, BaseBean.class);
    }

    /**
     * 使用兑换码
     */
    private void useRedeemCode() {
        // Redeems the stored code for this member. On success it removes the cover and starts
        // playback at once, without a new watch check; failures are not handled.
        HashMap<String, String> params = new HashMap<>();
        params.put("redeemCode", redeemCode);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/member/video/redeemcode/useRedeemcode.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void defeated(BaseBean data, Exception e, int id) {
                    }

                    @Override
                    public void successful(String result, int id, BaseBean data) {
                        vCover.setVisibility(View.GONE);
                        player.startPlayLogic();
                    }
                }, BaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen started from here that returns RESULT_OK hides
        // the cover and starts playback. The purchase screen, request 101, is the only one started
        // here.
        if (resultCode == RESULT_OK) {
            //兑换成功
            vCover.setVisibility(View.GONE);
            player.startPlayLogic();
        }
    }
}
