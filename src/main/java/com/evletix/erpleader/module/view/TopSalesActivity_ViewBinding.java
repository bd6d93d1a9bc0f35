// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab layout, the list and the header row llHead of a TopSalesActivity. No click
 * listeners are attached.
 */
public class TopSalesActivity_ViewBinding implements Unbinder {
  private TopSalesActivity target;

  @UiThread
  public TopSalesActivity_ViewBinding(TopSalesActivity target) {
    // Searches the whole window decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopSalesActivity_ViewBinding(TopSalesActivity target, View source) {
    this.target = target;

    // Each field gets a view of the declared type, or binding throws with the field named in the
    // message.
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mTbLayout'", TabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSalesActivity target = this.target;
    // unbind nulls the three fields once; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLayout = null;
    target.rvContent = null;
    target.llHead = null;
  }
}
