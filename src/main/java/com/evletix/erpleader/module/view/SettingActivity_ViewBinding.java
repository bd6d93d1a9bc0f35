/*
 * Wires the four clickable rows of SettingActivity's layout to its view method and removes that
 * wiring again. Each row is looked up as a required view, so a missing id fails at binding time.
 * Each row gets a DebouncingOnClickListener that filters rapid repeat clicks before calling
 * target.view. The row views are kept in fields so that unbind can detach the listeners and drop
 * the references.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131230887;

  private View view2131230890;

  private View view2131230896;

  private View view2131230773;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for each lookup, and each row's own field keeps its reference.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_aboutOur, "method 'view'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same method, which tells them apart by view id.
        target.view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'view'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fade_back, "method 'view'");
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'view'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through the views.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
