/*
 * Shows one paper's title, content, publish time and collected state, loaded by posting its id and
 * the current member id. The title bar offers back, share and collect; share and collect wait
 * until paperBean has arrived, since both read it. Collecting posts to an add or cancel endpoint
 * chosen from isCount, and on success flips isCount between 1 and -1 and swaps the yellow and gray
 * icons. Sharing opens a sheet for two WeChat targets with a link built from the paper id.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.PaperDataBean;
import com.garteno.doctor.entity.PaperDetailDataBean;
import com.garteno.doctor.ui.common.ShareListener;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseCommonActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

/**
 * Description 论文详情
 */
public class PaperDetailActivity extends BaseCommonActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Paper id from the launching extras, reused for the detail request, the share link and as
     * relevanceId when collecting.
     */
    private String id;
    /**
     * Null until the detail request succeeds; the click handler relies on this to ignore share and
     * collect before then.
     */
    private PaperDataBean.PaperBean paperBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_paper_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("论文详情");
        setBack();
        id = getIntent().getExtras().getString("id");

        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/member/article/detail.do")
                .build().call(new HttpCallBack<PaperDetailDataBean>() {
            // Inside this callback the int id parameter shadows the paper id field.
            @Override
            public void successful(String response, int id, PaperDetailDataBean bean) {
                paperBean = bean.getData();
                tvTitle.setText(paperBean.getTitle());
                tvContent.setText(paperBean.getContent());
                tvTime.setText("发表时间：" + paperBean.getCreateDate());
                // Any positive isCount counts as collected, so a value of 3 shows the yellow icon
                // just as 1 does.
                if (paperBean.getIsCount() > 0) {
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                } else {
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                }

            }

            @Override
            public void defeated(PaperDetailDataBean bean, Exception e, int id) {

            }
        }, PaperDetailDataBean.class);
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_right_collect})
    public void onViewClicked(View view) {
        // 论文还没加载时只能返回
        if (paperBean == null && view.getId() != R.id.iv_back) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                share();
                break;
            case R.id.iv_right_collect:
                // isCount above zero means the paper is already collected, so the tap cancels;
                // otherwise it adds.
                if (paperBean.getIsCount() > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
        }
    }

    private void share() {
        String url = "https://www.clinic-api.example/treatHeartFront/rest/member/article/sharePaper.do?id=" + id;
        UMWeb web = new UMWeb(url);
        web.setTitle(paperBean.getTitle());//标题
        // The thumbnail is the local app icon, not an image from the paper.
        web.setThumb(new UMImage(this, R.mipmap.app_icon));  //本地缩略图
        web.setDescription(paperBean.getContent());
        // The share sheet offers only WeChat chat and WeChat Moments.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(this)).open();
    }


    @Override
    public void bindEvent() {

    }

    /**
     * 收藏与取消收藏
     *
     * @param isCollect 是否收藏
     */
    private void collect(boolean isCollect) {
        String url = "https://www.clinic-api.example/treatHeartFront/rest/member/collect/add.do";
        // Add and cancel send the same parameters and differ only in endpoint.
        if (!isCollect) {
            url = "https://www.clinic-api.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        //1.论文；2.病例；3.人脉
        params.put("type", "1");
        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // The toggle reads isCount again instead of isCollect; both agree because
                // isCollect came from the same test. For example, isCount 2 leads to a cancel,
                // then becomes -1 with the gray icon, so the next tap adds and sets it to 1.
                if (paperBean.getIsCount() > 0) {
                    paperBean.setIsCount(-1);
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                    showToast("取消收藏成功");
                } else {
                    paperBean.setIsCount(1);
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                    showToast("收藏成功");
                }
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
