/*
 * Binds TimeManagerActivity's views. The constructor looks up each required view under the source
 * root, stores some of them in the activity's fields, and sends clicks on five containers to the
 * activity's onViewClicked. unbind undoes both. Only two of the five clickable containers get a
 * field on the activity; the other three are held here only so their listeners can be removed
 * later.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class TimeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means this binding has already been
   * released.
   */
  private TimeManagerActivity target;

  /**
   * References to the five clicked views, kept so unbind can detach listeners even from views the
   * activity has no field for.
   */
  private View llRiliTimeView;
  private View llWeekTimeView;
  private View llDate0View;
  private View llDate0TimeAmView;
  private View llDate0TimePmView;

  @UiThread
  public TimeManagerActivity_ViewBinding(TimeManagerActivity target) {
    // Searches from the window's decor view, so every id must be present in the layout the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeManagerActivity_ViewBinding(final TimeManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and puts this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.ll_rili_time, "field 'llRiliTime' and method 'onViewClicked'");
    target.llRiliTime = Utils.castView(view, R.id.ll_rili_time, "field 'llRiliTime'", LinearLayout.class);
    llRiliTimeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_time, "field 'llWeekTime' and method 'onViewClicked'");
    target.llWeekTime = Utils.castView(view, R.id.ll_week_time, "field 'llWeekTime'", LinearLayout.class);
    llWeekTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five text views are only found and type-checked; they get no listener.
    target.tvDate0TimeAm = Utils.findRequiredViewAsType(source, R.id.tv_date_0_time_am, "field 'tvDate0TimeAm'", TextView.class);
    target.tvDate0TimePm = Utils.findRequiredViewAsType(source, R.id.tv_date_0_time_pm, "field 'tvDate0TimePm'", TextView.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
    target.tvRiliTime = Utils.findRequiredViewAsType(source, R.id.tv_rili_time, "field 'tvRiliTime'", TextView.class);
    target.tvDate0 = Utils.findRequiredViewAsType(source, R.id.tv_date_0, "field 'tvDate0'", TextView.class);
    // Bound for the click only: the activity has no field for this container.
    view = Utils.findRequiredView(source, R.id.ll_date_0, "method 'onViewClicked'");
    llDate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_0_time_am, "method 'onViewClicked'");
    llDate0TimeAmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_0_time_pm, "method 'onViewClicked'");
    llDate0TimePmView = view;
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
    TimeManagerActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer holds these views after unbinding.
    target.llRiliTime = null;
    target.llWeekTime = null;
    target.tvDate0TimeAm = null;
    target.tvDate0TimePm = null;
    target.tvWeekTime = null;
    target.tvRiliTime = null;
    target.tvDate0 = null;

    // Listeners are removed before the references are dropped, because the views may live longer
    // than this binding and each listener holds the target.
    llRiliTimeView.setOnClickListener(null);
    llRiliTimeView = null;
    llWeekTimeView.setOnClickListener(null);
    llWeekTimeView = null;
    llDate0View.setOnClickListener(null);
    llDate0View = null;
    llDate0TimeAmView.setOnClickListener(null);
    llDate0TimeAmView = null;
    llDate0TimePmView.setOnClickListener(null);
    llDate0TimePmView = null;
  }
}
