/*
 * Lets the user pick departments for the hospital whose id arrives in the launching intent, and
 * hands the picks back to the caller. Each refresh or load-more fetches the first-level list.
 * getChildDatas then fetches each entry's second-level list one request at a time, using the
 * shared flag field as the index into departs. Only after the last reply is everything appended to
 * list and shown through KeshiAdapter. The title-bar save button joins the adapter's selections
 * into comma-separated strings and finishes with RESULT_OK.
 */
package com.garteno.doctor.ui.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.KeshiAdapter;
import com.garteno.doctor.entity.DepartDataBean;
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

public class KeshiListActivity extends BaseTitleActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private KeshiAdapter adapter;
    /**
     * page is the next page and pages the page count. pages is never changed here, so it stays 1.
     * After the first full load page becomes 2, and every later pull-up stops with the
     * no-more-data toast.
     */
    private int page = 1;
    private int pages = 1;

    private List<DepartDataBean.DepartBean> list = new ArrayList<>();

    /**
     * hospitalId is read from the intent extras in initView; while it is empty, initData only
     * shows a toast. flag is the index of the first-level department whose children are being
     * fetched, and it is reset to 0 on refresh, on completion and on failure.
     */
    String hospitalId = "";
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_keshi_list);
    }

    @Override
    public void initView() {
        Log.e("initView", "initView ");
        setTitle("选择科室");
        setBack();
        // Builds three parallel strings from the adapter's selections, putting a comma only
        // between items. For selections with first-level ids 3 and 5, ids 10 and 12 and names A
        // and B, the results are "3,5", "10,12" and "A,B". With no selection all three are empty.
        // They are returned to the caller under the same three keys.
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DepartDataBean.DepartBean> s = new ArrayList<>();
                Log.e("getSelects", "getSelects " + adapter.getSelects().size());
                StringBuilder administrativeOneId = new StringBuilder("");
                StringBuilder administrativeTwoId = new StringBuilder("");
                StringBuilder departmentName = new StringBuilder("");
                for (int i = 0; i < adapter.getSelects().size(); i++) {
                    Log.e("getSelects", "getHospitaId " + adapter.getSelects().get(i).getHospitalAdministrativeFirstId());
                    if (i == adapter.getSelects().size() - 1) {
                        administrativeOneId.append(adapter.getSelects().get(i).getHospitalAdministrativeFirstId());
                        administrativeTwoId.append(adapter.getSelects().get(i).getId());
                        departmentName.append(adapter.getSelects().get(i).getName());
                    } else {
                        administrativeOneId.append(adapter.getSelects().get(i).getHospitalAdministrativeFirstId()).append(",");
                        administrativeTwoId.append(adapter.getSelects().get(i).getId()).append(",");
                        departmentName.append(adapter.getSelects().get(i).getName()).append(",");
                    }
                }

                KeshiListActivity.this.administrativeOneId = administrativeOneId.toString();
                KeshiListActivity.this.administrativeTwoId = administrativeTwoId.toString();
                KeshiListActivity.this.departmentName = departmentName.toString();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("administrativeOneId",administrativeOneId.toString());
                bundle.putString("administrativeTwoId",administrativeTwoId.toString());
                bundle.putString("departmentName",departmentName.toString());
                intent.putExtras(bundle);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // getExtras() must be non-null here. A missing hospitalId key leaves the field null, which
        // TextUtils.isEmpty treats like an empty id.
        hospitalId = getIntent().getExtras().getString("hospitalId");
        adapter = new KeshiAdapter(mContext, list, R.layout.item_keshi);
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
        // Pull-down resets page and flag and reloads; pull-up reloads only while page has not
        // passed pages.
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
                flag = 0;
                initData();
            }
        });
        // Starts the first load by triggering the refresh handler 100 ms after setup, so it takes
        // the same path as a pull-down.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        if (TextUtils.isEmpty(hospitalId)) {
            showToast("请先选择医院");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("hospitaId", hospitalId);
            HttpCall.post().setContext(this)
                    .setParams(params)
                    .setUrl("https://www.service-host.example/treatHeartFront/rest/hospital/administrative/first/list.do")
                    .setPtrFrame(mPtrFrame).build().call(new HttpCallBack<DepartDataBean>() {
                @Override
                public void successful(String json, int id, DepartDataBean net) {
                    // Clears the shown list and the adapter's selection list before the child
                    // requests start. The rows reappear only when getChildDatas finishes the last
                    // entry.
                    departs = net.getData();
                    list.clear();
                    adapter.getSelects().clear();
                    adapter.notifyDataSetChanged();
                    getChildDatas(KeshiListActivity.this, departs);
                }

                @Override
                public void defeated(DepartDataBean call, Exception e, int id) {
                    mPtrFrame.refreshComplete();
                }
            }, DepartDataBean.class);
        }
    }

    @Override
    public void bindEvent() {
    }

    /**
     * departs is the same list that initData passes to getChildDatas, so departs.get(flag) and
     * parentsList.get(flag) name the same item. The three strings keep the last saved selection.
     */
    private List<DepartDataBean.DepartBean> departs;
    private String administrativeOneId;
    private String administrativeTwoId;
    private String departmentName;

    // Loads the second-level departments of each first-level department one after another, indexed by flag
    private void getChildDatas(final Context mContext, final List<DepartDataBean.DepartBean> parentsList) {

        // Each success moves flag forward and calls this method again, so the requests run one
        // after another and never overlap. With an empty parentsList no request is made and list
        // stays empty.
        if (flag < parentsList.size()) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("hospitalAdministrativeFirstId", parentsList.get(flag).getId());
            HttpCall.post().setContext(mContext)
                    .setParams(params)
                    .setUrl("https://www.service-host.example/treatHeartFront/rest/hospital/administrative/second/list.do")
                    .build().call(new HttpCallBack<DepartDataBean>() {
                @Override
                public void successful(String json, int id, DepartDataBean call) {
                   //解析 如果没有二级科室就创建一个段的集合反之添加
                    if(call.getData()!=null&&call.getData().size()>0){
                        departs.get(flag).setChildDepart(call.getData());
                    }else {
                        departs.get(flag).setChildDepart(new ArrayList<DepartDataBean.DepartBean>(){
                            {
                                add(departs.get(flag));
                            }
                        });
                    }
                    // Example with three entries: the replies for flag 0 and 1 step flag on. The
                    // reply for flag 2 appends all three, ends the refresh, advances page and
                    // resets flag for the next load.
                    if (flag == parentsList.size() - 1) {
                        list.addAll(departs);
                        adapter.notifyDataSetChanged();
                        mPtrFrame.refreshComplete();
                        page++;
                        flag = 0;
                    } else {
                        flag++;
                        getChildDatas(KeshiListActivity.this, parentsList);
                    }
                }
                @Override
                public void defeated(DepartDataBean call, Exception e, int id) {
                    // A failed child request resets flag and ends the chain, so nothing from this
                    // load is appended.
                    flag = 0;
                }
            },DepartDataBean.class);
        }
    }
}
