/*
 * Binds six view fields of CommunicateActivity to the views with matching ids under a root view,
 * and unbind sets those fields back to null. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.garteno.doctor.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;
import com.garbelio.library.view.MyPtr;

public class CommunicateActivity_ViewBinding implements Unbinder {
  private CommunicateActivity target;

  @UiThread
  public CommunicateActivity_ViewBinding(CommunicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateActivity_ViewBinding(CommunicateActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout missing one of these ids, or holding a view
    // of another class there, fails with an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'inputView'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.inputView = null;
    target.etComment = null;
    target.tvSend = null;
    target.tv_to_name = null;
  }
}
