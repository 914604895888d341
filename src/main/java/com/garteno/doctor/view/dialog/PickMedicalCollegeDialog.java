/*
 * Shows a bottom sheet where the user drills down from province to city, then picks a hospital, or
 * a medical college when built with type "1". progress holds the depth. At 0 the provinces are
 * listed, and at 1 the picked province's cities are listed, or its counties when it has just one
 * city. A pick at depth 2 queries the server, and the results fill a second list, whose tap
 * dismisses and reports that entry's name and id. An Enter key in the search box runs the same
 * query with the typed name added. The back arrow either closes search results or steps up one
 * level, clearing the ids that level set.
 */
package com.garteno.doctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PickMedicalCollegeAdapter;
import com.garteno.doctor.adapter.PickMedicalCollegeAdapter2;
import com.garteno.doctor.entity.MedicalCollegeDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：选择医院或者医学院
 */

public class PickMedicalCollegeDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_back;
    private EditText et_search;
    private RecyclerView recyclerView;
    private RecyclerView rcv_college;
    private TextView tv_posi_name;
    private Activity activity;
    private OnPickResultListener listener;
    /**
     * The province picked at depth 1. It is read again at depth 2 and on back, to repeat the
     * single-city check.
     */
    private Province province;
    /**
     * Filled by setDatas. It feeds depth 0 and is restored on back, so it must be set before any
     * tap.
     */
    private ArrayList<Province> provinceList;
    /**
     * The children listed at depth 1: the counties of a single-city province, or else its cities.
     * Positions tapped at depth 2 index into this list.
     */
    private ArrayList<Area> cityList = new ArrayList<>();
    /**
     * The first adapter's backing list. It is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing the same object.
     */
    private ArrayList<Area> list = new ArrayList<>();
    /**
     * Backing list for adapter2, refilled with each successful query result.
     */
    private ArrayList<MedicalCollegeDataBean.MedicalCollegeBean> list2 = new ArrayList<>();
    private PickMedicalCollegeAdapter adapter;
    private PickMedicalCollegeAdapter2 adapter2;
    /**
     * Drill depth, kept between 0 and 2 by the item click and back handlers.
     */
    private int progress = 0;
    /**
     * "1" selects the medical college endpoint, and any other value the hospital endpoint.
     */
    private String type = "0";
    /**
     * areaId, cityId and provinceId go into a query only when non-empty. Back resets them to "",
     * which counts as absent.
     */
    private String areaId;
    private String cityId;
    private String provinceId;
    private String provinceName = "";
    private String cityName = "";
    /**
     * The trimmed search text. It stays set after a search, so a later depth-2 pick also filters
     * by name until back clears it.
     */
    private String name;
    /**
     * Set only when a search returns results. It makes the next back tap close those results
     * instead of stepping up a level.
     */
    private boolean isSearch;

    public PickMedicalCollegeDialog(Activity context) {
        super(context, R.style.MyDialog);
        activity = context;
    }

    public PickMedicalCollegeDialog(Activity context, String type) {
        super(context, R.style.MyDialog);
        activity = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pick_medical_college, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(contentView);

        iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
        et_search = (EditText) contentView.findViewById(R.id.et_search);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        rcv_college = (RecyclerView) contentView.findViewById(R.id.rcv_college);
        tv_posi_name = (TextView) contentView.findViewById(R.id.tv_posi_name);

        // The result list stays hidden until a query returns data.
        rcv_college.setVisibility(View.GONE);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        iv_back.setOnClickListener(this);


        adapter = new PickMedicalCollegeAdapter(getContext(), list, R.layout.item_pick_medical_college);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // progress is incremented before the branch and stops at 2, so a tap on another
                // city (its colleges not shown) picks that city again.
                if (progress < 2) {
                    progress++;
                }
                iv_back.setVisibility(View.VISIBLE);
                if (progress == 1) {//选择省
                    // At depth 1 the shown list held the provinces, so the tapped position indexes
                    // provinceList directly.
                    province = provinceList.get(position);
                    provinceName = province.getAreaName();
                    tv_posi_name.setText(provinceName);

                    cityList.clear();
                    // For a single-city province, cityId is fixed at once and the counties are
                    // listed. The next pick then sets areaId. Example: tapping a county sends
                    // provinceId, cityId and that county's areaId.
                    if (province.getCities().size() == 1) {
                        provinceId = province.getAreaId();
                        cityId = province.getCities().get(0).getAreaId();
                        cityList.addAll(province.getCities().get(0).getCounties());
                    } else {
                        provinceId = province.getAreaId();
                        cityList.addAll(province.getCities());
                    }
                    // The new level is copied into the shared list and the adapter is notified so
                    // it redraws.
                    list.clear();
                    list.addAll(cityList);
                    adapter.notifyDataSetChanged();
                } else if (progress == 2) {//选择市
                    Area city = cityList.get(position);
                    cityName = city.getAreaName();
                    tv_posi_name.setText(cityName);
                    // The same check as at depth 1 decides whether the tapped row is a county
                    // (areaId) or a city (cityId).
                    if (province.getCities().size() == 1) {
                        areaId = city.getAreaId();
                    } else {
                        cityId = city.getAreaId();
                    }
                    // Passing 0 marks this as a browse query, so isSearch is left untouched.
                    getCollegeList(0);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        adapter2 = new PickMedicalCollegeAdapter2(getContext(), list2, R.layout.item_pick_medical_college);
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is dismissed before the callback, with the name and id of the tapped
                // result.
                dismiss();
                if (listener != null) {
                    listener.onResult(list2.get(position).getName(), list2.get(position).getId());
                }
            }
        });
        rcv_college.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_college.setAdapter(adapter2);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Searches only on the Enter key-up event. Only Enter is consumed; other keys (delete,
                // Back) pass through, and so does Enter with an empty query.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    name = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(activity, "请输入查询内容", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Passing 1 marks this as a search, so a successful result sets isSearch and
                    // shows the back arrow.
                    getCollegeList(1);
                }
                return i == KeyEvent.KEYCODE_ENTER;
            }
        });
    }


    /**
     * 查询医院或医学院列表，type为1时表示搜索
     */
    private void getCollegeList(final int type) {
        // Only non-empty values are sent, so the query narrows by whatever region ids and name are
        // set at that moment.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(provinceId)) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
       String url="https://www.api.example/treatHeartFront/rest/hospital/info/list.do";
        // this.type, the dialog's mode, picks the endpoint. The parameter type only tells a search
        // from a browse query.
        if ("1".equals(this.type)) {//医学院
            url="https://www.api.example/treatHeartFront/rest/medical/college/info/list.do";
        }
        // A POST request whose response body is parsed into MedicalCollegeDataBean before it
        // reaches the callbacks.
        HttpCall.post().setContext(getContext()).setParams(params).setUrl(url).
                build().call(new HttpCallBack<MedicalCollegeDataBean>() {
            @Override
            public void successful(String t, int id, MedicalCollegeDataBean basebean) {
                List<MedicalCollegeDataBean.MedicalCollegeBean> dataList = basebean.getData();
                // A null or empty result shows a toast and returns early. The previous results and
                // their visibility stay as they were.
                if (dataList == null || dataList.size() == 0) {
                    Toast.makeText(activity, "未获取到符合条件的医院", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(type==1){
                    isSearch=true;
                    iv_back.setVisibility(View.VISIBLE);
                }
                list2.clear();
                list2.addAll(dataList);
                adapter2.notifyDataSetChanged();
                rcv_college.setVisibility(View.VISIBLE);
            }

            // On failure nothing on screen changes.
            @Override
            public void defeated(MedicalCollegeDataBean basebean, Exception e, int id) {

            }
        }, MedicalCollegeDataBean.class);
    }

    /**
     * provinceList keeps the caller's list object, while the shown list gets a copy of its
     * elements. No adapter notify happens here, so call this before the first show.
     */
    public void setDatas(ArrayList<Province> result) {
        provinceList = result;
        list.clear();
        list.addAll(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_back:
                // Search results take priority: the results and the back arrow are hidden, and
                // progress is not changed.
                if (isSearch) {
                    isSearch = false;
                    iv_back.setVisibility(View.GONE);
                    rcv_college.setVisibility(View.INVISIBLE);
                } else {
                    if (progress > 0) {
                        progress--;
                        // Back to the top: every id and the name are cleared, the provinces are
                        // listed again and the header text is emptied.
                        if (progress == 0) {
                            iv_back.setVisibility(View.INVISIBLE);
                            provinceId = "";
                            cityId = "";
                            areaId = "";
                            name = "";
                            list.clear();
                            list.addAll(provinceList);
                            adapter.notifyDataSetChanged();
                            tv_posi_name.setText("");
                        } else if (progress == 1) {
                            // Clears the id the depth-2 pick set, by the same single-city check.
                            if (province.getCities().size() == 1) {
                                areaId = "";
                            } else {
                                cityId = "";
                            }
                            // The name is cleared so the next depth-2 pick is not filtered by an
                            // earlier search.
                            name = "";
                            list.clear();
                            list.addAll(cityList);
                            adapter.notifyDataSetChanged();
                            rcv_college.setVisibility(View.GONE);
                            tv_posi_name.setText(provinceName);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    public interface OnPickResultListener {
        void onResult(String name, String id);
    }

    public void setOnPickResultListener(OnPickResultListener listener) {
        this.listener = listener;
    }
}
