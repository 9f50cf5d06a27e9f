/*
 * Binds JoinInTypeActivity with Butter Knife: topView goes into its field, and clicks on backImg,
 * nocar and havecar go to onViewClicked through debouncing listeners. unbind clears the field and
 * the listeners, and throws if called twice.
 */
package com.evtefen.InfoUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class JoinInTypeActivity_ViewBinding<T extends JoinInTypeActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  private View nocarView;

  private View havecarView;

  @UiThread
  public JoinInTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no cast is needed.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // These three views only get click listeners and have no fields in the activity; the
    // references are kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nocar, "method 'onViewClicked'");
    nocarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.havecar, "method 'onViewClicked'");
    havecarView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    nocarView.setOnClickListener(null);
    nocarView = null;
    havecarView.setOnClickListener(null);
    havecarView = null;

    this.target = null;
  }
}
