/*
 * Binds EditPersonActivity's view fields by resource id and routes clicks on both rows to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners once; any
 * later call throws IllegalStateException.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditPersonActivity_ViewBinding implements Unbinder {
  private EditPersonActivity target;

  private View rlOneView;

  private View rlTwoView;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or has another type, naming the
    // field in the message.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // This view backs both the field and the click binding; it is kept in rlOneView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'mRlOne' and method 'onViewClicked'");
    target.mRlOne = Utils.castView(view, R.id.rl_one, "field 'mRlOne'", RelativeLayout.class);
    rlOneView = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // double tap opens one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'mTvBm'", TextView.class);
    target.mTvHg = Utils.findRequiredViewAsType(source, R.id.tv_hg, "field 'mTvHg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'mRlTwo' and method 'onViewClicked'");
    target.mRlTwo = Utils.castView(view, R.id.rl_two, "field 'mRlTwo'", RelativeLayout.class);
    rlTwoView = view;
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
    EditPersonActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mRlOne = null;
    target.mTvBm = null;
    target.mTvHg = null;
    target.mRlTwo = null;

    // Removing the listeners drops their reference to the activity.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
  }
}
