/*
 * Shows a bottom dialog for choosing a morning and an afternoon visiting time range. Values set
 * through setDatas before showing fill the rows and tick their checkboxes. Tapping a row opens a
 * start/end picker, which writes the chosen range into that row and ticks it. OK sends the text of
 * each ticked row, or null for an unticked one, to the listener and dismisses. Cancel only
 * dismisses.
 */
package com.garteno.doctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.view.timeview.CustomStartEndTimePicker;

/**
 * 描述：设置出诊时间的弹窗
 */

public class SetTimeDialog extends Dialog implements View.OnClickListener {


    /**
     * Context for the range pickers opened by pickTime.
     */
    private Activity activity;
    private OnYesClickListener onYesClickListener;
    /**
     * amTime and pmTime are read only in onCreate, which runs on the first show. setDatas calls
     * after that do not change the views.
     */
    private String amTime;
    private String pmTime;
    private TextView tv_time_am,tv_time_pm;
    private CheckBox cb_check_am,cb_check_pm;

    public SetTimeDialog(Activity ctx) {
        super(ctx, R.style.MyDialog);
        activity = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_time, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(contentView);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        contentView.findViewById(R.id.ll_time_am).setOnClickListener(this);
        contentView.findViewById(R.id.ll_time_pm).setOnClickListener(this);

        tv_time_am = (TextView) contentView.findViewById(R.id.tv_time_am);
        tv_time_pm= (TextView) contentView.findViewById(R.id.tv_time_pm);

        cb_check_am  = (CheckBox)contentView.findViewById(R.id.cb_check_am);
        cb_check_pm  = (CheckBox)contentView.findViewById(R.id.cb_check_pm);

        // A null or empty value leaves the row text and checkbox as the layout defines them.
        if(!TextUtils.isEmpty(amTime)){
            tv_time_am.setText(amTime);
            cb_check_am.setChecked(true);
        }
        if(!TextUtils.isEmpty(pmTime)){
            tv_time_pm.setText(pmTime);
            cb_check_pm.setChecked(true);
        }
    }

    public void setDatas(String amTime, String pmTime){
        this.amTime=amTime;
        this.pmTime=pmTime;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The dialog is dismissed after OK even when no listener is set.
                if(onYesClickListener!=null){
                    String morninfTime=null;
                    String afteTime=null;
                    // An unticked row yields null even if it shows text. Example: morning ticked
                    // with "08:00~12:00" and afternoon unticked gives onYesClick("08:00~12:00",
                    // null).
                    if(cb_check_am.isChecked()){
                        morninfTime=tv_time_am.getText().toString().trim();
                    }
                    if(cb_check_pm.isChecked()){
                        afteTime=tv_time_pm.getText().toString().trim();
                    }
                    onYesClickListener.onYesClick(morninfTime,afteTime);
                }
                dismiss();
                break;
            case R.id.ll_time_am:
                pickTime(tv_time_am,cb_check_am,CustomStartEndTimePicker.AM);
                break;
            case R.id.ll_time_pm:
                pickTime(tv_time_pm,cb_check_pm,CustomStartEndTimePicker.PM);
                break;
            default:
                break;
        }
    }


    /**
     * The picker is seeded with the row's current text, and timeMode passes the
     * CustomStartEndTimePicker AM or PM constant through. A pick both sets the row text and ticks
     * its box, so it counts on OK.
     */
    private void pickTime(final TextView textView, final CheckBox cb, final int timeMode) {
        CustomStartEndTimePicker timePicker = new CustomStartEndTimePicker(activity, textView.getText().toString().trim(),timeMode);
        timePicker.setTitleText("请选择开始和结束时间");
        timePicker.setOnTimePickListener(new CustomStartEndTimePicker.OnTimePickListener() {
            @Override
            public void onTimePick(String sH, String sM, String eH, String eM) {
                // Example: sH "08", sM "00", eH "12", eM "00" gives "08:00~12:00".
                String time = sH + ":" + sM + "~" + eH + ":" + eM;
                textView.setText(time);
                cb.setChecked(true);
            }
        });
        timePicker.show();
    }
    public interface OnYesClickListener{
        void onYesClick(String morningTime, String afternoonTime);
    }

    public void setOnYesClickListener(OnYesClickListener listener){
        this.onYesClickListener=listener;
    }
}
