/*
 * Gives subclasses shared activity helpers: registration in the ActivityPageManager stack, toasts,
 * a loading dialog, Intent launch shortcuts, full-screen mode and soft-keyboard control. onCreate
 * adds the activity to the manager, and onDestroy dismisses the dialog and then removes the
 * activity, so subclasses that override either must call super. The loading dialog is built on the
 * first showLoadingDialog and reused after that.
 */
package com.garbelio.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garbelio.library.common.ActivityPageManager;
import com.garbelio.library.widget.dialog.LoadingDialog;

/**
 * Activity基础类：页面栈、吐司、加载框、跳转和软键盘
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null before that; lets anonymous inner classes reach the
     * activity.
     */
    public BaseActivity mContext;
    /**
     * Null until the first showLoadingDialog; hideLoadingDialog checks for that, so calling it
     * first does nothing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registering here lets ActivityPageManager finish this activity later; onDestroy undoes
        // it.
        ActivityPageManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down so a visible dialog is not left attached to a
        // dying window.
        hideLoadingDialog();
        ActivityPageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // A finishing activity gets no dialog, since showing one on a closing window can fail.
        if (isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void skipAct(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void skipAct(Class clazz, Bundle bundle, int flag) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        // setFlags replaces every flag already on the Intent with flag; it does not add to them.
        intent.setFlags(flag);
        startActivity(intent);
    }

    public void skipActForResult(Class clazz, int request) {
        startActivityForResult(new Intent(this, clazz), request);
    }

    public void skipActForResult(Class clazz, Bundle bundle, int request) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, request);
    }

    /**
     * 全屏：隐藏标题栏和状态栏
     */
    public void hideAction() {
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // FLAG_FULLSCREEN is passed as both value and mask, so only that one window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showInput(View view) {
        // The view takes focus first because the input method attaches to the focused view.
        view.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideInput() {
        // The focused view supplies the window token; with nothing focused the call does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 触摸点是否在 v 之外（在输入区外点击时收起软键盘）
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the event point with v's rectangle in window coordinates, so the event must use
        // the same window space. Edges count as inside: a view at (100, 200) sized 50x40 keeps x
        // 100..150 and y 200..240 inside, and returns true for x 151.
        int[] leftTop = {0, 0};
        v.getLocationInWindow(leftTop);
        return event.getX() < leftTop[0] || event.getX() > leftTop[0] + v.getWidth()
                || event.getY() < leftTop[1] || event.getY() > leftTop[1] + v.getHeight();
    }
}
