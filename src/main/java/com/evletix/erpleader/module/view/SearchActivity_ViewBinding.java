// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of a SearchActivity to its fields, and sends clicks on the back icon, the
 * search hint row and the clear icon to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131361994;

  private View view2131362083;

  private View view2131362082;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Views are searched in the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast afterwards, so the same view both fills the field and
    // gets the listener. The description names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbarBack, "field 'mIvToolbarBack' and method 'onViewClicked'");
    target.mIvToolbarBack = Utils.castView(view, R.id.iv_toolbarBack, "field 'mIvToolbarBack'", ImageView.class);
    view2131361994 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives in quick succession, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast by type in one step.
    target.mIvToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbarMenu, "field 'mIvToolbarMenu'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_searchHint, "field 'mLlSearchHint' and method 'onViewClicked'");
    target.mLlSearchHint = Utils.castView(view, R.id.ll_searchHint, "field 'mLlSearchHint'", LinearLayout.class);
    view2131362083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131362082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarBack = null;
    target.mIvToolbarMenu = null;
    target.mEtContent = null;
    target.mLlSearchHint = null;
    target.mIvClear = null;
    target.mRvContent = null;
    target.srLayout = null;
    target.mTvContent = null;

    // Removing the listeners drops each view's reference to the listener, which holds the
    // activity.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131362083.setOnClickListener(null);
    view2131362083 = null;
    view2131362082.setOnClickListener(null);
    view2131362082 = null;
  }
}
