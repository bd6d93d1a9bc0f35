/*
 * Binds FadeBackActivity's feedback input and count view, and sends submit clicks to viewClick
 * through a debouncing listener. The submit button has no field of its own and is kept only so
 * unbind can detach its listener; unbind works once and throws after that.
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

public class FadeBackActivity_ViewBinding implements Unbinder {
  private FadeBackActivity target;

  private View btnSubmitView;

  @UiThread
  public FadeBackActivity_ViewBinding(FadeBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FadeBackActivity_ViewBinding(final FadeBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFadeBack = Utils.findRequiredViewAsType(source, R.id.et_fadeBack, "field 'etFadeBack'", EditText.class);
    target.tvNumWord = Utils.findRequiredViewAsType(source, R.id.tv_numWord, "field 'tvNumWord'", TextView.class);
    // Only a method binding exists for this id, so there is no field to assign.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'viewClick'");
    btnSubmitView = view;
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
    FadeBackActivity target = this.target;
    // Nulling target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFadeBack = null;
    target.tvNumWord = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
