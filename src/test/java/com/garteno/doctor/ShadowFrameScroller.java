package com.garteno.doctor;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Each step of a running Scroller takes a frame of the test clock. The test clock stands still while
 * Robolectric runs the messages due, and ultra-ptr's scroll (auto refresh, closing the header) posts
 * its next step at once, so without this it would never end.
 */
@Implements(Scroller.class)
public class ShadowFrameScroller {

    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        // The clock moves 16 ms only while the scroll runs, so a finished Scroller never moves it.
        if (!real.isFinished()) ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        // @Direct calls Scroller's own code, not this shadow again, so the call does not recurse.
        return reflector(ScrollerReflector.class, real).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
