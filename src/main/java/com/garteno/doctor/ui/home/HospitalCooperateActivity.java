/*
 * Lists hospitals fetched with the collaboration flag, 15 per page, in a RecyclerView inside a
 * pull-to-refresh frame. Its two view fields are annotated for ButterKnife, and
 * HospitalCooperateActivity_ViewBinding fills them. initData requests the current page, and its
 * success callback replaces or extends the shared list that the adapter displays. Pulling down
 * resets page to 1, pulling up continues until page exceeds the server's page count, and a row tap
 * sends the whole hospital object to the cooperation detail screen.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.HospitalCooperateAdapter;
import com.garteno.doctor.entity.HospitalDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.NumberFormat;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 医院合作
 */
public class HospitalCooperateActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private HospitalCooperateAdapter adapter;
    /**
     * Shared with the adapter and updated in place, never reassigned.
     */
    private List<HospitalDataBean.HospitalBean> list = new ArrayList<>();
    private int page = 1;
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital_list);
    }

    @Override
    public void initView() {
        setTitle("医院合作");
        setBack();

        adapter = new HospitalCooperateAdapter(mContext, list, R.layout.item_hospital_cooperate);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // A fresh bundle carries the tapped HospitalBean itself as a Serializable rather
                // than an id; no incoming extras are forwarded.
                bundle.putSerializable("hospitalBean", list.get(position));
                skipAct(CooperateDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        //这里的resistance主要控制下拉time
        mPtrFrame.setResistance(4F);
        //触发刷新时移动的位置比例
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(HospitalCooperateActivity.this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page advances only after a non-empty page arrives; once it passes pages, for
                // example page 3 with pages 2, pulling up just toasts and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        initData();
    }


    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "15");
        // Same endpoint as the plain hospital list, but this request filters with isCollaborate
        // instead of sending isTeam.
        params.put("isCollaborate", "1");
        HttpCall.post().setContext(mContext).setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/hospital/info/findHospitalList.do")
                .build().call(new HttpCallBack<HospitalDataBean>() {
            @Override
            public void successful(String response, int id, HospitalDataBean bean) {
                // Page 1 replaces the rows and later pages append; an empty result changes neither
                // page nor pages, so the same page is requested again next time.
                if (page == 1) {
                    list.clear();
                }
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(HospitalDataBean bean, Exception e, int id) {

            }
        }, HospitalDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

}
