/*
 * Shows a paged list of lecture items that loads more on pull-up and restarts from page one on
 * pull-down, on search, or on a filter change. page holds the next page to request and pages holds
 * the total the server reported. initData builds the request from page plus whichever filters are
 * non-empty, and the success callback either replaces the list on page 1 or appends to it. Tapping
 * an item opens the video or article detail screen depending on its type. The two refreshData
 * overloads set the filter state from outside and reload from page one.
 */
package com.garteno.doctor.ui.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.LectureLeftAdapter;
import com.garteno.doctor.entity.VideoListDataBean;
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

/**
 * 文章页面分页
 */

public class LectureLeftFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<VideoListDataBean.VideoBean> list = new ArrayList<>();
    private LectureLeftAdapter adapter;
    Unbinder unbinder;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    /**
     * Next page to request; it advances only after a response that has rows.
     */
    private int page = 1;
    /**
     * Total page count from the last response with rows; it starts at 1 so the first load is
     * allowed.
     */
    private int pages = 1;

    @Override
    public void initView() {
        adapter = new LectureLeftAdapter(mContext, list, R.layout.item_lecture_left);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Type "1" opens the video detail screen; every other type, null included, opens
                // the article screen. Both receive the item's id and title.
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                if ("1".equals(list.get(position).getType())) {
                    skipAct(VideoDetailActivity.class, bundle);
                } else {
                    skipAct(ArticleDetailActivity.class, bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //加载更多
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Once every page has loaded, page exceeds pages; for example, with 3 pages, page
                // is 4 after the third load. The toast then shows and the loading indicator closes
                // without a request.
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
        // The first load goes through autoRefresh after a 100 ms delay, which drives
        // onRefreshBegin and so loads page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private String isHot;
    private String isPay;
    private String title;
    private String hospitalSecondName;
    private String hospitalId;
    private String name;

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "15");
        // Null or empty filters are left out of the request entirely rather than sent as empty
        // strings.
        if (!TextUtils.isEmpty(isHot)) {//头部 排行
            map.put("isHot", isHot);
        }
        if (!TextUtils.isEmpty(isPay)) {//头部 付费
            map.put("isPay", isPay);
        }
        if (!TextUtils.isEmpty(title)) {//标题顶部
            map.put("title", title);
        }

        //筛选的
        if (!TextUtils.isEmpty(hospitalId)) {//筛选的资料
            map.put("hospitalId", hospitalId);//可多选，逗号分隔
        }
        if (!TextUtils.isEmpty(name)) {//筛选的资料
            map.put("name", name);//可多选，逗号分隔
        }
        if (!TextUtils.isEmpty(hospitalSecondName)) {//筛选的资料
            map.put("hospitalSecondName", hospitalSecondName);
        }
        // Records which page this request is for, so the callback can compare it against the
        // current page.
        final int sent = page;
        HttpCall.post().setContext(mContext).setParams(map).setPtrFrame(mPtrFrame)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/article/info/list.do").build()
                .call(new HttpCallBack<VideoListDataBean>() {
                    @Override
                    public void successful(String response, int id, VideoListDataBean o) {
                        // A reply to a page asked for before a search or filter set page back is dropped.
                        if (sent != page) return;
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // A reply with rows updates pages and advances page; a reply without rows
                        // leaves both unchanged.
                        if (o.getData() != null && !o.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(o.getData().getPages());
                            page++;
                            list.addAll(o.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(VideoListDataBean o, Exception e, int id) {

                    }
                }, VideoListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, where unbinder is assigned.
        unbinder.unbind();
    }

    //搜索
    public void refreshData(String title) {
        // A search drops every filter and keeps only the title.
        this.isHot = "";
        this.hospitalSecondName = "";
        this.hospitalId = "";
        this.name = "";
        this.isPay = "";
        this.title = title;
        page = 1;
        initData();
    }

    //筛选
    public void refreshData(String isHot, String hospitalSecondName, String hospitalId, String name, String isPay) {
        // A filter change keeps any earlier search title, which is still sent along with the
        // filters.
        this.isHot = isHot;
        this.hospitalSecondName = hospitalSecondName;
        this.hospitalId = hospitalId;
        this.name = name;
        this.isPay = isPay;
        page = 1;
        initData();
    }
}
