/*
 * Binds WeekTimeManagerActivity's seven-day grid using the same 28 view ids as the week manager
 * screen, in a different order. It binds all 14 text views first, morning then afternoon for day 1
 * to day 7, then the seven morning close icons, then the seven afternoon close icons. Each view is
 * stored in an activity field and its clicks go to onViewClicked. unbind clears the fields, then
 * detaches and drops the listeners, in that same order.
 */
package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class WeekTimeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; null after unbind, and that null is how a repeat unbind is detected.
   */
  private WeekTimeManagerActivity target;

  /**
   * Kept references to the 28 clicked views, declared in the order they are bound: texts first,
   * then close icons.
   */
  private View tv1AmView;
  private View tv1PmView;
  private View tv2AmView;
  private View tv2PmView;
  private View tv3AmView;
  private View tv3PmView;
  private View tv4AmView;
  private View tv4PmView;
  private View tv5AmView;
  private View tv5PmView;
  private View tv6AmView;
  private View tv6PmView;
  private View tv7AmView;
  private View tv7PmView;
  /**
   * The morning close icons follow all the text views, in day order.
   */
  private View ivAmClose1View;
  private View ivAmClose2View;
  private View ivAmClose3View;
  private View ivAmClose4View;
  private View ivAmClose5View;
  private View ivAmClose6View;
  private View ivAmClose7View;
  /**
   * The afternoon close icons come last, in day order.
   */
  private View ivPmClose1View;
  private View ivPmClose2View;
  private View ivPmClose3View;
  private View ivPmClose4View;
  private View ivPmClose5View;
  private View ivPmClose6View;
  private View ivPmClose7View;

  @UiThread
  public WeekTimeManagerActivity_ViewBinding(WeekTimeManagerActivity target) {
    // Searches from the decor view, so the ids must all be present in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekTimeManagerActivity_ViewBinding(final WeekTimeManagerActivity target, View source) {
    this.target = target;

    View view;
    // The text phase starts here: day 1 morning, then day 1 afternoon, and so on up to day 7.
    view = Utils.findRequiredView(source, R.id.tv_1_am, "field 'tv1Am' and method 'onViewClicked'");
    // castView throws with this field description if the view with the id is not a TextView.
    target.tv1Am = Utils.castView(view, R.id.tv_1_am, "field 'tv1Am'", TextView.class);
    // Kept here as well as on the activity, so the listener can still be removed once the activity
    // field is cleared.
    tv1AmView = view;
    // The debouncing listener lets only one of several rapid clicks through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the 28 listeners calls this same method, so the activity tells views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 1 is bound straight after the morning one, before any close icon.
    view = Utils.findRequiredView(source, R.id.tv_1_pm, "field 'tv1Pm' and method 'onViewClicked'");
    target.tv1Pm = Utils.castView(view, R.id.tv_1_pm, "field 'tv1Pm'", TextView.class);
    tv1PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 2 texts. If any id is missing, binding stops with an exception and the views bound so
    // far keep their fields and listeners.
    view = Utils.findRequiredView(source, R.id.tv_2_am, "field 'tv2Am' and method 'onViewClicked'");
    target.tv2Am = Utils.castView(view, R.id.tv_2_am, "field 'tv2Am'", TextView.class);
    tv2AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 2.
    view = Utils.findRequiredView(source, R.id.tv_2_pm, "field 'tv2Pm' and method 'onViewClicked'");
    target.tv2Pm = Utils.castView(view, R.id.tv_2_pm, "field 'tv2Pm'", TextView.class);
    tv2PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 3 texts.
    view = Utils.findRequiredView(source, R.id.tv_3_am, "field 'tv3Am' and method 'onViewClicked'");
    target.tv3Am = Utils.castView(view, R.id.tv_3_am, "field 'tv3Am'", TextView.class);
    tv3AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 3.
    view = Utils.findRequiredView(source, R.id.tv_3_pm, "field 'tv3Pm' and method 'onViewClicked'");
    target.tv3Pm = Utils.castView(view, R.id.tv_3_pm, "field 'tv3Pm'", TextView.class);
    tv3PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 4 texts.
    view = Utils.findRequiredView(source, R.id.tv_4_am, "field 'tv4Am' and method 'onViewClicked'");
    target.tv4Am = Utils.castView(view, R.id.tv_4_am, "field 'tv4Am'", TextView.class);
    tv4AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 4.
    view = Utils.findRequiredView(source, R.id.tv_4_pm, "field 'tv4Pm' and method 'onViewClicked'");
    target.tv4Pm = Utils.castView(view, R.id.tv_4_pm, "field 'tv4Pm'", TextView.class);
    tv4PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 5 texts.
    view = Utils.findRequiredView(source, R.id.tv_5_am, "field 'tv5Am' and method 'onViewClicked'");
    target.tv5Am = Utils.castView(view, R.id.tv_5_am, "field 'tv5Am'", TextView.class);
    tv5AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 5.
    view = Utils.findRequiredView(source, R.id.tv_5_pm, "field 'tv5Pm' and method 'onViewClicked'");
    target.tv5Pm = Utils.castView(view, R.id.tv_5_pm, "field 'tv5Pm'", TextView.class);
    tv5PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 6 texts.
    view = Utils.findRequiredView(source, R.id.tv_6_am, "field 'tv6Am' and method 'onViewClicked'");
    target.tv6Am = Utils.castView(view, R.id.tv_6_am, "field 'tv6Am'", TextView.class);
    tv6AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon text for day 6.
    view = Utils.findRequiredView(source, R.id.tv_6_pm, "field 'tv6Pm' and method 'onViewClicked'");
    target.tv6Pm = Utils.castView(view, R.id.tv_6_pm, "field 'tv6Pm'", TextView.class);
    tv6PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Day 7 texts.
    view = Utils.findRequiredView(source, R.id.tv_7_am, "field 'tv7Am' and method 'onViewClicked'");
    target.tv7Am = Utils.castView(view, R.id.tv_7_am, "field 'tv7Am'", TextView.class);
    tv7AmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last text view; after this line the 14 text fields on the activity are set and no close
    // icon is bound yet.
    view = Utils.findRequiredView(source, R.id.tv_7_pm, "field 'tv7Pm' and method 'onViewClicked'");
    target.tv7Pm = Utils.castView(view, R.id.tv_7_pm, "field 'tv7Pm'", TextView.class);
    tv7PmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The morning close phase: iv_am_close_1 to iv_am_close_7, each cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_am_close_1, "field 'ivAmClose1' and method 'onViewClicked'");
    // An ImageView cast, so a text view under this id would make binding throw here.
    target.ivAmClose1 = Utils.castView(view, R.id.iv_am_close_1, "field 'ivAmClose1'", ImageView.class);
    ivAmClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 2.
    view = Utils.findRequiredView(source, R.id.iv_am_close_2, "field 'ivAmClose2' and method 'onViewClicked'");
    target.ivAmClose2 = Utils.castView(view, R.id.iv_am_close_2, "field 'ivAmClose2'", ImageView.class);
    ivAmClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 3.
    view = Utils.findRequiredView(source, R.id.iv_am_close_3, "field 'ivAmClose3' and method 'onViewClicked'");
    target.ivAmClose3 = Utils.castView(view, R.id.iv_am_close_3, "field 'ivAmClose3'", ImageView.class);
    ivAmClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 4.
    view = Utils.findRequiredView(source, R.id.iv_am_close_4, "field 'ivAmClose4' and method 'onViewClicked'");
    target.ivAmClose4 = Utils.castView(view, R.id.iv_am_close_4, "field 'ivAmClose4'", ImageView.class);
    ivAmClose4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 5.
    view = Utils.findRequiredView(source, R.id.iv_am_close_5, "field 'ivAmClose5' and method 'onViewClicked'");
    target.ivAmClose5 = Utils.castView(view, R.id.iv_am_close_5, "field 'ivAmClose5'", ImageView.class);
    ivAmClose5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 6.
    view = Utils.findRequiredView(source, R.id.iv_am_close_6, "field 'ivAmClose6' and method 'onViewClicked'");
    target.ivAmClose6 = Utils.castView(view, R.id.iv_am_close_6, "field 'ivAmClose6'", ImageView.class);
    ivAmClose6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Morning close icon for day 7; the last view of the morning close phase.
    view = Utils.findRequiredView(source, R.id.iv_am_close_7, "field 'ivAmClose7' and method 'onViewClicked'");
    target.ivAmClose7 = Utils.castView(view, R.id.iv_am_close_7, "field 'ivAmClose7'", ImageView.class);
    ivAmClose7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The afternoon close phase, the last of the three: iv_pm_close_1 to iv_pm_close_7.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_1, "field 'ivPmClose1' and method 'onViewClicked'");
    target.ivPmClose1 = Utils.castView(view, R.id.iv_pm_close_1, "field 'ivPmClose1'", ImageView.class);
    ivPmClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon close icon for day 2.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_2, "field 'ivPmClose2' and method 'onViewClicked'");
    target.ivPmClose2 = Utils.castView(view, R.id.iv_pm_close_2, "field 'ivPmClose2'", ImageView.class);
    ivPmClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon close icon for day 3.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_3, "field 'ivPmClose3' and method 'onViewClicked'");
    target.ivPmClose3 = Utils.castView(view, R.id.iv_pm_close_3, "field 'ivPmClose3'", ImageView.class);
    ivPmClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon close icon for day 4.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_4, "field 'ivPmClose4' and method 'onViewClicked'");
    target.ivPmClose4 = Utils.castView(view, R.id.iv_pm_close_4, "field 'ivPmClose4'", ImageView.class);
    ivPmClose4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon close icon for day 5.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_5, "field 'ivPmClose5' and method 'onViewClicked'");
    target.ivPmClose5 = Utils.castView(view, R.id.iv_pm_close_5, "field 'ivPmClose5'", ImageView.class);
    ivPmClose5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Afternoon close icon for day 6.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_6, "field 'ivPmClose6' and method 'onViewClicked'");
    target.ivPmClose6 = Utils.castView(view, R.id.iv_pm_close_6, "field 'ivPmClose6'", ImageView.class);
    ivPmClose6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding; after it returns, all 28 fields are non-null and all 28 listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_pm_close_7, "field 'ivPmClose7' and method 'onViewClicked'");
    target.ivPmClose7 = Utils.castView(view, R.id.iv_pm_close_7, "field 'ivPmClose7'", ImageView.class);
    ivPmClose7View = view;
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
    // target is taken into a local first, so the activity can still be cleared after the field is
    // nulled.
    WeekTimeManagerActivity target = this.target;
    // This makes a second unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled in binding order, texts then close icons.
    target.tv1Am = null;
    target.tv1Pm = null;
    target.tv2Am = null;
    target.tv2Pm = null;
    target.tv3Am = null;
    target.tv3Pm = null;
    target.tv4Am = null;
    target.tv4Pm = null;
    target.tv5Am = null;
    target.tv5Pm = null;
    target.tv6Am = null;
    target.tv6Pm = null;
    target.tv7Am = null;
    target.tv7Pm = null;
    // The morning close fields are nulled after all 14 text fields.
    target.ivAmClose1 = null;
    target.ivAmClose2 = null;
    target.ivAmClose3 = null;
    target.ivAmClose4 = null;
    target.ivAmClose5 = null;
    target.ivAmClose6 = null;
    target.ivAmClose7 = null;
    // The afternoon close fields are nulled last.
    target.ivPmClose1 = null;
    target.ivPmClose2 = null;
    target.ivPmClose3 = null;
    target.ivPmClose4 = null;
    target.ivPmClose5 = null;
    target.ivPmClose6 = null;
    target.ivPmClose7 = null;

    // Each view loses its listener before its reference is dropped, so a view that lives longer
    // than this binding no longer calls the activity.
    tv1AmView.setOnClickListener(null);
    tv1AmView = null;
    tv1PmView.setOnClickListener(null);
    tv1PmView = null;
    tv2AmView.setOnClickListener(null);
    tv2AmView = null;
    tv2PmView.setOnClickListener(null);
    tv2PmView = null;
    tv3AmView.setOnClickListener(null);
    tv3AmView = null;
    tv3PmView.setOnClickListener(null);
    tv3PmView = null;
    tv4AmView.setOnClickListener(null);
    tv4AmView = null;
    tv4PmView.setOnClickListener(null);
    tv4PmView = null;
    tv5AmView.setOnClickListener(null);
    tv5AmView = null;
    tv5PmView.setOnClickListener(null);
    tv5PmView = null;
    tv6AmView.setOnClickListener(null);
    tv6AmView = null;
    tv6PmView.setOnClickListener(null);
    tv6PmView = null;
    tv7AmView.setOnClickListener(null);
    tv7AmView = null;
    tv7PmView.setOnClickListener(null);
    tv7PmView = null;
    // The morning close icons are released in day order.
    ivAmClose1View.setOnClickListener(null);
    ivAmClose1View = null;
    ivAmClose2View.setOnClickListener(null);
    ivAmClose2View = null;
    ivAmClose3View.setOnClickListener(null);
    ivAmClose3View = null;
    ivAmClose4View.setOnClickListener(null);
    ivAmClose4View = null;
    ivAmClose5View.setOnClickListener(null);
    ivAmClose5View = null;
    ivAmClose6View.setOnClickListener(null);
    ivAmClose6View = null;
    ivAmClose7View.setOnClickListener(null);
    ivAmClose7View = null;
    // The afternoon close icons are released last; after the final pair the binding holds nothing.
    ivPmClose1View.setOnClickListener(null);
    ivPmClose1View = null;
    ivPmClose2View.setOnClickListener(null);
    ivPmClose2View = null;
    ivPmClose3View.setOnClickListener(null);
    ivPmClose3View = null;
    ivPmClose4View.setOnClickListener(null);
    ivPmClose4View = null;
    ivPmClose5View.setOnClickListener(null);
    ivPmClose5View = null;
    ivPmClose6View.setOnClickListener(null);
    ivPmClose6View = null;
    ivPmClose7View.setOnClickListener(null);
    ivPmClose7View = null;
  }
}
