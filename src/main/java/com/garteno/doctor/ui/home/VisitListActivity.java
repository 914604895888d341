/*
 * Lists the current user's visit orders with state 10 in a vertical list, 15 rows per request.
 * initView wires the adapter and the pull frame. The frame's handlers check or reset the page and
 * then call initData, and a delayed autoRefresh starts the first load. The last page number comes
 * from the server's pages value. page moves forward only when a response carries rows. Tapping a
 * row opens the visit detail screen.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.InspectionAdapter;
import com.garteno.doctor.entity.DoctorVisitListDataBean;
import com.garteno.doctor.ui.inspection.VisitDetaiActivity;
import com.garteno.doctor.utils.Utils;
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

public class VisitListActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private InspectionAdapter adapter;
    /**
     * The adapter shares this list, so it is changed in place.
     */
    private List<DoctorVisitListDataBean.DoctorVisitBean> list = new ArrayList<>();

    /**
     * Next page to request, counted from 1.
     */
    private int page = 1;
    /**
     * Holds the page count the server reported last.
     */
    private int pages = 1;//结束页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("今日出诊");
        setBack();

        adapter = new InspectionAdapter(mContext, list, R.layout.item_inspection);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // A new bundle carries only the order id, without this screen's own extras.
                bundle.putString("id", list.get(position).getId());
                skipAct(VisitDetaiActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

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
                // Once page passes the server's page count, the footer is closed without a
                // request.
                if (page > pages) {//结束
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                // Setting page to 1 makes the callback clear the list before adding rows.
                page = 1;
                initData();
            }
        });
        //第一次自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The signed-in user's id is sent as doctorId, so no intent extras are needed here.
        params.put("doctorId", Utils.getUserId());
        params.put("isState", "10");
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic-service.example/treatHeartFront/rest/see/order/findDoctorSeeOrderList.do").build()
                .call(new HttpCallBack<DoctorVisitListDataBean>() {
                    @Override
                    public void successful(String call, int mid, DoctorVisitListDataBean bean) {
                        if (page == 1) list.clear();
                        // If data is absent or rows is empty, page and pages stay the same, so the
                        // next pull-up asks for that page again. On page 1 the list has already
                        // been cleared and stays empty.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // Example: the server reports 3 pages. After page 3 loads, page
                            // becomes 4, and the next pull-up sees 4 > 3 and stops.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // The adapter is notified even when no rows were added, so a cleared first
                        // page shows as empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(DoctorVisitListDataBean bean, Exception e, int mid) {
                    }
                }, DoctorVisitListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
