/*
 * Binds ArticleDetailActivity's two title-bar icons, its refresh frame and its list to its fields.
 * Clicks on both icons go to its onViewClicked through debounced listeners. For each icon the view
 * is found once, cast into the field, and also kept by the binding so unbind can detach the
 * listener. unbind nulls the four fields and then clears both listeners; it can run only once.
 */
package com.garteno.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelio.library.view.MyPtr;
import com.garteno.doctor.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View ivRightCollectView;
  private View ivRightView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps, so a missing id and a wrong view type each raise an
    // error naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call the same handler, which must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The refresh frame and list are plain field bindings, so they need no stored view reference.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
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
    ArticleDetailActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightCollect = null;
    target.mPtrFrame = null;
    target.recyclerView = null;
    target.ivRight = null;

    // Removing the listeners stops the icons from referencing the activity after unbind.
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
