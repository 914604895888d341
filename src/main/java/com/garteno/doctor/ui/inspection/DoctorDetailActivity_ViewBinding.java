/*
 * Assigns each of the activity's bound view fields from a view tree and routes taps on tv_apply to
 * onViewClicked. The one-argument constructor uses the window's decor view as that tree. The apply
 * view is kept separately so that unbind can detach its listener after the fields are nulled.
 * unbind clears every field and throws if it is called twice.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garteno.doctor.view.timeview.MyFlowLayout;
import com.garbelio.library.view.CustomCircleIv;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Held apart from target.tvApply because unbind nulls that field but still needs the view to
   * remove its click listener.
   */
  private View tvApplyView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing tv_apply reports
    // both in the bind error.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // A DebouncingOnClickListener drops taps that arrive in quick succession, so one tap sends one
    // recommendation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomCircleIv.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vFlow = Utils.findRequiredViewAsType(source, R.id.v_flow, "field 'vFlow'", MyFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMajor = null;
    target.tvHospital = null;
    target.tvContent = null;
    target.vFlow = null;

    // Detaching the listener drops the anonymous listener's reference to the activity held by the
    // view.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
