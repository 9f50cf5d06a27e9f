/*
 * Binds SettingActivity's views and click handlers, and later undoes both. The constructor looks
 * up each view by id in the given source view and assigns it to the activity's field. Four
 * clickable views, one of them the logout button, get a debouncing listener that passes the
 * clicked view to the activity's onViewClicked, and are kept in private fields. unbind then clears
 * the activity's fields and those listeners, so it runs after the constructor and only once.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  private View view2131231026;

  private View view2131230806;

  private View view2131230749;

  private View view2131230788;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type, so the layout and the fields must stay in
    // step.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The field sw is bound to the view with id check, not to an id named after the field.
    target.sw = Utils.findRequiredViewAsType(source, R.id.check, "field 'sw'", ImageView.class);
    target.wxStr = Utils.findRequiredViewAsType(source, R.id.wxStr, "field 'wxStr'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", Button.class);
    view2131231026 = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindWeChat, "method 'onViewClicked'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutusRL, "method 'onViewClicked'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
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
    // A second call fails here, before the view fields that the first call set to null are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.sw = null;
    target.wxStr = null;
    target.tv_use = null;
    target.tv_private = null;
    target.loginOut = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
