/*
 * Binds DisActivity's mEtContent to the view with id et_content under a source view (by default
 * the window's decor view) and clears it on unbind. A missing view or one of the wrong type throws
 * during binding.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class DisActivity_ViewBinding implements Unbinder {
  private DisActivity target;

  @UiThread
  public DisActivity_ViewBinding(DisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisActivity_ViewBinding(DisActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
  }
}
