// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds no fields of SellInfoActivity. It only sends clicks on the rows ll_one through ll_four to
 * onViewClicked.
 */
public class SellInfoActivity_ViewBinding implements Unbinder {
  private SellInfoActivity target;

  /**
   * Each clickable view is held only here, because the activity has no field for it; unbind needs
   * the view to detach its listener.
   */
  private View view2131362047;

  private View view2131362049;

  private View view2131362050;

  private View view2131362085;

  @UiThread
  public SellInfoActivity_ViewBinding(SellInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellInfoActivity_ViewBinding(final SellInfoActivity target, View source) {
    this.target = target;

    View view;
    // The message names only the method, since the view has no field. Binding fails if the layout
    // lacks ll_one.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four rows, so it must branch on the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
    view2131362085 = view;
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
    // A second unbind throws. No activity fields were bound, so there is nothing to null in the
    // activity; only the listeners below are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listener removes the path from the view back to the activity through the
    // captured target.
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362085.setOnClickListener(null);
    view2131362085 = null;
  }
}
