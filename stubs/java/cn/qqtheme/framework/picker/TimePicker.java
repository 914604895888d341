// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): only the members this app calls;
// an hour wheel (00-23) and a minute wheel (00-59), preset to now; 确定 reports both, zero-padded.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Calendar;

public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int hour;
    private int minute;
    private OnTimePickListener onTimePickListener;

    public TimePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView hourView = createWheelView();
        hourView.setItems(numbers(0, 23), hour);
        hourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                hour = index;
            }
        });
        WheelView minuteView = createWheelView();
        minuteView.setItems(numbers(0, 59), minute);
        minuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                minute = index;
            }
        });
        layout.addView(hourView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView hourLabel = createLabelView();
        hourLabel.setText("时");
        layout.addView(hourLabel);
        layout.addView(minuteView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView minuteLabel = createLabelView();
        minuteLabel.setText("分");
        layout.addView(minuteLabel);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(pad(hour), pad(minute));
        }
    }
}
