/*
 * Assigns LectureLeftFragment's recycler view and pull-to-refresh frame from the given root view.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.garteno.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

public class LectureLeftFragment_ViewBinding implements Unbinder {
  private LectureLeftFragment target;

  @UiThread
  public LectureLeftFragment_ViewBinding(LectureLeftFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
