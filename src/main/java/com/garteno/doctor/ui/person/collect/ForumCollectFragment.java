/*
 * Shows the member's collected forum posts as a paged list in a pull-to-refresh frame, with no tap
 * handling on rows. Pulling down resets page to 1, and so does refreshData, which the hosting
 * activity calls. Pulling up keeps the current page. All three then call initData, which posts the
 * member id, the page and a page size of 15. Its success callback clears the list for a first
 * page, appends the rows, advances page and records the server's parsed page count.
 */
package com.garteno.doctor.ui.person.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.ForumCollectAdapter;
import com.garteno.doctor.entity.ForumCollectDataBean;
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

public class ForumCollectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private ForumCollectAdapter adapter;
    private List<ForumCollectDataBean.ForumCollectBean> list = new ArrayList<>();
    /**
     * page is the next page to request and pages the last reported page count. Both start at 1, so
     * the first load and the first pull-up are allowed.
     */
    private int page = 1;
    private int pages = 1;


    public static ForumCollectFragment newInstance() {
        return new ForumCollectFragment();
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
        adapter = new ForumCollectAdapter(mContext, list, R.layout.item_forum_collect);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Refresh fires on release because pull-to-refresh is off. It needs a pull of 0.8 header
        // heights against a resistance of 4, and the header stays visible while loading.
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
                // Example: after two loads of a response reporting 2 pages, page is 3. The next
                // pull-up then shows the no-more-data toast and ends the pull instead of sending a
                // request.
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
                .setUrl("https://www.collect-service.example/treatHeartFront/rest/member/collect/forumList.do")
                .build()
                .call(new HttpCallBack<ForumCollectDataBean>() {
                    @Override
                    public void successful(String json, int id, ForumCollectDataBean dataBean) {
                        // Only a first-page load clears old rows, so page 1 replaces the list and
                        // later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // With no data or no rows, page and pages stay as they were and the
                        // adapter is still notified.
                        if (dataBean.getData() != null && !dataBean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(dataBean.getData().getPages());
                            page++;
                            list.addAll(dataBean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void defeated(ForumCollectDataBean s, Exception errorMsg, int id) {
                    }
                }, ForumCollectDataBean.class);
    }
}
