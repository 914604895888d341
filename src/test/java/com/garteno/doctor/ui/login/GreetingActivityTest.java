/*
 * Checks that the greeting screen starts MainActivity once three seconds of main-looper time have
 * run, without real waiting.
 */
package com.garteno.doctor.ui.login;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class GreetingActivityTest extends AppTestCase {

    @Test
    public void countsDownThenOpensTheMainScreen() {
        GreetingActivity activity = launch(GreetingActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        next(activity, MainActivity.class);
    }
}
