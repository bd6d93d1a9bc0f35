/*
 * Binds CardsCheckActivity's tab layout, list and refresh layout by id from a source view into the
 * activity's fields, and clears them again on unbind. findRequiredViewAsType fails if an id is
 * missing or has the wrong type. unbind may run only once; a second call throws, because target
 * has already been nulled.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardsCheckActivity_ViewBinding implements Unbinder {
  private CardsCheckActivity target;

  @UiThread
  public CardsCheckActivity_ViewBinding(CardsCheckActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsCheckActivity_ViewBinding(CardsCheckActivity target, View source) {
    this.target = target;

    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mTbLayout'", TabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind throw instead of touching the activity
    // again.
    this.target = null;

    target.mTbLayout = null;
    target.rvContent = null;
    target.srLayout = null;
  }
}
