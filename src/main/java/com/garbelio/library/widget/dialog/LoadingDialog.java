/*
 * Modal loading dialog that shows an image whose frame animation starts as soon as the dialog's
 * content is created.
 */
package com.garbelio.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.garbelio.library.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog instance;
    private Context mContext;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    public LoadingDialog(Context context) {
        super(context, R.style.my_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alphay_progress_dialog);
        // Neither the back key nor an outside tap closes it, so the caller must dismiss it when
        // the work ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        imageView = findViewById(R.id.loadingImageView);
        // The cast requires the layout's image to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }
}
