/*
 * A WheelPicker base whose confirm button runs the subclass's onSubmit. It remembers the last
 * wheel created. After show, it searches that wheel's window for a view with the text 确定 and sets
 * a new click listener on it. A subclass creates at least one wheel with createWheelView before
 * show is called, and it closes the dialog itself in onSubmit.
 */
package com.garteno.doctor.view.timeview;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;

/**
 * 滚轮选择器：点“确定”只调用onSubmit()，选择有效时由子类自己dismiss()，无效时弹窗保持打开
 */
public abstract class CustomWheelPicker extends WheelPicker {

    private WheelView wheelView;

    public CustomWheelPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected WheelView createWheelView() {
        // Each call overwrites the field, so it holds the last wheel; any wheel serves, since only
        // its root view is used.
        wheelView = super.createWheelView();
        return wheelView;
    }

    @Override
    public void show() {
        // Called first so the dialog's views exist before the search.
        super.show();
        ArrayList<View> submit = new ArrayList<>();
        // Matches by visible text; the first view found gets the listener.
        wheelView.getRootView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Setting this listener replaces any earlier one on the button, so a confirm tap does only
        // what onSubmit does.
        submit.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }
}
