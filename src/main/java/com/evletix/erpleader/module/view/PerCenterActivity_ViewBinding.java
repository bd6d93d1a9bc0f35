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
import java.lang.IllegalStateException;
import java.lang.Override;

public class PerCenterActivity_ViewBinding implements Unbinder {
  private PerCenterActivity target;

  private View view2131362071;

  private View view2131362072;

  private View view2131362073;

  private View view2131362074;

  @UiThread
  public PerCenterActivity_ViewBinding(PerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerCenterActivity_ViewBinding(final PerCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_headPortrait, "field 'ivHeadPortrait' and method 'viewClick'");
    target.ivHeadPortrait = Utils.castView(view, R.id.iv_headPortrait, "field 'ivHeadPortrait'", ImageView.class);
    view2131362071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venueName, "field 'tvVenueName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userName, "method 'viewClick'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'viewClick'");
    view2131362073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature, "method 'viewClick'");
    view2131362074 = view;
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
    PerCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDep = null;
    target.tvVenueName = null;
    target.tvDuty = null;

    view2131362071.setOnClickListener(null);
    view2131362071 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362073.setOnClickListener(null);
    view2131362073 = null;
    view2131362074.setOnClickListener(null);
    view2131362074 = null;
  }
}
