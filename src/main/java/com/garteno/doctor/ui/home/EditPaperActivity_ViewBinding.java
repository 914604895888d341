/*
 * Binds the title and content fields of an EditPaperActivity from its layout and nulls them on
 * unbind, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's decor view. A second unbind throws because target is cleared first.
 */
package com.garteno.doctor.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class EditPaperActivity_ViewBinding implements Unbinder {
  private EditPaperActivity target;

  @UiThread
  public EditPaperActivity_ViewBinding(EditPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPaperActivity_ViewBinding(EditPaperActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not an EditText, throws with a message naming the field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
  }
}
