/*
 * Looks up four required TextViews in a view hierarchy and stores them in fields of
 * CardsDetail_Basic_Activity, then clears those fields again on unbind. The one-argument
 * constructor searches the whole window, and each binding can be unbound only once.
 */
package com.evletix.erpleader.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.erpleader.R;

public class CardsDetail_Basic_Activity_ViewBinding implements Unbinder {
    private CardsDetail_Basic_Activity target;

    @UiThread
    public CardsDetail_Basic_Activity_ViewBinding(CardsDetail_Basic_Activity target) {
        // The decor view is the root of the activity's window, so the ids are searched across the
        // full layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardsDetail_Basic_Activity_ViewBinding(CardsDetail_Basic_Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted field name is used in that error.
        target.tv1Left = Utils.findRequiredViewAsType(source, R.id.tv_1_left, "field 'tv1Left'", TextView.class);
        target.tv1Right = Utils.findRequiredViewAsType(source, R.id.tv_1_right, "field 'tv1Right'", TextView.class);
        target.tv2Left = Utils.findRequiredViewAsType(source, R.id.tv_2_left, "field 'tv2Left'", TextView.class);
        target.tv2Right = Utils.findRequiredViewAsType(source, R.id.tv_2_right, "field 'tv2Right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardsDetail_Basic_Activity target = this.target;
        // Nulling target below makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1Left = null;
        target.tv1Right = null;
        target.tv2Left = null;
        target.tv2Right = null;
    }
}
