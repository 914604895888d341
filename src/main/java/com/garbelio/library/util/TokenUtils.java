/*
 * Stores and reads the member token in Paper's default book under one fixed key.
 */
package com.garbelio.library.util;

import android.text.TextUtils;

import io.paperdb.Book;
import io.paperdb.Paper;

public class TokenUtils {

    public static final String MEMBER_TOKEN = "member_token";

    public static boolean setMemberToken(String memberToken) {
        // Null or empty tokens are not written, and the method reports false.
        if (TextUtils.isEmpty(memberToken)) return false;
        Book book = Paper.book().write(MEMBER_TOKEN, memberToken);
        return book != null;
    }

    public static String getMemberToken() {
        // Returns an empty string when no token has been stored.
        return Paper.book().read(MEMBER_TOKEN, "");
    }
}
