/*
 * Caches the views found by id inside one inflated layout, so each id found is looked up with
 * findViewById only once per holder.
 */
package com.garteno.doctor.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 一页（一项）布局的控件缓存
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * Returns null if the layout has no view with that id.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
