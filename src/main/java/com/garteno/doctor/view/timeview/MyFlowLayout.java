/*
 * A ViewGroup that lays its children out left to right and starts a new row when the next child
 * would pass the right padding. onMeasure and onLayout share one walk, place, which returns the
 * total height in one mode and also positions the children in the other. Because of this, both
 * passes break rows in the same places. The layout-params overrides make every child carry
 * MarginLayoutParams.
 */
package com.garteno.doctor.view.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 view 依次横排，排不下换行
 */
public class MyFlowLayout extends ViewGroup {

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec size as the width whatever the mode, so rows wrap against the width the
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured before place reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // resolveSize fits the content height to the height spec: it is capped under AT_MOST and
        // replaced under EXACTLY.
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the assigned bounds, and children are placed relative to this view.
        place(r - l, true);
    }

    /** 按宽度排子 view，返回总高度 */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast holds because checkLayoutParams accepts only MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the child would pass the right padding, except for the first child of a
            // row, so a child wider than the row still gets a row of its own. E.g. with width 300,
            // no padding and children 120 wide, the first two fit (x reaches 240) and the third
            // wraps.
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of the row just finished.
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the last row's height, which no wrap has added; with no children the result is just
        // the vertical padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
