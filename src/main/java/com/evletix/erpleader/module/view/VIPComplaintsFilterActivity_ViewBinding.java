/*
 * Connects VIPComplaintsFilterActivity's annotated fields and its onViewClicked handler to the
 * views in the layout. The constructor looks up each required view by id, casts it and stores it
 * in the target's fields. It gives the three rows and the toolbar menu a click listener that
 * forwards to onViewClicked. It keeps its own references to those four clickable views, so
 * unbind() can clear their listeners after nulling the target's fields.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class VIPComplaintsFilterActivity_ViewBinding implements Unbinder {
  private VIPComplaintsFilterActivity target;

  private View llCgView;
  private View llStimeView;
  private View llEtimeView;
  private View tvToolbarMenuView;

  @UiThread
  public VIPComplaintsFilterActivity_ViewBinding(VIPComplaintsFilterActivity target) {
    // With only the activity given, lookups start from its window's decor view and so cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPComplaintsFilterActivity_ViewBinding(final VIPComplaintsFilterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tvCg'", TextView.class);
    target.viewCg = Utils.findRequiredViewAsType(source, R.id.view_cg, "field 'viewCg'", ImageView.class);
    // The description string is used in the error raised when the view is not found.
    view = Utils.findRequiredView(source, R.id.ll_cg, "field 'llCg' and method 'onViewClicked'");
    target.llCg = Utils.castView(view, R.id.ll_cg, "field 'llCg'", RelativeLayout.class);
    llCgView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not start two requests or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.viewStime = Utils.findRequiredViewAsType(source, R.id.view_stime, "field 'viewStime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_stime, "field 'llStime' and method 'onViewClicked'");
    target.llStime = Utils.castView(view, R.id.ll_stime, "field 'llStime'", RelativeLayout.class);
    llStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tvEtime'", TextView.class);
    target.viewEtime = Utils.findRequiredViewAsType(source, R.id.view_etime, "field 'viewEtime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_etime, "field 'llEtime' and method 'onViewClicked'");
    target.llEtime = Utils.castView(view, R.id.ll_etime, "field 'llEtime'", RelativeLayout.class);
    llEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar menu has no field on the target; only its click is bound, and the view is kept
    // here solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbarMenu, "method 'onViewClicked'");
    tvToolbarMenuView = view;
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
    VIPComplaintsFilterActivity target = this.target;
    // A second unbind fails immediately instead of running against views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCg = null;
    target.viewCg = null;
    target.llCg = null;
    target.tvStime = null;
    target.viewStime = null;
    target.llStime = null;
    target.tvEtime = null;
    target.viewEtime = null;
    target.llEtime = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    llCgView.setOnClickListener(null);
    llCgView = null;
    llStimeView.setOnClickListener(null);
    llStimeView = null;
    llEtimeView.setOnClickListener(null);
    llEtimeView = null;
    tvToolbarMenuView.setOnClickListener(null);
    tvToolbarMenuView = null;
  }
}
