/*
 * Fills banner pages from PictureData items, setting each page's image from a local drawable
 * resource id.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garteno.doctor.R;
import com.garteno.doctor.base.ViewHolder;
import com.garteno.doctor.bean.PictureData;
import com.garteno.doctor.view.banner.CommonPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends CommonPagerAdapter<PictureData> {

    public MyPagerAdapter(List<PictureData> mDatas, int itemLayoutId, Context mContext) {
        super(mDatas, itemLayoutId, mContext);
    }

    @Override
    public View convert(ViewHolder viewHolder, PictureData item, int position) {
        // The superclass convert runs first, and the holder's root view is returned as the view
        // for this page.
        super.convert(viewHolder, item, position);
        ImageView iv = (ImageView) viewHolder.getView(R.id.iv_banner_img);
        iv.setImageResource(item.imageResId);
        return viewHolder.getConvertView();
    }
}
