/*
 * Picker list over Area entities from the cn.qqtheme picker library, showing only each area's name
 * on a row.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import cn.qqtheme.framework.entity.Area;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PickMedicalCollegeAdapter extends BaseRecylerAdapter<Area> {

    public PickMedicalCollegeAdapter(Context context, List<Area> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_content, mDatas.get(position).getAreaName());
    }
}
