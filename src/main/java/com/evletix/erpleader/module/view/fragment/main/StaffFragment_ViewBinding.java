/*
 * Binds and releases StaffFragment's six views for ButterKnife. The constructor looks up each id
 * in the source view and assigns it to the fragment's package-private field as the declared type;
 * findRequiredViewAsType fails with the quoted field name if a view is missing or of another type.
 * unbind clears the stored target and sets every one of those fields back to null.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffFragment_ViewBinding implements Unbinder {
  private StaffFragment target;

  @UiThread
  public StaffFragment_ViewBinding(StaffFragment target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbarBack, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbarMenu, "field 'ivToolbarMenu'", ImageView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffFragment target = this.target;
    // The target is cleared before the fields are reset, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarMenu = null;
    target.mRvContent = null;
    target.ivTest = null;
    target.srLayout = null;
  }
}
