/*
 * Confirmation dialog with a message, an optional title and yes and no buttons; each button runs
 * its listener, if one is set, and then dismisses. Callers set the texts, listeners and hide flag
 * before the dialog is first shown, because onCreate copies them into the views only once:
 * initView finds the views and applies the hide flag, initData fills the texts, and initEvent
 * wires the clicks. Setters called after creation change only the fields, not what is on screen.
 */
package com.garbelio.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garbelio.library.R;

public class SureDialog extends Dialog {
    private TextView messageTv;
    private String messageStr;
    private String tittleStr;
    private TextView tittle;
    private Button yes;
    private Button no;
    View view;
    /**
     * When true before creation, the view with id view and the no button are both hidden, leaving
     * a single-button dialog.
     */
    boolean isHide = false;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * A null label keeps the layout's default button text but still replaces the listener; with a
     * null listener the button only dismisses.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Same rules as the yes setter: null text keeps the default label, and the listener is
     * replaced even when null.
     */
    public void setOnNoclickListener(String str, onNoOnclickListener onNoclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoclickListener;
    }

    private String yesStr;
    private String noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SureDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure);
        // Outside taps are ignored, but the back key can still cancel the dialog, which calls
        // neither listener.
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();

            }
        });
    }


    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setTittle(String tittleStr) {
        this.tittleStr = tittleStr;
    }

    private void initData() {
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        // A set title also makes its view visible; without one, the title view keeps the
        // visibility from the layout.
        if (tittleStr != null) {
            tittle.setVisibility(View.VISIBLE);
            tittle.setText(tittleStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        messageTv = findViewById(R.id.message);
        tittle = findViewById(R.id.tittle);
        view = findViewById(R.id.view);
        if (isHide) {
            view.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
