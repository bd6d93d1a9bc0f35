// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab layout and the list of a TopClassActivity; it binds no refresh layout and attaches
 * no listeners.
 */
public class TopClassActivity_ViewBinding implements Unbinder {
  private TopClassActivity target;

  @UiThread
  public TopClassActivity_ViewBinding(TopClassActivity target) {
    // The window's decor view is the search root for both ids, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopClassActivity_ViewBinding(TopClassActivity target, View source) {
    this.target = target;

    // Binding fails at once if tb_layout or rv_content is missing or not of the declared type.
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mTbLayout'", TabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopClassActivity target = this.target;
    // A repeated unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLayout = null;
    target.rvContent = null;
  }
}
