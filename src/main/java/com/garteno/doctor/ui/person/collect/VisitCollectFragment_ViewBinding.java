/*
 * Binds VisitCollectFragment's RecyclerView and refresh frame from the fragment's inflated root,
 * and nulls them on unbind. There is only the two-argument constructor, because the caller must
 * supply the fragment's view as source.
 */
package com.garteno.doctor.ui.person.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

public class VisitCollectFragment_ViewBinding implements Unbinder {
  private VisitCollectFragment target;

  @UiThread
  public VisitCollectFragment_ViewBinding(VisitCollectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCollectFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
