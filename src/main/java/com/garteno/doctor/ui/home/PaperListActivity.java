/*
 * Shows the signed-in member's papers as a paged list that grows on pull-up and starts over on
 * pull-down or whenever the screen resumes. initView sets up the adapter, the create button and
 * the pull handler but does not fetch anything. initData posts the member id, the page number and
 * a page size of 15, and its success callback fills the shared list that the adapter draws. The
 * fields page and pages carry the paging state from one call to the next. When a caller started
 * this screen for a result, tapping a row hands that paper back instead of opening the editor.
 */
package com.garteno.doctor.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PaperAdapter;
import com.garteno.doctor.entity.PaperDataBean;
import com.garteno.doctor.http.Http;
import com.garteno.doctor.utils.Utils;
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
 * Description 我的论文：点击编辑，新建论文；发表信息选择论文时（startActivityForResult）点击返回 paper
 */
public class PaperListActivity extends BaseTitleActivity {

    /**
     * Pull frame that drives both refresh and load-more; it is also passed to every request
     * through setPtrFrame.
     */
    private MyPtr mPtrFrame;
    private RecyclerView recyclerView;
    private PaperAdapter adapter;
    /**
     * Rows on screen; initData fills this list in place and the click handler reads from it by
     * adapter position.
     */
    private List<PaperDataBean.PaperBean> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; it goes up by one only after a response that has rows,
     * so an empty page leaves it where it was.
     */
    private int page = 1;
    /**
     * Page total from the last non-empty response. With pages 3, loading pages 1 to 3 leaves page
     * at 4, so the next pull-up only shows a toast.
     */
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_paper_list);
    }

    @Override
    public void initView() {
        setTitle("我的论文");
        setBack();
        // The right title button opens the editor with no extras, which is the create path; a row
        // tap passes an "id" extra instead.
        setRight("新建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(EditPaperActivity.class);
            }
        });
        mPtrFrame = (MyPtr) findViewById(R.id.rotate_header_list_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new PaperAdapter(mContext, list, R.layout.item_paper);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // getCallingActivity is non-null only when this screen was started with
                // startActivityForResult, so selection mode returns the tapped bean as the "paper"
                // extra. putExtra needs that bean to be Serializable or Parcelable.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("paper", list.get(position)));
                    finish();
                } else {
                    // Outside selection mode, the editor receives only the paper's id, not the
                    // bean.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getId());
                    skipAct(EditPaperActivity.class, bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is already past the last known page, so no request runs; refreshComplete
                // has to be called here because no request callback will end the gesture.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success callback clear the list first, so the rows are
                // replaced rather than appended.
                page = 1;
                initData();
            }
        });
    }

    /**
     * 编辑、新建论文回来后重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only onResume and the pull handler request data, so returning from the editor after a
        // create or an edit always reloads from page 1.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl(Http.PaperList)
                .build().call(new HttpCallBack<PaperDataBean>() {
            @Override
            public void successful(String response, int id, PaperDataBean bean) {
                // The old rows are dropped only when the response arrives, so the list stays
                // visible while the request is running.
                if (page == 1) {
                    list.clear();
                }
                // Nothing changes unless data is present and has rows. A later load-more therefore
                // asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    // For example, a refresh that returns page 1 of 3 leaves page at 2 and pages
                    // at 3.
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                // Called on every success, so an empty first page shows the list just cleared.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(PaperDataBean bean, Exception e, int id) {

            }
        }, PaperDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
