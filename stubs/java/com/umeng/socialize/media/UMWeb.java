// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): only the members this app calls;
// a web page to share; nothing is shared here, so its content is not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
