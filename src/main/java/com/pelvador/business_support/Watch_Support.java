/*
 * Holds the state a video watcher shares: webinar data, event callback, scale type, definition and
 * buffer time. The actual player is left to subclasses through startPlay and releasePlayer. The
 * inner DispatchSwitch picks the URL for a protocol and remembers the last definition and
 * protocol, so PushMsgInfo can restart with them; Reset restores their defaults. setWebinarInfo
 * has to come before any Start, since the URL is read from webinarInfo.
 */
package com.pelvador.business_support;

import com.pelvador.business.Watch;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.LogManager;

/**
 * 观看基类：视频信息、事件回调、画面设置，以及按清晰度和协议开始播放的线路调度
 */
public abstract class Watch_Support {
    protected WebinarInfo webinarInfo;
    protected Watch.WatchEventCallback watchEventCallback;
    protected int scaleType;
    protected int definition;
    protected int bufferTimeSec;
    /**
     * Definition saved by the last Start; "same" is also what Reset restores.
     */
    protected String saveDefintion = "same";
    /**
     * Protocol saved by the last Start; null before that and after Reset.
     */
    protected String saveProtocol;
    protected String availableRes;
    protected final DispatchSwitch dispatchSwitch = new DispatchSwitch();

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    protected abstract void startPlay(String url);

    protected abstract void releasePlayer();

    public abstract void start();

    public abstract void stop();

    public abstract void destory();

    public abstract void initWH(int width, int height);

    public abstract String getDLNAURI();

    /**
     * 线路调度：rtmp_url 播直播流，其余协议播回放地址
     */
    class DispatchSwitch {
        void Start(String definition, String protocol) {
            saveDefintion = definition;
            saveProtocol = protocol;
            // Only the exact string "rtmp_url" selects rtmp_video; any other protocol, null
            // included, plays video.
            startPlay("rtmp_url".equals(protocol) ? webinarInfo.rtmp_video : webinarInfo.video);
        }

        void Stop() {
            releasePlayer();
        }

        void Reset() {
            saveDefintion = "same";
            saveProtocol = null;
        }

        // 画质切换消息：按保存的清晰度和协议重新开始
        void PushMsgInfo() {
            // After a Reset this replays "same" with a null protocol, which plays
            // webinarInfo.video.
            Start(saveDefintion, saveProtocol);
        }

        void SetPlayEvent(int level, String msg) {
            // Only logs the level and message; playback is left as it is.
            LogManager.innerLog("DispatchSwitch", level + " " + msg);
        }
    }
}
