/*
 * Loads one meeting by the id passed in the intent and shows its time, place and description. The
 * user can sign up or cancel, and collect or uncollect the meeting. initView reads the extras and
 * starts the detail request, whose result is stored in detail. sign and collect later read and
 * update detail. After each successful toggle the local flag is flipped and showState redraws, so
 * the controls follow the server without a reload. sign and collect depend on detail having
 * loaded; showState marks that point by making both controls visible.
 */
package com.garteno.doctor.ui.person.meetingtrain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MeetingDetailDataBean;
import com.garteno.doctor.utils.OtherUtils;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * 会议详情：时间、地点、介绍，报名/取消报名，收藏
 */
public class MeetingDetailActivity extends BaseTitleActivity {

    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvContent;
    private TextView tvSign;
    private ImageView ivRightCollect;
    /**
     * Meeting id from the intent. It is sent as id for the detail request, as conferenceId for
     * sign-up and as relevanceId for collecting.
     */
    private String id;
    /**
     * Last loaded detail. Its isSign and isCount flags are changed locally after each successful
     * toggle.
     */
    private MeetingDetailDataBean.MeetingDetailBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_meeting_detail);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // The title comes from the caller's extra, not from the loaded detail.
        setTitle(getIntent().getStringExtra("title"));
        setBack();
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        tvContent = findViewById(R.id.tv_content);
        tvSign = findViewById(R.id.tv_sign);
        ivRightCollect = findViewById(R.id.iv_right_collect);
        // Requested only after all views are found, because the success callback writes into them.
        initData();
    }

    @Override
    public void bindEvent() {
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
        ivRightCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
    }

    /**
     * Prefix for the time line. Subclasses override it; TrainDetailActivity does so for trainings.
     */
    protected String timeLabel() {
        return "会议时间：";
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/conference/info/detail.do")
                .build().call(new HttpCallBack<MeetingDetailDataBean>() {
            @Override
            public void successful(String json, int id, MeetingDetailDataBean bean) {
                detail = bean.getData();
                // The start date is passed through OtherUtils.correctTime before being shown after
                // the label.
                tvTime.setText(timeLabel() + OtherUtils.correctTime(detail.getStartDate()));
                tvAddress.setText("地点：" + detail.getAddress());
                tvContent.setText(detail.getDescription());
                showState();
            }

            @Override
            public void defeated(MeetingDetailDataBean bean, Exception e, int id) {

            }
        }, MeetingDetailDataBean.class);
    }

    private void showState() {
        // isCount > 0 means collected and shows the yellow icon. isSign > 0 means signed up, so
        // the button offers cancelling. Both controls become visible only here, once detail is
        // known.
        ivRightCollect.setImageResource(detail.getIsCount() > 0 ? R.drawable.like_yellow : R.drawable.like_gray);
        ivRightCollect.setVisibility(View.VISIBLE);
        tvSign.setText(detail.getIsSign() > 0 ? "取消报名" : "报名");
        tvSign.setVisibility(View.VISIBLE);
    }

    //报名或取消报名
    private void sign() {
        // The state at tap time picks the endpoint: signed up calls cancel, otherwise add. It is
        // captured as final so the callback can flip it. Example: isSign 1 sends a cancel; on
        // success isSign becomes 0 and the button offers sign-up again.
        final boolean signed = detail.getIsSign() > 0;
        String url = "https://www.app-server.example/treatHeartFront/rest/conference/member/add.do";
        if (signed) {
            url = "https://www.app-server.example/treatHeartFront/rest/conference/member/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("conferenceId", id);
        // A failed request leaves detail untouched, so the button keeps its old label.
        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String json, int id, BaseBean baseBean) {
                detail.setIsSign(signed ? 0 : 1);
                showState();
                showToast(signed ? "取消报名成功" : "报名成功");
            }

            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    private void collect() {
        // Same pattern as sign: collected calls cancel, otherwise add, and success flips isCount
        // between 0 and 1.
        final boolean collected = detail.getIsCount() > 0;
        String url = "https://www.app-server.example/treatHeartFront/rest/member/collect/add.do";
        if (collected) {
            url = "https://www.app-server.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // The meeting id goes as relevanceId, together with a fixed type of 5, for both add and
        // cancel.
        params.put("relevanceId", id);
        params.put("type", "5");
        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String json, int id, BaseBean baseBean) {
                detail.setIsCount(collected ? 0 : 1);
                showState();
                showToast(collected ? "取消收藏成功" : "收藏成功");
            }

            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
