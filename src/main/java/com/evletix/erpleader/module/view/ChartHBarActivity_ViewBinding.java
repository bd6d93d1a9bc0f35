// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the same six ids as ChartBarActivity's binding, in another order, onto the fields of
 * ChartHBarActivity. With no listeners to remove, unbind just sets each field to null.
 */
public class ChartHBarActivity_ViewBinding implements Unbinder {
  private ChartHBarActivity target;

  @UiThread
  public ChartHBarActivity_ViewBinding(ChartHBarActivity target) {
    // Binds against the decor view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartHBarActivity_ViewBinding(ChartHBarActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if hb_chart is absent or not a HorizontalBarChart; the quoted
    // name appears only in that message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.hb_chart, "field 'mChart'", HorizontalBarChart.class);
    // Same rule for the rest: every id here must exist in the layout with the given type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
    target.tv_toolbarMsg = Utils.findRequiredViewAsType(source, R.id.tv_toolbarMsg, "field 'tv_toolbarMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartHBarActivity target = this.target;
    // Guards against unbinding twice, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mTabLayout = null;
    target.tvDes = null;
    target.llData = null;
    target.ivNoData = null;
    target.tv_toolbarMsg = null;
  }
}
