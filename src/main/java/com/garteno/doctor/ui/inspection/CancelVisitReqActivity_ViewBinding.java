/*
 * Assigns the activity's recyclerView field from a view tree and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that tree. Calling unbind a second time
 * throws.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class CancelVisitReqActivity_ViewBinding implements Unbinder {
  private CancelVisitReqActivity target;

  @UiThread
  public CancelVisitReqActivity_ViewBinding(CancelVisitReqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelVisitReqActivity_ViewBinding(CancelVisitReqActivity target, View source) {
    this.target = target;

    // Fails at bind time if no view with this id exists or it is not a RecyclerView; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelVisitReqActivity target = this.target;
    // Nulling target after the first unbind is what makes this check catch a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
