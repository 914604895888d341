/*
 * Wires EditIdentityStudentActivity's @BindView fields and its @OnClick handler to the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each view by id and assigns
 * it to the activity's package-private field. For the four clickable views it also keeps its own
 * reference and installs a listener that forwards to onViewClicked. unbind clears the fields and
 * listeners, and a second call throws.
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

public class EditIdentityStudentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private EditIdentityStudentActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still detach click listeners after those
   * fields are nulled.
   */
  private View llHospitalView;
  private View llMajorView;
  private View llEducationView;
  private View tvCommitView;

  @UiThread
  public EditIdentityStudentActivity_ViewBinding(EditIdentityStudentActivity target) {
    // Binds against the window's decor view, so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIdentityStudentActivity_ViewBinding(final EditIdentityStudentActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, with the quoted field name in the message,
    // rather than leaving a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    llHospitalView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start two requests or open two pickers.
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
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIdentityStudentActivity target = this.target;
    // A second call fails fast instead of nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvHospital = null;
    target.llHospital = null;
    target.tvMajor = null;
    target.llMajor = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from holding the inner listener, which holds the
    // activity.
    llHospitalView.setOnClickListener(null);
    llHospitalView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
