/*
 * Looks up each view field of WatchLiveActivity by id under a root view and assigns it. It routes
 * close-button clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every field and removing the listener. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garbelio.library.view.CustomCircleIv;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private WatchLiveActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivCloseView;

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target, View source) {
    this.target = target;

    target.contentVideo = Utils.findRequiredViewAsType(source, R.id.contentVideo, "field 'contentVideo'", FrameLayout.class);
    // Fetched as a plain View first because it both fills ivClose and receives the click listener;
    // a missing id throws, with this description in the message.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Repeated clicks that arrive too close together are dropped, so finish() is not triggered
    // over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentChat = Utils.findRequiredViewAsType(source, R.id.contentChat, "field 'contentChat'", FrameLayout.class);
    target.ivMeImg = Utils.findRequiredViewAsType(source, R.id.iv_me_img, "field 'ivMeImg'", CustomCircleIv.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeId = Utils.findRequiredViewAsType(source, R.id.tv_me_id, "field 'tvMeId'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.tvWatchPeried = Utils.findRequiredViewAsType(source, R.id.tv_watch_peried, "field 'tvWatchPeried'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llRenqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'llRenqi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLiveActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentVideo = null;
    target.ivClose = null;
    target.contentChat = null;
    target.ivMeImg = null;
    target.tvMeName = null;
    target.tvMeId = null;
    target.tvWatchCount = null;
    target.tvWatchPeried = null;
    target.llInfo = null;
    target.llRenqi = null;

    // Removing the listener drops its reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
