/*
 * Lets the user choose a cancellation reason from a server-supplied list, optionally type a note,
 * and after a confirmation dialog post a cancellation request. initView reads the extras "id",
 * "from" and "createDate", builds the footer, attaches the adapter and starts initData, which
 * fills the reason list. The footer's commit button opens a SureDialog. Its yes button goes to
 * doctorCancelDay when "from" is "2" and to doctorCancel otherwise. Both requests share the
 * selected index, the note field and the reason list, and both close the screen on success.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.CancelVisitReqAdapter;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 停诊申请
 */

public class CancelVisitReqActivity extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CancelVisitReqAdapter adapter;
    private List<ProfessionDataBean.ProfessionBean> list = new ArrayList<>();
    private String id;

    /**
     * Inflated once in initFooter and added to the adapter as a footer; it holds et_reason and the
     * commit button.
     */
    private View footView;
    /**
     * Only the exact string "2" selects the day-wide request; null or any other value selects
     * doctorCancel.
     */
    private String from;
    /**
     * Index into list of the chosen reason. It starts at 0, so the first reason is sent when no
     * row was tapped.
     */
    private int selectPosi;
    private EditText et_reason;
    /**
     * Sent only by doctorCancelDay.
     */
    private String createDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cancel_visit_req);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        from = getIntent().getExtras().getString("from");
        createDate = getIntent().getExtras().getString("createDate");
        setTitle("停诊申请");
        setBack();
        // Must run before addFootView below, because footView is null until initFooter inflates
        // it.
        initFooter();
        adapter = new CancelVisitReqAdapter(mContext, list, R.layout.item_cancel_visit_req);
        adapter.addFootView(footView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kept here for building request parameters and passed to the adapter for display.
                selectPosi = position;
                adapter.setSelectPosi(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("typeCode", "cancel");
        HttpCall.post().setContext(this).setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/systemDictionary/list.do").build().call(new HttpCallBack<ProfessionDataBean>() {
            @Override
            public void successful(String httpResult, int id, ProfessionDataBean bean) {
                // Clearing first keeps a reload from duplicating reasons. A null or empty response
                // leaves the list empty, and then no cancelReason is sent.
                list.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                }
                // Passes the current selection (0 unless a row was tapped) back to the adapter
                // once the list has been refilled.
                adapter.setSelectPosi(selectPosi);
            }

            @Override
            public void defeated(ProfessionDataBean bean, Exception e, int id) {

            }
        }, ProfessionDataBean.class);
    }

    private void initFooter() {
        // Inflated with no parent, so the layout params are set explicitly on the next line to
        // make the footer span the width.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_cancel_visit_req, null);
        footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        et_reason = (EditText) footView.findViewById(R.id.et_reason);
        footView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("是否确定取消预约");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Calling equals on the literal keeps a null "from" from throwing and
                        // sends it to doctorCancel.
                        if ("2".equals(from)) {
                            doctorCancelDay();
                        } else {
                            doctorCancel();
                        }

                    }
                });
                dialog.show();
            }
        });
    }

    private void doctorCancelDay() {
        // The trimmed note is sent only when it is non-empty, so a note made only of spaces is
        // omitted.
        String cancelContent = et_reason.getText().toString().trim();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("memberId", Utils.getUserId());
        param.put("createDate", createDate);
        if (!TextUtils.isEmpty(cancelContent)) {
            param.put("cancelContent", cancelContent);

        }
        // The reason is the short label of the chosen row, for example list.get(2).getShortZh()
        // after the third row is tapped. It is skipped when the list never loaded.
        if (!list.isEmpty()) {
            param.put("cancelReason", list.get(selectPosi).getShortZh());
        }

        // On success it shows a toast and finishes. On failure nothing happens and the screen
        // stays open for another try.
        HttpCall.post().setContext(mContext).setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/see/order/doctorCancelDay.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String httpResult, int id, BaseBean bean) {
                showToast("停诊成功");
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
            }
        }, BaseBean.class);
    }


    /**
     * Same request shape as doctorCancelDay but without memberId or createDate, a different
     * endpoint, and no toast on success.
     */
    private void doctorCancel() {
        String cancelContent = et_reason.getText().toString().trim();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        if (!TextUtils.isEmpty(cancelContent)) {
            param.put("cancelContent", cancelContent);

        }
        if (!list.isEmpty()) {
            param.put("cancelReason", list.get(selectPosi).getShortZh());
        }

        HttpCall.post().setContext(mContext).setParams(param).setUrl("https://www.heartclinic.example/treatHeartFront/rest/see/order/doctorCancel.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String httpResult, int id, BaseBean bean) {
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
            }
        }, BaseBean.class);
    }

    /**
     * Left empty because all listeners are set in initView and initFooter.
     */
    @Override
    public void bindEvent() {

    }
}
