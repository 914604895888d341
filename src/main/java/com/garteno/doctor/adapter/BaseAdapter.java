/*
 * Base adapter for list-style views. Every row is inflated from one layout id, or reused when the
 * list view passes back a recycled row, and is then handed with its position to the subclass's
 * Convert to be filled.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * ListView/GridView 适配器基类：按布局 id 填充条目，子类在 Convert 里绑定数据
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected List<T> mDataList;
    protected int mLayoutId;

    public BaseAdapter(Context mContext, List<T> mDataList, int mLayoutId) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come back with their old content, so Convert must set every field it uses
        // or stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        Convert(position, convertView);
        return convertView;
    }

    /**
     * Called for each row after inflation or reuse; the view is the row's root, not a single
     * child.
     */
    public abstract void Convert(int position, View view);

    public void SetText(View view, String text) {
        ((TextView) view).setText(text);
    }
}
