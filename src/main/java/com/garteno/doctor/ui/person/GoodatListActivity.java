/*
 * Shows the skill list fetched from the server for multi-selection and hands the chosen items back
 * to the caller as an activity result. initView builds the adapter over the shared list and then
 * requests the skills. The response refills that same list object, so the adapter sees the data
 * after notifyDataSetChanged. Each tap passes its position to the adapter, which keeps the
 * selection. The title-bar confirm button copies adapter.getSelectList() into the result under the
 * key goodatList and closes the screen.
 */
package com.garteno.doctor.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.GoodatListAdapter;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garteno.doctor.http.Http;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 擅长技能多选，确定后以 goodatList 返回
 */
public class GoodatListActivity extends BaseTitleActivity {

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps a valid reference.
     */
    private List<ProfessionDataBean.ProfessionBean> list = new ArrayList<>();
    private GoodatListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_goodat_list);
    }

    @Override
    public void initView() {
        setTitle("擅长技能");
        setBack();
        setRight("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Wrapped in a new ArrayList so the extra is a Serializable list that the caller
                // reads back under goodatList. The result also no longer shares the adapter's own
                // list.
                intent.putExtra("goodatList", new ArrayList<>(adapter.getSelectList()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new GoodatListAdapter(mContext, list, R.layout.item_goodat);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelectPosi(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The request sends an empty parameter map. It is issued after the adapter is attached,
        // and a successful reply replaces the whole list. If the request fails, the list stays
        // empty.
        HttpCall.post().setContext(mContext).setParams(new HashMap<String, String>())
                .setUrl(Http.GoodatList)
                .build().call(new HttpCallBack<ProfessionDataBean>() {
            @Override
            public void successful(String response, int id, ProfessionDataBean bean) {
                list.clear();
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(ProfessionDataBean bean, Exception e, int id) {

            }
        }, ProfessionDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
