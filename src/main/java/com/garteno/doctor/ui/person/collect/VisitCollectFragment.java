/*
 * Lists the member's collected visit records in pages of 15, with pull-to-refresh and pull-up to
 * load more. Tapping a row opens the visit detail when the row has a linked id. page is the next
 * page to request and pages is the total reported by the server. initData requests page and, when
 * rows come back, appends them and advances page. A refresh resets page to 1, so the next reply
 * clears the list first. initView does not load anything itself; the list stays empty until
 * refreshData or a pull starts a request.
 */
package com.garteno.doctor.ui.person.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.VisitCollectAdapter;
import com.garteno.doctor.entity.VisitCollectDataBean;
import com.garteno.doctor.ui.inspection.VisitDetaiActivity;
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

public class VisitCollectFragment extends BaseFragment {
    /**
     * Filled by VisitCollectFragment_ViewBinding. Binding must happen before initView uses
     * recyclerView and mPtrFrame.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private List<VisitCollectDataBean.VisitCollectBean> list = new ArrayList<>();
    private VisitCollectAdapter adapter;
    /**
     * page starts at 1. pages also starts at 1 so that the first load-more is allowed before any
     * reply has set the real total.
     */
    private int page = 1;
    private int pages = 1;

    public static VisitCollectFragment newInstance() {
        return new VisitCollectFragment( );
    }

    @Override
    public int onSetLayoutId() {
        // Reuses the ac_hospital layout, which must contain the recyclerView and
        // rotate_header_list_view_frame ids that the binding requires.
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        adapter = new VisitCollectAdapter( mContext, list, R.layout.item_inspection );
        adapter.setOnItemClickLitener( new BaseRecylerAdapter.OnItemClickLitener( ) {
            @Override
            public void onItemClick(View view, int position) {
                // A row with an empty or null relevanceId ignores the tap. Otherwise that id is
                // passed under the key id to the visit detail screen.
                if (!TextUtils.isEmpty( list.get( position ).getRelevanceId( ) )) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get( position ).getRelevanceId( ));
                    skipAct( VisitDetaiActivity.class ,bundle);
                }
            }
        } );
        recyclerView.setLayoutManager( new LinearLayoutManager( mContext ) );
        recyclerView.setAdapter( adapter );
        // The pull must travel past 0.8 of the header height to trigger a refresh. The header
        // closes in 200 ms, or in 1000 ms after a refresh, and stays shown while loading.
        mPtrFrame.setResistance( 4f );
        mPtrFrame.setRatioOfHeaderHeightToRefresh( 0.8f );
        mPtrFrame.setDurationToClose( 200 );
        mPtrFrame.setDurationToCloseHeader( 1000 );
        mPtrFrame.setPullToRefresh( false );
        mPtrFrame.setKeepHeaderWhenRefresh( true );
        mPtrFrame.setLastUpdateTimeRelateObject( this );
        mPtrFrame.setPtrHandler( new PtrDefaultHandler2( ) {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The check still passes while page equals pages, so the last page is fetched.
                // Example: with pages 3 and three pages loaded, page is 4, so pulling up only
                // shows the toast and closes the footer without a request.
                if (page > pages) {
                    ToastUtils.show( "没有更多数据" );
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
        } );
    }

    @Override
    public void bindEvent() {

    }

    public void refreshData() {
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put( "memberId", Utils.getUserId() );
        // page is sent as a string, and pageSize is fixed at 15.
        params.put( "page", page + "" );
        params.put( "pageSize", "15" );
        HttpCall.post( )
                .setContext( mContext )
                .setParams( params )
                .setPtrFrame( mPtrFrame )
                .setUrl( "https://www.app-server.example/treatHeartFront/rest/member/collect/seeOrderList.do" )
                .build( )
                .call( new HttpCallBack<VisitCollectDataBean>( ) {
                    @Override
                    public void successful(String response, int id, VisitCollectDataBean bean) {
                        // A page-1 reply replaces the list and later pages append. The list is
                        // cleared here rather than before the request, so the old rows stay
                        // visible until the reply arrives.
                        if (page == 1) {
                            list.clear();
                        }
                        // page and pages change only when rows come back. An empty reply leaves
                        // both as they were, so the next pull-up asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows( ).isEmpty( )) {
                            pages = NumberFormat.toInt( bean.getData().getPages( ) );
                            page++;
                            list.addAll( bean.getData().getRows( ) );
                        }
                        // Notified on every reply, so a page-1 reply with no rows shows the
                        // emptied list.
                        adapter.notifyDataSetChanged( );
                    }

                    @Override
                    public void defeated(VisitCollectDataBean bean, Exception e, int id) {

                    }
                }, VisitCollectDataBean.class );
    }
}
