/*
 * Input checks: mobile number pattern, password length, and an EditText filter that drops emoji.
 */
package com.garbelio.library.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerifyUtil {

    /**
     * 11 位手机号，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // Must match the whole string: "13812345678" passes; "12812345678" fails on its second
        // digit.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 6-16 位密码
     */
    public static boolean isPass(String pwd) {
        // Length counts UTF-16 characters; 6 and 16 are both allowed.
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 16;
    }

    /**
     * 禁止输入表情
     */
    public static void noEmoji(EditText editText) {
        // setFilters replaces any filters already on the EditText, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Emoji outside the basic plane arrive as surrogate pairs, and both halves are
                    // dropped; symbols inside it fall under OTHER_SYMBOL.
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) builder.append(c);
                }
                // null keeps the input unchanged; otherwise the filtered text replaces it, so
                // pasting a letter, a surrogate-pair emoji and a letter keeps just the two
                // letters.
                return builder.length() == end - start ? null : builder.toString();
            }
        }});
    }
}
