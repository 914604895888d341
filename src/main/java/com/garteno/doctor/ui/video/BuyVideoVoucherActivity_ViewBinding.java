/*
 * Connects BuyVideoVoucherActivity's annotated fields to views found under a source view and sends
 * taps on the pay view to onViewClicked. The two-argument constructor does the lookups, and the
 * one-argument form uses the activity window's decor view as the source. unbind undoes the work:
 * it nulls the fields and detaches the click listener, and it may run only once.
 */
package com.garteno.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class BuyVideoVoucherActivity_ViewBinding implements Unbinder {
  private BuyVideoVoucherActivity target;

  /**
   * Keeps the pay view so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view2131297255;

  @UiThread
  public BuyVideoVoucherActivity_ViewBinding(BuyVideoVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVideoVoucherActivity_ViewBinding(final BuyVideoVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the quoted description names the field in the error raised when the
    // view is missing or has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The pay view is looked up once and used both for the tvPay field and for the click handler.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297255 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on pay does not create two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVideoVoucherActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.tvPay = null;

    // Removing the listener stops the pay view from keeping a path back to the activity through
    // the click handler.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
