/*
 * Shows a short toast through BaseApp's application context and skips null or empty messages.
 */
package com.garbelio.library.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.garbelio.library.base.BaseApp;

public class ToastUtils {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
