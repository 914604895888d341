/*
 * Shows the signed-in member's collected news items as a paged list with pull-down refresh and
 * pull-up load-more. initView ties the adapter to the shared list and installs the gesture
 * handler. Both gestures and refreshData lead to initData, which posts the page request and, on
 * success, appends the rows and advances the page counter. The page and pages fields carry paging
 * state between calls. Tapping a row opens that item's detail page in MyWebActivity.
 */
package com.garteno.doctor.ui.person.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.NewsCollectAdapter;
import com.garteno.doctor.entity.NewsCollectDataBean;
import com.garteno.doctor.ui.common.MyWebActivity;
import com.garteno.doctor.utils.Utils;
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

public class NewsCollectFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    /**
     * The adapter renders this same instance, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<NewsCollectDataBean.NewsCollectBean> list = new ArrayList<>();
    private NewsCollectAdapter adapter;
    /**
     * Next page to request, counted from 1; it advances only after a response that carried rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; starting at 1 lets the first load-more
     * through before any data has arrived.
     */
    private int pages = 1;

    public static NewsCollectFragment newInstance() {
        return new NewsCollectFragment( );
    }

    @Override
    public int onSetLayoutId() {
        // The layout must contain the recyclerView and rotate_header_list_view_frame ids, because
        // the binding class looks both up as required views.
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        adapter = new NewsCollectAdapter( mContext, list, R.layout.item_news_collect );
        adapter.setOnItemClickLitener( new BaseRecylerAdapter.OnItemClickLitener( ) {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with an empty relevanceId do nothing on tap; otherwise the id is appended
                // to the detail endpoint and also passed with the title.
                NewsCollectDataBean.NewsCollectBean bean = list.get( position );
                if (!TextUtils.isEmpty( bean.getRelevanceId() ))
                    MyWebActivity.start( mContext, "https://www.app-server.example/treatHeartFront/rest/information/info/findDetail.do?id=" + bean.getRelevanceId(), bean.getTitle(), bean.getRelevanceId(),"4" );
            }
        } );
        recyclerView.setLayoutManager( new LinearLayoutManager( mContext ) );
        recyclerView.setAdapter( adapter );
        // Pull tuning: drag resistance, the fraction of header height that must be pulled to
        // trigger, and close animation times in milliseconds.
        mPtrFrame.setResistance( 4f );
        mPtrFrame.setRatioOfHeaderHeightToRefresh( 0.8f );
        mPtrFrame.setDurationToClose( 200 );
        mPtrFrame.setDurationToCloseHeader( 1000 );
        // With false, a refresh starts on release past the threshold rather than as soon as it is
        // reached, and the next setting keeps the header shown while loading.
        mPtrFrame.setPullToRefresh( false );
        mPtrFrame.setKeepHeaderWhenRefresh( true );
        mPtrFrame.setLastUpdateTimeRelateObject( this );
        mPtrFrame.setPtrHandler( new PtrDefaultHandler2( ) {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: once pages 1 to 3 of a 3-page result have loaded, page is 4, so the
                // toast shows and the footer is closed here because no request is made.
                if (page > pages) {
                    ToastUtils.show( "没有更多数据" );
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The old rows stay visible until page one arrives; they are cleared in
                // successful.
                page = 1;
                initData();
            }
        } );
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Lets a host reload from page one without a gesture, taking the same path as onRefreshBegin.
     */
    public void refreshData() {
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put( "memberId", Utils.getUserId() );
        params.put( "page", page + "" );
        // A fixed 15 rows per page; pages from the server is counted against this size.
        params.put( "pageSize", "15" );
        HttpCall.post( )
                .setContext( mContext )
                .setParams( params )
                .setPtrFrame( mPtrFrame )
                .setUrl( "https://www.app-server.example/treatHeartFront/rest/member/collect/informationList.do" )
                .build( )
                .call( new HttpCallBack<NewsCollectDataBean>( ) {
                    @Override
                    public void successful(String response, int id, NewsCollectDataBean bean) {
                        // Clearing here, rather than when page is reset, keeps the list intact if
                        // the refresh request fails.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing or empty data block leaves page and pages unchanged, so the
                        // next load-more asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows( ).isEmpty( )) {
                            pages = NumberFormat.toInt( bean.getData().getPages( ) );
                            page++;
                            list.addAll( bean.getData().getRows( ) );
                        }
                        // Runs on every success, so a first page with no rows shows an empty list.
                        adapter.notifyDataSetChanged( );
                    }

                    @Override
                    public void defeated(NewsCollectDataBean bean, Exception e, int id) {

                    }
                }, NewsCollectDataBean.class );
    }
}
