/*
 * Lists the professional groups of one hospital and opens a second-level screen for the tapped
 * group. The hospital id comes from the launching intent's "id" extra and is sent with every
 * request. initView loads once straight away, pull-to-refresh repeats the same request, and each
 * success replaces the whole list. There is no paging; one response carries every group.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.ProfessionalGroupAdapter;
import com.garteno.doctor.entity.ProfessionalGroupDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 医院的专业组列表
 */
public class ProfessionalGroupActivity extends BaseTitleActivity {

    /**
     * ButterKnife fills these fields when binding runs; initView uses them, so binding has to come
     * first.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private ProfessionalGroupAdapter adapter;
    /**
     * Groups on screen, replaced as a whole on each successful load.
     */
    private List<ProfessionalGroupDataBean.GroupBean> list = new ArrayList<>();
    /**
     * Read once in initView from the "id" extra and reused by every refresh.
     */
    private String hospitalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_profession_doctor_list);
    }

    @Override
    public void initView() {
        // getExtras must be non-null here, so this screen has to be started with at least the "id"
        // extra.
        hospitalId = getIntent().getExtras().getString("id");
        setTitle("专业组列表");
        setBack();

        adapter = new ProfessionalGroupAdapter(mContext, list, R.layout.item_professional_group);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Intent.getExtras returns a copy of the extras, so adding the group id does not
                // change this activity's own intent. The next screen gets the original extras plus
                // "administrativeTwoId".
                Bundle extras = getIntent().getExtras();
                extras.putString("administrativeTwoId", list.get(position).getId());
                skipAct(ProfessionalGroupActivity2.class, extras);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // A PtrDefaultHandler with only onRefreshBegin, so this list has pull-down refresh and no
        // load-more.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        // The first load happens here, once per creation and not on resume, so coming back from
        // the next screen does not reload.
        initData();
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic-api.example/treatHeartFront/rest/hospital/administrative/second/findSeconds.do").build()
                .call(new HttpCallBack<ProfessionalGroupDataBean>() {
                    @Override
                    public void successful(String call, int mid, ProfessionalGroupDataBean bean) {
                        // Clearing before adding makes every success a full replacement, so
                        // repeated refreshes never duplicate groups.
                        list.clear();
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the previous list stays on screen.
                    @Override
                    public void defeated(ProfessionalGroupDataBean bean, Exception e, int mid) {
                    }
                }, ProfessionalGroupDataBean.class);
    }
}
