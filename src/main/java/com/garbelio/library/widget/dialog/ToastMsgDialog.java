/*
 * Single-button message dialog with an optional title; pressing the button runs the yes listener,
 * if one is set, and then dismisses. The message, title, button text, listener and hide flag must
 * be set before the first show, since onCreate reads them only once, through initView, initData
 * and initEvent in that order.
 */
package com.garbelio.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garbelio.library.R;

public class ToastMsgDialog extends Dialog {
    private TextView messageTv;
    private String messageStr;
    private String tittleStr;
    private TextView tittle;
    private Button yes;
    View view;
    /**
     * When true at creation time, only the view with id view is hidden; the button stays visible.
     */
    boolean isHide = false;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * Null text keeps the layout's button label, while the listener is replaced even when it is
     * null.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }


    private String yesStr;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }


    public ToastMsgDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_msg);
        // Outside taps are ignored, but the back key can still cancel the dialog without calling
        // the yes listener.
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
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
        // Setting a title switches its view to visible; otherwise the view keeps the visibility
        // from the layout.
        if (tittleStr != null) {
            tittle.setVisibility(View.VISIBLE);
            tittle.setText(tittleStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
         }

    private void initView() {
        yes = findViewById(R.id.yes);
        messageTv = findViewById(R.id.message);
        tittle = findViewById(R.id.tittle);
        view = findViewById(R.id.view);
        if (isHide) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
