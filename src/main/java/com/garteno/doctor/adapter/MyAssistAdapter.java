/*
 * Binds assistant rows in a list and handles the actions a row can offer, where each action posts
 * the row's id to the server and updates the shared mDatas on success. Which buttons show depends
 * on the signed-in user's type from Utils.getUser(): type "1" sees only a delete button, and any
 * other type sees either an accepted marker or accept and refuse buttons, chosen by the row's
 * state. Deleting and refusing first ask for confirmation in a SureDialog, while accepting posts
 * at once. A failed request leaves the list as it was, because every defeated callback is empty.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MyAssistDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.widget.dialog.SureDialog;

import java.util.HashMap;
import java.util.List;

public class MyAssistAdapter extends BaseRecylerAdapter<MyAssistDataBean.MyAssistBean> {
    public MyAssistAdapter(Context context, List<MyAssistDataBean.MyAssistBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final MyAssistDataBean.MyAssistBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getNickName());
        holder.setText(R.id.tv_part, entity.getName());
        // Sex "1" shows 男 (male); any other value, null included, shows 女.
        holder.setText(R.id.tv_sex, "1".equals(entity.getSex()) ? "男" : "女");
        holder.setText(R.id.tv_phone, entity.getMobile());
        View delete = holder.getView(R.id.delete);
        View agree = holder.getView(R.id.agree);
        View refuse = holder.getView(R.id.refuse);
        View agree_ok = holder.getView(R.id.agree_ok);
        // All four action views are hidden first because a reused holder may still show buttons
        // from an earlier row; the branch below makes only the right ones visible again.
        delete.setVisibility(View.GONE);
        agree.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);
        agree_ok.setVisibility(View.GONE);
        // Example: a type "1" user sees only delete on every row, while another user sees agree
        // and refuse on a row with state "0", or agree_ok once the state is "1".
        if ("1".equals(Utils.getUser().getType())) {
            delete.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(entity.getState())) {
                agree_ok.setVisibility(View.VISIBLE);
            } else {
                agree.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are set again on every bind so that each click acts on the entity captured for
        // this position, not on the holder's earlier item.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SureDialog sureDialog = new SureDialog(context);
                sureDialog.setMessage("是否取消该医助");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        cancelAssist(entity);
                    }
                });
                sureDialog.show();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assistAgree(entity);

            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SureDialog sureDialog = new SureDialog(context);
                sureDialog.setMessage("是否拒绝该医助申请");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        assistRefuse(entity);
                    }
                });
                sureDialog.show();
            }
        });
    }

    /**
     * Posts only the id; on success it removes this exact entity object from mDatas and redraws
     * the whole list.
     */
    private void cancelAssist(final MyAssistDataBean.MyAssistBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        HttpCall.post()
                .setContext(context)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/assistant/deleteAssistant.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String url, int id, BaseBean result) {
                        mDatas.remove(entity);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(BaseBean result, Exception e, int id) {

                    }
                }, BaseBean.class);

    }

    /**
     * Posts the id and toMemberId; on success it replaces the whole list with this one entity, so
     * after one acceptance the adapter shows only that row.
     */
    private void assistAgree(final MyAssistDataBean.MyAssistBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        params.put("toMemberId", entity.getToMemberId());
        HttpCall.post()
                .setContext(context)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/assistant/updateState.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String url, int id, BaseBean result) {
                        // The state is set before notifyDataSetChanged so that the rebind of this
                        // row takes the agree_ok branch in convert.
                        entity.setState("1");
                        mDatas.clear();
                        mDatas.add(entity);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(BaseBean result, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * Posts only the id and, like cancelAssist, removes the entity and redraws once the server
     * reports success.
     */
    private void assistRefuse(final MyAssistDataBean.MyAssistBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        HttpCall.post()
                .setContext(context)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/assistant/updateStateRefused.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String url, int id, BaseBean result) {
                        mDatas.remove(entity);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(BaseBean result, Exception e, int id) {

                    }
                }, BaseBean.class);
    }
}
