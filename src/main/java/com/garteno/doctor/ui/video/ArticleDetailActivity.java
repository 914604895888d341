/*
 * Shows one article: a refreshable list whose header holds the article's image, title, time and a
 * WebView with its body, followed by related items from the same detail response. initView builds
 * the header and adapter, then schedules an automatic refresh that calls initData. initData's
 * success callback stores the response in detailBean, and updateView fills the header and the list
 * from it. The collect and share buttons read detailBean, so they do nothing until the first
 * response has arrived. Tapping a related item opens another instance of this screen with that
 * item's id.
 */
package com.garteno.doctor.ui.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.ArticleDetailAdapter;
import com.garteno.doctor.entity.ArticalDetailDataBean;
import com.garteno.doctor.ui.common.ShareListener;
import com.garteno.doctor.utils.DateUtil;
import com.garteno.doctor.utils.Utils;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseCommonActivity;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleDetailActivity extends BaseCommonActivity {


    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;
    private View headView;
    private TextView tvTime;
    private WebView webView;
    private ImageView iv_img;
    private TextView tv_title;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArticleDetailAdapter adapter;
    /**
     * Backing list shared with the adapter; updateView clears and refills it in place so the
     * adapter keeps seeing the same list object.
     */
    private List<ArticalDetailDataBean.ListBean> list = new ArrayList<>();
    /**
     * page and pages gate the load-more gesture; a pull-down refresh resets page to 1.
     */
    private int page = 1;
    private int pages = 1;
    private String id;
    /**
     * Stays null until the first successful detail request; onViewClicked returns early while it
     * is null.
     */
    private ArticalDetailDataBean.DataBean detailBean;//当前的文章
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_article_detail);
    }

    @Override
    public void initView() {
        setTitle("文章详情页");
        setBack();
        // The launcher must put extras containing "id", as the related-item click below does; the
        // same id feeds the detail request, the WebView body, sharing and collecting.
        id = getIntent().getExtras().getString("id");
        setTitle("文章详情页");
        // Binding fills ivRight and ivRightCollect, so it has to run before the next lines touch
        // them.
        ButterKnife.bind(this);
        ivRight.setImageResource(R.drawable.fenxiang);
        ivRightCollect.setImageResource(R.drawable.like_yellow);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect.setVisibility(View.VISIBLE);
        // headView and its child views must exist before the adapter is given headView as its
        // header.
        initHead();
        adapter = new ArticleDetailAdapter(mContext, list, R.layout.item_article_detail);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The clicked related item's id and title become the extras for a new instance of
                // this same activity.
                bundle.putString("id",list.get(position).getId());
                bundle.putString("title",list.get(position).getTitle());
                skipAct(ArticleDetailActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //下拉刷新
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);//刷新距离
        mPtrFrame.setDurationToClose(200);//回弹耗时
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts when the user releases after pulling past 0.8
        // of the header height, not as soon as that distance is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            //上拉加载
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Once page has passed pages, the load-more gesture closes at once with a toast;
                // otherwise the detail request runs again. With both at their starting value of 1,
                // page > pages is false, so pulling up calls initData.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            //下拉刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        //自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext)
                .setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-clinic.example/treatHeartFront/rest/article/info/detail.do").build().call(new HttpCallBack<ArticalDetailDataBean>() {
            @Override
            public void successful(String response, int id, ArticalDetailDataBean bean) {
                // Only the success path changes state. detailBean is replaced as a whole, so a
                // collect flag changed locally is overwritten by the server's value.
                detailBean = bean.getData();
                updateView();
            }

            @Override
            public void defeated(ArticalDetailDataBean bean, Exception e, int id) {

            }
        }, ArticalDetailDataBean.class);

    }

    private void updateView() {
        if (detailBean != null) {
            ArticalDetailDataBean.ArticleInfoBean articleInfo = detailBean.getArticleInfo();
            List<ArticalDetailDataBean.ListBean> listBeans = detailBean.getList();
            // When the response has no list, the related list ends up empty rather than keeping
            // the old items.
            list.clear();
            if (listBeans != null) {
                list.addAll(listBeans);
            }
            adapter.notifyDataSetChanged();
            tv_title.setText(articleInfo.getTitle());
            // createDate arrives as a numeric string, is parsed to a long and shown through
            // DateUtil with the pattern given.
            tvTime.setText(DateUtil.getStringByFormat(Long.parseLong(articleInfo.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            Glide.with(mContext).load(articleInfo.getImageUrl()).into(iv_img);
            // An isCount above zero means collected (yellow icon), and zero or below means not
            // collected (gray). A successful collect call sets it to 1 or -1 to match.
            if (articleInfo.getIsCount() > 0) {
                ivRightCollect.setImageResource(R.drawable.like_yellow);
            } else {
                ivRightCollect.setImageResource(R.drawable.like_gray);
            }
        }


    }

    /**
     * 初始化头布局
     */
    private void initHead() {
        // Inflated with no parent, so explicit LayoutParams are set next to make the header full
        // width and as tall as its content.
        headView = LayoutInflater.from(mContext).inflate(R.layout.artical_detail_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        iv_img = (ImageView) headView.findViewById(R.id.iv_img);
        tv_title = (TextView) headView.findViewById(R.id.tv_title);
        tvTime = (TextView) headView.findViewById(R.id.tv_time);
        webView = (WebView) headView.findViewById(R.id.webview);
        // The WebView is configured and starts loading while the header is built, using the id
        // already read from the extras.
        initWebView();
    }

    private void initWebView() {
        //让webview能够加载js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //滚动条属性
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //支持通用缩放控件
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Starts the page at 80 percent scale.
        webView.setInitialScale(80);
        //水平滚动条
        webView.setHorizontalScrollbarOverlay(true);
        //设置滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The body comes from a separate content endpoint keyed by the same id. It is loaded once
        // here and is not reloaded on refresh.
        webView.loadUrl("https://www.heart-clinic.example/treatHeartFront/rest/article/info/contentDetail.do?id=" + id);

    }

    @Override
    public void bindEvent() {

    }


    @OnClick({R.id.iv_right_collect, R.id.iv_right})
    public void onViewClicked(View view) {
        if (detailBean == null) return;
        switch (view.getId()) {
            case R.id.iv_right_collect:
                // The current isCount decides the direction: a positive value cancels the collect,
                // and any other value adds it.
                if (detailBean.getArticleInfo().getIsCount() > 0) {
                    //取消收藏
                    collect(false);
                } else {
                    //收藏
                    collect(true);
                }
                break;
            case R.id.iv_right:
                //分享
                share();
                break;
        }
    }

    private void share() {
        // Shares a web link built from this article id, with the loaded article's title and
        // description and the app icon as thumbnail, offering only the two share targets listed.
        String url = "https://www.heart-clinic.example/treatHeartFront/rest/article/info/shareArticle.do?id=" + id;

        UMWeb web = new UMWeb(url);
        web.setTitle(detailBean.getArticleInfo().getTitle());//标题
        web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
        web.setDescription(detailBean.getArticleInfo().getDescription());//描述


        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(this)).open();
    }

    /**
     * 收藏或取消收藏
     */
    private void collect(final boolean collect) {
        // Adding and cancelling send the same parameters; only the endpoint differs.
        String url = "https://www.heart-clinic.example/treatHeartFront/rest/member/collect/add.do";
        if (!collect) {
            url = "https://www.heart-clinic.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "2");
        HttpCall.post().setContext(this).setParams(params).setUrl(url)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // On success the flag is flipped by reading isCount again, not by using the
                // collect argument. For example, 1 becomes -1 with a gray icon, and 0 becomes 1
                // with a yellow icon, each followed by its toast.
                ArticalDetailDataBean.ArticleInfoBean articleInfo = detailBean.getArticleInfo();
                if (articleInfo.getIsCount() > 0) {
                    articleInfo.setIsCount(-1);
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                    Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    articleInfo.setIsCount(1);
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                    Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
