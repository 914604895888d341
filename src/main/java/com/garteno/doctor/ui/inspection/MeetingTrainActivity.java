/*
 * Shows the signed-in user's meetings and trainings in a paged list with pull-to-refresh and
 * load-more. initView builds the adapter over the shared list, sets the row click and the refresh
 * handler, then starts the first load. Each load posts the current page, and the success callback
 * clears the list when page is 1, appends the returned rows and moves page forward. page, pages
 * and list are shared by the refresh handler, the HTTP callback and the adapter, so they change
 * only on those paths.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MeetingTrainAdapter;
import com.garteno.doctor.entity.MeetingTrainDataBean;
import com.garteno.doctor.ui.person.meetingtrain.MeetingDetailActivity;
import com.garteno.doctor.ui.person.meetingtrain.TrainDetailActivity;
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
 * 我的会议
 */
public class MeetingTrainActivity extends BaseTitleActivity {

    private MyPtr mPtrFrame;
    private RecyclerView recyclerView;
    /**
     * Holds the same list instance as the field below, so rows must be changed in place with clear
     * and addAll, never by assigning a new list.
     */
    private MeetingTrainAdapter adapter;
    private List<MeetingTrainDataBean.MeetingTrainBean> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1; it moves forward only after a page returns at least
     * one row.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; load-more stops once page passes it.
     */
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_meeting);
    }

    @Override
    public void initView() {
        setTitle("我的会议");
        setBack();
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter reads rows straight from list, so notifyDataSetChanged after each change is
        // enough to redraw.
        adapter = new MeetingTrainAdapter(this, list, R.layout.item_meeting_train);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly, which works because the adapter shows that same
                // list.
                MeetingTrainDataBean.MeetingTrainBean meetingTrainBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", meetingTrainBean.getId());
                bundle.putString("title", meetingTrainBean.getTitle());
                // Every detail screen opened from here gets the fixed "from" value "1".
                bundle.putString("from", "1");
                // Only type "1" opens the meeting detail; any other type, including null, opens
                // the training detail.
                if ("1".equals(meetingTrainBean.getType())) {//会议
                    skipAct(MeetingDetailActivity.class, bundle);
                } else {
                    skipAct(TrainDetailActivity.class, bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Pull resistance 4; releasing past 0.8 of the header height triggers a refresh, and
        // refresh starts on release, not while pulling.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // The header stays visible while the request runs.
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        //刷新时间
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages 3, after pages 1 to 3 have loaded, page is 4, so the next
                // pull only shows the toast and sends no request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // No request is started on this path, so the load-more indicator is closed
                    // here.
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success callback clear the old rows, so a refresh
                // replaces the list instead of adding to it.
                page = 1;
                initData();
            }
        });
        // First load when the screen opens, without the pull gesture.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The page size is fixed at 15 rows per request.
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/conference/info/list.do")
                .build()
                .call(new HttpCallBack<MeetingTrainDataBean>() {
                    @Override
                    public void successful(String response, int id, MeetingTrainDataBean bean) {
                        // Checked before page is incremented below, so only the response to a
                        // page-1 request clears the list.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty or missing page leaves page and pages unchanged, so the next
                        // load-more asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Called on every success, so a page-1 response with no rows still shows
                        // the now-empty list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MeetingTrainDataBean bean, Exception exception, int id) {

                    }
                }, MeetingTrainDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
