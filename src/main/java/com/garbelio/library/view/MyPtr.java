/*
 * Pull-to-refresh frame that also starts load-more. It records where a touch goes down and, when
 * the finger lifts after an upward swipe longer than the touch slop, asks a PtrHandler2 handler
 * whether more can be loaded. The handler is only seen here if it was passed through
 * setPtrHandler.
 */
package com.garbelio.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrHandler2;

/**
 * 下拉刷新、上拉加载更多：内容滑到底后再上拉，交给 PtrHandler2.onLoadMoreBegin
 */
public class MyPtr extends PtrClassicFrameLayout {

    private PtrHandler handler;
    /**
     * Y of the last ACTION_DOWN, compared at ACTION_UP to measure the upward swipe.
     */
    private float downY;
    private final int touchSlop;

    public MyPtr(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        super.setPtrHandler(ptrHandler);
        handler = ptrHandler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY - e.getY() > touchSlop
                && handler instanceof PtrHandler2 && !isRefreshing()
                && ((PtrHandler2) handler).checkCanDoLoadMore(this, getContentView(), null)) {
            // Down at 800 and up at 700 with a slop of 24 is a 100px upward swipe, so this branch
            // runs unless a refresh is in progress. The event is dispatched first so the parent
            // finishes the gesture, then onLoadMoreBegin is called.
            boolean result = super.dispatchTouchEvent(e);
            ((PtrHandler2) handler).onLoadMoreBegin(this);
            return result;
        }
        return super.dispatchTouchEvent(e);
    }
}
