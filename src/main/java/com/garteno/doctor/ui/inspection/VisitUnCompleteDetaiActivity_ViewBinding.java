/*
 * Connects the activity's annotated fields and click handler to its views. The constructor finds
 * each view by id under a source view, by default the window's decor view, and stores it on the
 * target. For the six clickable ids it installs a debouncing listener that forwards to
 * onViewClicked. It keeps its own references to those clickable views so unbind can detach their
 * listeners, and unbind nulls every field it set so the activity no longer holds the views.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class VisitUnCompleteDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private VisitUnCompleteDetaiActivity target;

  /**
   * Kept only so unbind can remove their click listeners; ll_test has no field on the activity, so
   * viewLlTest is its only reference.
   */
  private View viewTuijian;
  private View viewCommit;
  private View viewFeedBack;
  private View viewSureCure;
  private View viewCancel;
  private View viewLlTest;

  @UiThread
  public VisitUnCompleteDetaiActivity_ViewBinding(VisitUnCompleteDetaiActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitUnCompleteDetaiActivity_ViewBinding(final VisitUnCompleteDetaiActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    viewTuijian = view;
    // The debouncing listener ignores repeat clicks until the current one has been dispatched, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_cure, "field 'tvSureCure' and method 'onViewClicked'");
    target.tvSureCure = Utils.castView(view, R.id.tv_sure_cure, "field 'tvSureCure'", TextView.class);
    viewSureCure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommendTo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_to, "field 'tvRecommendTo'", TextView.class);
    target.rcvReports = Utils.findRequiredViewAsType(source, R.id.rcv_reports, "field 'rcvReports'", RecyclerView.class);
    // ll_test carries only the click binding, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_test, "method 'onViewClicked'");
    viewLlTest = view;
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
    VisitUnCompleteDetaiActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.tvSymptom = null;
    target.tvTime4 = null;
    target.tvTuijian = null;
    target.tvCommit = null;
    target.tvFeedBack = null;
    target.tvSureCure = null;
    target.tvCancel = null;
    target.tvRecommendTo = null;
    target.rcvReports = null;

    // Listeners are removed so the views no longer reach the activity through the target captured
    // in each listener.
    viewTuijian.setOnClickListener(null);
    viewTuijian = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewSureCure.setOnClickListener(null);
    viewSureCure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewLlTest.setOnClickListener(null);
    viewLlTest = null;
  }
}
