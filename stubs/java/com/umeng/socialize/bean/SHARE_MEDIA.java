// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): only the members this app calls;
// the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE;

    public String getName() {
        return name().toLowerCase();
    }
}
