/*
 * Binds VideoDetailActivity's view fields to views found by id, and routes taps on four of them to
 * the activity's onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument one does every lookup. Each clickable view is also kept in a field so unbind can
 * detach its listener later. unbind nulls the activity's fields and those listeners, and a second
 * call throws.
 */
package com.garteno.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gsyvideoplayer.video.SampleControlVideo;
import com.garteno.doctor.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private VideoDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivRightView;
  private View ivRightCollectView;
  private View ivBackView;
  private View vCoverView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the whole window as the search root, so each id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when iv_right is absent, with a message naming the field and the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the activity
    // field.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener guards against repeated rapid clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the collect icon; all four clickable views share one handler, which tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step and need no stored
    // reference.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", SampleControlVideo.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    // v_cover is typed as a plain View, so any view class in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.v_cover, "field 'vCover' and method 'onViewClicked'");
    target.vCover = Utils.castView(view, R.id.v_cover, "field 'vCover'", View.class);
    vCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the click views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the guard above trips on any later call.
    this.target = null;

    target.ivRight = null;
    target.ivRightCollect = null;
    target.tvRight = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.player = null;
    target.webView = null;
    target.tvDescTitle = null;
    target.vCover = null;

    // Detaching each listener drops the inner class's reference to target, so the views no longer
    // hold the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vCoverView.setOnClickListener(null);
    vCoverView = null;
  }
}
