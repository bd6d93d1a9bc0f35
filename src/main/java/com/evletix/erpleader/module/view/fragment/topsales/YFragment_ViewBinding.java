// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view.fragment.topsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns YFragment's rvContent and llHead from its layout and retains the fragment until unbind,
 * which can run only once.
 */
public class YFragment_ViewBinding implements Unbinder {
  private YFragment target;

  @UiThread
  public YFragment_ViewBinding(YFragment target, View source) {
    this.target = target;

    // Both views must exist under source with the cast types; otherwise this throws an exception
    // that names the field.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind call fails at the check above.
    this.target = null;

    target.rvContent = null;
    // Nulling the fields lets the fragment drop its views when they are destroyed.
    target.llHead = null;
  }
}
