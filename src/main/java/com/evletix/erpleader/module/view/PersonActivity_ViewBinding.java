// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View view2131362001;

  private View view2131362026;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    view2131362026 = view;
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
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvPhone = null;
    target.srLayout = null;

    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
  }
}
