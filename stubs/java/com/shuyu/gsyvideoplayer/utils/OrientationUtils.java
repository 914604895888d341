// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members this app calls;
// there is no orientation sensor handling here, so enabling it changes nothing.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    public void setEnable(boolean enable) {
    }
}
