/*
 * Binds AlertActivity's version TextView by looking it up under a root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a layout change
    // fails at bind time rather than as a later null.
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_versionNumber, "field 'tvVersionNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOurActivity target = this.target;
    // A second unbind fails fast because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionNumber = null;
  }
}
