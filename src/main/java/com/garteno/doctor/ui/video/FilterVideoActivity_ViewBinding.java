/*
 * Connects FilterVideoActivity's annotated fields to views in its layout and routes clicks on the
 * two fee check boxes to onViewClicked. The constructor looks up every view and installs the click
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.garteno.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class FilterVideoActivity_ViewBinding implements Unbinder {
  private FilterVideoActivity target;

  private View view2131296347;

  private View view2131296349;

  @UiThread
  public FilterVideoActivity_ViewBinding(FilterVideoActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterVideoActivity_ViewBinding(final FilterVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all of these ids.
    target.rbHot1 = Utils.findRequiredViewAsType(source, R.id.rb_hot_1, "field 'rbHot1'", RadioButton.class);
    target.rbHot2 = Utils.findRequiredViewAsType(source, R.id.rb_hot_2, "field 'rbHot2'", RadioButton.class);
    target.rgHot = Utils.findRequiredViewAsType(source, R.id.rg_hot, "field 'rgHot'", RadioGroup.class);
    target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
    target.rcv3 = Utils.findRequiredViewAsType(source, R.id.rcv_3, "field 'rcv3'", RecyclerView.class);
    target.rcv4 = Utils.findRequiredViewAsType(source, R.id.rcv_4, "field 'rcv4'", RecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_free, "field 'cbFree' and method 'onViewClicked'");
    target.cbFree = Utils.castView(view, R.id.cb_free, "field 'cbFree'", CheckBox.class);
    // The check box is kept so unbind can later remove its click listener.
    view2131296347 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay, "field 'cbPay' and method 'onViewClicked'");
    target.cbPay = Utils.castView(view, R.id.cb_pay, "field 'cbPay'", CheckBox.class);
    view2131296349 = view;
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
    FilterVideoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHot1 = null;
    target.rbHot2 = null;
    target.rgHot = null;
    target.rcv2 = null;
    target.rcv3 = null;
    target.rcv4 = null;
    target.llPay = null;
    target.cbFree = null;
    target.cbPay = null;

    // Removing the listeners drops their references back to the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
