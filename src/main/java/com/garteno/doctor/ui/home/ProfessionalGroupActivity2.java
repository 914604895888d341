/*
 * Shows a three-column grid of doctors for one hospital and sub-department, loaded 15 at a time by
 * a paged POST request. initView sets up the adapter and the pull frame. The frame's handlers
 * reset or check the page and then call initData, and a delayed autoRefresh starts the first load.
 * The success callback adds rows to the shared list, works out the last page and advances page, so
 * page always holds the next page to fetch. Tapping a cell opens the doctor detail screen.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.ProfessionalGroupAdapter2;
import com.garteno.doctor.entity.DoctorDataBean;
import com.garteno.doctor.ui.inspection.DoctorDetailActivity;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfessionalGroupActivity2 extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private ProfessionalGroupAdapter2 adapter;

    /**
     * Next page to request, counted from 1. Pull-down sets it back to 1 and each successful load
     * adds one.
     */
    private int page = 1;
    /**
     * Load-more sends no request once page is greater than this value.
     */
    private int pages = 1;//结束页码

    private String hospitalId;
    private String administrativeTwoId;
    /**
     * The adapter is given this same list, so it is changed in place and the adapter is notified
     * instead of being handed a new list.
     */
    private List<DoctorDataBean.DoctorBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_profession_doctor_list);
    }

    @Override
    public void initView() {
        // getExtras() returns null if the intent carries no extras, so this screen must be started
        // with them.
        hospitalId = getIntent().getExtras().getString("id");
        administrativeTwoId = getIntent().getExtras().getString("administrativeTwoId");
        setTitle("专业组医生列表");
        setBack();

        adapter = new ProfessionalGroupAdapter2(mContext, list, R.layout.item_professional_group_2);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The doctor id is put in next to the extras this screen was started with, so the
                // detail screen also gets the hospital id and administrativeTwoId.
                Bundle extras = getIntent().getExtras();
                extras.putString("doctorId", list.get(position).getId());
                skipAct(DoctorDetailActivity.class, extras);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // These calls set pull resistance, the share of header height that triggers a refresh, and
        // close durations in milliseconds.
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With no pages left no request is sent, and refreshComplete closes the footer
                // that the gesture opened.
                if (page > pages) {//结束
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                // Setting page to 1 makes the success callback clear the list before the first
                // page is added.
                page = 1;
                initData();
            }
        });
        //第一次自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay runs the first automatic refresh from the message queue after
                // initView has returned.
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    @Override
    public void bindEvent() {

    }

    /**
     * The page size of 15 sent here must match the 15 used in the last-page test in the callback.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("administrativeTwoId", administrativeTwoId);
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic-service.example/treatHeartFront/rest/member/findHospitalMemberList.do").build()
                .call(new HttpCallBack<DoctorDataBean>() {
                    @Override
                    public void successful(String call, int mid, DoctorDataBean bean) {
                        // This runs before page++, so only a page-1 response replaces the list
                        // contents.
                        if (page == 1) list.clear();
                        list.addAll(bean.getData());
                        //不足一页即最后一页
                        pages = bean.getData().size() < 15 ? page : page + 1;
                        // Example: page 1 returns 15 rows, so pages becomes 2 and page becomes 2.
                        // Page 2 returns 7 rows, so pages stays 2 and page becomes 3. The next
                        // pull-up sees 3 > 2 and stops. An empty first page sets pages to 1 and
                        // page to 2.
                        page++;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(DoctorDataBean bean, Exception e, int mid) {
                    }
                }, DoctorDataBean.class);
    }
}
