/*
 * Grid layout manager that turns on auto-measure, so a wrap_content RecyclerView is sized by
 * laying out its children.
 */
package com.garbelio.library.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在滚动布局里时按全部子项测量高度（自动测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
