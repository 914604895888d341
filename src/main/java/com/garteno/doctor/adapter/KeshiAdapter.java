/*
 * Shows department groups. Each row holds a grid of child departments as checkboxes, and the
 * checked departments are collected in the static selects list shared by every KeshiAdapter and
 * KeshiItemAdapter. A checkbox click goes to the listener that convert installs, which calls
 * setSelectPosi to toggle that department in selects and redraw its grid. Boxes are checked by
 * membership in selects, so getSelects returns the selection across all groups.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.DepartDataBean;
import com.garteno.doctor.view.MyGridView;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KeshiAdapter extends BaseRecylerAdapter<DepartDataBean.DepartBean> {
    /**
     * This list is static, so the selection outlives adapter instances and setSelects replaces it
     * for all of them. Membership is tested with contains, so it depends on DepartBean's equals.
     */
    static ArrayList<DepartDataBean.DepartBean> selects = new ArrayList<DepartDataBean.DepartBean>();

    public ArrayList<DepartDataBean.DepartBean> getSelects() {
        return selects;
    }

    public void setSelects(ArrayList<DepartDataBean.DepartBean> selects) {
        KeshiAdapter.selects = selects;
    }

    public KeshiAdapter(Context context, List<DepartDataBean.DepartBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        DepartDataBean.DepartBean entity = mDatas.get(position);
        Log.e("getSelects", "entity " + entity.getHospitaId());
        holder.setText(R.id.tv_title, entity.getName());
        MyGridView myGridView = (MyGridView) holder.getView(R.id.gv_keshi);
        // A new child adapter is made per bind; its boxes show what the shared selects hold.
        final KeshiItemAdapter adapter = new KeshiItemAdapter(context, entity.getChildDepart(), R.layout.item_item_keshi);
        myGridView.setAdapter(adapter);
        adapter.setClickListener(new KeshiItemAdapter.SecondClickListener() {
            @Override
            public void onClickListener(int position) {
                adapter.setSelectPosi(position);
            }
        });
    }


    /**
     * Grid adapter for one group's child departments, built by KeshiAdapter.convert from
     * entity.getChildDepart().
     */
    public static class KeshiItemAdapter extends BaseAdapter<DepartDataBean.DepartBean> {
        private List<DepartDataBean.DepartBean> mDatas;

        public KeshiItemAdapter(Context mContext, List<DepartDataBean.DepartBean> mDataList, int mLayoutId) {
            super(mContext, mDataList, mLayoutId);
            this.mDatas = mDataList;
        }

        @Override
        public void Convert(final int position, View view) {

            final DepartDataBean.DepartBean entity = mDataList.get(position);

            SetText(view.findViewById(R.id.cb), entity.getName());
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb);
            // The box mirrors the shared selection, so a department chosen earlier stays checked
            // when its grid is bound again.
            checkBox.setChecked(selects.contains(entity));
            Log.e("var1", "var1 " + position);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // secondClickListener must be set before any click, because it is called
                    // without a null check; KeshiAdapter.convert sets it right after creating this
                    // adapter.
                    secondClickListener.onClickListener(position);
                }
            });
        }

        public SecondClickListener getClickListener() {
            return secondClickListener;
        }

        public void setClickListener(SecondClickListener secondClickListener) {
            this.secondClickListener = secondClickListener;
        }


        private SecondClickListener secondClickListener;

        /**
         * Holds only the toggles made through this adapter instance, in click order, while selects
         * holds them across all groups.
         */
        private List<DepartDataBean.DepartBean> selectList = new ArrayList<DepartDataBean.DepartBean>();

        public void setSelectPosi(int selectPosi) {
            DepartDataBean.DepartBean dataBean = mDatas.get(selectPosi);
            // Toggles the department: one already in selects is removed from both lists, otherwise
            // it is added to both. notifyDataSetChanged then rebinds each box so its check state
            // follows selects.
            if (selects.contains(dataBean)) {
                selectList.remove(dataBean);
                selects.remove(dataBean);
            } else {
                selectList.add(dataBean);
                selects.add(dataBean);
            }
            notifyDataSetChanged();
        }

        public List<DepartDataBean.DepartBean> getSelectList() {
            return selectList;
        }

        private interface SecondClickListener {
            public void onClickListener(int position);
        }

    }
}
