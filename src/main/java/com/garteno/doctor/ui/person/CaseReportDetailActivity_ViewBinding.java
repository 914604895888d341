/*
 * Binds CaseReportDetailActivity's date text view and image list to views found under a root view,
 * and nulls them again in unbind. It sets up no click handlers.
 */
package com.garteno.doctor.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class CaseReportDetailActivity_ViewBinding implements Unbinder {
  private CaseReportDetailActivity target;

  @UiThread
  public CaseReportDetailActivity_ViewBinding(CaseReportDetailActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseReportDetailActivity_ViewBinding(CaseReportDetailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportDetailActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rcvImg = null;
  }
}
