/*
 * Binds five views of a CommunicateOtherActivity into its fields and clears them again, following
 * ButterKnife's Unbinder contract. Either constructor looks each view up by id under a root view
 * and casts it to the field's type. The binder holds the activity in target until unbind, which
 * nulls target first and then the same five fields, so a second unbind throws instead of running
 * twice.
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

public class CommunicateOtherActivity_ViewBinding implements Unbinder {
  private CommunicateOtherActivity target;

  @UiThread
  public CommunicateOtherActivity_ViewBinding(CommunicateOtherActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateOtherActivity_ViewBinding(CommunicateOtherActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so no field is left silently null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'inputView'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.inputView = null;
    target.etComment = null;
    target.tvSend = null;
  }
}
