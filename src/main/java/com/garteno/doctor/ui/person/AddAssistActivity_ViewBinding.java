/*
 * Binds AddAssistActivity's view fields and its back-button click to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing view or one of the wrong type throws
 * during binding.
 */
package com.garteno.doctor.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

public class AddAssistActivity_ViewBinding implements Unbinder {
  private AddAssistActivity target;

  private View ivBack;

  @UiThread
  public AddAssistActivity_ViewBinding(AddAssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssistActivity_ViewBinding(final AddAssistActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so finish() is not triggered twice by a
    // double tap.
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
    AddAssistActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.etSearch = null;

    // The click listener is removed before the reference is dropped, so the view no longer calls
    // back into the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
