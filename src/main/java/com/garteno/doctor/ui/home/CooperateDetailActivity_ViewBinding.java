/*
 * Fills the four view fields of a CooperateDetailActivity from its layout and empties them again
 * on unbind, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. The binder holds the
 * activity until unbind, which nulls target first so a repeated call throws instead of running
 * twice.
 */
package com.garteno.doctor.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class CooperateDetailActivity_ViewBinding implements Unbinder {
  private CooperateDetailActivity target;

  @UiThread
  public CooperateDetailActivity_ViewBinding(CooperateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateDetailActivity_ViewBinding(CooperateDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    target.tvHospitalContent = Utils.findRequiredViewAsType(source, R.id.tv_hospital_content, "field 'tvHospitalContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.imgIcon = null;
    target.tvHospitalTitle = null;
    target.tvHospitalContent = null;
  }
}
