// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of EditActivity and makes the ll_content row call onViewClicked, which takes
 * no view, as it is the only click target here.
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  /**
   * Holds ll_content only so unbind can remove its listener.
   */
  private View view2131362001;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Root is the decor view, filled by setContentView, which must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the mLlContent field and the click target; setting a listener also
    // makes the LinearLayout clickable.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent' and method 'onViewClicked'");
    target.mLlContent = Utils.castView(view, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, as onViewClicked has no parameter.
        target.onViewClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so unbinding twice throws.
    this.target = null;

    target.mLlContent = null;
    target.mEtContent = null;
    target.mTvContent = null;

    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
