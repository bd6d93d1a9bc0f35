// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvMobile, tvGetAuthCode, etCode and etNewPwd of AlertPwdActivity; tv_getAuthCode and
 * btn_complete both route taps to viewClick with the tapped view, which must tell them apart by
 * id.
 */
public class AlertPwdActivity_ViewBinding implements Unbinder {
  private AlertPwdActivity target;

  /**
   * Held only for unbind, which removes this view's listener and drops the reference.
   */
  private View view2131361954;

  private View view2131361955;

  @UiThread
  public AlertPwdActivity_ViewBinding(AlertPwdActivity target) {
    // Uses the window's decor view as root, so setContentView has to come first or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPwdActivity_ViewBinding(final AlertPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when tv_mobile is missing or not a TextView; the quoted text
    // names the field in that message.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'viewClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    view2131361954 = view;
    // The debouncing listener drops a tap that arrives before its reset has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'viewClick'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvMobile = null;
    target.tvGetAuthCode = null;
    target.etCode = null;
    target.etNewPwd = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
