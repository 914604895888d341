// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): only the members this app calls;
// the "wheel" is a scrolling vertical list with one TextView per item: tapping an item selects it
// and reports onSelected(index).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private static final int OTHER_TEXT_COLOR = 0xFF999999;

    private final LinearLayout box;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int textSize = 16;
    private int textColor = 0xFF0288CE;
    private int dividerColor = 0xFF83CDE6;
    private int shadowColor = Color.TRANSPARENT;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> list, int index) {
        items = new ArrayList<>(list);
        selectedIndex = index >= 0 && index < items.size() ? index : 0;
        box.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextSize(textSize);
            item.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            // Selection here changes only by tapping an item, and scrolling the list never changes
            // it; in the library's wheel the item that comes to rest at the centre becomes the
            // selected one.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    refresh();
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelected(position);
                    }
                }
            });
            box.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
        post(new Runnable() {
            @Override
            public void run() {
                View item = box.getChildAt(selectedIndex);
                if (item != null) {
                    scrollTo(0, item.getTop() - (getHeight() - item.getHeight()) / 2);
                }
            }
        });
    }

    /** Selects the item equal to the given text (the first item if there is none). */
    public void setItems(List<String> list, String item) {
        setItems(list, list.indexOf(item));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTextSize(int sp) {
        textSize = sp;
        for (int i = 0; i < box.getChildCount(); i++) {
            ((TextView) box.getChildAt(i)).setTextSize(sp);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        refresh();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        refresh();
    }

    /** Accepted for the callers' sake: the width here comes from the layout params the caller sets. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    /**
     * The divider colour here only outlines the selected row, filled with the shadow colour,
     * whereas the library's wheel draws its divider lines across the centre of the wheel.
     */
    private void refresh() {
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView item = (TextView) box.getChildAt(i);
            item.setSelected(i == selectedIndex);
            if (i == selectedIndex) {
                GradientDrawable mark = new GradientDrawable();
                mark.setColor(shadowColor);
                mark.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), dividerColor);
                item.setBackground(mark);
                item.setTextColor(textColor);
            } else {
                item.setBackground(null);
                item.setTextColor(OTHER_TEXT_COLOR);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At most about five rows high; the rest is reached by scrolling.
        int max = (int) (220 * getResources().getDisplayMetrics().density);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
