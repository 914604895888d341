/*
 * Shows one tab of the member's video vouchers, filtered by the isUse value from its arguments, as
 * a pull-to-refresh list loaded 15 per page. Pull-down, pull-up and the public refreshData all go
 * through initData, whose success callback clears or appends to list before notifying adapter.
 * page holds the next page to request and pages the total last reported. The fragment starts no
 * load on its own; MyVoucherActivity triggers loads through refreshData.
 */
package com.garteno.doctor.ui.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MyVoucherAdapter;
import com.garteno.doctor.entity.MyVoucherDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseFragment;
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

public class MyVoucherFragment extends BaseFragment {

    public static MyVoucherFragment newInstance() {
        return new MyVoucherFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    /**
     * Tab filter read once in initView; it is "0", "1" or "2" when MyVoucherActivity creates the
     * fragment.
     */
    private String isUse;
    private List<MyVoucherDataBean.MyVoucherBean> list = new ArrayList<>();
    private MyVoucherAdapter adapter;

    private int page = 1;

    private int pages = 1;

    /**
     * The layout must contain both view ids the binding looks up, or binding fails.
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        // Needs an arguments bundle with isUse, which MyVoucherActivity sets before adding the
        // fragment.
        isUse = getArguments().getString("isUse");
        adapter = new MyVoucherAdapter(mContext, list, R.layout.item_voucher);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            // Example: if the first response reports 2 pages, page becomes 2. Pull-up then loads
            // page 2 and page becomes 3, which is greater than 2, so the next pull-up only shows
            // the toast.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else
                    initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Resets to page 1 and loads, so the list is replaced. This must only be called after initView
     * has run, because initData reads isUse and the callback uses adapter. No refresh header is
     * shown for this load.
     */
    public void refreshData() {
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("isUse", isUse);
        params.put("page", "" + page);
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/member/video/redeemcode/findMemberCodePage.do")
                .build()
                .call(new HttpCallBack<MyVoucherDataBean>() {
                    @Override
                    public void successful(String response, int what, MyVoucherDataBean t) {
                        // Clearing only on page 1 lets a refresh replace the rows while later
                        // pages append.
                        if (page == 1)
                            list.clear();
                        // When no rows come back, page and pages stay as they were, so the same
                        // page is asked for again next time.
                        if (t.getData() != null && !t.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(t.getData().getPages());
                            page++;
                            list.addAll(t.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MyVoucherDataBean t, Exception e, int what) {

                    }
                }, MyVoucherDataBean.class);
    }
}
