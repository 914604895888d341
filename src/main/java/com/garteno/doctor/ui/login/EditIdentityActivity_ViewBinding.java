/*
 * Attaches EditIdentityActivity's annotated fields to views in its layout and routes clicks on
 * five views to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as the root for the lookups. unbind undoes this: it clears the fields, detaches the listeners,
 * and can run only once per binding.
 */
package com.garteno.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class EditIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind uses this to detect a repeated call.
   */
  private EditIdentityActivity target;

  /**
   * References kept only so unbind can remove the click listeners it set.
   */
  private View llHospitalView;
  private View llKeshiView;
  private View llZhichengView;
  private View tvCommitView;
  private View llGoodatView;

  @UiThread
  public EditIdentityActivity_ViewBinding(EditIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIdentityActivity_ViewBinding(final EditIdentityActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type makes the lookup throw, naming
    // the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    llHospitalView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_keshi, "field 'llKeshi' and method 'onViewClicked'");
    target.llKeshi = Utils.castView(view, R.id.ll_keshi, "field 'llKeshi'", LinearLayout.class);
    llKeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhicheng, "field 'llZhicheng' and method 'onViewClicked'");
    target.llZhicheng = Utils.castView(view, R.id.ll_zhicheng, "field 'llZhicheng'", LinearLayout.class);
    llZhichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    // ll_goodat has no field on the activity, so only its click listener is wired and its view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_goodat, "method 'onViewClicked'");
    llGoodatView = view;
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
    EditIdentityActivity target = this.target;
    // Calling unbind a second time fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.etName = null;
    target.tvHospital = null;
    target.llHospital = null;
    target.tvKeshi = null;
    target.llKeshi = null;
    target.tvZhicheng = null;
    target.llZhicheng = null;
    target.tvCommit = null;
    target.tvGoodat = null;
    target.etInfo = null;

    // Each listener refers to the activity, so it is removed before the view reference is dropped.
    llHospitalView.setOnClickListener(null);
    llHospitalView = null;
    llKeshiView.setOnClickListener(null);
    llKeshiView = null;
    llZhichengView.setOnClickListener(null);
    llZhichengView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llGoodatView.setOnClickListener(null);
    llGoodatView = null;
  }
}
