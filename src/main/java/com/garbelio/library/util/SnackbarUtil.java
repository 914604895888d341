/*
 * Builds a short Snackbar whose background comes from a table indexed by the type.
 */
package com.garbelio.library.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 提示；type 选背景色：1 信息，2 确认，3 警告，4 错误
 */
public class SnackbarUtil {

    private static final int[] COLORS = {0xff2196f3, 0xff4caf50, 0xffffc107, 0xfff44336};

    public static Snackbar ShortSnackbar(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // type is 1-based: 1 maps to COLORS[0]; values outside 1..4 keep the default background.
        if (type >= 1 && type <= COLORS.length) {
            snackbar.getView().setBackgroundColor(COLORS[type - 1]);
        }
        snackbar.setActionTextColor(Color.WHITE);
        return snackbar;
    }
}
