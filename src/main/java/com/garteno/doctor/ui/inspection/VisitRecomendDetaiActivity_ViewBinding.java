package com.garteno.doctor.ui.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.doctor.R;

public class VisitRecomendDetaiActivity_ViewBinding implements Unbinder {
  private VisitRecomendDetaiActivity target;

  private View view2131297306;

  private View view2131297181;

  private View view2131297201;

  private View view2131297285;

  private View view2131297175;

  @UiThread
  public VisitRecomendDetaiActivity_ViewBinding(VisitRecomendDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecomendDetaiActivity_ViewBinding(final VisitRecomendDetaiActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_cure, "field 'tvSureCure' and method 'onViewClicked'");
    target.tvSureCure = Utils.castView(view, R.id.tv_sure_cure, "field 'tvSureCure'", TextView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvReports = Utils.findRequiredViewAsType(source, R.id.rcv_reports, "field 'rcvReports'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecomendDetaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.tvSymptom = null;
    target.tvTime4 = null;
    target.tvTuijian = null;
    target.tvCommit = null;
    target.tvFeedBack = null;
    target.tvSureCure = null;
    target.tvCancel = null;
    target.rcvReports = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
  }
}
