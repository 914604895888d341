/*
 * Popup window built through its nested Builder, which collects the content view, size, background
 * level and outside-touch setting; create applies them. The window is always focusable and always
 * gets a transparent background. A level below 1 lowers the alpha of the whole activity window
 * behind it.
 */
package com.garbelio.library.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗，Builder 设置内容、宽高、背景透明度和外部点击关闭
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View view, int width, int height) {
        // Focusable, so the popup takes key events such as back while shown.
        super(view, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Left at 0 unless setWidthAndHeight is called.
         */
        private int width, height;
        /**
         * 1 means fully opaque; create changes nothing for values of 1 or more.
         */
        private float level = 1f;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 弹出时窗口背景的透明度 0-1
         */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow window = new CommonPopupWindow(view, width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchable);
            // Applies only when the context is an Activity; level 0.5 makes that activity's window
            // half transparent.
            if (context instanceof Activity && level < 1f) {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = level;
                ((Activity) context).getWindow().setAttributes(params);
            }
            return window;
        }
    }
}
