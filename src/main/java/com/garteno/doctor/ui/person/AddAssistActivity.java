/*
 * Searches the server for assistants and shows the matches in a paged list with pull-to-refresh
 * and load-more. page holds the next page to request, and pages holds the page count the server
 * last reported. initData posts the keyword, member id and page number, clearing the list when
 * page is 1 and appending to it otherwise. A refresh, pressing Enter in the search box, and
 * emptying the box each reset page to 1 before loading. Load-more only sends a request while page
 * is no greater than pages. A first refresh starts by itself 100 ms after initView.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.AddAssistAdapter;
import com.garteno.doctor.entity.AllAssistDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseCommonActivity;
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
 * 添加助手(搜索)
 */

public class AddAssistActivity extends BaseCommonActivity {


    private AddAssistAdapter adapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both fields start at 1 so the first load-more may run. For example, with pages = 3: after
     * page 3 loads, page becomes 4, which is greater than 3, so load-more only shows the
     * no-more-data toast.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * The adapter is given this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<AllAssistDataBean.AssistBean> list = new ArrayList<>();
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_assist);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        adapter = new AddAssistAdapter(mContext, list, R.layout.item_add_assist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases the pull rather than
        // while pulling. The header stays visible while the refresh runs.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // Ends the load-more state even though no request is sent, so the footer does
                    // not keep spinning.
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
        // autoRefresh goes through onRefreshBegin, which resets page to 1 and loads the first
        // page.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // An empty keyword leaves the parameter out of the request entirely.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://api.clinic.example/treatHeartFront/rest/member/assistant/findMemberAssistantList.do")
                .build().call(new HttpCallBack<AllAssistDataBean>() {
            @Override
            public void successful(String response, int id, AllAssistDataBean bean) {
                // This check runs before page is incremented below, so it detects a fresh load and
                // drops the old rows.
                if (page == 1) {
                    list.clear();
                }
                // Only a non-empty page updates pages and advances page. An empty or null result
                // leaves both fields as they are, and after a refresh it leaves the list cleared.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                // Called even when nothing was added, so a cleared list is redrawn as empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(AllAssistDataBean bean, Exception e, int id) {

            }
        }, AllAssistDataBean.class);
    }


    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //抬起回车键时搜索
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // The keyword is kept in the field so that later load-more requests use the
                    // same filter.
                    keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入搜索内容");
                    } else {
                        page = 1;
                        initData();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Once the trimmed text is empty (cleared or whitespace
                // only), the keyword is reset and the unfiltered list is reloaded from page 1.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    keyword = "";
                    page = 1;
                    initData();
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
