/*
 * Multi-select checkbox list of professions, with the selection kept as bean references rather
 * than indexes. setSelectPosi toggles the bean at an index and redraws, and convert checks each
 * box whose bean is in selectList.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodatListAdapter extends BaseRecylerAdapter<ProfessionDataBean.ProfessionBean> {
    private List<ProfessionDataBean.ProfessionBean> selectList = new ArrayList<>();

    public GoodatListAdapter(Context mContext, List<ProfessionDataBean.ProfessionBean> mDataList, int mLayoutId) {
        super(mContext, mDataList, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ProfessionDataBean.ProfessionBean entity = mDatas.get(position);
        CheckBox cb = holder.getCheckBox(R.id.cb);
        cb.setText(entity.getShortZh());
        // contains uses the bean's equals, so whether a row shows as checked depends on how the
        // bean class defines equality.
        if(selectList.contains(entity)){
            cb.setChecked(true);
        }else{
            cb.setChecked(false);
        }
    }

    public void setSelectPosi(int selectPosi) {
        // The index must be within mDatas; otherwise get throws IndexOutOfBoundsException.
        ProfessionDataBean.ProfessionBean dataBean = mDatas.get(selectPosi);
        if(selectList.contains(dataBean)){
            selectList.remove(dataBean);
        }else{
            selectList.add(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later toggles.
     */
    public List<ProfessionDataBean.ProfessionBean> getSelectList() {
        return selectList;
    }
}
