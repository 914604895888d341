/*
 * Plays a recorded webinar into a SurfaceView added to the caller's container, and replays the
 * recorded document and whiteboard events in step with the playback position. start() only hands
 * dispatchSwitch a protocol name picked from the video URL's extension; startPlay(url) builds a
 * fresh player and resumes from the position that releasePlayer saved. Player state changes go to
 * the watch callback, and video size changes resize the surface by the scale type. When webinar
 * info is set and a document callback exists, a Document thread loads the event list and splits it
 * into board and per-page lists. It then polls the player every half second and posts due events
 * to the main thread; seekTo moves both the player and that thread's index.
 */
package com.pelvador.business_support;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;
import com.pelvador.business.data.source.PlaybackDocumentRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.playersdk.player.util.Util;
import com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingTestMediaDrmCallback;
import com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络录制直播观看管理
 */
public class WatchPlayback extends Watch_Support {

    /**
     * Key passed to DocumentEventCallback.onEvent when a list of whiteboard events is delivered,
     * as opposed to the "doc/page" keys used for page events.
     */
    public final static String BOARD_KEY = "board";
    private static final String TAG = "WatchPlayback";
    private final Context context;
    private final ContainerLayout frameLayout;
    private SurfaceView surfaceView;
    private PelvaDorPlayer player;
    private DocumentEventCallback docEventCallback;
    /**
     * Null unless setWebinarInfo ran while a document callback was set; seekTo checks for null
     * before using it.
     */
    Document document;
    /**
     * Handler on the main looper, recreated by every constructor call; the Document thread posts
     * through it so that dealNewPosition, and so the document callback, runs on the main thread.
     */
    private static Handler mDelivery;
    /**
     * Becomes true once Document has loaded a non-empty event list. Document.run loops only while
     * it is true, and seek returns at once while it is false; destory clears it, which ends the
     * thread's loop after its current sleep.
     */
    private boolean flag = false;
    private long mSavePlayerPoint = 0;//用于暂存播放器当前点和保存当前播放状态
    /**
     * Set after a state 2 or 3 has been reported and cleared by state 4, so a run of buffering
     * states is reported only once; startPlay clears it for each new player.
     */
    private boolean isStartBuffer = false;//是否开始缓冲
    private boolean enableBackgroundAudio = false; // 进入后台后，是否允许后台播放音频
    /**
     * Last non-zero video size reported by the player; 0 means unknown, and handleScaleType does
     * nothing until both are set.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    /**
     * Collects the constructor inputs. The context and the container layout must be set, because
     * the constructor uses both at once to create the SurfaceView and add it to the container.
     */
    public static class Builder {
        private Context context;
        private ContainerLayout frameLayout;
        private Watch.WatchEventCallback watchEventCallback;
        private DocumentEventCallback docCallback;

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder containerLayout(ContainerLayout val) {
            frameLayout = val;
            return this;
        }

        public Builder callback(Watch.WatchEventCallback val) {
            watchEventCallback = val;
            return this;
        }

        public Builder docCallback(DocumentEventCallback val) {
            docCallback = val;
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        // Stores the new type in the superclass, then reapplies the surface size with the current
        // video size.
        super.setScaleType(scaleType);
        handleScaleType();
    }

    public boolean isPlaying() {
        // Reports playWhenReady, so it tells whether playback is requested, and it can be true
        // while the player is still buffering.
        return player != null ? player.getPlayWhenReady() : false;
    }

    /**
     * Maps player states to dispatchSwitch play events and to watch callback states. The whole
     * switch is skipped when watchEventCallback is null, so dispatchSwitch then gets no state
     * events either.
     */
    private class PelvadorPlayerListener implements PelvaDorPlayer.Listener {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            if (watchEventCallback != null)
                switch (playbackState) {
                    // States 3 and 2 share one guard, so only the first of a run reports
                    // SetPlayEvent(4). For example, states 2, 3, 4 report 2 and then 4, and the 3
                    // is dropped because the 2 already set the flag.
                    case 3:
                        if (!isStartBuffer) {
                            isStartBuffer = true;
                            dispatchSwitch.SetPlayEvent(4, "");
                            watchEventCallback.onPelvadorPlayerStatue(playWhenReady, 3);
                        }
                        break;
                    // Ready ends the buffering run, so the next state 2 or 3 is reported again.
                    case 4:
                        isStartBuffer = false;
                        dispatchSwitch.SetPlayEvent(5, "");
                        watchEventCallback.onPelvadorPlayerStatue(playWhenReady, 4);
                        break;
                    case 5:
                        watchEventCallback.onPelvadorPlayerStatue(playWhenReady, 5);
                        break;
                    case 2:
                        if (!isStartBuffer) {
                            isStartBuffer = true;
                            dispatchSwitch.SetPlayEvent(4, "");
                            watchEventCallback.onPelvadorPlayerStatue(playWhenReady, 2);
                        }
                        break;
                }
        }

        @Override
        public void onError(Exception e) {
            // SetPlayEvent(3) is sent even without a watch callback. The message string is the
            // exception's cause, and string concatenation turns a missing cause into "null".
            e.printStackTrace();
            dispatchSwitch.SetPlayEvent(3, "");
            if (watchEventCallback != null) {
                watchEventCallback.onError(20299, "" + e.getCause());
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The size is reported even when it is zero, but a zero width or height does not
            // overwrite the stored size.
            if (watchEventCallback != null) {
                watchEventCallback.videoInfo(width,height);
            }
            if (width == 0 || height == 0) {
                return;
            }
            videoWidth = width;
            videoHeight = height;
            handleScaleType();
        }
    }


    /**
     * The ReFix listener is registered and the SurfaceView added before the callbacks are
     * assigned. The shared main-thread handler is replaced on every construction.
     */
    public WatchPlayback(Builder builder) {
        this.context = builder.context;
        this.frameLayout = builder.frameLayout;
        this.refreshLayout();
        surfaceView = new SurfaceView(context);
        this.frameLayout.addView(surfaceView);
        this.watchEventCallback = builder.watchEventCallback;
        this.docEventCallback = builder.docCallback;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        // Each call made while a document callback exists creates a new Document, which starts
        // loading at once and replaces the reference held here.
        super.setWebinarInfo(webinarInfo);
        if (this.docEventCallback != null)
            document = new Document();
    }

    @Override
    protected void startPlay(String url) {
        // releasePlayer runs first, so a previous player's position is saved into mSavePlayerPoint
        // before the new player is prepared with play-when-ready set.
        releasePlayer();
        player = new PelvaDorPlayer(getRendererBuilder(url), getDataCollectionStr());
        player.addListener(new PelvadorPlayerListener());
        player.setBackgrounded(false);
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
        player.prepare();
        // A non-zero saved point is applied through seekTo, so the Document index is moved to the
        // same time as the player.
        if (mSavePlayerPoint != 0) {
            seekTo(mSavePlayerPoint);
        }
        isStartBuffer = false;
    }

    @Override
    protected void releasePlayer() {
        // Pauses, then reads the position before release() and drops the reference, so the
        // position getters and isPlaying fall back to their defaults. Exceptions are printed and
        // swallowed; if release throws, the reference stays set.
        try {
            if (player != null) {
                player.setPlayWhenReady(false);
                mSavePlayerPoint = player.getCurrentPosition();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新布局
     */
    private void refreshLayout() {
        // The container calls back when it re-fixes its layout, and the surface size is then
        // recomputed against the container's new width and height.
        frameLayout.setReFix(new ContainerLayout.ReFixListener() {
            @Override
            public void onReFix() {
                handleScaleType();
            }
        });
    }

    @Override
    public void start() {
        if (!isAvaliable()) {
            if (watchEventCallback != null)
                watchEventCallback.onError(20202, "\u8bf7\u5148\u521d\u59cb\u5316\u89c6\u9891\u4fe1\u606f\uff01");
            return;
        }
        if (player == null && (webinarInfo.video != null)) {
            if (webinarInfo.video.endsWith(".mp4") && dispatchSwitch != null) {
                dispatchSwitch.Start("same", "mp4_domainname");
                saveProtocol = "mp4_domainname";
            } else if (webinarInfo.video.endsWith(".m3u8") && dispatchSwitch != null) {
                dispatchSwitch.Start("same", "hls_domainname");
                saveProtocol = "hls_domainname";
            }
        } else if (player != null) {
            player.setBackgrounded(false);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        if (player != null)
            player.setPlayWhenReady(false);
    }


    public void onPause() {
        if (player != null) {
            // Marks the player as backgrounded and pauses it without releasing it.
            player.setBackgrounded(true);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Matches by substring, not by suffix, and checks m3u8 first. So "v.mp4?f=m3u8" goes to HLS,
     * "v.mp4" to the extractor builder, and anything else to smooth streaming with the DRM
     * callback.
     */
    private PelvaDorPlayer.RendererBuilder getRendererBuilder(String url) {
        String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        Uri contentUri = Uri.parse(url);
        if (url.contains("m3u8")) {
            return new HlsRendererBuilder(context, userAgent, contentUri.toString());
        } else if (url.contains("mp4")) {
            return new ExtractorRendererBuilder(context, userAgent, contentUri);
        } else {
            return new SmoothStreamingRendererBuilder(context, userAgent, contentUri.toString(),
                    new SmoothStreamingTestMediaDrmCallback());
        }
    }

    /**
     * Gives the player the holder's current surface again and leaves background mode; isRuning
     * decides whether playback resumes or stays paused.
     */
    public void onResume(boolean isRuning) {
        if (player != null) {
            player.setSurface(surfaceView.getHolder().getSurface());
            player.setBackgrounded(false);
            if (isRuning)
                player.setPlayWhenReady(true);
            else
                player.setPlayWhenReady(false);
        }


    }

    private void onHidden() {
        // When background audio is off, the player is released, which saves its position for the
        // next startPlay; otherwise it is only marked as backgrounded.
        if (!enableBackgroundAudio) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }
    }

    @Override
    public void destory() {
        // Releases the player, stops and resets dispatchSwitch, and clears flag so the Document
        // thread leaves its loop.
        releasePlayer();
        if (dispatchSwitch != null) {
            dispatchSwitch.Stop();
            dispatchSwitch.Reset();
        }
        flag = false;
    }

    @Override
    public void initWH(int width, int height) {
    }

    public long getCurrentPosition() {
        // In milliseconds as the player reports it; Document divides it by 1000 to compare with
        // created_at seconds. It returns 0 when there is no player.
        return (player != null) ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Time is in milliseconds; the Document is moved even when no player exists.
     */
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
        if (document != null) {
            document.seek(time);
        }
    }


    public int getPlayerState() {
        // Returns -1 without a player; Document.run treats state 5 as the state in which no events
        // are delivered.
        return player != null ? player.getPlaybackState() : -1;
    }


    /**
     * Computes a fixed surface size from scaleType. 1 uses the native video size, 0 fits inside
     * the container keeping the aspect ratio, 4 fills the container, 2 fits the width and 3 fits
     * the height. Other values leave the size at 0, so the surface is left unchanged.
     */
    private void handleScaleType() {
        if (videoWidth == 0 || videoHeight == 0) return;
        int fixWidth = 0;
        int fixHeight = 0;
        switch (scaleType) {
            case 1:
                if (videoWidth > 0 && videoHeight > 0) {
                    fixWidth = videoWidth;
                    fixHeight = videoHeight;
                }
                break;
            case 0:
                if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                    int containerWidth = frameLayout.getWidth();
                    int containerHeight = frameLayout.getHeight();
                    // Example: a 1080x1920 container has a ratio of 0.5625 and a 1280x720 video
                    // has 1.78, so the width wins: 1080 by 1080*720/1280 = 607. A zero container
                    // height gives Infinity or NaN, takes the else branch and yields 0, so nothing
                    // is applied.
                    float containerRatio = containerWidth * 1.0f / containerHeight;
                    float videoRatio = videoWidth * 1.0f / videoHeight;
                    if (containerRatio < videoRatio) {
                        fixWidth = containerWidth;
                        // Integer arithmetic truncates the derived side, and a product over int
                        // range would overflow before the division.
                        fixHeight = fixWidth * videoHeight / videoWidth;
                    } else {
                        fixHeight = containerHeight;
                        fixWidth = fixHeight * videoWidth / videoHeight;
                    }
                }
                break;
            case 4:
                if (frameLayout != null) {
                    fixWidth = frameLayout.getWidth();
                    fixHeight = frameLayout.getHeight();
                }
                break;
            case 2:
                if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                    fixWidth = frameLayout.getWidth();
                    fixHeight = fixWidth * videoHeight / videoWidth;
                }
                break;
            case 3:
                if (frameLayout != null && videoHeight > 0 && videoWidth > 0) {
                    fixHeight = frameLayout.getHeight();
                    fixWidth = fixHeight * videoWidth / videoHeight;
                }
                break;
            default:
                break;
        }
        // The cast needs the surface's layout params to be RelativeLayout params, which holds when
        // the container lays out its children as a RelativeLayout.
        if (surfaceView != null && fixHeight > 0 && fixWidth > 0) {
            RelativeLayout.LayoutParams layoutParamsSurfaceview = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParamsSurfaceview.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.getHolder().setFixedSize(fixWidth, fixHeight);
        }
        LogManager.innerLog(TAG, "videowidth:" + videoWidth + "videoheight:" + videoHeight + "fixwidth:" + fixWidth + "fixheight:" + fixHeight + " frameWidth\uff1a" + frameLayout.getWidth() + " frameHeight:" + frameLayout.getHeight());
    }

    /**
     * 发送评论
     */
    public void sendComment(String msg, final RequestCallback callback) {
        if (!PelvadorSDK.isLogin()) {
            PelvadorCallback.ErrorCallback(callback, 20003, "\u8bf7\u5148\u767b\u5f55!");
            return;
        }
        if (!isAvaliable() || TextUtils.isEmpty(webinarInfo.webinar_id)) {
            PelvadorCallback.ErrorCallback(callback, 20001, "\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25\uff01");
            return;
        }
        if (webinarInfo.filters != null) {
            for (int i = 0; i < webinarInfo.filters.size(); i++) {
                if (msg.contains(webinarInfo.filters.get(i))) {
                    PelvadorCallback.ErrorCallback(callback, 20020, "\u6d88\u606f\u4e2d\u542b\u6709\u7981\u7528\u5173\u952e\u5b57");
                    return;
                }
            }
        }
        // The length counts UTF-16 chars, so 1 to 200 chars pass and an empty message is rejected.
        if (!TextUtils.isEmpty(msg) && msg.length() <= 200) {
            // Sends through the repository singleton built from the remote and local user sources,
            // tagged with the logged-in SDK user's id.
            UserInfoRepository userRepository = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(),
                    UserInfoLocalDataSource.getInstance());
            userRepository.sendComment(webinarInfo.webinar_id, msg, PelvadorSDK.user.user_id, callback);
            return;
        }
        PelvadorCallback.ErrorCallback(callback, 20003, "\u804a\u5929\u5185\u5bb9\u957f\u5ea6\u57280-200\u4e4b\u95f4");

    }

    /**
     * After validation, history is fetched by join_id with limit and pos sent as strings; the
     * wrapper forwards both outcomes to the caller unchanged.
     */
    public void requestCommentHistory(String uuid, int limit, int pos, final ChatServer.ChatRecordCallback callback) {
        if (!checkCommentParameter(limit, pos, callback)) {
            return;
        }
        WebinarInfoRepository repository = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
        repository.getCommentHistory(webinarInfo.join_id,
                uuid, String.valueOf(limit), String.valueOf(pos), new ChatServer.ChatRecordCallback() {
                    @Override
                    public void onDataLoaded(List<ChatServer.ChatInfo> chatInfos) {
                        callback.onDataLoaded(chatInfos);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        callback.onFailed(code, message);
                    }
                });
    }

    /**
     * A null callback throws instead of reporting. Otherwise each failure is reported through the
     * callback and the method returns false: missing info or join_id, status 1, limit not above 0
     * or a negative pos.
     */
    private boolean checkCommentParameter(int limit, int pos, final ChatServer.ChatRecordCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null!");
        }
        if (!this.isAvaliable() || TextUtils.isEmpty(this.webinarInfo.join_id)) {
            callback.onFailed(20001, "\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25\uff01");
            return false;
        }
        if (this.webinarInfo.status == 1) {
            callback.onFailed(20003, "\u5f53\u524d\u89c6\u9891\u6b63\u5728\u76f4\u64ad\uff01");
            return false;
        }
        if (limit <= 0 || pos < 0) {
            callback.onFailed(20003, "error param !");
            return false;
        }
        return true;
    }

    /**
     * Thread that replays recorded document events. The constructor requests the event list, and a
     * non-empty load sets flag, splits the events and starts the thread. It then shares
     * currentPosition with seek under its own monitor.
     */
    class Document extends Thread {
        private List<MessageServer.MsgInfo> documentList;
        private ArrayList<MessageServer.MsgInfo> boardList = new ArrayList<>();
        private HashMap<String, ArrayList<MessageServer.MsgInfo>> docMap = new HashMap<>();

        /**
         * Index of the next documentList event to deliver; run advances it by one at a time, and
         * seek moves it to match a new player time.
         */
        private int currentPosition = 0;//值为document list的position位置
        private boolean seeking = false;//处理seek是否生效

        /**
         * Scans events up to the player time and tracks the last page key, the index of the last
         * page or step event and the board counts. It then sends the board prefix and the page's
         * step prefix, so the receiver can rebuild the state at that time.
         */
        public synchronized void seek(long playerPosition) {
            LogManager.innerLog(TAG, "seek-->position:" + playerPosition);
            if (documentList == null || !(documentList.size() > 0) || boardList == null || docMap == null || !flag) {
                return;
            }
            seeking = true;
            int boardlist_lastposition = 0;
            int boardlist_lastclearposition = 0;
            String key = "";
            int docposition = 0;
            for (int i = 0; i < documentList.size(); i++) {
                // Ends at the first event later than the position, or at the last index when none
                // is later.
                currentPosition = i;
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                // created_at is in seconds and the position is in ms: 12,345 ms becomes 12, so an
                // event at 12 is taken and one at 13 stops the scan.
                if (msgInfo.created_at > playerPosition / 1000) {
                    break;
                }
                switch (msgInfo.event) {
                    // A page event sets the key and falls through to also record its index, like
                    // the step events do.
                    case 6:
                        key = msgInfo.doc + "/" + msgInfo.page;
                    case 24:
                    case 25:
                    case 32:
                        docposition = i;
                        break;
                    // A clear marks the count before itself and then falls through to be counted
                    // too. For 19, 20, 23, 21 the mark is 2 and the count is 4.
                    case 23:
                        boardlist_lastclearposition = boardlist_lastposition;
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        boardlist_lastposition++;
                        break;
                }

            }
            if (boardList != null && boardList.size() > 0) {
                // A clear is counted after its mark, so the difference is at least 1 once any
                // board event has been reached; this skips only when none was.
                if (boardlist_lastposition - boardlist_lastclearposition > 0) {
                    // The whole prefix from the first board event is sent, clears included, so the
                    // receiver replays them in order; the count matches boardList indexes because
                    // both keep the same events in list order.
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, boardlist_lastposition));
                }
            }
            // The key stays "" when no page event comes before the position, so the lookup finds
            // nothing and the placeholder branch runs.
            ArrayList<MessageServer.MsgInfo> doc = docMap.get(key);
            if (doc != null && doc.size() > 0) {
                // Unless the last page or step event is the list's final event, the page's list is
                // cut at that event's time. With steps at 10, 12, 15 and that event at 12, pos is
                // 2 and the first two are sent.
                if (docposition < documentList.size() - 1) {
                    MessageServer.MsgInfo msg = documentList.get(docposition);
                    if (doc != null && doc.size() > 0) {
                        int pos = 0;
                        for (int j = 0; j < doc.size(); j++) {
                            if (doc.get(j).created_at > msg.created_at) {
                                break;
                            }
                            pos++;
                        }
                        docEventCallback.onEvent(key, doc.subList(0, pos));
                    }
                } else {
                    docEventCallback.onEvent(key, doc);
                }
            } else {
                // A bare page event under the key "empty" tells the receiver that no page was
                // shown at this time.
                ArrayList<MessageServer.MsgInfo> doc1 = new ArrayList<>();
                MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
                msgInfo.event = 6;
                doc1.add(msgInfo);
                docEventCallback.onEvent("empty", doc1);
            }
            seeking = false;
        }

        /**
         * Runs on the main thread. A page event sends its page's steps up to its time, a board 19
         * with showType 1 sends the board list up to and including itself, and any other event is
         * sent alone.
         */
        private void dealNewPosition(MessageServer.MsgInfo msgInfo) {
            String key = "";
            if (msgInfo.event == 6) {
                key = msgInfo.doc + "/" + msgInfo.page;
                ArrayList<MessageServer.MsgInfo> doc = docMap.get(key);
                if (doc != null && doc.size() > 0) {
                    int pos = 0;
                    // pos counts the steps up to this page event: it stops at the first newer
                    // step, or reaches doc.size() when none is newer.
                    for (int j = 0; j < doc.size(); j++) {
                        if (doc.get(j).created_at > msgInfo.created_at) {
                            break;
                        }
                        pos++;
                    }
                    // pos 0 means not even the page's first event precedes this one, so only the
                    // single event is delivered.
                    if (pos == 0) {
                        docEventCallback.onEvent(msgInfo);
                    } else {
                        docEventCallback.onEvent(key, doc.subList(0, pos));
                    }
                }
            } else if (msgInfo.event == 19 && msgInfo.showType == 1) {
                // Finds the first board event with the same created_at second. With times 5, 8, 8,
                // 11 and a message at 8, kpos is 1 and two events are sent; not found and
                // found-first both leave 0, and the single event is sent.
                int kpos = 0;
                for (int k = 0; k < boardList.size(); k++) {
                    if (boardList.get(k).created_at == msgInfo.created_at) {
                        kpos = k;
                        break;
                    }
                }
                if (kpos == 0) {
                    docEventCallback.onEvent(msgInfo);
                } else {
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, kpos + 1));
                }
            } else {
                docEventCallback.onEvent(msgInfo);
            }

        }

        public Document() {
            // Reads the outer webinarInfo; when it is null, nothing is loaded and the thread is
            // never started.
            if (webinarInfo == null) return;
            PlaybackDocumentRepository repository = PlaybackDocumentRepository.getInstance(
                    PlaybackDocumentLocalDataSource.getInstance(), PlaybackDocumentRemoteDataSource.getInstance());
            repository.getDocumentList(webinarInfo, new PlaybackDocumentDataSource.LoadDocumentCallback() {
                @Override
                public void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> msgInfo) {
                    LogManager.innerLog(TAG, "document has been loaded...");
                    // Keeps the list the repository handed back; separateData and run read it
                    // later.
                    documentList = msgInfo;
                    if (documentList != null && documentList.size() > 0) {
                        flag = true;
                        separateData();
                        start();
                    } else {
                        flag = false;
                    }
                }

                @Override
                public void onDataNotAvailable(String msg) {

                }
            });
        }

        /**
         * One pass. Board events 19 to 23 go to boardList in order. A page's first event starts
         * its list, so later visits to that page add nothing. Steps 24, 25 and 32 join the page
         * named by step.pageID, or else the last page seen, and are dropped when no such list
         * exists. Example: 6 a/1, 24, 6 a/2, 25 with pageID a/1 gives a/1:[6,24,25] and a/2:[6].
         */
        private void separateData() {
            String lastKey = "";
            for (int i = 0; i < documentList.size(); i++) {
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                switch (msgInfo.event) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        boardList.add(msgInfo);
                        break;
                    case 6:
                        String key = msgInfo.doc + "/" + msgInfo.page;
                        if (!docMap.keySet().contains(key)) {
                            ArrayList<MessageServer.MsgInfo> list = new ArrayList<>();
                            list.add(msgInfo);
                            docMap.put(key, list);
                        }
                        lastKey = key;
                        break;
                    case 24:
                    case 25:
                    case 32:
                        MessageServer.Step step = msgInfo.step;
                        if (step != null && !TextUtils.isEmpty(step.pageID)) {
                            key = step.pageID;
                        } else {
                            key = lastKey;
                        }
                        if (!TextUtils.isEmpty(key)) {
                            ArrayList<MessageServer.MsgInfo> list = docMap.get(key);
                            if (list != null) {
                                list.add(msgInfo);
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void run() {
            super.run();
            while (flag) {
                try {
                    // Holds the Document while reading and moving the index, so a seek from the main
                    // thread does not rewrite it at the same time.
                    synchronized (this) {
                        if (player != null) {
                            int playerState = player.getPlaybackState();
                            boolean playWhenReady = player.getPlayWhenReady();
                            if (playerState != 5 && playWhenReady && player.getPlayWhenReady()
                                    && currentPosition < documentList.size()) {
                                if (seeking) {
                                    LogManager.innerLog(TAG, "seeking------->");
                                } else {
                                    final MessageServer.MsgInfo msgInfo = documentList.get(currentPosition);
                                    // Both sides are whole seconds and the test is strict, so an
                                    // event at 12 s is sent once the position reaches 13 s.
                                    long playerPosition = player.getCurrentPosition() / 1000;
                                    int create_at = msgInfo.created_at;
                                    if (playerPosition > create_at) {
                                        LogManager.innerLog(TAG, "playerPosition:" + playerPosition + "create_at:" + create_at + "currentPosition:" + currentPosition);
                                        // msgInfo is captured as final for the main-thread post;
                                        // the logged currentPosition is read when the Runnable
                                        // runs, so it may already be incremented.
                                        mDelivery.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogManager.innerLog(TAG, "currentPosition:" + currentPosition);
                                                dealNewPosition(msgInfo);
                                            }
                                        });
                                        currentPosition++;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in one tick is printed and the loop goes on to sleep and poll
                    // again.
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The list form gets a "doc/page" key, BOARD_KEY or "empty" together with a prefix of state to
     * rebuild. The single form gets one new event. Calls from dealNewPosition run on the main
     * thread; calls from seek run on the thread that called seekTo.
     */
    public interface DocumentEventCallback {
        void onEvent(String doc, List<MessageServer.MsgInfo> event);

        void onEvent(MessageServer.MsgInfo event);
    }

    /**
     * Builds the JSON report string for the player. It stays empty when webinarInfo is null or a
     * JSON error occurs, and data_report must be set. The "ndi" field is the value of
     * PhoneUtil.getIMEI and is added only when a context exists.
     */
    private String getDataCollectionStr() {
        String data_report = "";
        if (webinarInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("aid", webinarInfo.webinar_id);
                jsonObject.put("s", webinarInfo.session_id);
                jsonObject.put("bu", 0);
                jsonObject.put("uid", webinarInfo.join_id);
                jsonObject.put("guid", webinarInfo.data_report.guid);
                jsonObject.put("pf", 5);
                jsonObject.put("topic", webinarInfo.data_report.topic);
                jsonObject.put("vfid", webinarInfo.data_report.vfid);
                jsonObject.put("vid", webinarInfo.data_report.vid);
                jsonObject.put("vtype", webinarInfo.data_report.vtype);
                if (context != null)
                    jsonObject.put("ndi", PhoneUtil.getIMEI(context));
                data_report = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return data_report;
    }

    @Override
    public String getDLNAURI() {
        return this.webinarInfo.video;
    }
}
