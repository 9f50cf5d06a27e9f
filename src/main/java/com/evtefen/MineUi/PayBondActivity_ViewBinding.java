/*
 * Connects PayBondActivity's four text-view fields to the views with matching ids in the source
 * view. Both backImg and ok get a listener that passes the clicked view to onViewClicked(View),
 * which switches on its id. unbind clears the fields, detaches both listeners and forgets the
 * target.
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

public class PayBondActivity_ViewBinding<T extends PayBondActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on each clickable view.
   */
  private View backImgView;

  private View okView;

  @UiThread
  public PayBondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is missing or the view is not
    // a TextView.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    target.moneyDes = Utils.findRequiredViewAsType(source, R.id.moneyDes, "field 'moneyDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps ok from opening
    // PayTypeActivity twice.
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.money = null;
    target.deposit = null;
    target.moneyDes = null;

    // Listeners are detached before the view references are dropped, so no click reaches the
    // activity afterwards.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
