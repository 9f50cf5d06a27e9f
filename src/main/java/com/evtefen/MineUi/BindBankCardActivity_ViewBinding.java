/*
 * Connects BindBankCardActivity to its layout. The constructor resolves the title, card number,
 * bank, city, branch, phone and user-name views into the activity's fields. It then attaches click
 * listeners to the back, city, bank, branch and ok views, all forwarding to the single
 * onViewClicked method, which tells them apart by view id. References to the five clickable views
 * are kept only so that unbind can detach their listeners. unbind nulls everything it set and
 * throws if called a second time.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  private View cityNameRLView;

  private View bankNameRLView;

  private View bankDetailNameRLView;

  private View okView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // bankId and bankPhone must be EditText, while the other fields only need to be TextView. A
    // type mismatch in the layout throws here, with the field name in the message.
    target.bankId = Utils.findRequiredViewAsType(source, R.id.bankId, "field 'bankId'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.bankDetailNameTV = Utils.findRequiredViewAsType(source, R.id.bankDetailNameTV, "field 'bankDetailNameTV'", TextView.class);
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bankPhone, "field 'bankPhone'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // Clickable rows are looked up as plain View because only their listener matters, not their
    // concrete type.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one is
    // processed. This keeps a quick double tap from starting a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityNameRL, "method 'onViewClicked'");
    cityNameRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankNameRL, "method 'onViewClicked'");
    bankNameRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankDetailNameRL, "method 'onViewClicked'");
    bankDetailNameRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // The same debouncing on ok keeps a double tap from calling bindBank twice in quick
    // succession.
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
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.bankId = null;
    target.bankName = null;
    target.cityName = null;
    target.bankDetailNameTV = null;
    target.bankPhone = null;
    target.username = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity after unbind.
    backImgView.setOnClickListener(null);
    backImgView = null;
    cityNameRLView.setOnClickListener(null);
    cityNameRLView = null;
    bankNameRLView.setOnClickListener(null);
    bankNameRLView = null;
    bankDetailNameRLView.setOnClickListener(null);
    bankDetailNameRLView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
