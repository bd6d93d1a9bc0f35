/*
 * Connects OrderDetailsActivity's annotated TextView fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root, looking up each id and checking it is a TextView
 * before assigning the field. unbind drops the target and sets every field back to null; a second
 * unbind throws, so each binding can be released once.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or is not a TextView, and the
    // quoted field name appears in that error message.
    target.tvTextview1 = Utils.findRequiredViewAsType(source, R.id.tv_textview1, "field 'tvTextview1'", TextView.class);
    target.tvTextview2 = Utils.findRequiredViewAsType(source, R.id.tv_textview2, "field 'tvTextview2'", TextView.class);
    target.tvTextview3 = Utils.findRequiredViewAsType(source, R.id.tv_textview3, "field 'tvTextview3'", TextView.class);
    target.tvTextview4 = Utils.findRequiredViewAsType(source, R.id.tv_textview4, "field 'tvTextview4'", TextView.class);
    target.tvTextview5 = Utils.findRequiredViewAsType(source, R.id.tv_textview5, "field 'tvTextview5'", TextView.class);
    target.tvTextview6 = Utils.findRequiredViewAsType(source, R.id.tv_textview6, "field 'tvTextview6'", TextView.class);
    target.tvTextview7 = Utils.findRequiredViewAsType(source, R.id.tv_textview7, "field 'tvTextview7'", TextView.class);
    target.tvTextview8 = Utils.findRequiredViewAsType(source, R.id.tv_textview8, "field 'tvTextview8'", TextView.class);
    target.tvTextview9 = Utils.findRequiredViewAsType(source, R.id.tv_textview9, "field 'tvTextview9'", TextView.class);
    target.tvTextview10 = Utils.findRequiredViewAsType(source, R.id.tv_textview10, "field 'tvTextview10'", TextView.class);
    target.tvTextview11 = Utils.findRequiredViewAsType(source, R.id.tv_textview11, "field 'tvTextview11'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvButt = Utils.findRequiredViewAsType(source, R.id.tv_butt, "field 'tvButt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Clearing target right after this check makes any later unbind fail here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets go of the views, so the activity no longer holds them after
    // unbinding.
    target.tvTextview1 = null;
    target.tvTextview2 = null;
    target.tvTextview3 = null;
    target.tvTextview4 = null;
    target.tvTextview5 = null;
    target.tvTextview6 = null;
    target.tvTextview7 = null;
    target.tvTextview8 = null;
    target.tvTextview9 = null;
    target.tvTextview10 = null;
    target.tvTextview11 = null;
    target.tvNote = null;
    target.tvButt = null;
  }
}
