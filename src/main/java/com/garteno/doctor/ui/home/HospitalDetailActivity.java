/*
 * Shows one hospital's introduction. The id from the launching extras is posted to the detail
 * endpoint, and the response's hospital part fills the image, logo, name and content views, while
 * its second list fills a RecyclerView. Views are bound by ButterKnife right after the layout is
 * set, initView builds the adapter and starts the request, and the success callback stores the
 * result in detailBean before updateView draws it. Tapping a second-list row forwards the incoming
 * extras together with the hospital id and that row's id as administrativeTwoId.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.HospitalDetailAdapter;
import com.garteno.doctor.entity.HospitalDetailDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 医院详情
 */
public class HospitalDetailActivity extends BaseTitleActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_hospital_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private String id;
    private HospitalDetailAdapter adapter;
    /**
     * Adapter's data; updateView replaces its contents in place.
     */
    private List<HospitalDetailDataBean.SecondListBean> list = new ArrayList<>();
    private HospitalDetailDataBean.HospitalDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital_detail);
        // Binding must follow setContentView, since the annotated ids are looked up in that
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        id = getIntent().getExtras().getString("id");

        setTitle("医院介绍");
        setBack();

        adapter = new HospitalDetailAdapter(mContext, list, R.layout.item_hospital_detail);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = getIntent().getExtras();
                bundle.putString("id", id);
                // Two ids travel together: id is the hospital from this screen's extras, and
                // administrativeTwoId is the tapped row.
                bundle.putString("administrativeTwoId", list.get(position).getId());
                skipAct(ProfessionalGroupActivity2.class, bundle);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/hospital/info/detail.do")
                .build().call(new HttpCallBack<HospitalDetailDataBean>() {
            // Inside this callback the int id parameter shadows the hospital id field.
            @Override
            public void successful(String response, int id, HospitalDetailDataBean bean) {
                detailBean = bean.getData();
                updateView();
            }

            @Override
            public void defeated(HospitalDetailDataBean bean, Exception e, int id) {

            }
        }, HospitalDetailDataBean.class);
    }

    private void updateView() {
        // A response without data leaves detailBean null and every view as it was.
        if (detailBean != null) {
            HospitalDetailDataBean.HospitalDetailBean.HospitalBean hospitalBean = detailBean.getHospital();
            Glide.with(mContext).load(hospitalBean.getImageUrl()).into(ivImg);
            Glide.with(mContext).load(hospitalBean.getLogoUrl()).into(imgIcon);
            tvTitle.setText(hospitalBean.getName());
            tvContent.setText(hospitalBean.getContent());
            // Clearing first keeps a repeated load from doubling the rows.
            list.clear();
            list.addAll(detailBean.getSecondList());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void bindEvent() {

    }

}
