/*
 * Looks up the pie chart, venues label and no-data image by id and assigns them to the activity's
 * fields, then clears those fields again on unbind.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.github.mikephil.charting.charts.PieChart;

public class ChartPieActivity_ViewBinding implements Unbinder {
  private ChartPieActivity target;

  @UiThread
  public ChartPieActivity_ViewBinding(ChartPieActivity target) {
    // With no root view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartPieActivity_ViewBinding(ChartPieActivity target, View source) {
    this.target = target;

    target.mPieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'mPieView'", PieChart.class);
    target.tvVenues = Utils.findRequiredViewAsType(source, R.id.tv_venues, "field 'tvVenues'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartPieActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieView = null;
    target.tvVenues = null;
    target.ivNoData = null;
  }
}
