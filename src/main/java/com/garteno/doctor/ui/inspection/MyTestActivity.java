/*
 * Shows one patient's daily self-test records as a paged list with pull-to-refresh and load-more.
 * The patient's id, name and sex come from the launching intent. The id is sent with every page
 * request, and the name and sex go to the adapter. The refresh handler and the HTTP callback share
 * page, pages and list. Page-1 responses replace the rows, and later pages append to them. An
 * automatic refresh shortly after initView loads the first page.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MyTestAdapter;
import com.garteno.doctor.entity.MyDailyDataBean;
import com.garteno.doctor.entity.PatientListDataBean;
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
 * 患者日常自测
 */
public class MyTestActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    /**
     * Backed by list below, so the rows shown are always the current contents of that list.
     */
    private MyTestAdapter adapter;
    /**
     * Page to ask for next; the success callback advances it only when rows come back.
     */
    private int page = 1;
    /**
     * Server's total page count; load-more does nothing past it.
     */
    private int pages = 1;
    /**
     * Sent as memberPatientId on each page request, so every page belongs to the same patient.
     */
    private String memberPatientId;
    private String patientName;
    private String patientSex;
    private List<MyDailyDataBean.MyDailyBean> list = new ArrayList<>();
    private PatientListDataBean.PatientBean patientBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("患者日常自测");
        setBack();
        // The launching intent must carry extras with patientId, patientName and patientSex.
        memberPatientId = getIntent().getExtras().getString("patientId");
        patientName = getIntent().getExtras().getString("patientName");
        patientSex = getIntent().getExtras().getString("patientSex");
        adapter = new MyTestAdapter(mContext, list, R.layout.item_my_test);
        // The adapter gets the patient's name and sex once, separately from the row data.
        adapter.setData(patientName, patientSex);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        //刷新时间
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: pages is 2 and both pages are loaded, so page is 3 and load-more only
                // shows the toast.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // Closes the load-more indicator, because this branch starts no request.
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always starts again at page 1, which makes the callback drop the old
                // rows.
                page = 1;
                initData();
            }
        });
        //自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh runs the normal refresh path, so onRefreshBegin resets page to 1 and
                // loads it while the header shows.
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberPatientId", memberPatientId);
        params.put("page", page + "");
        // Requests 15 records per page.
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/member/heart/testing/list.do")
                .build()
                .call(new HttpCallBack<MyDailyDataBean>() {
                    @Override
                    public void successful(String response, int id, MyDailyDataBean bean) {
                        // Only the first page's response clears earlier rows; later pages are
                        // appended.
                        if (page == 1) {
                            list.clear();
                        }
                        // Paging state changes only for a non-empty page, so an empty load-more
                        // keeps requesting the same page.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Refreshes the list even when nothing was added, so a cleared first page
                        // shows as empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MyDailyDataBean bean, Exception exception, int id) {

                    }
                }, MyDailyDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
