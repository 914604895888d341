/*
 * Vertical linear layout manager with auto-measure on, so a wrap_content RecyclerView is sized by
 * laying out its children.
 */
package com.garbelio.library.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局里时按全部子项测量高度（自动测量）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
