// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three TextViews of EditPositionActivity, tv_gs, tv_hg and tv_bm, and sends taps on any of
 * them to onViewClicked with the tapped view, so that method must tell them apart by id. unbind
 * clears the fields and takes the listeners off.
 */
public class EditPositionActivity_ViewBinding implements Unbinder {
  private EditPositionActivity target;

  /**
   * view2131362029 keeps tv_gs, view2131362027 tv_hg and view2131362028 tv_bm, only for unbind.
   */
  private View view2131362029;

  private View view2131362027;

  private View view2131362028;

  @UiThread
  public EditPositionActivity_ViewBinding(EditPositionActivity target) {
    // The decor view is searched, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the mTvGs field and the listener owner; a missing or non-TextView
    // tv_gs throws IllegalStateException naming both.
    view = Utils.findRequiredView(source, R.id.tv_gs, "field 'mTvGs' and method 'onViewClicked'");
    target.mTvGs = Utils.castView(view, R.id.tv_gs, "field 'mTvGs'", TextView.class);
    view2131362029 = view;
    // The debouncing listener drops a tap that comes before its reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hg, "field 'mTvHg' and method 'onViewClicked'");
    target.mTvHg = Utils.castView(view, R.id.tv_hg, "field 'mTvHg'", TextView.class);
    view2131362027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'mTvBm' and method 'onViewClicked'");
    target.mTvBm = Utils.castView(view, R.id.tv_bm, "field 'mTvBm'", TextView.class);
    view2131362028 = view;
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
    EditPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.mTvGs = null;
    target.mTvHg = null;
    target.mTvBm = null;

    // Removing each listener drops its reference to target.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
  }
}
