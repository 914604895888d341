/*
 * Shows the home tab: a news list loaded from the server, plus shortcut buttons that open other
 * screens. initView builds the adapter over the shared list, makes tapping an item open its web
 * page, and then fetches the first page. The network callback refills that same list and notifies
 * the adapter. bindEvent attaches one click listener to each shortcut.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.HomeAdapter;
import com.garteno.doctor.entity.NewsDataBean;
import com.garteno.doctor.http.Http;
import com.garteno.doctor.ui.common.MyWebActivity;
import com.garteno.doctor.ui.inspection.MeetingTrainActivity;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页的「首页」标签：各页面入口和资讯列表
 */
public class HomeFragment extends BaseFragment {

    private HomeAdapter adapter;
    /**
     * The adapter and the callback share this list; it is changed in place and never replaced, so
     * the adapter always sees the current items.
     */
    private List<NewsDataBean.NewsBean> list = new ArrayList<>();

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        adapter = new HomeAdapter(mContext, list, R.layout.item_home_news);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter draws from, so it maps straight
                // to the tapped news item.
                NewsDataBean.NewsBean bean = list.get(position);
                // Opens the item's detail page with its id in the query, the title for the header,
                // the id again and a fixed type code "4".
                MyWebActivity.start(mContext, "https://www.app-server.example/treatHeartFront/rest/information/info/findDetail.do?id=" + bean.getId(), bean.getTitle(), bean.getId(), "4");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The fetch runs last, so the adapter is attached before the reply can refresh it.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // This always asks for the first 15 items; nothing here loads further pages.
        params.put("page", "1");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.HomeNewsList)
                .build().call(new HttpCallBack<NewsDataBean>() {
            @Override
            public void successful(String response, int id, NewsDataBean bean) {
                // Clearing before adding makes a reload replace the items instead of appending
                // duplicates.
                list.clear();
                // If the reply lacks data or rows, this line throws a NullPointerException.
                list.addAll(bean.getData().getRows());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(NewsDataBean bean, Exception e, int id) {

            }
        }, NewsDataBean.class);
    }

    @Override
    public void bindEvent() {
        // Each shortcut opens its screen with no extras, except the hospital one below.
        mContentView.findViewById(R.id.tv_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(MeetingTrainActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_hospital).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The hospital screen receives type "1" as its only extra.
                bundle.putString("type", "1");
                skipAct(HospitalActivity.class, bundle);
            }
        });
        mContentView.findViewById(R.id.tv_cooperate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(HospitalCooperateActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(VisitListActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_communicate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(CommunicateActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_paper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(PaperListActivity.class);
            }
        });
    }
}
