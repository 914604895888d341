/*
 * Builds a grid of images from a list of paths or URLs. setList clears the view, starts a
 * horizontal row for every three items and loads each one with Glide into a square cell. A click
 * reports the cell's index in the list; the listener is read at click time, so it may be set
 * before or after setList.
 */
package com.garbelio.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片：每行三张，点击回调图片下标
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        // Cell side in pixels is 90dp, e.g. 270px at density 3.0.
        int size = (int) (getResources().getDisplayMetrics().density * 90);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // New rows start at indices 0, 3, 6 and so on, so seven items give rows of 3, 3 and 1;
            // an empty list leaves the view empty.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Right and bottom gap is one fifteenth of the cell, e.g. 18px for a 270px cell.
            params.setMargins(0, 0, size / 15, size / 15);
            row.addView(imageView, params);
            Glide.with(getContext()).load(list.get(i)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
