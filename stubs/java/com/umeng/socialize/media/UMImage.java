// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): only the members this app calls;
// an image (a drawable resource) to share; nothing is shared here, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
