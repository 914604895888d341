/*
 * Wraps a live-stream player with message and chat server connections and a GL view that draws the
 * video. The Builder gathers the context, container, callbacks, buffer and timeout. The
 * constructor creates the player, forwards its events to dispatchSwitch and wires both servers.
 * setWebinarInfo supplies the webinar data, including the VR flag and stream lists. start() hands
 * the watch parameters and a monitoring JSON to the player, then starts the dispatch with the
 * saved definition name. startPlay and releasePlayer are the hooks that give the player a URL or
 * stop it, initWH builds the view once the video size is known, and destory tears everything down.
 */
package com.pelvador.business_support;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.vhalllive.common.LiveParam;
import com.pelvador.vhalllive.playlive.GLPlayInterface;
import com.pelvador.vhalllive.playlive.GLPlayView;
import com.pelvador.vhalllive.playlive.GLVRPlayView;
import com.pelvador.vhalllive.playlive.PelvadorPlayLive;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchLive extends Watch_Support {
	private static final String TAG = "WatchLive";
	private PelvadorPlayLive mPelvadorPlayLive = null;
	private MessageServer messageServer;
	private ChatServer chatServer;
	private final Context context;
	private final ContainerLayout frameLayout;
	/**
	 * Comes from Builder.playView or is created in initWH. It is null after destoryPlayview until
	 * initWH runs again with a new size.
	 */
	private GLPlayInterface mPlayView;// 播放view
	private LiveParam.WatchParam liveParam;
	/**
	 * Set from webinarInfo.is_publish_vr in setWebinarInfo. initWH reads it to choose between a
	 * GLVRPlayView and a GLPlayView.
	 */
	private boolean VR = false;
	/**
	 * These two fields hold the last settings, so a view created later by initWH still gets them
	 * even if they were set before any view existed.
	 */
	private int VRDrawMode = 0;
	private boolean VRHeadTracker = false;
	/**
	 * The last size given to initWH. Both start at 0, so the first positive size with a container
	 * always builds a view, and a view is rebuilt only when the size changes.
	 */
	int videoWidth = 0;
	int videoHeight = 0;

	/**
	 * 清晰度
	 */
	public static final int DPI_DEFAULT = 0;
	/**
	 * These levels and DPI_DEFAULT each map to one stream name in setDefinition and
	 * isAvailableRes: 0 "same", 1 "360p", 2 "480p", 3 "720p", 4 "a".
	 */
	public static final int DPI_SD = 1;
	public static final int DPI_HD = 2;
	public static final int DPI_UHD = 3;
	public static final int DPI_AUDIO = 4;

	/**
	 * bufferDelay and connectTimeoutMils ignore zero or negative values, leaving the watch
	 * parameters unchanged for them.
	 */
	public static class Builder {
		private Context context;
		private ContainerLayout frameLayout;
		private Watch.WatchEventCallback watchEventCallback;
		private MessageServer.Callback messageCallback;
		private ChatServer.Callback chatCallback;
		private int bufferDelay;
		private int connectTimeout;
		private GLPlayInterface playView;

		public Builder context(Context context) {
			this.context = context;
			return this;
		}

		public Builder containerLayout(ContainerLayout frameLayout) {
			this.frameLayout = frameLayout;
			return this;
		}

		public Builder callback(Watch.WatchEventCallback mCallback) {
			this.watchEventCallback = mCallback;
			return this;
		}

		public Builder messageCallback(MessageServer.Callback messageCallback) {
			this.messageCallback = messageCallback;
			return this;
		}

		public Builder chatCallback(ChatServer.Callback chatCallback) {
			this.chatCallback = chatCallback;
			return this;
		}

		public Builder bufferDelay(int bufferDelay) {
			if (bufferDelay > 0)
				this.bufferDelay = bufferDelay;
			return this;
		}

		public Builder connectTimeoutMils(int timeoutMillisecond) {
			if (timeoutMillisecond > 0)
				this.connectTimeout = timeoutMillisecond;
			return this;
		}

		public Builder playView(GLPlayInterface playView) {
			this.playView = playView;
			return this;
		}

		/**
		 * Returns null only when both context and play view are missing. Without a container,
		 * initWH makes no view and passes the builder's view, if any, to the player.
		 */
		public WatchLive build() {
			if (this.context == null && playView == null)
				return null;
			return new WatchLive(this);
		}
	}

	public boolean isVR() {
		return VR;
	}

	public boolean isVRHeadTracker() {
		return VRHeadTracker;
	}

	/**
	 * The value is also stored so initWH can apply it to a VR view it creates later.
	 */
	public void setVRHeadTracker(boolean VRHeadTracker) {
		this.VRHeadTracker = VRHeadTracker;
		if (mPlayView != null) {
			mPlayView.setIsHeadTracker(VRHeadTracker);
		}
	}

	public int getDefinition() {
		return definition;
	}

	// 处理发消息的切换画质流程
	public void setPCSwitchDefinition() {
		dispatchSwitch.PushMsgInfo();
	}

	/**
	 * Example: setDefinition(DPI_HD) while availableRes contains "480p" stops the dispatch, stores
	 * "480p" in saveDefintion, restarts with that name and sets definition to 2. A later start()
	 * reuses "480p".
	 */
	public void setDefinition(int mDefinition) {
		// The running dispatch is stopped only for an available level; an unavailable one leaves
		// it playing and only reports error 20205.
		if (isAvailableRes(mDefinition)) {
			dispatchSwitch.Stop();
			switch (mDefinition) {
			case DPI_DEFAULT:
				saveDefintion = "same";
				break;
			case DPI_SD:
				saveDefintion = "360p";
				break;
			case DPI_HD:
				saveDefintion = "480p";
				break;
			case DPI_UHD:
				saveDefintion = "720p";
				break;
			case DPI_AUDIO:
				saveDefintion = "a";
				break;
			}
			dispatchSwitch.Start(saveDefintion, "rtmp_url");
			definition = mDefinition;
		} else {
			watchEventCallback.onError(20205, "当前分辨率不可用");
		}
	}

	/**
	 * A plain view gets the scale type right away. A view created later gets it from initWH, which
	 * reads scaleType when building a GLPlayView.
	 */
	@Override
	public void setScaleType(int scaleType) {
		super.setScaleType(scaleType);
		if (mPlayView != null) {
			mPlayView.setDrawMode(scaleType);
		}
	}

	/**
	 * Only a VR view receives this mode. With a plain view the mode is just stored for a later VR
	 * view.
	 */
	public void setVRDrawMode(int vrDrawMode) {
		VRDrawMode = vrDrawMode;
		if (mPlayView != null && mPlayView instanceof GLVRPlayView) {
			mPlayView.setDrawMode(vrDrawMode);
		}
	}

	/**
	 * The buffer and timeout go into the cached watch parameters here but reach the player only
	 * when start() calls setWatchParam. Every player event is passed to
	 * dispatchSwitch.SetPlayEvent with its level and message.
	 */
	public WatchLive(Builder builder) {
		context = builder.context;
		frameLayout = builder.frameLayout;
		if (builder.bufferDelay > 0) {
			bufferTimeSec = builder.bufferDelay;
			getLiveParam().buffer_time = builder.bufferDelay;
		}
		if (builder.connectTimeout > 0) {
			getLiveParam().watch_timeout = builder.connectTimeout;
		}
		mPlayView = builder.playView;
		watchEventCallback = builder.watchEventCallback;

		mPelvadorPlayLive = new PelvadorPlayLive();
		mPelvadorPlayLive.setPelvadorPlayEventDelegate(new PelvadorPlayLive.PelvadorPlayEventDelegate() {
			@Override
			public void onEvent(int level, String msg) {
				dispatchSwitch.SetPlayEvent(level, msg);
			}
		});

		messageServer = new MessageServer();
		messageServer.setCallback(builder.messageCallback);
		messageServer.setmPlayLive(mPelvadorPlayLive);
		chatServer = new ChatServer();
		chatServer.setCallback(builder.chatCallback);

		// Resizes the play view whenever the container reports a refix. This is skipped when there
		// is no container.
		if (frameLayout != null) {
			frameLayout.setReFix(new ContainerLayout.ReFixListener() {
				@Override
				public void onReFix() {
					handleScaleType();
				}
			});
		}
	}

	/**
	 * Fetches the watch parameters once and caches them, so the constructor's changes and start()
	 * use the same object.
	 */
	private LiveParam.WatchParam getLiveParam() {
		if (liveParam == null)
			liveParam = LiveParam.getWarchParam();
		return liveParam;
	}

	@Override
	protected void setWebinarInfo(WebinarInfo webinarInfo) {
		super.setWebinarInfo(webinarInfo);
		// VR must be set before initWH builds the view. A view built earlier keeps its type until
		// the video size changes.
		VR = webinarInfo.is_publish_vr == 1;
		messageServer.setWebinarInfo(webinarInfo);
		chatServer.setWebinarInfo(webinarInfo);
	}

	@Override
	protected void startPlay(String rtmp_url) {
		// A negative result from the player is reported as error 20204.
		int res = mPelvadorPlayLive.startPlay(rtmp_url);
		if (res < 0) {
			watchEventCallback.onError(20204, "观看地址有误!");
		}
	}

	@Override
	protected void releasePlayer() {
		mPelvadorPlayLive.stopPlay();
	}

	/**
	 * Returns each level's valid flag keyed by "SD", "HD", "UHD" and "A", or null before webinar
	 * info is set. setDefinition checks availableRes instead, not these flags.
	 */
	public HashMap<String, Integer> getDefinitionAvailable() {
		if (webinarInfo == null) {
			return null;
		}
		HashMap<String, Integer> defis = new HashMap<String, Integer>();
		defis.put("SD", webinarInfo.SD.valid);
		defis.put("HD", webinarInfo.HD.valid);
		defis.put("UHD", webinarInfo.UHD.valid);
		defis.put("A", webinarInfo.A.valid);
		return defis;
	}

	/**
	 * Matches by substring, so "480p" is found in a value such as "same,360p,480p". An empty or
	 * null availableRes, or an unknown level number, gives false.
	 */
	public boolean isAvailableRes(int mDefinition) {
		boolean isAvai = false;

		if (!TextUtils.isEmpty(availableRes)) {
			switch (mDefinition) {
			case DPI_DEFAULT:
				isAvai = availableRes.contains("same");
				break;
			case DPI_SD:
				isAvai = availableRes.contains("360p");
				break;
			case DPI_HD:
				isAvai = availableRes.contains("480p");
				break;
			case DPI_UHD:
				isAvai = availableRes.contains("720p");
				break;
			case DPI_AUDIO:
				// "a" must stand as a name of its own, not inside another one such as "same".
				isAvai = availableRes.matches("(?s).*\\ba\\b.*");
				break;
			}
		}
		return isAvai;
	}

	/**
	 * Does nothing while already playing, and reports 20202 when isAvaliable() is false. Otherwise
	 * the player gets its parameters and monitoring string before the dispatch starts under the id
	 * "rtmp_url".
	 */
	@Override
	public void start() {
		if (!isPlaying()) {
			if (!isAvaliable()) {
				watchEventCallback.onError(20202, "未初始化视频信息!");
				return;
			}
			mPelvadorPlayLive.setWatchParam(getLiveParam());
			mPelvadorPlayLive.setMonitorLogParam(getDataCollectionStr());
			if (dispatchSwitch != null) {
				String rtmp_id = "rtmp_url";
				dispatchSwitch.Start(saveDefintion, rtmp_id);
			}
		}
	}

	/**
	 * Builds the monitoring JSON from the session, webinar and report fields, with "bu" fixed at 0
	 * and "pf" at 5. "ndi" is added only when a context exists. Returns an empty string when
	 * webinar info or data_report is missing, or when a put throws.
	 */
	private String getDataCollectionStr() {
		String monitor = "";
		if (webinarInfo != null && webinarInfo.data_report != null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("s", webinarInfo.session_id);
				jsonObject.put("topic", webinarInfo.data_report.topic);
				jsonObject.put("bu", 0);
				jsonObject.put("vfid", webinarInfo.data_report.vfid);
				jsonObject.put("vid", webinarInfo.data_report.vid);
				jsonObject.put("vtype", webinarInfo.data_report.vtype);
				jsonObject.put("aid", webinarInfo.webinar_id);
				jsonObject.put("uid", webinarInfo.join_id);
				jsonObject.put("guid", webinarInfo.data_report.guid);
				jsonObject.put("pf", 5);

				if (context != null) {
					jsonObject.put("ndi", PhoneUtil.getIMEI(context));
				}
				monitor = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return monitor;
	}

	public boolean isPlaying() {
		return mPelvadorPlayLive.getIsWatching();
	}

	/**
	 * Stops the player and the dispatch and reports state 20256. The view and both server
	 * connections stay in place.
	 */
	@Override
	public void stop() {
		mPelvadorPlayLive.stopPlay();
		dispatchSwitch.Stop();
		watchEventCallback.onStateChanged(20256);
	}

	public void sendChat(String content, RequestCallback callback) {
		chatServer.sendChat(content, callback);
	}

	public void sendCustom(JSONObject content, RequestCallback callBack) {
		chatServer.sendCustom(content, callBack);
	}

	/**
	 * Does nothing unless the SDK reports a logged-in user, and the callback is not called in that
	 * case.
	 */
	public void sendQuestion(String content, RequestCallback callback) {
		if (PelvadorSDK.isLogin()) {
			chatServer.sendQuestion(PelvadorSDK.user.user_id, content, callback);
		}
	}

	/**
	 * Unlike stop, this also removes and releases the view, resets the dispatch and disconnects
	 * both servers. It reports no state change.
	 */
	@Override
	public void destory() {
		mPelvadorPlayLive.stopPlay();
		destoryPlayview();
		if (dispatchSwitch != null) {
			dispatchSwitch.Stop();
			dispatchSwitch.Reset();
		}
		messageServer.disconnect();
		chatServer.disconnect();
	}

	/**
	 * Ignores non-positive sizes. With a container, 1280x720 after 640x360 destroys the old view
	 * and creates one initialised at 1280x720, while the same size again keeps the view. Either
	 * way the current view is handed to the player again.
	 */
	@Override
	public void initWH(int width, int height) {
		if (width > 0 && height > 0) {
			if (frameLayout != null && (width != videoWidth || height != videoHeight)) {
				videoWidth = width;
				videoHeight = height;
				// The old view leaves the container and is released before its replacement is
				// added, otherwise the container would hold both.
				destoryPlayview();
				if (VR) {
					mPlayView = new GLVRPlayView(context);
					mPlayView.setDrawMode(VRDrawMode);
					mPlayView.setIsHeadTracker(VRHeadTracker);
				} else {
					mPlayView = new GLPlayView(context);
					mPlayView.setDrawMode(scaleType);
				}
				mPlayView.init(videoWidth, videoHeight);
				frameLayout.addView(mPlayView);
			}
			mPelvadorPlayLive.setPlayView(mPlayView);
		}
	}

	/**
	 * Clears the field after release, so initWH and handleScaleType see no view until a new one is
	 * made.
	 */
	private void destoryPlayview() {
		if (mPlayView != null) {
			if (frameLayout != null) {
				frameLayout.removeView(mPlayView);
			}
			mPlayView.release();
			mPlayView = null;
		}
	}

	/**
	 * 手动处理缩放
	 */
	private void handleScaleType() {
		// Only a plain GLPlayView is stretched to the container's current width and height. A VR
		// view keeps its layout.
		if (frameLayout != null && mPlayView != null) {
			if (mPlayView instanceof GLPlayView) {
				int frameWidth = frameLayout.getWidth();
				int frameHeight = frameLayout.getHeight();
				Log.e(TAG, "frameWidth:" + frameWidth + " frameHeight:" + frameHeight);
				GLSurfaceView view = (GLSurfaceView) mPlayView;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
				view.setLayoutParams(params);
			}
		}
	}

	/**
	 * This and the three connect and disconnect methods below do nothing while isAvaliable()
	 * returns false.
	 */
	public void connectChatServer() {
		if (chatServer != null && isAvaliable()) {
			chatServer.connect();
		}
	}

	public void disconnectChatServer() {
		if (chatServer != null && isAvaliable()) {
			chatServer.disconnect();
		}
	}

	public void connectMsgServer() {
		if (messageServer != null && isAvaliable()) {
			messageServer.connect();
		}
	}

	public void disconnectMsgServer() {
		if (messageServer != null && isAvaliable()) {
			messageServer.disconnect();
		}
	}

	public void acquireChatRecord(boolean show_all, ChatServer.ChatRecordCallback chatRecordCallback) {
		chatServer.acquireChatRecord(show_all, chatRecordCallback);
	}

	/**
	 * Prefers the HD HLS stream, then SD, and returns null when neither is valid. webinarInfo is
	 * read without a null check, so it must be set first.
	 */
	@Override
	public String getDLNAURI() {
		String streamArray = null;
		if (webinarInfo.HLS_HD.valid == 1) {
			streamArray = changeHLSURL(webinarInfo.HLS_HD.value);
		} else if (webinarInfo.HLS_SD.valid == 1) {
			streamArray = changeHLSURL(webinarInfo.HLS_SD.value);
		}
		return streamArray;
	}

	/**
	 * Replaces "{definition}" in each HLS source template with the given value, and the URL from
	 * the last source is returned. Without sources, it returns rtmp_video wrapped in a one-element
	 * JSON array string.
	 */
	private String changeHLSURL(String value) {
		String url = null;
		JSONArray jsonArray = new JSONArray();
		if (webinarInfo.hlsStreams != null && webinarInfo.hlsStreams.size() > 0) {
			for (int i = 0; i < webinarInfo.hlsStreams.size(); i++) {
				url = webinarInfo.hlsStreams.get(i).src.replace("{definition}", value);
			}
		} else {
			jsonArray.put(webinarInfo.rtmp_video);
			url = jsonArray.toString();
		}
		return url;
	}
}
