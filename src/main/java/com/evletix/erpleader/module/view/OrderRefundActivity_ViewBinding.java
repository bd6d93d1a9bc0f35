// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvButt = Utils.findRequiredViewAsType(source, R.id.tv_butt, "field 'tvButt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvButt = null;
  }
}
