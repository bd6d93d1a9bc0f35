// Generated code from Butter Knife. Do not modify!
package com.evletix.erpleader.module.view.fragment.main;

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

/**
 * Binds a WorkFragment to its layout: two toolbar views go into the fragment's fields, and
 * thirteen clickable views each get a debounced listener that calls onViewClicked with the tapped
 * view. Each of those views is kept in its own field so unbind can detach its listener.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Holds the rl_one view; each field below likewise keeps one clickable view until unbind.
   */
  private View view2131362025;

  private View view2131362026;

  private View view2131362131;

  private View view2131362132;

  private View view2131362133;

  private View view2131362135;

  private View view2131362136;

  private View view2131362137;

  private View view2131362141;

  private View view2131362138;

  private View view2131362140;

  private View view2131362134;

  private View view2131362139;

  /**
   * target is declared final because all thirteen anonymous listeners capture it.
   */
  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'ivToolbarBack' if iv_toolbarBack is missing or not an
    // ImageView.
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbarBack, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Each click view is fetched as a plain View, so only its absence can fail; the description
    // names the handler, onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onViewClicked'");
    view2131362025 = view;
    // The debounce drops a tap that arrives before it re-enables itself, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call this same method, so onViewClicked can tell them apart only
        // through p0; a new clickable view needs its own block like this one.
        target.onViewClicked(p0);
      }
    });
    // rl_two follows the same steps: find it, keep it in a field for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "method 'onViewClicked'");
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_four, "method 'onViewClicked'");
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_five, "method 'onViewClicked'");
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_six, "method 'onViewClicked'");
    view2131362135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seven, "method 'onViewClicked'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eight, "method 'onViewClicked'");
    view2131362137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuikuan, "method 'onViewClicked'");
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nine, "method 'onViewClicked'");
    view2131362138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_order is bound the same way as the numbered rows; nothing in this class treats it
    // differently.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ten, "method 'onViewClicked'");
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_one_s is a separate view from rl_one, with its own field and listener.
    view = Utils.findRequiredView(source, R.id.rl_one_s, "method 'onViewClicked'");
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the two toolbar fields and detaches all thirteen listeners; it may run only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The toolbar fields carry no listener, so nulling them is enough.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;

    // Non-null here because the constructor would have thrown otherwise; clearing the listener
    // drops its reference to target.
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    // After this last pair, no view holds a listener from this binding.
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
  }
}
