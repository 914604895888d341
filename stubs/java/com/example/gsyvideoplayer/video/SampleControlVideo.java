// Stand-in for SampleControlVideo of the GSYVideoPlayer demo app (never published): only the members this
// app calls; the stand-in player, usable from a layout.
package com.example.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SampleControlVideo extends GSYBaseVideoPlayer {

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
