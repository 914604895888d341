/*
 * Shows the messages for the member id from Utils.getUserId() in pages of 15, with pull-down
 * refresh and pull-up load-more, and opens a message when its row is tapped. initData and the
 * refresh handler share page and pages: a refresh sets page to 1 so the next reply replaces the
 * list, while later replies append. readMsg first marks an unread message as read on the server,
 * then opens either VisitRecomendDetaiActivity or MessageDetailActivity.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.MessageAdapter;
import com.garteno.doctor.entity.MessageDataBean;
import com.garteno.doctor.ui.inspection.VisitRecomendDetaiActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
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

public class MessageActivity extends BaseTitleActivity {


    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MessageAdapter adapter;
    /**
     * page is the next page to ask for, and pages is the total from the last non-empty reply.
     * Load-more stops once page exceeds pages.
     */
    private int page = 1;
    private int pages = 1;

    private List<MessageDataBean.MessageBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("消息通知列表");
        setBack();
        adapter = new MessageAdapter(mContext, list, R.layout.item_message);
        // Tapped rows go to readMsg by adapter position, which indexes list directly.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                readMsg(position);
            }
        });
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
        // Triggers the first load through onRefreshBegin 100 ms after setup, so it starts from
        // page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /** 阅读消息
     */
    private void readMsg(final int position) {
        // A message whose isRead is "1" opens at once without a request. Category "8" with a
        // non-empty relevance id passes that id under "id". Any other message is passed whole as a
        // Serializable under "MessageBean", the key MessageDetailActivity reads.
        final MessageDataBean.MessageBean messageBean=list.get(position);
        if ("1".equals(messageBean.getIsRead())){
            Bundle bundle = new Bundle();
            if("8".equals(messageBean.getCategoryId())&&!TextUtils.isEmpty(messageBean.getRelevanceId())){//如果是推荐随访问卷跳转随访问卷界面
                bundle.putString("id", messageBean.getRelevanceId());
                skipAct(VisitRecomendDetaiActivity.class, bundle);
            }else {
                bundle.putSerializable("MessageBean", messageBean);
                skipAct(MessageDetailActivity.class, bundle);
            }
        }else {
            // An unread message opens only after the read request succeeds. The bean is then set
            // to "1" locally, so a later tap skips the request. If the request fails, nothing
            // opens and the message stays unread in the list.
            HashMap<String, String> params = new HashMap<>();
            params.put("id",  list.get(position).getId());
            HttpCall.post().setContext(mContext)
                    .setParams(params)
                    .setUrl("https://www.service-host.example/treatHeartFront/rest/member/message/read.do")
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successful(String json, int id, BaseBean net) {
                    messageBean.setIsRead("1");
                    adapter.notifyDataSetChanged();
                    Bundle bundle = new Bundle();
                    if("8".equals(messageBean.getCategoryId())&&!TextUtils.isEmpty(messageBean.getRelevanceId())){//如果是推荐随访问卷跳转随访问卷界面
                        bundle.putString("id", messageBean.getRelevanceId());
                        skipAct(VisitRecomendDetaiActivity.class, bundle);
                    }else {
                        bundle.putSerializable("MessageBean", messageBean);
                        skipAct(MessageDetailActivity.class, bundle);
                    }
                }
                @Override
                public void defeated(BaseBean call, Exception e, int id) {
                }
            },BaseBean.class);
        }
    }

    /**
     * 获取消息通知
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/member/message/list.do")
                .setPtrFrame(mPtrFrame).build().call(new HttpCallBack<MessageDataBean>() {
            @Override
            public void successful(String json, int id, MessageDataBean messageDataBean) {
                // A page-1 reply replaces the list, so a pull-down refresh discards older rows
                // before adding the new ones.
                if (page == 1) {
                    list.clear();
                }
                // Only a non-empty page advances page and updates pages. Example: with pages "3",
                // three successful loads leave page at 4, and the next pull-up stops with the
                // no-more-data toast instead of sending a request. An empty reply leaves page
                // unchanged, so the same page is asked for again next time.
                if (messageDataBean.getData() != null && !messageDataBean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(messageDataBean.getData().getPages());
                    page++;
                    list.addAll(messageDataBean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MessageDataBean call, Exception e, int id) {

            }
        }, MessageDataBean.class);

    }

    @Override
    public void bindEvent() {
    }
}
