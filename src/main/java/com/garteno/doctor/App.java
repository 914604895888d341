/*
 * Application class that, when the login token expires, clears the stored user, finishes every
 * activity the page manager holds and opens the login screen.
 */
package com.garteno.doctor;

import android.content.Intent;

import com.garteno.doctor.ui.login.LoginActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseApp;
import com.garbelio.library.common.ActivityPageManager;

public class App extends BaseApp {

    /**
     * 登录过期：清除用户，关闭所有页面，回到登录页
     */
    @Override
    public void onTokenExpire() {
        Utils.removUser();
        ActivityPageManager.getInstance().finishAllActivity();
        // NEW_TASK is required because the start comes from the application, not from an activity.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
