/*
 * Shows a paged list of live sessions and opens the watch screen for a tapped one. page holds the
 * next page to request, and pages holds the total page count from the last reply that had rows.
 * Pull-down resets page to 1 and reloads; pull-up loads the next page until page passes pages. The
 * adapter wraps the same list object that initData fills, so each reply edits that list in place
 * and then calls notifyDataSetChanged.
 */
package com.garteno.doctor.ui.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.LectureLiveAdapter;
import com.garteno.doctor.entity.LiveListDataBean;
import com.garteno.doctor.http.Http;
import com.garteno.doctor.ui.inspection.WatchLiveActivity;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;
import com.pelvador.uilibs.Param;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 讲堂的直播列表，点击进入直播间
 */
public class LectureLiveFragment extends BaseFragment {

    /**
     * Shared with the adapter, so it is changed in place; reassigning it would leave the adapter
     * drawing the old list.
     */
    private List<LiveListDataBean.LiveBean> list = new ArrayList<>();
    private LectureLiveAdapter adapter;
    private MyPtr mPtrFrame;
    /**
     * Next page to request, starting at 1; it only advances after a reply that has rows.
     */
    private int page = 1;
    /**
     * Total pages reported by the server; it starts at 1 so the first load-more check passes
     * before any reply.
     */
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_live_list;
    }

    @Override
    public void initView() {
        mPtrFrame = (MyPtr) mContentView.findViewById(R.id.rotate_header_list_view_frame);
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        adapter = new LectureLiveAdapter(mContext, list, R.layout.item_live);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes the same list the adapter draws, so the tapped row and the bean
                // match.
                LiveListDataBean.LiveBean live = list.get(position);
                Param param = new Param();
                // The watch screen gets the webinar id inside a Param, plus the live type and
                // start time as strings.
                param.watchId = live.getWebinarId();
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", param);
                bundle.putString("liveType", live.getLiveType());
                bundle.putString("liveStartTime", live.getLiveStartTime());
                skipAct(WatchLiveActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: after page 3 of 3 loads, page becomes 4 and pages is 3, so the next
                // pull-up only shows the toast; refreshComplete is called here because no request
                // runs to end the pull state.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply clear the list before adding rows.
                page = 1;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a string, with 15 rows per page.
        map.put("page", page + "");
        map.put("pageSize", "15");
        // The pull frame is handed to the call; the callbacks below never call refreshComplete
        // themselves.
        HttpCall.post().setContext(mContext).setParams(map).setPtrFrame(mPtrFrame)
                .setUrl(Http.FindLiveList).build()
                .call(new HttpCallBack<LiveListDataBean>() {
                    @Override
                    public void successful(String response, int id, LiveListDataBean o) {
                        // On page 1 (first load or pull-down) the old rows are dropped so the
                        // reply replaces them; later pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page leaves page and pages as they were, so the next pull-up
                        // asks for the same page again.
                        if (!o.getData().getRows().isEmpty()) {
                            pages = o.getData().getPages();
                            page++;
                            list.addAll(o.getData().getRows());
                        }
                        // Runs even for an empty reply, so a cleared page-1 list shows as empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(LiveListDataBean o, Exception e, int id) {

                    }
                }, LiveListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
