/*
 * Shows today's visit patients as a list inside a pull-to-refresh frame. initView builds an
 * adapter over patientDatas, configures the frame and schedules an automatic refresh, then fills
 * the list through initData. Both the refresh and the load-more handlers only end the refresh
 * animation, so the rows shown are just those initData adds.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.TodayVisitAdapter;
import com.garteno.doctor.bean.PatientInform;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TodayVisitActivity extends BaseTitleActivity {
    private MyPtr mPtrFrame;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so changes here must be followed by notifyDataSetChanged
     * to show up.
     */
    private List<PatientInform> patientDatas = new ArrayList<>();
    private TodayVisitAdapter todayVisitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_today_visit);
    }

    @Override
    public void initView() {
        setTitle("今日出诊");
        setBack();

        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        recyclerView = findViewById(R.id.recyclerView);
        todayVisitAdapter = new TodayVisitAdapter(TodayVisitActivity.this, patientDatas, R.layout.item_today_visit);
        // Item clicks are wired but do nothing.
        todayVisitAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(todayVisitAdapter);

        // 下拉刷新
        mPtrFrame.setResistance(4f);
        // With a resistance of 4, the content moves a quarter of the finger's drag, and a refresh
        // fires once 0.8 of the header height is pulled.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // false makes the refresh fire on release rather than as soon as the threshold is crossed,
        // and the header stays visible while it runs.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Ends the load at once without fetching anything, so pulling up adds no rows.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPtrFrame.refreshComplete();
            }
        });

        // Posted 100 ms later rather than called directly, so the automatic refresh starts after
        // the current setup pass.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        initData();
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        // Adds three default-constructed PatientInform rows, then notifies the adapter once after
        // all three.
        PatientInform patientInform1 = new PatientInform();
        patientDatas.add(patientInform1);

        PatientInform patientInform2 = new PatientInform();
        patientDatas.add(patientInform2);

        PatientInform patientInform3 = new PatientInform();
        patientDatas.add(patientInform3);
        todayVisitAdapter.notifyDataSetChanged();
    }
}
