// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up rvContent, the only view CardsDetail_Out_Activity binds, and sets it back to null in
 * unbind; there are no listeners to remove.
 */
public class CardsDetail_Out_Activity_ViewBinding implements Unbinder {
  private CardsDetail_Out_Activity target;

  @UiThread
  public CardsDetail_Out_Activity_ViewBinding(CardsDetail_Out_Activity target) {
    // Searches the decor view, which holds the content only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetail_Out_Activity_ViewBinding(CardsDetail_Out_Activity target, View source) {
    this.target = target;

    // A missing rv_content, or one that is not a RecyclerView, throws IllegalStateException.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsDetail_Out_Activity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
