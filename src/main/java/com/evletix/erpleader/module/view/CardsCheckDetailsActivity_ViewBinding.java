// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds the list, the input row and four tap targets of CardsCheckDetailsActivity. tv_one to
 * tv_four all call onViewClicked with the tapped view, so that method picks its action by view id.
 * Only tv_four also gets a field; the other three are looked up just to carry a listener.
 */
public class CardsCheckDetailsActivity_ViewBinding implements Unbinder {
  private CardsCheckDetailsActivity target;

  /**
   * view2131362002 holds tv_four, view2131362000 tv_one, view2131361991 tv_two and view2131361992
   * tv_three; each is kept only so unbind can detach its listener.
   */
  private View view2131362002;

  private View view2131362000;

  private View view2131361991;

  private View view2131361992;

  @UiThread
  public CardsCheckDetailsActivity_ViewBinding(CardsCheckDetailsActivity target) {
    // Root is the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsCheckDetailsActivity_ViewBinding(final CardsCheckDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // The quoted text is only used in the IllegalStateException thrown when tv_four is missing or
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'mTvFour' and method 'onViewClicked'");
    target.mTvFour = Utils.castView(view, R.id.tv_four, "field 'mTvFour'", TextView.class);
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // No field is assigned for tv_one, tv_two or tv_three; findRequiredView still throws if the
    // layout lacks them.
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onViewClicked'");
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onViewClicked'");
    view2131361992 = view;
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
    CardsCheckDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRvContent = null;
    target.mTvFour = null;
    target.mLlContent = null;
    target.mEtContent = null;

    // Removing the listeners drops their hold on target, so the activity is no longer reachable
    // through these views.
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
    view2131361992.setOnClickListener(null);
    view2131361992 = null;
  }
}
