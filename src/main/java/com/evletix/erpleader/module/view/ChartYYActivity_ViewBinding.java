/*
 * Binds ChartYYActivity's four @BindView fields to the views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.github.mikephil.charting.charts.PieChart;

public class ChartYYActivity_ViewBinding implements Unbinder {
  private ChartYYActivity target;

  @UiThread
  public ChartYYActivity_ViewBinding(ChartYYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartYYActivity_ViewBinding(ChartYYActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'mPieView'", PieChart.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartYYActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPieView = null;
    target.llData = null;
    target.ivNoData = null;
  }
}
