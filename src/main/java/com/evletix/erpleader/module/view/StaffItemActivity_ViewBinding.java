/*
 * Binds the two views StaffItemActivity uses and releases them again. The constructor looks each
 * view up by id under a root view and stores it in the activity, and unbind sets those fields back
 * to null.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffItemActivity_ViewBinding implements Unbinder {
  private StaffItemActivity target;

  @UiThread
  public StaffItemActivity_ViewBinding(StaffItemActivity target) {
    // With no root given, the search runs under the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffItemActivity_ViewBinding(StaffItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is missing or the view has another type, and
    // names the field in the message.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffItemActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.srLayout = null;
  }
}
