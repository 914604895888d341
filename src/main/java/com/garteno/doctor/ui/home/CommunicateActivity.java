/*
 * Shows the signed-in user's forum feed in a pull-to-refresh list whose header carries the user's
 * own name and avatar, and lets the user publish, favourite, share and comment on posts. Pages of
 * 15 posts come from one list endpoint. When loading more, the last loaded post's id and date are
 * sent as the cursor; a refresh or a return from the publish screen replaces the list instead. A
 * post's more button stores its index in selectPosi and opens one shared popup, and the popup
 * actions and the comment bar all act on that index. A reply to a comment also stores the
 * comment's index and sets isReplyComment, which addComment reads when it sends.
 */
package com.garteno.doctor.ui.home;

import android.app.Activity;
import android.content.Intent;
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
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.ui.common.ShareListener;
import com.garteno.doctor.utils.Utils;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.VerifyUtil;
import com.garbelio.library.view.MyPtr;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunicateActivity extends BaseTitleActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_to_name)
    TextView tv_to_name;

    private CommunicateAdapter adapter;
    private View headView;
    private ImageView iv_head;
    private TextView tv_name;

    private String id;
    private String createDate;
    /**
     * Chooses whether the next response is appended or replaces the list; the callback reads it
     * when the response arrives, not when the request was sent.
     */
    private boolean isLoadMore;
    /**
     * Backing list of the adapter, changed in place and followed by notifyDataSetChanged; every
     * stored index below points into it.
     */
    private List<ForumListDataBean.ForumBean> list = new ArrayList<>();
    private PopupWindow morePop;
    /**
     * Index in list of the post that the popup, favourite, share and comment actions apply to; set
     * by the more button or by a comment tap.
     */
    private int selectPosi;
    /**
     * True when the comment bar replies to a comment inside a post, false when it comments on the
     * post itself; decides whether addComment sends toMemberId.
     */
    private boolean isReplyComment;
    /**
     * Index of the replied-to comment within the selected post's forumComment list; it only has
     * meaning while isReplyComment is true.
     */
    private int selectInnerPosi;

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
                // Started for a result so that onActivityResult can reload the feed once a post is
                // published.
                skipActForResult(EditCircleInfoActivity.class, REQ);
            }
        });

        initHead();
        adapter = new CommunicateAdapter(mContext, list, R.layout.item_communicate);
        adapter.addHeaderView(headView);
        adapter.setOnIconClickListener(new CommunicateAdapter.OnIconClickListener() {
            @Override
            public void onMoreClick(int position, View view) {
                // The index is stored before the popup opens because showMorePop reads it to pick
                // the favourite label.
                selectPosi = position;
                showMorePop(view);
            }

            @Override
            public void onHeadClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", list.get(position).getMemberId());
                skipAct(CommunicateOtherActivity.class, bundle);
            }

            @Override
            public void onCommentItemClick(int outPosi, int itemPosi, String toMemberId) {
                // Replying to a comment opens the bar with that comment's author as the target
                // name, and keeps both indices for addComment.
                inputView.setVisibility(View.VISIBLE);
                showInput(etComment);
                selectPosi = outPosi;
                selectInnerPosi = itemPosi;
                isReplyComment = true;
                tv_to_name.setText(list.get(selectPosi).getForumComment().get(selectInnerPosi).getNickName());

            }
        });

        adapter.setOnItemClickLitener(new CommunicateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole post object goes to the detail screen as a Serializable extra.
                bundle.putSerializable("forumBean", list.get(position));
                skipAct(CircleDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Pull tuning: resistance 4 slows the drag, a pull of 0.8 of the header height is enough
        // to refresh, and with pull-to-refresh off the refresh starts on release rather than while
        // dragging.
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Both directions go through initData, and only isLoadMore tells it whether to send the
        // cursor and whether to keep the current rows.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isLoadMore = true;
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isLoadMore = false;
                initData();
            }
        });
        // The first load starts 100 ms later through autoRefresh, so it runs through
        // onRefreshBegin with isLoadMore false and shows the refresh header.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        initMorePop();
        // The header shows the signed-in user, not the author of any post.
        UserDataBean.UserBean user = Utils.getUser();
        tv_name.setText(user.getNickName());
        Glide.with(mContext).load(user.getHeadImgUrlPath()).into(iv_head);
    }

    private void initHead() {
        // The header is inflated with no parent, so it gets explicit full-width, wrap-height
        // layout params before it is added to the adapter.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_communicate_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tapping one's own avatar opens the single-member feed for the current user id.
                bundle.putString("memberId", Utils.getUserId());
                skipAct(CommunicateOtherActivity.class, bundle);
            }
        });
    }

    /**
     * Loads one page of up to 15 posts for the current user. When loading more with rows present,
     * the last row's fiId and createDate are sent as id and createDate, so with 30 posts loaded
     * the cursor is post 30. With an empty list no cursor is sent and the first page is appended.
     * On success a refresh clears the list first, and an empty or null data list adds nothing but
     * still redraws.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "15");
        params.put("memberId", Utils.getUserId());
        if (isLoadMore && list.size() > 0) {
            ForumListDataBean.ForumBean forumBean = list.get(list.size() - 1);
            params.put("id", forumBean.getFiId());
            params.put("createDate", forumBean.getCreateDate());
        }
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.forum-api.example/treatHeartFront/rest/forum/info/list.do")
                .build()
                .call(new HttpCallBack<ForumListDataBean>() {
                    @Override
                    public void successful(String response, int id, ForumListDataBean bean) {
                        if (!isLoadMore) {
                            list.clear();
                        }
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ForumListDataBean bean, Exception e, int id) {

                    }
                }, ForumListDataBean.class);
    }

    /**
     * Request code of the publish screen, matched in onActivityResult.
     */
    private final int REQ = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK before the publish check, so share flows started from
        // this screen can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ && resultCode == Activity.RESULT_OK) {
            // After publishing, the feed reloads from the top so the new post shows first.
            isLoadMore = false;
            initData();
        }
    }

    /**
     * Favourite label in the popup; its text is set from the selected post before each showing and
     * after each favourite change.
     */
    private TextView tv_collect;

    private void initMorePop() {
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.pop_more, null);
        // The popup is wrap-content wide and 100 px tall; with a background drawable, focus and
        // outside touch enabled, a tap outside it dismisses it.
        morePop = new PopupWindow(moreView, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
        morePop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        morePop.setFocusable(true);
        morePop.setOutsideTouchable(true);

        tv_collect = (TextView) moreView.findViewById(R.id.tv_collect);
        moreView.findViewById(R.id.tv_share).setOnClickListener(this);
        moreView.findViewById(R.id.tv_collect).setOnClickListener(this);
        moreView.findViewById(R.id.tv_comment).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // An isCount above zero marks the selected post as already favourited, so the tap
            // cancels; zero or below adds it.
            case R.id.tv_collect:
                if (list.get(selectPosi).getIsCount() > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
            case R.id.tv_comment:
                // Commenting on the post itself clears the reply flag, so no toMemberId is sent,
                // and shows the post author as the target name.
                isReplyComment = false;
                inputView.setVisibility(View.VISIBLE);
                showInput(etComment);
                tv_to_name.setText(list.get(selectPosi).getNickName());
                morePop.dismiss();
                break;
            case R.id.tv_share:
                share();
                morePop.dismiss();
                break;
            // The send button reaches this switch through the listener set in bindEvent.
            case R.id.tv_send:
                addComment();
                break;
        }
    }

    /**
     * Opens the share board limited to WeChat chat and WeChat Moments, sharing a web card with a
     * fixed title and description and the app icon as thumbnail; ShareListener receives the
     * outcome.
     */
    private void share() {
        String url = "https://developer.umeng.com/docs/66632/detail/66639";
        UMWeb web = new UMWeb(url);
        web.setTitle("标题");//标题
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));  //缩略图
        web.setDescription("my description");//描述

        new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(mContext))
                .open();
    }

    /**
     * Adds or cancels the selected post as a favourite, picking the endpoint from the flag and
     * sending the post's fiId as relevanceId. On success the post's isCount is flipped to 1 or -1,
     * and the popup label and toast follow. On failure nothing changes and the popup stays open.
     */
    private void collect(final boolean collect) {
        String url = "https://www.forum-api.example/treatHeartFront/rest/member/collect/add.do";
        if (!collect)
            url = "https://www.forum-api.example/treatHeartFront/rest/member/collect/cancel.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", list.get(selectPosi).getFiId());
        params.put("type", "3");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        // The post is read again by selectPosi when the response arrives, and the
                        // flip follows its isCount at that moment rather than the collect flag.
                        ForumListDataBean.ForumBean forumBean = list.get(selectPosi);
                        if (forumBean.getIsCount() > 0) {
                            forumBean.setIsCount(-1);
                            tv_collect.setText("收藏");
                            showToast("取消收藏成功");
                        } else {
                            forumBean.setIsCount(1);
                            tv_collect.setText("取消收藏");
                            showToast("收藏成功");
                        }
                        morePop.dismiss();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * Sends the bar's text as a comment on the selected post, or as a reply when isReplyComment is
     * set. On success it appends a local copy to that post, so the comment shows without a reload.
     */
    private void addComment() {
        // The post is captured here, so the local append goes to this post even if selectPosi
        // changes before the response.
        final ForumListDataBean.ForumBean forumBean = list.get(selectPosi);
        String forumId = forumBean.getFiId();
        final String content = etComment.getText().toString().trim();
        // Text that is empty after trimming sends nothing and leaves the bar open.
        if (content.isEmpty()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("memberId", Utils.getUserId());
        // The reply target is read now, as the request is sent.
        final String toNickName = isReplyComment ? forumBean.getForumComment().get(selectInnerPosi).getNickName() : null;
        if (isReplyComment) {
            String toMemberId = forumBean.getForumComment().get(selectInnerPosi).getMemberId();
            params.put("toMemberId", toMemberId);
        }
        params.put("forumId", forumId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.forum-api.example/treatHeartFront/rest/forum/comment/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        etComment.setText("");
                        inputView.setVisibility(View.GONE);
                        hideInput();

                        // The local comment carries the text, the user's own nickname and
                        // toNickName, which stays null for a comment on the post itself.
                        List<ForumListDataBean.ForumCommentBean> forumComment = forumBean.getForumComment();
                        ForumListDataBean.ForumCommentBean commentBean = new ForumListDataBean.ForumCommentBean();
                        commentBean.setContent(content);
                        commentBean.setNickName(Utils.getUser().getNickName());
                        commentBean.setToNickName(toNickName);
                        forumComment.add(commentBean);

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);

    }

    /**
     * The label has to match the selected post before showing, because one popup serves every
     * post.
     */
    protected void showMorePop(View view) {
        ForumListDataBean.ForumBean forumBean = list.get(selectPosi);
        if (forumBean.getIsCount() > 0)
            tv_collect.setText("取消收藏");
        else
            tv_collect.setText("收藏");

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup sits 200 px from the left edge and 10 px above the anchor's top on screen; an
        // anchor at y 640 puts it at y 630.
        morePop.showAtLocation(view, Gravity.NO_GRAVITY, 200, location[1] - 10);
    }

    @Override
    public void bindEvent() {
        VerifyUtil.noEmoji(etComment);
        tvSend.setOnClickListener(this);
    }


    /**
     * While the comment bar is open, a finger-down outside it closes the bar and keyboard and
     * returns false without dispatching, so that tap reaches no view. Taps inside the bar and all
     * other events dispatch normally.
     */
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
     * Compares the touch point with inputView's window bounds using strict limits, so a tap
     * exactly on an edge counts as outside. A bar at left 0, top 1700, 1080 wide and 120 tall
     * keeps taps with x between 0 and 1080 and y between 1700 and 1820; a tap at y 1650 returns
     * true.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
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
