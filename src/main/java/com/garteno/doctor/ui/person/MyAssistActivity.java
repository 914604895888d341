/*
 * Lists the member's assistants in pages of 15 with pull-down refresh and pull-up load-more, and
 * its title-bar button opens AddAssistActivity. The refresh handler and initData share page and
 * pages. A refresh resets page to 1 so the reply replaces the list, later replies append, and
 * load-more stops once page passes the page count from the server.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MyAssistAdapter;
import com.garteno.doctor.entity.MyAssistDataBean;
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

public class MyAssistActivity extends BaseTitleActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyAssistAdapter adapter;
    /**
     * page is the next page to request. pages comes from the last non-empty reply and starts at 1,
     * so before any data a pull-up still requests page 1.
     */
    private int page = 1;
    private int pages = 1;

    private List<MyAssistDataBean.MyAssistBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_assist);
    }

    @Override
    public void initView() {
        setTitle("我的医助");
        setBack();
        setRight("添加助理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(AddAssistActivity.class);
            }
        });
        adapter = new MyAssistAdapter(mContext, list, R.layout.item_my_assist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //下拉刷新设置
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
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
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
        // Runs the first load through onRefreshBegin 100 ms after setup, so it starts at page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /** 获取医助列表
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // Sends the member id from Utils.getUserId(), the fixed type "1", and the page number as a
        // string, with a page size of 15.
        params.put("type","1");
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/member/assistant/list.do")
                .setPtrFrame(mPtrFrame).build().call(new HttpCallBack<MyAssistDataBean>() {
            @Override
            public void successful(String json, int id, MyAssistDataBean myAssistDataBean) {
                // A first-page reply clears the list before the rows are added, so a refresh never
                // duplicates rows.
                if (page == 1) {
                    list.clear();
                }
                // Only a non-empty reply advances page and updates pages. For pages "2", two loads
                // leave page at 3, and the next pull-up shows the no-more-data toast. An empty or
                // failed reply leaves page where it was.
                if (myAssistDataBean.getData() != null && !myAssistDataBean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(myAssistDataBean.getData().getPages());
                    page++;
                    list.addAll(myAssistDataBean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MyAssistDataBean call, Exception e, int id) {
            }
        }, MyAssistDataBean.class);
    }

    @Override
    public void bindEvent() {
    }
}
