// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view.fragment.cardcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a LetMeFragment to its inflated layout: the constructor looks up the refresh layout and
 * the list by id and writes them into the fragment's fields, and unbind later clears them.
 */
public class LetMeFragment_ViewBinding implements Unbinder {
  private LetMeFragment target;

  @UiThread
  public LetMeFragment_ViewBinding(LetMeFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'srLayout' if source lacks sr_layout or the view there
    // is not a SmartRefreshLayout.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetMeFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.rvContent = null;
  }
}
