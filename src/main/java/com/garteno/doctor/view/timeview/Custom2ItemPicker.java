/*
 * Shows a two-wheel picker in the dialog that WheelPicker provides: the left wheel lists the
 * options given at construction, and the right wheel lists whatever setRightDatas last supplied.
 * makeCenterView builds both wheels and hooks their scroll callbacks, which keep each side's
 * selected index and text in the fields that onSubmit later reports. Each left-wheel change is
 * passed on at once through onLeftItemSelect, so a caller can answer it with setRightDatas, which
 * refills the right wheel and resets it to its first entry. Submitting while the right item is
 * unset or empty shows a toast instead of calling onItemSelect.
 */
package com.garteno.doctor.view.timeview;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Custom2ItemPicker extends WheelPicker {

    /**
     * 左边被选中项的索引
     */
    private int leftSelectPosi = 0;
    /**
     * Index into rightList of the right wheel's current entry; setRightDatas resets it to 0 each
     * time it replaces the list.
     */
    private int rightSelectPosi;

    /**
     * 左边被选中项
     */
    private String leftItem;
    /**
     * Text of the right wheel's current entry; it stays null until setRightDatas or a right-wheel
     * scroll sets it, and onSubmit refuses while it is null or empty.
     */
    private String rightItem;

    /**
     * 当前月选中项的索引
     */
    private int selectedMonthIndex = 0;

    /**
     * 当前天选中项的索引
     */
    private int selectedDayIndex = 0;
    private WheelView leftView;
    private WheelView rightView;
    private OnItemSelectListener onItemSelectListener;
    private int textSize = 16;
    private boolean useWeight = false;
    /**
     * 左边的数据源
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * 右边的数据源
     */
    private List<String> rightList = new ArrayList<>();


    /**
     * Copies the given options instead of keeping the caller's list; with null or no options it
     * only shows a toast and leaves leftList empty.
     */
    public Custom2ItemPicker(Activity activity, List<String> leftDataList) {
        super(activity);
        if (leftDataList == null || leftDataList.size() == 0) {
            Toast.makeText(activity, "没有可选项", Toast.LENGTH_SHORT).show();
        } else {
            leftList.clear();
            leftList.addAll(leftDataList);
        }
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        leftView = createWheelView();
        rightView = createWheelView();
        leftView.setTextSize(textSize);
        rightView.setTextSize(textSize);
        leftView.setUseWeight(useWeight);
        rightView.setUseWeight(useWeight);
        leftView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        leftView.setItems(leftList, leftSelectPosi);
        // With no options (see the constructor) the wheels stay out and rightItem stays empty, so
        // onSubmit refuses.
        if (leftList.isEmpty()) {
            return layout;
        }
        // Seeds leftItem from the preset index so that onSubmit has the left text even when the
        // user never scrolls the left wheel.
        leftItem = leftList.get(leftSelectPosi);
        leftView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                leftSelectPosi = index;
                leftItem = leftList.get(leftSelectPosi);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onLeftItemSelect(leftSelectPosi, leftItem);
                }
            }
        });
        layout.addView(leftView);

        rightView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        rightView.setItems(rightList, rightSelectPosi);
        rightView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                rightSelectPosi = index;
                rightItem = rightList.get(rightSelectPosi);
            }
        });
        layout.addView(rightView);
        return layout;
    }

    /**
     * 设置右边的数据源
     *
     * @param rightDatas
     */
    public void setRightDatas(List<String> rightDatas) {
        rightList.clear();
        // A null or empty list becomes a single empty entry, so the wheel still has one row while
        // rightItem is empty and onSubmit refuses.
        if (rightDatas == null || rightDatas.size() == 0) {
            rightList.add("");
        } else {
            rightList.addAll(rightDatas);
        }
        rightSelectPosi = 0;
        rightItem = rightList.get(rightSelectPosi);
        // Refreshes the wheel after a 100 ms delay on the calling thread's looper; the runnable
        // uses rightView, which only makeCenterView assigns, so the view must exist by the time it
        // runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rightView.setItems(rightList,rightSelectPosi);
                rightView.requestLayout();
            }
        }, 100);
    }

    @Override
    protected void onSubmit() {
        if (TextUtils.isEmpty(rightItem)) {
            Toast.makeText(getContext(), "选项不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(leftSelectPosi, leftItem, rightSelectPosi, rightItem);
            }
        }

    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * onLeftItemSelect fires on every left-wheel scroll, while onItemSelect fires only from an
     * accepted submit, with indexes into each side's list and the matching texts.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int index1, String index1Item, int index2, String index2Item);

        void onLeftItemSelect(int index1, String index1Item);
    }

}
