/*
 * Binds six view fields of an EditCircleInfoActivity and sends clicks on the close icon and on the
 * paper card to its onViewClicked, which tells them apart by view id. The binder also keeps the
 * two clickable views, so unbind can detach their listeners after it nulls the activity's fields.
 * As in the other binders, target is cleared first, so a second unbind throws.
 */
package com.garteno.doctor.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class EditCircleInfoActivity_ViewBinding implements Unbinder {
  private EditCircleInfoActivity target;

  /**
   * These references are held only so that unbind can remove the click listeners.
   */
  private View ivCloseView;
  private View llLunwenView;

  @UiThread
  public EditCircleInfoActivity_ViewBinding(EditCircleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCircleInfoActivity_ViewBinding(final EditCircleInfoActivity target, View source) {
    this.target = target;

    target.glid = Utils.findRequiredViewAsType(source, R.id.glid, "field 'glid'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvPaperContent = Utils.findRequiredViewAsType(source, R.id.tv_paper_content, "field 'tvPaperContent'", TextView.class);
    View view;
    // The lookup is split into findRequiredView and castView so one view serves both the field and
    // the click listener. A missing id or a wrong type throws, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lunwen, "field 'llLunwen' and method 'onViewClicked'");
    target.llLunwen = Utils.castView(view, R.id.ll_lunwen, "field 'llLunwen'", LinearLayout.class);
    llLunwenView = view;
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
    EditCircleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glid = null;
    target.etContent = null;
    target.tvPaperTitle = null;
    target.tvPaperContent = null;
    target.ivClose = null;
    target.llLunwen = null;

    // Clearing the listeners drops their hold on the activity, which they keep through the final
    // target parameter.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llLunwenView.setOnClickListener(null);
    llLunwenView = null;
  }
}
