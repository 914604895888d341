/*
 * Shows a bottom dialog that edits a fixed number of single time points shown in a list. setDatas
 * fills times before showing, with either the given values or num empty slots. Tapping a row opens
 * a TimePicker and replaces that slot with "hour:minute". OK requires every slot to be non-empty,
 * joins them with commas and passes both the joined string and the list itself to the listener.
 */
package com.garteno.doctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.TimePicker;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.SetTimeDialogAdapter;
import com.garteno.doctor.view.timeview.CustomStartEndTimePicker;
import com.garbelio.library.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：设置多个时间点的弹窗
 */

public class SetTimeDialog2 extends Dialog implements View.OnClickListener{

    private Activity activity;
    private OnYesClickListener onYesClickListener;
    /**
     * The adapter's backing list. setDatas clears and refills it in place, so the adapter keeps
     * the same object, but it sends no notify, so call setDatas before the first show.
     */
    private List<String> times = new ArrayList<>();
    private RecyclerView rcv;
    private SetTimeDialogAdapter adapter;

    public SetTimeDialog2(Activity context) {
        super(context, R.style.MyDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_time_2, null);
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

        rcv = (RecyclerView) contentView.findViewById(R.id.rcv);


        adapter=new SetTimeDialogAdapter(activity,times,R.layout.item_set_time_dialog);

        rcv.setLayoutManager(new LinearLayoutManager(activity));
        rcv.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                TimePicker timePicker=new TimePicker(activity);
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        times.set(position,hour+":"+minute);
                        adapter.notifyDataSetChanged();
                    }
                });
                timePicker.show();
            }
        });
    }

    /**
     * num is used only when sts is null or empty. Example: num 3 with sts null gives ["", "", ""],
     * while num 3 with sts ["08:00"] gives just ["08:00"].
     */
    public void setDatas(int num, List<String> sts) {
        times.clear();
        if(sts==null||sts.size()==0){
            for (int i = 0; i < num; i++) {
                times.add("");
            }
        }else{
            times.addAll(sts);
        }


    }

    /**
     * Array form with the same rules as the List overload: values are copied in order, and num
     * only applies when the array is null or empty.
     */
    public void setDatas(int num, String[] sts) {
        times.clear();
        if(sts==null||sts.length==0){
            for (int i = 0; i < num; i++) {
                times.add("");
            }
        }else{
            for(int i=0;i<sts.length;i++){
                times.add(sts[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Example: ["08:00", "14:30"] joins to "08:00,14:30". The first empty slot shows a
                // toast and returns, with no callback and no dismiss. With zero slots the string
                // stays "" and the callback still runs.
                String ts="";
                for(int i=0;i<times.size();i++){
                    String t = times.get(i);
                    if(TextUtils.isEmpty(t)){
                        Toast.makeText(activity,"还有时间没有设置",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(i==0){
                        ts=ts+t;
                    }else{
                        ts=ts+","+t;
                    }
                }
                if(onYesClickListener!=null){
                    // The listener gets the times list object itself, so a later setDatas call
                    // clears what it received.
                    onYesClickListener.onYesClick(ts,times);
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Opens a start/end range picker seeded with the view's current text, and writes the picked
     * range into that view as "sH:sM~eH:eM".
     */
    private void pickTime(final TextView textView) {
        CustomStartEndTimePicker timePicker = new CustomStartEndTimePicker(activity, textView.getText().toString().trim());
        timePicker.setTitleText("请选择开始和结束时间");
        timePicker.setOnTimePickListener(new CustomStartEndTimePicker.OnTimePickListener() {
            @Override
            public void onTimePick(String sH, String sM, String eH, String eM) {
                String time = sH + ":" + sM + "~" + eH + ":" + eM;
                textView.setText(time);
            }
        });
        timePicker.show();
    }

    public interface OnYesClickListener {
        void onYesClick(String timeStr, List<String> timeList );
    }

    public void setOnYesClickListener(OnYesClickListener listener) {
        this.onYesClickListener = listener;
    }
}
