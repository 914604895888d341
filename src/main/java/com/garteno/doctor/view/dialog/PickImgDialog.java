/*
 * A dialog with picture, paper and cancel options. Each tap closes the dialog and then, if a
 * listener is set, reports which of the first two options was chosen.
 */
package com.garteno.doctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.garteno.doctor.R;

/**
 * 描述：发表信息时选择添加图片或者论文
 */
public class PickImgDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when it is null, taps only close the dialog.
     */
    private OnPickListenr listener;

    public PickImgDialog(Activity activity) {
        super(activity, R.style.MyDialog);
    }

    public void setOnPickListenr(OnPickListenr listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_img);
        findViewById(R.id.tv_img).setOnClickListener(this);
        findViewById(R.id.tv_paper).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so cancel and every other tap end the dialog even with no listener set.
        dismiss();
        if (listener == null) return;
        if (v.getId() == R.id.tv_img) {
            listener.onImgPick();
        } else if (v.getId() == R.id.tv_paper) {
            listener.onPaperPick();
        }
    }

    public interface OnPickListenr {
        void onImgPick();

        void onPaperPick();
    }
}
