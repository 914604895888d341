/*
 * Lets the user pick video or article filters and hands them back to the launching screen as
 * result extras. initView reads the "from" extra, wires three selectable grids to their adapters
 * and lists, then starts three requests whose callbacks refill those lists. The radio group and
 * the two check boxes update isHot and isPay as the user taps. The title-bar confirm action runs
 * commit, which packs the current state into the intent, sets RESULT_OK and finishes. When "from"
 * is "1" the pay row is hidden and the hospital and member lists use the live endpoints instead of
 * the article ones.
 */
package com.garteno.doctor.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.FilterVideoAdapter;
import com.garteno.doctor.entity.FilterBean;
import com.garteno.doctor.entity.FilterHospitalDataBean;
import com.garteno.doctor.entity.HostDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterVideoActivity extends BaseTitleActivity {


    @BindView(R.id.rb_hot_1)
    RadioButton rbHot1;
    @BindView(R.id.rb_hot_2)
    RadioButton rbHot2;
    @BindView(R.id.rg_hot)
    RadioGroup rgHot;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;
    /**
     * Backs rcv2 over list2; commit reads only the first of its selected positions.
     */
    private FilterVideoAdapter adapter2;
    @BindView(R.id.rcv_3)
    RecyclerView rcv3;
    private FilterVideoAdapter adapter3;
    @BindView(R.id.rcv_4)
    RecyclerView rcv4;
    private FilterVideoAdapter adapter4;
    private List<FilterBean> list2 = new ArrayList<>();
    private List<FilterBean> list3 = new ArrayList<>();
    private List<FilterBean> list4 = new ArrayList<>();
    /**
     * Starts as "1", so the result is ranked order unless the radio group reports a change.
     */
    private String isHot = "1";//热门推荐： 1：热门排行 0：顺序排列
    /**
     * Stays empty, meaning all, unless one of the check boxes is ticked when commit runs.
     */
    private String isPay = "";//收费选择：0：免费  1：收费  ""：所有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_filter_video);
        ButterKnife.bind(this);
    }

    /**
     * Read from the launching intent in initView. A value of "1" picks the live endpoints and
     * hides the pay row; any other value, null included, keeps the article endpoints.
     */
    private String from;

    @Override
    public void initView() {
        from = getIntent().getStringExtra("from");
        if ("1".equals(from)) {
            llPay.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.VISIBLE);
        }
        setTitle("筛选条件");
        setBack();
        setRight("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        // The adapters are built before initData is called, so every request callback has an
        // adapter to notify.
        adapter2 = new FilterVideoAdapter(mContext, list2, R.layout.item_filter_video);
        adapter2.setType("2");
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter2.setSelectPosi(position);
            }
        });
        // Each grid shows three columns.
        rcv2.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        rcv2.setAdapter(adapter2);

        adapter3 = new FilterVideoAdapter(mContext, list3, R.layout.item_filter_video);
        adapter3.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter3.setSelectPosi(position);//多选
            }
        });
        rcv3.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        rcv3.setAdapter(adapter3);


        adapter4 = new FilterVideoAdapter(mContext, list4, R.layout.item_filter_video);
        adapter4.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter4.setSelectPosi(position);//多选
            }
        });
        rcv4.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        rcv4.setAdapter(adapter4);
        initData();
    }

    /**
     * Turns the on-screen choices into result extras. The check boxes are read only here, so isPay
     * becomes "0" for free or "1" for paid, or stays "" when neither is ticked. hospitalSecondName
     * is added only when something is selected in the first grid, while hospitalId and name are
     * always present, possibly empty. The keys match the parameters of LectureLeftFragment's
     * filter refreshData.
     */
    private void commit() {
        if (cbFree.isChecked()) {
            isPay = "0";
        }
        if (cbPay.isChecked()) {
            isPay = "1";
        }
        // The extras go onto the launching intent itself, which is then returned through
        // setResult.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("isHot", isHot);
        bundle.putString("isPay", isPay);
        // The first selected position is used as an index into list2 to fetch that item's name.
        if(adapter2.getSelectList().size()>0){
            bundle.putString("hospitalSecondName", list2.get(adapter2.getSelectList().get(0)).getName());
        }
        bundle.putString("hospitalId", transform(list3, adapter3));
        bundle.putString("name", transform(list4, adapter4));
        intent.putExtras(bundle);
        FilterVideoActivity.this.setResult(Activity.RESULT_OK,//回调码
                intent);
        FilterVideoActivity.this.finish();
    }

    /**
     * Joins the selected items into a quoted, comma-separated string in the order of the adapter's
     * selection list. Hospital items contribute their id and any other item its name; for example,
     * names "A" and "C" at selected positions 0 and 2 give "'A','C'". With no selection the result
     * is the empty string, which LectureLeftFragment leaves out of its request.
     */
    private String transform(List<FilterBean> list, FilterVideoAdapter adapter) {
        StringBuilder sb = new StringBuilder("");
        List<Integer> selectList = adapter.getSelectList();
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                FilterBean hostBean = list.get(selectList.get(i));
                if (hostBean instanceof FilterHospitalDataBean.FilterHospitalBean) {
                    FilterHospitalDataBean.FilterHospitalBean filterHospitalBean = (FilterHospitalDataBean.FilterHospitalBean) hostBean;
                    // The last item gets no trailing comma.
                    if (i == selectList.size() - 1) {
                        sb.append("'" + filterHospitalBean.getId() + "'");
                    } else {
                        sb.append("'" + filterHospitalBean.getId() + "'").append(",");
                    }
                } else {
                    if (i == selectList.size() - 1) {
                        sb.append("'" + hostBean.getName() + "'");
                    } else {
                        sb.append("'" + hostBean.getName() + "'").append(",");
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * The three requests are independent, and each callback fills only its own list and adapter.
     */
    private void initData() {
        getGroupList();
        getHospitalList();
        getHostList();
    }

    private void getHospitalList() {
        String url = "https://www.api-host.example/treatHeartFront/rest/article/info/findScreenHospital.do";
        if ("1".equals(from)) {
            url = "https://www.api-host.example/treatHeartFront/rest/live/info/findScreenHospital.do";
        }
        HashMap<String, String> map = new HashMap<>();
        // Asks for page 1 with a page size of 100 and isTeam set to 1; only this first page is
        // ever loaded.
        map.put("page", 1 + "");
        map.put("pageSize", "100");
        map.put("isTeam", 1 + "");
        HttpCall.post().setContext(mContext).setParams(map)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<FilterHospitalDataBean>() {
                    @Override
                    public void successful(String response, int id, FilterHospitalDataBean o) {
                        // Clearing first makes a repeat call replace the list rather than append
                        // to it; a null or empty data field leaves it empty.
                        list3.clear();
                        if (o.getData() != null && !o.getData().isEmpty()) {
                            list3.addAll(o.getData());
                        }
                        adapter3.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(FilterHospitalDataBean o, Exception e, int id) {

                    }
                }, FilterHospitalDataBean.class);
    }


    private void getGroupList() {
        HashMap<String, String> map = new HashMap<>();
        HttpCall.post().setContext(this).setParams(map).setUrl("https://www.api-host.example/treatHeartFront/rest/hospital/administrative/second/findSecondList.do").build().call(new HttpCallBack<HostDataBean>() {
            @Override
            public void successful(String response, int id, HostDataBean o) {
                // Cleared before refilling, for the same reason as the hospital list; null data
                // leaves it empty.
                list2.clear();
                if (o.getData() != null) {
                    list2.addAll(o.getData());
                }
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void defeated(HostDataBean o, Exception errorMsg, int id) {

            }
        }, HostDataBean.class);
    }

    private void getHostList() {
        String url = "https://www.api-host.example/treatHeartFront/rest/article/info/findScreenMember.do";
        if ("1".equals(from)) {
            url = "https://www.api-host.example/treatHeartFront/rest/live/info/findScreenMember.do";
        }
        HashMap<String, String> map = new HashMap<>();
        HttpCall.post().setContext(this).setParams(map).setUrl(url).build()
                .call(new HttpCallBack<HostDataBean>() {
                    @Override
                    public void successful(String response, int id, HostDataBean o) {
                        list4.clear();
                        if (o.getData() != null) {
                            list4.addAll(o.getData());
                        }
                        adapter4.notifyDataSetChanged();

                    }

                    @Override
                    public void defeated(HostDataBean o, Exception errorMsg, int id) {

                    }
                }, HostDataBean.class);
    }

    /**
     * Any checked id other than rb_hot_1 counts as sequential order, "0".
     */
    @Override
    public void bindEvent() {
        rgHot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_hot_1) {
                    isHot = "1";
                } else {
                    isHot = "0";
                }
            }
        });
    }

    @BindView(R.id.cb_free)
    CheckBox cbFree;
    @BindView(R.id.cb_pay)
    CheckBox cbPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    /**
     * Keeps the two fee check boxes exclusive: ticking one clears the other, and unticking leaves
     * both clear, which commit reports as all.
     */
    @OnClick({R.id.cb_free, R.id.cb_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_free:
                if (cbFree.isChecked()) {
                    cbPay.setChecked(false);
                }
                break;
            case R.id.cb_pay:
                if (cbPay.isChecked()) {
                    cbFree.setChecked(false);
                }
                break;
        }
    }
}
