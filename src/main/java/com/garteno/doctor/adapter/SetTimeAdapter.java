/*
 * Edits a list of medication plans, one row per TimeEntity, writing every change straight back
 * into that entity. A row binds the medicine name and dosage through text watchers and shows the
 * daily use count from countStrs. It also builds a nested MedichineTimeAdapter over the entity's
 * times list, where tapping a slot opens a time picker. Changing the count replaces the times list
 * and rebinds all rows. The delete button removes the row's entity after a confirm dialog. The
 * context must be a BaseActivity, because both pickers cast it.
 */
package com.garteno.doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.person.VisitFeedBackActivity;
import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.view.FullyLinearLayoutManager;
import com.garbelio.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetTimeAdapter extends BaseRecylerAdapter<VisitFeedBackActivity.TimeEntity> {

    /**
     * Options for one to five uses a day; index i stands for a use count of i + 1.
     */
    private String[] countStrs = {"每日一次", "每日两次", "每日三次", "每日四次", "每日五次"};

    public SetTimeAdapter(Context context, List<VisitFeedBackActivity.TimeEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final VisitFeedBackActivity.TimeEntity entity = mDatas.get(position);
        final EditText et_name = holder.getEditText(R.id.et_name);
        EditText et_amount = holder.getEditText(R.id.et_amount);
        final TextView tv_count = holder.getTextView(R.id.tv_count);
        // The watchers of an earlier bind (kept as tags) go first, so setText writes into no other row.
        et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
        et_amount.removeTextChangedListener((TextWatcher) et_amount.getTag());
        et_name.setText(entity.getMedicine());
        et_amount.setText(entity.getDosage());
        // The use count is stored as a numeric string from "1" to "5", so subtracting one gives
        // the option index: "3" maps to countStrs[2]. A value that is non-numeric or out of that
        // range throws here.
        tv_count.setText(countStrs[Integer.parseInt(entity.getUseCount()) - 1]);
        final List<String> times = entity.getTimes();
        // Pads the times list in place with empty slots until it holds one entry per daily use.
        // With useCount "3" and one saved time, two empty strings are added. A longer list is left
        // as it is.
        int count = Integer.parseInt(entity.getUseCount()) - times.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                times.add("");
            }
        }
        RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv_count);
        rcv.setLayoutManager(new FullyLinearLayoutManager(context));
        // A new inner adapter is built on every bind over the same times list, so picked times
        // land directly in the entity's data.
        final MedichineTimeAdapter adapter = new MedichineTimeAdapter(context, times, R.layout.item_medichine_time);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int innerPosi) {
                String time = times.get(innerPosi);
                Calendar curCa = Calendar.getInstance();
                // An empty slot opens the picker at the current time; a filled slot is parsed back
                // from its "HH:mm" form.
                if (!TextUtils.isEmpty(time)) {
                    curCa.setTime(DateUtils.parse(time, "HH:mm"));
                }
                TimePicker timePicker = new TimePicker((Activity) context);
                timePicker.setSelectedItem(curCa.get(Calendar.HOUR_OF_DAY), curCa.get(Calendar.MINUTE));
                timePicker.setTitleText("选择用药时间");
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // Only the inner adapter is refreshed, because the slot count is
                        // unchanged.
                        times.set(innerPosi, hour + ":" + minute);
                        adapter.notifyDataSetChanged();
                    }
                });
                timePicker.show();
            }
        });

        holder.getView(R.id.ll_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionPicker picker = new OptionPicker((BaseActivity) context, countStrs);
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0.0F);
                picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
                picker.setCycleDisable(true);
                picker.setTextSize(11);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picker index is zero-based, so picking the first option (index 0)
                        // stores a count of "1".
                        String count = (index + 1) + "";
                        tv_count.setText(item);
                        entity.setUseCount(count);
                        // Earlier picked times are discarded, and every slot starts empty for the
                        // new count.
                        List<String> times = new ArrayList<>();
                        for (int i = 0; i < Integer.parseInt(count); i++) {
                            times.add("");
                        }
                        entity.setTimes(times);
                        // Rebinding the whole list rebuilds this row's inner adapter over the new
                        // times list.
                        notifyDataSetChanged();
                    }
                });
                picker.show();
            }
        });

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SureDialog dialog= new SureDialog(context);
                dialog.setMessage("是否确定删除？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Uses the position captured at bind time. The following
                        // notifyDataSetChanged rebinds every row, so the positions in later click
                        // handlers are refreshed too.
                        mDatas.remove(position);
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke stores the trimmed name in the entity, so the entity always
                // holds the field's current text.
                entity.setMedicine(et_name.getText().toString().trim());
            }
        };
        et_name.addTextChangedListener(nameWatcher);
        // The tag keeps this watcher so that the next bind of this view can remove it before
        // calling setText.
        et_name.setTag(nameWatcher);

        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                entity.setDosage(et_amount.getText().toString().trim());
            }
        };
        et_amount.addTextChangedListener(amountWatcher);
        et_amount.setTag(amountWatcher);
    }
}
