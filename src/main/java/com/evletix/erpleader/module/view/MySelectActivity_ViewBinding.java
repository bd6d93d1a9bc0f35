// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MySelectActivity_ViewBinding implements Unbinder {
  private MySelectActivity target;

  private View view2131362091;

  private View view2131362092;

  private View view2131362080;

  private View view2131362094;

  private View view2131362097;

  private View view2131362099;

  private View view2131362101;

  private View view2131362103;

  private View view2131362102;

  @UiThread
  public MySelectActivity_ViewBinding(MySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySelectActivity_ViewBinding(final MySelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131362091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'onViewClicked'");
    target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    view2131362092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131362080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131362094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvTyle' and method 'onViewClicked'");
    target.tvTyle = Utils.castView(view, R.id.tv_type, "field 'tvTyle'", TextView.class);
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_why, "field 'tvPayWhy' and method 'onViewClicked'");
    target.tvPayWhy = Utils.castView(view, R.id.tv_pay_why, "field 'tvPayWhy'", TextView.class);
    view2131362099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
    target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llPayWhy = Utils.findRequiredViewAsType(source, R.id.ll_pay_why, "field 'llPayWhy'", LinearLayout.class);
    target.llPayStyle = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'llPayStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'onViewClicked'");
    view2131362103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131362102 = view;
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
    MySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStart = null;
    target.mTvEnd = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvTyle = null;
    target.tvPayWhy = null;
    target.tvPayStyle = null;
    target.llLocation = null;
    target.llType = null;
    target.llDate = null;
    target.llTime = null;
    target.llPayWhy = null;
    target.llPayStyle = null;

    view2131362091.setOnClickListener(null);
    view2131362091 = null;
    view2131362092.setOnClickListener(null);
    view2131362092 = null;
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131362094.setOnClickListener(null);
    view2131362094 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362099.setOnClickListener(null);
    view2131362099 = null;
    view2131362101.setOnClickListener(null);
    view2131362101 = null;
    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
