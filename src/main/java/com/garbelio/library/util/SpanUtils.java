/*
 * Builds styled text one segment at a time; start records where the last append began, so
 * setForegroundColor colours just that segment.
 */
package com.garbelio.library.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：append 一段后 setForegroundColor 只作用于这一段
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Index where the most recent append began.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        // Null appends nothing, so a colour set right after covers zero characters.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Exclusive on both ends, so text appended later does not take the colour: append("a"),
        // append("bc"), then a colour covers indices 1..3.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, so later appends still change it.
        return builder;
    }
}
