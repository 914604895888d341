/*
 * Shows the member's collected meetings and trainings as a paged list in a pull-to-refresh frame,
 * and opens the matching detail screen on tap. Paging works through the shared page and pages
 * counters. Pulling down or calling refreshData resets page to 1, while pulling up continues from
 * the current page. initData posts the member id, the page and a page size of 15. Its success
 * callback clears the list on a first-page load, appends new rows and advances page. The click
 * handler picks the detail screen from the row's type.
 */
package com.garteno.doctor.ui.person.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MeetingTrainCollectAdapter;
import com.garteno.doctor.entity.MeetingTrainCollectDataBean;
import com.garteno.doctor.ui.person.meetingtrain.MeetingDetailActivity;
import com.garteno.doctor.ui.person.meetingtrain.TrainDetailActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.base.BaseRecylerAdapter;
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

public class MeetingTrainCollectFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private MeetingTrainCollectAdapter adapter;
    private List<MeetingTrainCollectDataBean.MeetingTrainCollectBean> list = new ArrayList<>();
    /**
     * Next page to request. It rises by one after each response with rows, so after loading page 1
     * it holds 2.
     */
    private int page = 1;
    /**
     * Page count from the latest non-empty response, starting at 1.
     */
    private int pages = 1;


    public static MeetingTrainCollectFragment newInstance() {
        return new MeetingTrainCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        adapter = new MeetingTrainCollectAdapter(mContext, list, R.layout.item_meeting);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            // Taps on rows whose relevance id is null or empty are ignored. Other rows open a
            // detail screen with their id, their title and a from value of "1".
            @Override
            public void onItemClick(View view, int position) {
                //跳到对应的详情
                if (!TextUtils.isEmpty(list.get(position).getRelevanceId())) {
                    MeetingTrainCollectDataBean.MeetingTrainCollectBean currentBean = list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", currentBean.getRelevanceId());
                    bundle.putString("title", currentBean.getTitle());
                    bundle.putString("from", "1");
                    // Type "1" opens the meeting detail. Any other value, including null, opens
                    // the training detail.
                    if ("1".equals(currentBean.getType())) {
                        skipAct(MeetingDetailActivity.class, bundle);
                    } else {
                        skipAct(TrainDetailActivity.class, bundle);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Pull settings: resistance 4, and refresh once pulled to 0.8 of the header height. The
        // refresh fires on release rather than while pulling, and the header is kept during
        // loading.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With pages 1, the first load moves page to 2, so the next pull-up only shows the
                // no-more-data toast and closes the frame.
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
    }

    /**
     * Called by CollectActivity on tab selection and on resume; it always restarts at page 1.
     */
    public void refreshData() {
        page = 1;
        initData();


    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.collect-service.example/treatHeartFront/rest/member/collect/conferenceList.do")
                .build()
                .call(new HttpCallBack<MeetingTrainCollectDataBean>() {
                    @Override
                    public void successful(String json, int id, MeetingTrainCollectDataBean dataBean) {
                        // A first-page response replaces the list rather than appending to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing data block or empty rows leave both counters unchanged, so the
                        // next pull-up asks for the same page again.
                        if (dataBean.getData() != null && !dataBean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(dataBean.getData().getPages());
                            page++;
                            list.addAll(dataBean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void defeated(MeetingTrainCollectDataBean s, Exception errorMsg, int id) {
                    }
                }, MeetingTrainCollectDataBean.class);
    }
}
