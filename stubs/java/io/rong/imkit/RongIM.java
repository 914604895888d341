// Stand-in for RongCloud IMKit (io.rong.imkit, not served here): only the members this app calls;
// there is no chat service here: startPrivateChat opens nothing and says so with a Toast.
package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Toast.makeText(context, "聊天服务不可用", Toast.LENGTH_SHORT).show();
    }

    /** Nothing is connected, so there is nothing to log out of. */
    public void logout() {
    }
}
