/*
 * Binds the views of PickDataTimeActivity to its fields and routes clicks on four of them to its
 * onViewClicked, and unbind undoes all of it. The constructor looks up each required view under
 * source, casts it to the field's type and stores it on the target. Each clickable view is also
 * kept in a private field so unbind can detach its listener later. The constructor must run once
 * per target, and unbind at most once after it, because a second unbind throws.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class PickDataTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * released.
   */
  private PickDataTimeActivity target;

  /**
   * The clickable views are kept here, in view-prefixed fields, only so unbind can remove their
   * listeners.
   */
  private View view2131297237;

  private View view2131296517;

  private View view2131297262;

  private View view2131297242;

  @UiThread
  public PickDataTimeActivity_ViewBinding(PickDataTimeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickDataTimeActivity_ViewBinding(final PickDataTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'tvMonthDay' and method 'onViewClicked'");
    target.tvMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view2131297237 = view;
    // Every bound click goes through a DebouncingOnClickListener, so rapid repeat taps are dropped
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_calendar, "field 'ibCalendar' and method 'onViewClicked'");
    target.ibCalendar = Utils.castView(view, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // tv_pre and tv_next have no target field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onViewClicked'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131297242 = view;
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
    PickDataTimeActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding views after unbind.
    target.tvMonthDay = null;
    target.tvYear = null;
    target.tvLunar = null;
    target.ibCalendar = null;
    target.rlTool = null;
    target.calendarView = null;
    target.calendarLayout = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the released target.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
