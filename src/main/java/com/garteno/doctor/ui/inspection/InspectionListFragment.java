/*
 * Shows a paged, pull-to-refresh list of orders for the signed-in user, filtered by the "type"
 * argument ("0" to "4"). type selects both the isState filter sent to the server and which detail
 * screen a tapped row opens. page and pages are shared by the refresh handler and initData. A
 * refresh resets page to 1, each non-empty response advances page and updates pages, and load-more
 * stops once page passes pages. A row's cancel button confirms first, then opens
 * CancelVisitReqActivity in its day-wide mode.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.InspectionAdapter;
import com.garteno.doctor.entity.DoctorVisitListDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseFragment;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.NumberFormat;
import com.garbelio.library.util.ToastUtils;
import com.garbelio.library.view.MyPtr;
import com.garbelio.library.widget.dialog.SureDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 诊疗
 */

public class InspectionListFragment extends BaseFragment {

    private InspectionAdapter adapter;
    private List<DoctorVisitListDataBean.DoctorVisitBean> list = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1; advanced only after a response with rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; stays 1 until one arrives.
     */
    private int pages = 1;
    private String type;
    Unbinder unbinder;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    @Override
    public void initView() {
        type = getArguments().getString("type");

        adapter = new InspectionAdapter(mContext, list, R.layout.item_inspection);
        // The adapter receives the same type, which it uses for its rows.
        adapter.setType(type);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                // A type outside "0" to "4" matches no case, so tapping a row opens nothing.
                switch (type) {
                    case "0":
                    case "1":
                        //预约详情
                        skipAct(VisitDetaiActivity.class, bundle);
                        break;

                    case "2":
                        //预约详情
                        skipAct(VisitUnCompleteDetaiActivity.class, bundle);
                        break;
                    case "3":
                    case "4":
                        // Only types "3" and "4" pass the type on to the detail screen.
                        bundle.putString("type", type);
                        //诊疗详情
                        skipAct(VisitEndInfoActivity.class, bundle);
                        break;
                }
            }
        });
        adapter.setListener(new InspectionAdapter.OnCancelClickListener() {
            @Override
            public void onClick(final int position) {
                SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("点击确定将取消当天全部接诊！");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        // "2" makes CancelVisitReqActivity call its day-wide request, which also
                        // needs createDate.
                        bundle.putString("from", "2");
                        // Keeps the text of seeDate before the first space, so a value "A B" sends
                        // "A". A value with no space is sent whole.
                        bundle.putString("createDate", list.get(position).getSeeDate().split(" ")[0]);
                        skipAct(CancelVisitReqActivity.class, bundle);
                    }
                });
                dialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//添加LinearLayoutManager展示效果
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4);//阻力
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);//触发刷新的头部高度比例
        mPtrFrame.setDurationToClose(200);//回弹时间
        mPtrFrame.setDurationToCloseHeader(1000);//头部回弹时间
        // With false, a refresh starts when the user releases past the threshold rather than as
        // soon as it is reached.
        mPtrFrame.setPullToRefresh(false);//刷新方式
        mPtrFrame.setKeepHeaderWhenRefresh(true);//刷新时是否保留头部的样子
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages = 3, after pages 1 to 3 load, page is 4, so this shows a
                // toast and closes the footer without sending a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

    }

    /**
     * Public so that other code can reload the list from its first page.
     */
    public void refreshData() {
        page = 1;
        initData();
    }

    private void initData() {
        // Stays empty for a type outside "0" to "4", and is sent that way.
        String isState = "";
        switch (type) {
            case "0":
                isState = "11";
                break;
            case "1":
                isState = "10";
                break;
            case "2":
                isState = "12";
                break;
            case "3":
                // Types "3" and "4" each ask for several states as a comma-separated list.
                isState = "3,8";
                break;
            case "4":
                isState = "4,5,6";
                break;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("doctorId", Utils.getUserId());
        param.put("isState", isState);
        param.put("page", page + "");
        param.put("pageSize", 15 + "");
        HttpCall.post().setContext(mContext).setParams(param).setPtrFrame(mPtrFrame).setUrl("https://www.heartclinic.example/treatHeartFront/rest/see/order/findDoctorSeeOrderList.do").build().call(new HttpCallBack<DoctorVisitListDataBean>() {
            @Override
            public void successful(String httpResult, int id, DoctorVisitListDataBean bean) {
                // This is checked before page is incremented, so only a first-page response
                // replaces the list; later pages append.
                if (page == 1) {
                    list.clear();
                }
                // A response with no rows leaves page and pages unchanged, so the next load-more
                // asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(DoctorVisitListDataBean bean, Exception e, int id) {

            }
        }, DoctorVisitListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view; the returned unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the fragment's view is destroyed.
        unbinder.unbind();
    }
}
