/*
 * Connects MyBalanceActivity's six text-view fields to the views found under the source view. It
 * also sends clicks on backImg, ok and record to the activity's onViewClicked, where a switch on
 * the view id picks the action. Every lookup requires the id to be present with the right type.
 * unbind nulls those fields, removes the three listeners and clears the target, so a repeat call
 * throws.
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

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> implements Unbinder {
  protected T target;

  /**
   * These three View fields keep the clickable views only so that unbind can remove their
   * listeners; none of these views is stored on the activity.
   */
  private View view2131230788;

  private View view2131231068;

  private View view2131231146;

  @UiThread
  public MyBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.bond = Utils.findRequiredViewAsType(source, R.id.bond, "field 'bond'", TextView.class);
    target.cashWithdrawalRule = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_rule, "field 'cashWithdrawalRule'", TextView.class);
    // The local view variable is reused for each clickable id, so each value is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    view2131231146 = view;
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
    // This guard makes unbind single-use: once target is null, any further call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.rightTv = null;
    target.totalMoney = null;
    target.balance = null;
    target.bond = null;
    target.cashWithdrawalRule = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the views.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;

    this.target = null;
  }
}
