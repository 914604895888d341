/*
 * A PagerAdapter that inflates a fresh page from one layout for each position, lets subclasses
 * fill it in convert, and adds the returned view to the pager. The page view itself serves as the
 * key object, which is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.garteno.doctor.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.base.ViewHolder;

import java.util.List;

/**
 * 轮播 ViewPager 通用适配器：每页一个布局，convert 填充
 */
public class CommonPagerAdapter<T> extends PagerAdapter {

    protected List<T> mDatas;
    protected int itemLayoutId;
    protected Context mContext;

    public CommonPagerAdapter(List<T> mDatas, int itemLayoutId, Context mContext) {
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the layout params come from container but the view
        // is added only once, below.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, container, false));
        // Subclasses override convert to bind item data; the base version returns the inflated
        // root unchanged.
        View view = convert(viewHolder, mDatas.get(position), position);
        container.addView(view);
        // The returned view becomes the page key passed to isViewFromObject and destroyItem.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public View convert(ViewHolder viewHolder, T item, int position) {
        return viewHolder.getConvertView();
    }
}
