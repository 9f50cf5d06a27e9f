/*
 * Wires the back button of OrderPatternActivity to its onViewClicked through a debouncing
 * listener. unbind detaches that listener and clears target, throwing if called twice. The switch
 * view is looked up by the activity itself, not here.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class OrderPatternActivity_ViewBinding<T extends OrderPatternActivity> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can remove the back button's listener.
   */
  private View view2131230788;

  @UiThread
  public OrderPatternActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
