/*
 * Shows picked image paths in a list of slots, each with a delete icon. A path equal to
 * Configs.Empty marks a slot with nothing to load, so both icons are hidden; any other path is
 * loaded with Glide. Deleting removes the entry from mDatas and redraws every row.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garteno.doctor.R;
import com.garteno.doctor.base.Configs;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class AddImgAdapter extends BaseRecylerAdapter<String> {

    public AddImgAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        String path = mDatas.get(position);
        ImageView ivAdd = holder.getImageView(R.id.iv_add);
        // Calling equals on the constant means a null path does not throw; it falls to the else
        // branch.
        if(Configs.Empty.equals(path)){
            ivAdd.setVisibility(View.INVISIBLE);
            holder.getImageView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }else{
            ivAdd.setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_delete).setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(ivAdd);
        }

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                // Rebinds all rows, so each later row is bound again with its new position.
                notifyDataSetChanged();
            }
        });

    }
}
