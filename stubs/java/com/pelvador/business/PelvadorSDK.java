// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// no live service is reachable, so no user is logged in to it.
package com.pelvador.business;

public class PelvadorSDK {

    public static class UserInfo {
        public String user_id;
    }

    public static UserInfo user;

    public static boolean isLogin() {
        return user != null;
    }

    public static void logout() {
        user = null;
    }
}
