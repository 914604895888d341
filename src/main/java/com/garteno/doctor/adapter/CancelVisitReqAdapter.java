package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Single-choice list of options shown as checkboxes. selectPosi holds the chosen row, with -1
 * meaning none; setSelectPosi stores a new index and redraws every row.
 */
public class CancelVisitReqAdapter extends BaseRecylerAdapter<ProfessionDataBean.ProfessionBean>{
    private int selectPosi = -1;

    public CancelVisitReqAdapter(Context context, List<ProfessionDataBean.ProfessionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getCheckBox(R.id.cb_check).setText(mDatas.get(position).getShortZh());
        // Checked only when the indexes match: with selectPosi 2 only row 2 is checked, and with
        // -1 no row is.
        holder.getCheckBox(R.id.cb_check).setChecked(position==selectPosi);
    }

    /**
     * No range check: an index past the list simply leaves every box unchecked.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
        notifyDataSetChanged();
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
