/*
 * Binds the profile-editing screen: text inputs, display TextViews, the head image and many
 * LinearLayout rows are assigned into the activity, and eleven views route clicks to its one
 * onViewClicked handler. Most rows pair a TextView that shows a value with a clickable
 * LinearLayout around it, and both are bound. Each clickable is looked up once, cast for its
 * activity field and kept privately for unbind, while the two root layouts are bound as plain
 * fields with no click. unbind clears all twenty-five activity fields, then detaches the eleven
 * listeners, and throws if called twice.
 */
package com.garteno.doctor.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
  private EditPersonActivity target;

  /**
   * Each of these private fields holds a view only to remove its click listener in unbind; the
   * activity sees the same views through its own typed fields.
   */
  private View llHeadView;
  private View llPhoneView;
  private View tvSexView;
  private View llHospitalView;
  private View llPartView;
  private View llZhichengView;
  private View llSchoolView;
  private View llMajorView;
  private View llEduView;
  private View llGoodatView;
  /**
   * Holds the llErweima row for the same purpose as the fields above, under its own name.
   */
  private View view2131296681;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // The decor view is the lookup root, so the content view must already be set; otherwise the
    // first required lookup, for iv_head, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    View view;
    // ivHead is bound without a listener; clicks for the head area come through the llHead row
    // bound next.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // tvPhone is bound without a listener; the phone row's clicks come through llPhone below.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the click target is the TextView tv_sex itself, with no wrapping row bound, so one
    // lookup yields both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    llHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_part, "field 'llPart' and method 'onViewClicked'");
    target.llPart = Utils.castView(view, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    llPartView = view;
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
    // The llErweima row has no companion TextView bound; its view is stored in view2131296681
    // rather than a name-derived field, and unbind detaches it last.
    view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'llErweima' and method 'onViewClicked'");
    target.llErweima = Utils.castView(view, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'llEdu' and method 'onViewClicked'");
    target.llEdu = Utils.castView(view, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    llEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInfo is a free-text EditText with no click binding, unlike the rows around it.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goodat, "field 'llGoodat' and method 'onViewClicked'");
    target.llGoodat = Utils.castView(view, R.id.ll_goodat, "field 'llGoodat'", LinearLayout.class);
    llGoodatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both root layouts are bound as plain fields with no listener; nothing in this binding
    // changes them.
    target.llSchoolRoot = Utils.findRequiredViewAsType(source, R.id.ll_school_root, "field 'llSchoolRoot'", LinearLayout.class);
    target.llHospitalRoot = Utils.findRequiredViewAsType(source, R.id.ll_hospital_root, "field 'llHospitalRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above instead of failing on
    // an already-null view field.
    this.target = null;

    // Nulls every activity field set in the constructor, in the order they were bound, twenty-five
    // in all.
    target.ivHead = null;
    target.llHead = null;
    target.etName = null;
    target.etAge = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvSex = null;
    target.tvHospital = null;
    target.llHospital = null;
    target.tvPart = null;
    target.llPart = null;
    target.tvZhicheng = null;
    target.llZhicheng = null;
    target.llErweima = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.tvMajor = null;
    target.llMajor = null;
    target.tvEdu = null;
    target.llEdu = null;
    target.etInfo = null;
    target.tvGoodat = null;
    target.llGoodat = null;
    target.llSchoolRoot = null;
    target.llHospitalRoot = null;

    // Each listener is removed before its private reference is dropped, since once the field is
    // null the view can no longer be reached here.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    llHospitalView.setOnClickListener(null);
    llHospitalView = null;
    llPartView.setOnClickListener(null);
    llPartView = null;
    llZhichengView.setOnClickListener(null);
    llZhichengView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    llEduView.setOnClickListener(null);
    llEduView = null;
    llGoodatView.setOnClickListener(null);
    llGoodatView = null;
    // view2131296681 is released last, out of the constructor's order; the order is harmless
    // because each remove-then-null pair is independent.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
