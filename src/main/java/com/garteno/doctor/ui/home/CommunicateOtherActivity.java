/*
 * Lists the posts of one member, given by the launching intent's memberId extra, in a
 * pull-to-refresh list. Its header shows that member's name and avatar, taken from the first
 * loaded post. Paging uses two counters: page is the next page to ask for, and pages is the last
 * page believed to exist. Each successful load updates both counters, and each load-more checks
 * them before sending a request. A finger-down outside the open comment bar closes it and the
 * keyboard.
 */
package com.garteno.doctor.ui.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.CommunicateAdapter;
import com.garteno.doctor.entity.ForumListDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Feed screen of one member (extra "memberId"), using the same layout as CommunicateActivity; the
 * header shows that member. Paging uses page/pages counters, and the popup actions only show toasts.
 */
public class CommunicateOtherActivity extends BaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.ll_comment)
    LinearLayout inputView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private CommunicateAdapter adapter;
    private View headView;
    private ImageView iv_head;
    private TextView tv_name;

    /**
     * Next page to request; a refresh resets it to 1 and each successful load advances it.
     */
    private int page = 1;
    /**
     * Last page known to exist; load-more stops with a toast once page passes it.
     */
    private int pages = 1;
    private List<ForumListDataBean.ForumBean> list = new ArrayList<>();
    private PopupWindow morePop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_communicate);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("沟通论坛");
        setBack();
        setRight("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is requested here, so this list is not reloaded after publishing.
                skipAct(EditCircleInfoActivity.class);
            }
        });

        initHead();
        adapter = new CommunicateAdapter(mContext, list, R.layout.item_communicate);
        adapter.addHeaderView(headView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Same pull tuning as the main feed: resistance 4, refresh at 0.8 of the header height,
        // refresh on release, and the header kept while refreshing.
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Once page has run past pages, no request is made, and refreshComplete is called
                // here so the load-more footer closes.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1, which also makes the next response replace the
                // list.
                page = 1;
                initData();
            }
        });
        // The first load starts 100 ms later through autoRefresh, so it goes through
        // onRefreshBegin with page set to 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        initMorePop();
    }

    private void initHead() {
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_communicate_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Loads one page of 15 posts of the member passed as "memberId"; a short page is the last one.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "15");
        // The launching intent must carry extras with this key; CommunicateActivity supplies
        // either a post author's id or the current user's id.
        params.put("createMemberId", getIntent().getExtras().getString("memberId"));
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.forum-api.example/treatHeartFront/rest/forum/info/list.do")
                .build()
                .call(new HttpCallBack<ForumListDataBean>() {
                    @Override
                    public void successful(String response, int id, ForumListDataBean bean) {
                        // page still holds the page just requested, so only a first-page response
                        // clears the list.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getData());
                        // A full page of 15 means another page may follow. For example, 15 rows on
                        // page 1 give pages 2 and page 2; a later page of 7 rows on page 2 gives
                        // pages 2 and page 3, so the next load-more stops.
                        pages = bean.getData().size() < 15 ? page : page + 1;
                        page++;
                        // The header is filled from the first post, as the request filters by
                        // createMemberId; an empty list leaves the header unchanged.
                        if (list.size() > 0) {
                            tv_name.setText(list.get(0).getNickName());
                            Glide.with(mContext).load(list.get(0).getHeadImgUrlPath()).into(iv_head);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ForumListDataBean bean, Exception e, int id) {

                    }
                }, ForumListDataBean.class);
    }

    private void initMorePop() {
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.pop_more, null);
        // The popup is wrap-content wide and 100 px tall.
        morePop = new PopupWindow(moreView, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
        //点击外部弹窗消失
        morePop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        morePop.setFocusable(true);
        morePop.setOutsideTouchable(true);

        moreView.findViewById(R.id.tv_share).setOnClickListener(this);
        moreView.findViewById(R.id.tv_collect).setOnClickListener(this);
        moreView.findViewById(R.id.tv_comment).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect:
                showToast("收藏");
                morePop.dismiss();
                break;
            case R.id.tv_comment:
                inputView.setVisibility(View.VISIBLE);
                showInput(etComment);
                morePop.dismiss();
                break;
            case R.id.tv_share:
                showToast("分享");
                morePop.dismiss();
                break;
        }
    }

    protected void showMorePop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is placed 200 px from the left and 10 px above the anchor's top on screen.
        morePop.showAtLocation(view, Gravity.NO_GRAVITY, 200, location[1] - 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inputView.getVisibility() == View.VISIBLE) {
            boolean isDismiss = isShouldHideInput(inputView, ev);
            if (isDismiss) {
                inputView.setVisibility(View.GONE);
                hideInput();
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    /**
     * Uses strict limits against inputView's window position, so a tap exactly on its edge counts
     * as outside and returns true.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A hidden bar never asks to be hidden again.
        if (v.getVisibility() != View.GONE) {
            int[] leftTop = {0, 0};
            inputView.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + inputView.getHeight();
            int right = left + inputView.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
