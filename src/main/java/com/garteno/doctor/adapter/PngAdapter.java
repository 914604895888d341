/*
 * Image grid for picked pictures, where an entry equal to "Add" is an add tile and every other
 * entry is an image path shown with rounded corners and a delete badge. Taps go to an
 * OnIconClickListener: the add tile calls onPickImg and the badge calls onDel with the row
 * position.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garteno.doctor.R;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PngAdapter extends BaseRecylerAdapter<String> {


    /**
     * May be null, and every callback checks it first, so taps do nothing until setListener is
     * called.
     */
    OnIconClickListener listener;

    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    public PngAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Entries must not be null, since imgPath.equals is called on each one.
        String imgPath = mDatas.get(position);


        ImageView img = holder.getImageView(R.id.img);

        // "Add" marks the placeholder item that opens the image picker
        if (imgPath.equals("Add")) {
            Glide.with(context).load(R.drawable.add_5).into(img);
            holder.getImageView(R.id.img_del).setVisibility(View.GONE);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPickImg();
                    }
                }
            });
        }else{
            // Clearing the click listener stops a reused holder that once showed the add tile from
            // still opening the picker.
            img.setOnClickListener(null);
            holder.getImageView(R.id.img_del).setVisibility(View.VISIBLE);
            holder.setImageByUrlCir10(context, R.id.img, mDatas.get(position));

        }
        // The delete listener is attached in both branches, but the add tile hides its badge. It
        // passes the position captured at bind time.
        holder.getImageView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDel(position);
                }
            }
        });

    }

    /**
     * Receives the grid's two actions. onDel gets an index into the adapter's list, and onPickImg
     * takes no arguments.
     */
    public interface OnIconClickListener {


        void onDel(int position);

        void onPickImg();
    }
}
