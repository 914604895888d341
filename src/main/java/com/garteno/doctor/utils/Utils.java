/*
 * Stores the logged-in user in Paper's default book under the key "user". setUser also records the
 * user's token through TokenUtils, and removUser deletes both the user and the token key.
 */
package com.garteno.doctor.utils;

import com.garteno.doctor.entity.UserDataBean;
import com.garbelio.library.util.TokenUtils;

import io.paperdb.Paper;

/**
 * 当前登录用户的本地存储；保存用户时一并保存其 token
 */
public class Utils {

    private static final String USER = "user";

    public static UserDataBean.UserBean getUser() {
        return Paper.book().read(USER);
    }

    public static String getUserId() {
        UserDataBean.UserBean user = getUser();
        // With no stored user, returns an empty string instead of null.
        return user == null ? "" : user.getId();
    }

    public static void setUser(UserDataBean.UserBean user) {
        Paper.book().write(USER, user);
        TokenUtils.setMemberToken(user.getToken());
    }

    public static void removUser() {
        Paper.book().delete(USER);
        // Also deletes the entry stored under TokenUtils.MEMBER_TOKEN in Paper's default book.
        Paper.book().delete(TokenUtils.MEMBER_TOKEN);
    }
}
