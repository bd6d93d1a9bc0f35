// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evletix.erpleader.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the five TextViews of a VIPComplaintsDetailsActivity that show the member's name, phone
 * and time and the name and content texts. It attaches no listeners.
 */
public class VIPComplaintsDetailsActivity_ViewBinding implements Unbinder {
  private VIPComplaintsDetailsActivity target;

  @UiThread
  public VIPComplaintsDetailsActivity_ViewBinding(VIPComplaintsDetailsActivity target) {
    // Views are looked up in the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPComplaintsDetailsActivity_ViewBinding(VIPComplaintsDetailsActivity target,
      View source) {
    this.target = target;

    // Each of the five lookups throws if its id is missing or the view is not a TextView, naming
    // the field in the message.
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipTel = Utils.findRequiredViewAsType(source, R.id.tv_vip_tel, "field 'tvVipTel'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPComplaintsDetailsActivity target = this.target;
    // Only one unbind is allowed; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's text fields are null, so the activity must not touch them
    // afterwards.
    target.tvVipName = null;
    target.tvVipTel = null;
    target.tvVipTime = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
