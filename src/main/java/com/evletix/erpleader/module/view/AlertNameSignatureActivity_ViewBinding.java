/*
 * Binds the title label and message field of AlertNameSignatureActivity and routes clicks on the
 * toolbar menu view to viewClick. unbind sets the fields to null and detaches the listener; a
 * repeated unbind throws.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class AlertNameSignatureActivity_ViewBinding implements Unbinder {
  private AlertNameSignatureActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View view2131231176;

  @UiThread
  public AlertNameSignatureActivity_ViewBinding(AlertNameSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertNameSignatureActivity_ViewBinding(final AlertNameSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_alertTitle, "field 'tvAlertTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'editText'", EditText.class);
    // The description string names the method that needs this view, and it appears in the
    // exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_toolbarMenu, "method 'viewClick'");
    view2131231176 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches viewClick, and therefore saveMsg, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertNameSignatureActivity target = this.target;
    // target is set to null on the first unbind, so calling unbind again lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertTitle = null;
    target.editText = null;

    // Clearing the listener releases the anonymous class, which holds the final target captured in
    // the constructor.
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}
