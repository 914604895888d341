/*
 * Fills the activity's annotated view fields by looking up each id under a root view, and clears
 * them again on unbind.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

/**
 * tv_collect and popWindow are not touched here, since they carry no binding annotation.
 */
public class VisitEndInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null to mark them as cleared.
   */
  private VisitEndInfoActivity target;

  @UiThread
  public VisitEndInfoActivity_ViewBinding(VisitEndInfoActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found somewhere in the
    // content that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitEndInfoActivity_ViewBinding(VisitEndInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has the wrong type, so every
    // view listed here must exist in the layout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tvServerPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProjName = Utils.findRequiredViewAsType(source, R.id.tv_proj_name, "field 'tvProjName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitEndInfoActivity target = this.target;
    // A second call to unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvServerTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.tvStatus = null;
    target.tvServerPrice = null;
    target.tvTime = null;
    target.tvProjName = null;
    target.tvResult = null;
    target.llResult = null;
  }
}
