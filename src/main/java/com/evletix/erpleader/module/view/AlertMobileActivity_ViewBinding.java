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
 * Binds three fields of AlertMobileActivity and gives tv_getAuthCode and btn_complete listeners
 * that both call viewClick with the tapped view, so viewClick has to tell them apart by id; unbind
 * undoes all of it.
 */
public class AlertMobileActivity_ViewBinding implements Unbinder {
  private AlertMobileActivity target;

  /**
   * Kept only so unbind can take its listener off again.
   */
  private View view2131361954;

  private View view2131361955;

  @UiThread
  public AlertMobileActivity_ViewBinding(AlertMobileActivity target) {
    // The decor view holds the layout only after setContentView, so binding earlier makes the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertMobileActivity_ViewBinding(final AlertMobileActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // One lookup feeds both the field and the listener; the quoted text only names them in the
    // error thrown when the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'viewClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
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
    AlertMobileActivity target = this.target;
    // A second unbind throws here instead of running on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.tvGetAuthCode = null;
    target.etCode = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
