/*
 * Binds the views in PaperDetailActivity's layout to its fields and sends taps on the back, right
 * and collect icons to its onViewClicked method. The constructor looks up each view, failing if
 * one is missing, and keeps the clickable views so unbind can detach their listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.garteno.doctor.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class PaperDetailActivity_ViewBinding implements Unbinder {
  private PaperDetailActivity target;

  /**
   * These are kept only so unbind can remove the listeners set on them.
   */
  private View ivBackView;
  private View ivRightView;
  private View ivRightCollectView;

  @UiThread
  public PaperDetailActivity_ViewBinding(PaperDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDetailActivity_ViewBinding(final PaperDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field text, when the id is absent, so a layout without
    // this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps; all three icons share one handler, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperDetailActivity target = this.target;
    // A second call throws, so unbind must run exactly once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRightCollect = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;

    // Detaching the listeners stops the views from holding the activity through the click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
  }
}
