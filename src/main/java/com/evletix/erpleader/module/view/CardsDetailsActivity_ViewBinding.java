/*
 * Binds each @BindView field of CardsDetailsActivity to its view and later clears them. The
 * one-argument constructor searches the activity window's decor view. The two-argument one takes
 * any root view, finds each id with Utils.findRequiredViewAsType and stores the result directly in
 * the activity's package-visible fields. unbind() nulls those same fields and drops the target, so
 * a binding can be unbound only once.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class CardsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; it also serves as the already-unbound flag.
   */
  private CardsDetailsActivity target;

  @UiThread
  public CardsDetailsActivity_ViewBinding(CardsDetailsActivity target) {
    // Delegates with the decor view, so the lookups search the whole window, including the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetailsActivity_ViewBinding(CardsDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in that failure message. Direct assignment works because
    // the activity's fields have no access modifier and this class is in the same package.
    target.tv1Left = Utils.findRequiredViewAsType(source, R.id.tv_1_left, "field 'tv1Left'", TextView.class);
    target.tv1Right = Utils.findRequiredViewAsType(source, R.id.tv_1_right, "field 'tv1Right'", TextView.class);
    target.tv2Left = Utils.findRequiredViewAsType(source, R.id.tv_2_left, "field 'tv2Left'", TextView.class);
    target.tv2Right = Utils.findRequiredViewAsType(source, R.id.tv_2_right, "field 'tv2Right'", TextView.class);
    target.tv3Left = Utils.findRequiredViewAsType(source, R.id.tv_3_left, "field 'tv3Left'", TextView.class);
    target.tv3Right = Utils.findRequiredViewAsType(source, R.id.tv_3_right, "field 'tv3Right'", TextView.class);
    target.rlAll1 = Utils.findRequiredViewAsType(source, R.id.rl_all_1, "field 'rlAll1'", RelativeLayout.class);
    target.tv4Left = Utils.findRequiredViewAsType(source, R.id.tv_4_left, "field 'tv4Left'", TextView.class);
    target.tv4Right = Utils.findRequiredViewAsType(source, R.id.tv_4_right, "field 'tv4Right'", TextView.class);
    target.tv5Left = Utils.findRequiredViewAsType(source, R.id.tv_5_left, "field 'tv5Left'", TextView.class);
    target.tv5Right = Utils.findRequiredViewAsType(source, R.id.tv_5_right, "field 'tv5Right'", TextView.class);
    target.tv9Left = Utils.findRequiredViewAsType(source, R.id.tv_9_left, "field 'tv9Left'", TextView.class);
    target.tv9Right = Utils.findRequiredViewAsType(source, R.id.tv_9_right, "field 'tv9Right'", TextView.class);
    target.rlAll2 = Utils.findRequiredViewAsType(source, R.id.rl_all_2, "field 'rlAll2'", RelativeLayout.class);
    target.tv12Left = Utils.findRequiredViewAsType(source, R.id.tv_12_left, "field 'tv12Left'", TextView.class);
    target.tv12Right = Utils.findRequiredViewAsType(source, R.id.tv_12_right, "field 'tv12Right'", TextView.class);
    target.rlAll3 = Utils.findRequiredViewAsType(source, R.id.rl_all_3, "field 'rlAll3'", RelativeLayout.class);
    target.tv14Left = Utils.findRequiredViewAsType(source, R.id.tv_14_left, "field 'tv14Left'", TextView.class);
    target.tv14Right = Utils.findRequiredViewAsType(source, R.id.tv_14_right, "field 'tv14Right'", TextView.class);
    target.tv15Left = Utils.findRequiredViewAsType(source, R.id.tv_15_left, "field 'tv15Left'", TextView.class);
    target.tv15Right = Utils.findRequiredViewAsType(source, R.id.tv_15_right, "field 'tv15Right'", TextView.class);
    target.rlAll4 = Utils.findRequiredViewAsType(source, R.id.rl_all_4, "field 'rlAll4'", RelativeLayout.class);
    target.tv18Left = Utils.findRequiredViewAsType(source, R.id.tv_18_left, "field 'tv18Left'", TextView.class);
    target.tv18Right = Utils.findRequiredViewAsType(source, R.id.tv_18_right, "field 'tv18Right'", TextView.class);
    target.rlAll5 = Utils.findRequiredViewAsType(source, R.id.rl_all_5, "field 'rlAll5'", RelativeLayout.class);
    target.tv19Left = Utils.findRequiredViewAsType(source, R.id.tv_19_left, "field 'tv19Left'", TextView.class);
    target.tv19Right = Utils.findRequiredViewAsType(source, R.id.tv_19_right, "field 'tv19Right'", TextView.class);
    target.tv20Left = Utils.findRequiredViewAsType(source, R.id.tv_20_left, "field 'tv20Left'", TextView.class);
    target.tv20Right = Utils.findRequiredViewAsType(source, R.id.tv_20_right, "field 'tv20Right'", TextView.class);
    target.tv21Left = Utils.findRequiredViewAsType(source, R.id.tv_21_left, "field 'tv21Left'", TextView.class);
    target.tv21Right = Utils.findRequiredViewAsType(source, R.id.tv_21_right, "field 'tv21Right'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    // rlHetong must be a RelativeLayout and etContent an EditText, or the type check fails during
    // binding.
    target.rlHetong = Utils.findRequiredViewAsType(source, R.id.rl_hetong, "field 'rlHetong'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above catches any repeat call.
    this.target = null;

    // Every field set in the constructor is nulled, so the views can no longer be reached through
    // the activity. Code that touches one after this returns gets a NullPointerException.
    target.tv1Left = null;
    target.tv1Right = null;
    target.tv2Left = null;
    target.tv2Right = null;
    target.tv3Left = null;
    target.tv3Right = null;
    target.rlAll1 = null;
    target.tv4Left = null;
    target.tv4Right = null;
    target.tv5Left = null;
    target.tv5Right = null;
    target.tv9Left = null;
    target.tv9Right = null;
    target.rlAll2 = null;
    target.tv12Left = null;
    target.tv12Right = null;
    target.rlAll3 = null;
    target.tv14Left = null;
    target.tv14Right = null;
    target.tv15Left = null;
    target.tv15Right = null;
    target.rlAll4 = null;
    target.tv18Left = null;
    target.tv18Right = null;
    target.rlAll5 = null;
    target.tv19Left = null;
    target.tv19Right = null;
    target.tv20Left = null;
    target.tv20Right = null;
    target.tv21Left = null;
    target.tv21Right = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.rlHetong = null;
    target.etContent = null;
  }
}
