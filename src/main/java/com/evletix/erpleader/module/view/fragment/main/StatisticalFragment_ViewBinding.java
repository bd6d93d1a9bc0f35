// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of a StatisticalFragment's layout to its fields with no click handlers;
 * unbind sets all eleven back to null.
 */
public class StatisticalFragment_ViewBinding implements Unbinder {
  private StatisticalFragment target;

  @UiThread
  public StatisticalFragment_ViewBinding(StatisticalFragment target, View source) {
    // Storing target first gives unbind the fragment whose fields it must clear.
    this.target = target;

    target.tvToolbarMenu = Utils.findRequiredViewAsType(source, R.id.tv_toolbarMenu, "field 'tvToolbarMenu'", TextView.class);
    // Toolbar here is the support-library class imported above, so the layout's toolbar view must
    // be that type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Found without a type, so vLine is a plain View and only a missing v_line can fail.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvToolbarMsg = Utils.findRequiredViewAsType(source, R.id.tv_toolbarMsg, "field 'tvToolbarMsg'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbarMenu, "field 'ivToolbarMenu'", ImageView.class);
    // Each lookup throws IllegalStateException on a missing id or a wrong view type, so after the
    // constructor all eleven fields are set.
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbarBack, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above rather than clear the
    // fields again.
    this.target = null;

    // Dropping these lets the fragment outlive its views without keeping them.
    target.tvToolbarMenu = null;
    target.toolbar = null;
    target.ivImg = null;
    target.vLine = null;
    target.tvToolbarMsg = null;
    target.tabLayout = null;
    target.rvContent = null;
    target.srLayout = null;
    target.ivToolbarMenu = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
  }
}
