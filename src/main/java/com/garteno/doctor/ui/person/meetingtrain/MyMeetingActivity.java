/*
 * Lists the meetings the current member has signed up for, fifteen per page, with pull-to-refresh
 * and pull-up loading. page is the next page to request and pages is the server's total. initData
 * posts page; a non-empty reply appends the rows and advances page, and a page-1 reply clears the
 * list first. A refresh resets page to 1. Load-more stops with a toast once page passes pages.
 * Unlike the collected-visits list, this screen loads its first page itself at the end of
 * initView.
 */
package com.garteno.doctor.ui.person.meetingtrain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MeetingAdapter;
import com.garteno.doctor.entity.MyMeetingDataBean;
import com.garteno.doctor.utils.Utils;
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
 * 我参与的会议（报名记录）
 */
public class MyMeetingActivity extends BaseTitleActivity {

    private MyPtr mPtrFrame;
    private MeetingAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to show new
     * rows.
     */
    private List<MyMeetingDataBean.MyMeetingBean> list = new ArrayList<>();
    /**
     * page starts at 1 and pages starts at 1, so the first load is never blocked before a reply
     * sets the real total.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_meeting);
    }

    @Override
    public void initView() {
        setTitle("我参与的会议");
        setBack();
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MeetingAdapter(this, list, R.layout.item_meeting);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages 2, after two non-empty replies page is 3, so a third pull-up
                // only shows the toast and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    // The return keeps initData from also running once paging has ended.
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        // First load at page 1, started after the handler and adapter are in place so its reply
        // has somewhere to go.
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
                .setUrl("https://www.app-server.example/treatHeartFront/rest/conference/member/findMyConferenceList.do")
                .build()
                .call(new HttpCallBack<MyMeetingDataBean>() {
                    @Override
                    public void successful(String response, int id, MyMeetingDataBean bean) {
                        // A page-1 reply, from the first load or a refresh, replaces the list.
                        // Later replies append.
                        if (page == 1) {
                            list.clear();
                        }
                        // page advances only on a non-empty reply. An empty reply leaves page
                        // unchanged, so the next pull-up retries the same page.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MyMeetingDataBean bean, Exception e, int id) {

                    }
                }, MyMeetingDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
