/*
 * Connects CashWithdrawalActivity to its layout. It resolves the title, bind-card row, amount
 * field and balance text into the activity's fields. It also attaches click listeners to the
 * bind-card row, the fill-all control, the back button and ok, each forwarding to onViewClicked.
 * The clickable views are held in private fields so that unbind can remove their listeners. unbind
 * also nulls the activity fields and throws if called again.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class CashWithdrawalActivity_ViewBinding<T extends CashWithdrawalActivity> implements Unbinder {
  protected T target;

  private View isBindBankView;

  private View getAllMoneyView;

  private View backImgView;

  private View okView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // isBindBank is both a field and a click target. It is found once as a View, cast to
    // RelativeLayout for the field, and given the listener; the description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.isBindBank, "field 'isBindBank' and method 'onViewClicked'");
    target.isBindBank = Utils.castView(view, R.id.isBindBank, "field 'isBindBank'", RelativeLayout.class);
    isBindBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field must be an EditText, because the activity sets input filters on it and
    // reads its text.
    target.withdraw_money = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdraw_money'", EditText.class);
    target.current_money = Utils.findRequiredViewAsType(source, R.id.current_money, "field 'current_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getAllMoney, "method 'onViewClicked'");
    getAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // Debouncing drops a tap that arrives before the previous one is handled, which keeps a quick
    // double tap on ok from posting two withdrawals.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.isBindBank = null;
    target.withdraw_money = null;
    target.current_money = null;

    // Each stored click view loses its listener before its reference is cleared, so no callback
    // into the activity remains.
    isBindBankView.setOnClickListener(null);
    isBindBankView = null;
    getAllMoneyView.setOnClickListener(null);
    getAllMoneyView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
