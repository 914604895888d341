package com.garteno.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.FilterBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter chips whose selection is kept as row indexes in selectList. Selected chips get white text
 * on the gradient background; the rest get dark gray text on the gray background. type picks the
 * mode: "2" keeps at most one index, and any other value, including null before setType, toggles
 * indexes freely.
 */
public class FilterVideoAdapter extends BaseRecylerAdapter<FilterBean> {
        private List<Integer> selectList = new ArrayList<>();
        private String type;
        public FilterVideoAdapter(Context context, List<FilterBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TextView tv_content = holder.getTextView(R.id.tv_content);
        tv_content.setText(mDatas.get(position).getName());
        // Integer.equals compares by value, so a new box matches a stored index with the same
        // number.
        if(selectList.contains(new Integer(position))){
            tv_content.setTextColor(Color.WHITE);
            tv_content.setBackgroundResource(R.drawable.bg_gradient_primary_conner);
        }else{
            tv_content.setTextColor(Color.parseColor("#333333"));
            tv_content.setBackgroundResource(R.drawable.bg_rect_gray_conner);
        }
    }

    /**
     * In both modes, tapping a selected index deselects it. In single mode, with [1], tapping 3
     * gives [3], and tapping 3 again gives [].
     */
    public void setSelectPosi(int selectPosi) {
        if("2".equals(type)){//单选
            Integer integer = new Integer(selectPosi);
            if(selectList.contains(integer)){
                // The argument is an Integer, so remove(Object) is called and removes that value;
                // an int would call remove(int) and drop the element at that index.
                selectList.remove(integer);
            }else{
                selectList.clear();
                selectList.add(integer);
            }
        }else{//多选
            Integer integer = new Integer(selectPosi);
            if(selectList.contains(integer)){
                selectList.remove(integer);
            }else{
                selectList.add(integer);
            }
        }

    notifyDataSetChanged();
}

    /**
     * Returns the live list, so callers see later toggles.
     */
    public List<Integer> getSelectList() {
        return selectList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
