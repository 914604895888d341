package com.garbelio.library.util;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * TextView 设置颜色大小工具类
 */

public class CJ {
    public static final String TAG = "CJ";

    /**
     * 设置Text头部尾部文字不同字体大小，不同字体颜色的Span
     *
     * @param head      头字符串
     * @param foot      尾字符串
     * @param headSize  头字Size
     * @param footSize  尾字Size
     * @param headColor 头字Color
     * @param footColor 尾字Color
     * @param textView  赋值的TextView
     * @param activity  上下文对象
     */
    public static void cNoC(String head, String foot, int headSize, int footSize, int headColor, int footColor, TextView textView, Activity activity) {
        String receiveMoney = head + foot;
        SpannableStringBuilder s = new SpannableStringBuilder(head + foot);//创建span对象
        int color01 = activity.getResources().getColor(headColor);
        int color02 = activity.getResources().getColor(footColor);
        ForegroundColorSpan markColorSpanHead = new ForegroundColorSpan(color01);
        ForegroundColorSpan markColorSpanFoot = new ForegroundColorSpan(color02);
        // Exclusive-exclusive bounds keep text inserted at a boundary outside both spans.
        s.setSpan(markColorSpanHead, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(markColorSpanFoot, head.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(headSize, true);//设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(textSize, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        AbsoluteSizeSpan textSize02 = new AbsoluteSizeSpan(footSize, true);//设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(textSize02, head.length(), receiveMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        textView.setText(s);
    }

    /**
     * 设置Text头部中部尾部文字不同字体大小，不同字体颜色的Span
     *
     * @param head      头部文字
     * @param content   中部文字
     * @param foot      尾部文字
     * @param headSize  头部文字大小
     * @param footSize  尾部文字大小
     * @param headColor 头部文字颜色
     * @param footColor 尾部文字颜色
     * @param textView  被设置的TextView对象
     * @param activity  上下文对象
     */
    public static void cHC(String head, String content, String foot, int headSize, int footSize, int headColor, int footColor, TextView textView, Activity activity) {
        String headAndContent = head + content;
        String receiveMoney = head + content + foot;
        SpannableStringBuilder s = new SpannableStringBuilder(head + content + foot);//创建span对象
        int color01 = activity.getResources().getColor(headColor);
        int color02 = activity.getResources().getColor(footColor);
        ForegroundColorSpan markColorSpanHead = new ForegroundColorSpan(color01);
        ForegroundColorSpan markColorSpanFoot = new ForegroundColorSpan(color02);
        s.setSpan(markColorSpanHead, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Foot starts after head plus content, so content stays unstyled.
        s.setSpan(markColorSpanFoot, head.length() + content.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(headSize, true);//设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(textSize, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        AbsoluteSizeSpan textSize02 = new AbsoluteSizeSpan(footSize, true);//设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(textSize02, headAndContent.length(), receiveMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        textView.setText(s);
    }

}
