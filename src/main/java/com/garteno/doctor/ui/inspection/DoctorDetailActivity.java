/*
 * Shows one person's profile and label list, and offers a button that sends a recommendation for
 * an order. initView reads "doctorId", "orderId" and "type" from the extras, then starts two
 * independent requests. initData fills the name, title, hospital, résumé and image views.
 * getGoodatList adds one styled TextView per label to the flow layout. The tv_apply click posts
 * orderId with doctorId, then opens MainActivity and finishes. A type of "1" hides that button.
 */
package com.garteno.doctor.ui.inspection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.GoodatListDataBean;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.timeview.MyFlowLayout;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ScreenUtils;
import com.garbelio.library.view.CustomCircleIv;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 医生详情
 */

public class DoctorDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_head)
    CustomCircleIv ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_flow)
    MyFlowLayout vFlow;
    /**
     * Used both as the profile id in initData and as the memberId in getGoodatList.
     */
    private String doctorId;
    /**
     * Sent only by the apply click as the order id.
     */
    private String orderId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_doctor_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        doctorId = getIntent().getExtras().getString("doctorId");
        orderId = getIntent().getExtras().getString("orderId");
        type = getIntent().getExtras().getString("type");
        setTitle("医生介绍详情");
        setBack();
        // The two requests run independently and may complete in either order; each writes to its
        // own views, so the order does not matter.
        initData();
        getGoodatList();
        // Only the exact string "1" hides the button; null or any other value shows it.
        if ("1".equals(type)) {
            tvApply.setVisibility(View.GONE);
        } else {
            tvApply.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", doctorId);
        param.put("memberId", Utils.getUserId());
        // Looks the profile up by doctorId while sending the signed-in user's id as memberId.
        HttpCall.post().setContext(mContext).setUnShowToast().setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/member/findMember.do").build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String httpResult, int id, UserDataBean bean) {
                UserDataBean.UserBean user = bean.getData();
                // The image URL is loaded with Glide into the circular head view; the text fields
                // are copied as they are.
                Glide.with(mContext).load(user.getHeadImgUrlPath()).into(ivHead);
                tvName.setText(user.getNickName());
                tvMajor.setText(user.getPositionalName());
                tvHospital.setText(user.getHiName());
                tvContent.setText(user.getResume());

            }

            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }

    private void getGoodatList() {
        HashMap<String, String> param = new HashMap<>();
        // Here the viewed person's id goes under the memberId key, unlike initData, where memberId
        // is the signed-in user.
        param.put("memberId", doctorId);
        HttpCall.post().setContext(mContext).setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/member/label/list.do").build().call(new HttpCallBack<GoodatListDataBean>() {
            @Override
            public void successful(String httpResult, int id, GoodatListDataBean bean) {
                // A null or empty list adds nothing. Existing children are never removed, so a
                // second call would append duplicates.
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    List<GoodatListDataBean.DataBean> list = bean.getData();
                    for (int i = 0; i < list.size(); i++) {
                        TextView tv = new TextView(mContext);
                        tv.setText(list.get(i).getShortZh());
                        tv.setTextColor(Color.parseColor("#222222"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins and padding are raw pixel values, not density-scaled.
                        params.setMargins(10, 10, 10, 10);
                        tv.setLayoutParams(params);
                        // Caps each label at the screen width minus 20 px so long text wraps; on a
                        // 1080 px wide screen the cap is 1060 px.
                        tv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - 20);
                        tv.setPadding(20, 10, 20, 10);
                        tv.setBackgroundResource(R.drawable.bg_rect_gray_conner);
                        vFlow.addView(tv);
                    }
                }
            }

            @Override
            public void defeated(GoodatListDataBean bean, Exception e, int id) {

            }
        }, GoodatListDataBean.class);
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", orderId);
        param.put("toRecommendDoctorId", doctorId);
        HttpCall.post().setContext(mContext).setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/see/order/recommendDoctor.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String httpResult, int id, BaseBean bean) {
                showToast("已推荐给其他医生");
                skipAct(MainActivity.class);
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
