/*
 * Wires the three clickable rows of the identity-picking screen to the activity's single
 * onViewClicked handler, following Butter Knife's Unbinder contract. The constructor finds each
 * row in the given view tree, fails at once if one is absent, and installs a debouncing listener
 * on it. The row references are kept only so unbind can detach those listeners later, and unbind
 * may run only once.
 */
package com.garteno.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class IdentityPickActivity_ViewBinding implements Unbinder {
  private IdentityPickActivity target;

  /**
   * Held only so unbind can remove the listener; the activity itself gets no field for these rows.
   */
  private View llYizhuView;
  private View llShixiView;
  private View llDoctorView;

  @UiThread
  public IdentityPickActivity_ViewBinding(IdentityPickActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityPickActivity_ViewBinding(final IdentityPickActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the id and the quoted description if the layout has no
    // such view.
    view = Utils.findRequiredView(source, R.id.ll_yizhu, "method 'onViewClicked'");
    llYizhuView = view;
    // All three rows route to the same handler, which has to tell them apart by the clicked view
    // p0; the debouncing base class drops a repeat tap that arrives before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shixi, "method 'onViewClicked'");
    llShixiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor, "method 'onViewClicked'");
    llDoctorView = view;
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
    IdentityPickActivity target = this.target;
    // A second unbind fails here rather than hitting a null row reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind sees null at the check above and throws.
    this.target = null;


    llYizhuView.setOnClickListener(null);
    llYizhuView = null;
    llShixiView.setOnClickListener(null);
    llShixiView = null;
    llDoctorView.setOnClickListener(null);
    llDoctorView = null;
  }
}
