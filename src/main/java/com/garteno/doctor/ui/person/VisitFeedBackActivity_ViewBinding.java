/*
 * Binds the view fields of VisitFeedBackActivity to views found by id under a source view. It
 * routes clicks on the commit text, the add icon and the two date rows to onViewClicked. The
 * clickable views are kept in fields so unbind() can remove their listeners. unbind() can run only
 * once and nulls every bound field.
 */
package com.garteno.doctor.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class VisitFeedBackActivity_ViewBinding implements Unbinder {
  private VisitFeedBackActivity target;

  private View tvCommitView;

  private View ivAddView;

  private View llTimeStartView;

  private View llTimeEndView;

  @UiThread
  public VisitFeedBackActivity_ViewBinding(VisitFeedBackActivity target) {
    // Using the window's decor view lets the id lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitFeedBackActivity_ViewBinding(final VisitFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.et_doctor_name, "field 'etDoctorName'", EditText.class);
    target.etProgress = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'etProgress'", EditText.class);
    target.etVisitInfo = Utils.findRequiredViewAsType(source, R.id.et_visit_info, "field 'etVisitInfo'", EditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Clickable views are looked up raw and then cast, so the same view can be kept for removing
    // its listener in unbind().
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMedichineInfo = Utils.findRequiredViewAsType(source, R.id.et_medichine_info, "field 'etMedichineInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onViewClicked'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    llTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onViewClicked'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    llTimeEndView = view;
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
    VisitFeedBackActivity target = this.target;
    // target is cleared right away, so a second unbind() call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDoctorName = null;
    target.etProgress = null;
    target.etVisitInfo = null;
    target.rcv = null;
    target.rcvImg = null;
    target.tvCommit = null;
    target.etMedichineInfo = null;
    target.ivAdd = null;
    target.tvTimeStart = null;
    target.llTimeStart = null;
    target.tvTimeEnd = null;
    target.llTimeEnd = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llTimeStartView.setOnClickListener(null);
    llTimeStartView = null;
    llTimeEndView.setOnClickListener(null);
    llTimeEndView = null;
  }
}
