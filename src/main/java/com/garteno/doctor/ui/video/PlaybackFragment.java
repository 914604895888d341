/*
 * Shows the live platform's recorded replays and opens the replay screen for a tapped one. There
 * is no paging: each load, whether first or pull-down, fetches the whole record list with a GET
 * carrying account parameters. The reply is parsed with Gson and replaces the contents of the list
 * the adapter shares.
 */
package com.garteno.doctor.ui.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PlaybackAdapter;
import com.garteno.doctor.entity.PlaybackBean;
import com.garteno.doctor.http.Http;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.view.MyPtr;
import com.google.gson.Gson;
import com.pelvador.uilibs.Param;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 讲堂的直播回放列表（直播平台的回放记录），点击观看回放
 */
public class PlaybackFragment extends BaseFragment {

    /**
     * Shared with the adapter and refilled in place on each reply.
     */
    private List<PlaybackBean.Data.Playback> list = new ArrayList<>();
    private PlaybackAdapter adapter;
    private MyPtr mPtrFrame;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_live_list;
    }

    @Override
    public void initView() {
        mPtrFrame = (MyPtr) mContentView.findViewById(R.id.rotate_header_list_view_frame);
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        adapter = new PlaybackAdapter(mContext, list, R.layout.item_live);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position maps straight into list, the same data the adapter shows.
                PlaybackBean.Data.Playback playback = list.get(position);
                Param param = new Param();
                // webinar_id is a number on the bean, turned into a string for Param.watchId.
                param.watchId = String.valueOf(playback.webinar_id);
                Bundle bundle = new Bundle();
                // Subject, description and start time travel as plain strings next to the
                // serialized Param.
                bundle.putString("subject", playback.subject);
                bundle.putString("desc", playback.desc);
                bundle.putString("start_time", playback.start_time);
                bundle.putSerializable("param", param);
                skipAct(WatchPlaybackActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Only pull-down is handled; there is no load-more because each load returns the full
        // list.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Query parameters for the record list request: an auth type and the account's login
        // values.
        params.put("auth_type", "1");
        params.put("account", "YOUR_PELVADOR_ACCOUNT");
        params.put("password", "YOUR_PELVADOR_PASSWORD");
        OkHttpUtils.get().url(Http.getRecordList).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the pull indicator on failure too; the list keeps its previous contents.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                // Ended before parsing, so the indicator has already stopped if handling the reply
                // throws.
                mPtrFrame.refreshComplete();
                PlaybackBean bean = new Gson().fromJson(response, PlaybackBean.class);
                // Clearing first makes each reply replace the rows rather than add to them, so
                // repeated refreshes do not duplicate entries.
                list.clear();
                list.addAll(bean.data.lists);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindEvent() {

    }
}
