/*
 * Lists candidate assistants and lets the current user send a request to add one. convert fills
 * five text fields from the row's bean and wires the add button to POST the signed-in user's id as
 * memberId and the row's id as toMemberId. Success shows a toast; the failure callback has an
 * empty body, so a failed request shows nothing.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.AllAssistDataBean;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class AddAssistAdapter extends BaseRecylerAdapter<AllAssistDataBean.AssistBean>{
    public AddAssistAdapter(Context context, List<AllAssistDataBean.AssistBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Final so the anonymous listener can read it; each rebinding replaces the listener, so a
        // tap sends the bean last bound to this holder.
        final AllAssistDataBean.AssistBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name,entity.getNickName());
        holder.setText(R.id.tv_id_code,entity.getIdentityCard());
        holder.setText(R.id.tv_phone,entity.getMobile());
        holder.setText(R.id.tv_major,entity.getSecondName());
        holder.setText(R.id.tv_hospital,entity.getHospitaName());

        holder.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String,String> params = new HashMap<>();
                // Nothing here disables the button, so each tap sends a new request.
                params.put("memberId", Utils.getUserId());
                params.put("toMemberId",entity.getId());

                HttpCall.post().setContext(context).setParams(params).setUrl("https://www.clinic-api.example/treatHeartFront/rest/member/assistant/add.do")
                        .build().call(new HttpCallBack<BaseBean>(){
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        // The toast is the only feedback: the list is not changed, so the row
                        // stays visible after a request.
                        ToastUtils.show("已经提交申请");
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                },BaseBean.class);
            }
        });

    }
}
