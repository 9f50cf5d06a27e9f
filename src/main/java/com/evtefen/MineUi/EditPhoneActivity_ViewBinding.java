/*
 * Binds EditPhoneActivity's titleTV and phone fields to views found under the given root view. It
 * also sets debouncing click listeners on back and ok, and both call onViewClicked. unbind nulls
 * those fields, removes both listeners and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class EditPhoneActivity_ViewBinding<T extends EditPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131230788;

  private View view2131231068;

  @UiThread
  public EditPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131231068 = view;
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
    T target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.phone = null;

    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    this.target = null;
  }
}
