/*
 * Shows the user's assistant links with one of two button sets per row, chosen by the signed-in
 * user's type. For type "1" only the cancel button shows; tapping it opens a confirm dialog whose
 * yes handler calls cancelAssist. That method POSTs the link id and, on success, drops the bean
 * from mDatas and redraws the list.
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

public class AssistReqAdapter extends BaseRecylerAdapter<MyAssistDataBean.MyAssistBean> {
    public AssistReqAdapter(Context context, List<MyAssistDataBean.MyAssistBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder,final  int position) {
        final MyAssistDataBean.MyAssistBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name,entity.getNickName());
        holder.setText(R.id.tv_part,entity.getName());
        // Code "1" shows 男 (male); any other value, null included, shows 女 (female).
        holder.setText(R.id.tv_sex,"1".equals(entity.getSex())?"男":"女");
        holder.setText(R.id.tv_phone,entity.getMobile());

        View delete = holder.getView(R.id.delete);
        View agree= holder.getView(R.id.agree);
        View refuse= holder.getView(R.id.refuse);
        // Visibility is set in both branches because holders are recycled; setting only one branch
        // would leave a previous row's buttons showing.
        if("1".equals(Utils.getUser().getType())){
            delete.setVisibility(View.VISIBLE);
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
        }else{
            delete.setVisibility(View.GONE);
            agree.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.VISIBLE);
        }

        // Set even when delete is hidden; a GONE view receives no taps.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, and the request is sent only from its yes
                // handler.
                final SureDialog dialog = new SureDialog(context);
                dialog.setMessage("是否取消该医助");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //请求接口 取消医助
                        cancelAssist(entity,position);
                    }
                });
                dialog.show();
            }
        });


    }

    /**
     * Removes the row of this entity, and only after the server reports success.
     */
    private void cancelAssist(final MyAssistDataBean.MyAssistBean entity, final int position) {
        HashMap<String,String> params = new HashMap<>();
        // Only the link's id is sent; the current user's id is not part of this request.
        params.put("id",entity.getId());
        HttpCall.post().setContext(context).setParams(params).setUrl("https://www.clinic-api.example/treatHeartFront/rest/member/assistant/deleteAssistant.do")
                .build().call(new HttpCallBack<BaseBean>(){
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // Removed by entity: an earlier removal may have shifted the position bound.
                mDatas.remove(entity);
                notifyDataSetChanged();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        },BaseBean.class);
    }
}
