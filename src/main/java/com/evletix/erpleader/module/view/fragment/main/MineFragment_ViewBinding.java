// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MineFragment to its layout: eight views are stored in the fragment's fields, and four
 * more get debounced click listeners that all call the same viewClick, so viewClick must tell them
 * apart by the view it receives.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Keeps the view found at view_s so unbind can remove its listener; the three fields below do
   * the same for rl_alertMobile, rl_alertPwd and rl_setting.
   */
  private View view2131362078;

  private View view2131362122;

  private View view2131362123;

  private View view2131362124;

  /**
   * target is declared final because each anonymous listener below captures it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbarBack, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_comName, "field 'tvComName'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The field name differs from the id: the sr_layout view lands in swipeRefreshLayout, typed as
    // SmartRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // Only a View is needed here, so no type check applies; a missing view_s still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.view_s, "method 'viewClick'");
    view2131362078 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alertMobile, "method 'viewClick'");
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alertPwd, "method 'viewClick'");
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'viewClick'");
    view2131362124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Throws if unbind already ran, so the listener fields below are never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComName = null;
    target.tvWork = null;
    target.tvLocation = null;
    target.swipeRefreshLayout = null;

    // Each of these is non-null here, since the constructor's lookups throw instead of returning
    // null; removing the listener stops the view from keeping target reachable through it.
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
  }
}
