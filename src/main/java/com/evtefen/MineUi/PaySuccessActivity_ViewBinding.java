/*
 * Connects PaySuccessActivity's title field to the titleTV view in the source view. The backImg
 * and ok views each get a debounced listener that passes the clicked view to onViewClicked(View).
 * unbind clears the field, removes both listeners and drops the target.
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

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are stored so unbind can reach them later.
   */
  private View backImgView;

  private View okView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if titleTV is absent or not a TextView.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    // Repeated taps in quick succession are dropped, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    // A second unbind fails here, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;

    // Listeners are removed first so the views stop calling into the activity once it is unbound.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
