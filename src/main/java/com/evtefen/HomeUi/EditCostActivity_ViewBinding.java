/*
 * Connects EditCostActivity to its layout: it finds each required view in the given root view and
 * stores it in the activity's matching field. It also attaches debounced click listeners to the
 * back and OK views, and both call onViewClicked. unbind undoes all of this and must be called
 * only once.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

/**
 * Keeps the target and the two clickable views so that unbind can clear the fields and detach both
 * listeners.
 */
public class EditCostActivity_ViewBinding<T extends EditCostActivity> implements Unbinder {
  protected T target;

  private View view2131230788;

  private View view2131231068;

  @UiThread
  public EditCostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the string
    // names the field in the error it reports when the view is missing.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handlingFee'", EditText.class);
    target.handlingFeeRV = Utils.findRequiredViewAsType(source, R.id.handling_feeRV, "field 'handlingFeeRV'", RecyclerView.class);
    target.parkingFee = Utils.findRequiredViewAsType(source, R.id.parking_fee, "field 'parkingFee'", EditText.class);
    target.parkingFeeRV = Utils.findRequiredViewAsType(source, R.id.parking_feeRV, "field 'parkingFeeRV'", RecyclerView.class);
    target.passageBridgeFee = Utils.findRequiredViewAsType(source, R.id.passage_bridge_fee, "field 'passageBridgeFee'", EditText.class);
    target.passageBridgeFeeImagesRV = Utils.findRequiredViewAsType(source, R.id.passage_bridge_fee_imagesRV, "field 'passageBridgeFeeImagesRV'", RecyclerView.class);
    target.otherFee = Utils.findRequiredViewAsType(source, R.id.other_fee, "field 'otherFee'", EditText.class);
    target.otherFeeRV = Utils.findRequiredViewAsType(source, R.id.other_feeRV, "field 'otherFeeRV'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    // DebouncingOnClickListener drops extra taps that arrive right after one another, so a rapid
    // double tap on OK does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.handlingFee = null;
    target.handlingFeeRV = null;
    target.parkingFee = null;
    target.parkingFeeRV = null;
    target.passageBridgeFee = null;
    target.passageBridgeFeeImagesRV = null;
    target.otherFee = null;
    target.otherFeeRV = null;
    target.money = null;
    target.editMoney = null;
    target.totalAmount = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    this.target = null;
  }
}
