/*
 * Binds the activity's annotated view fields to views under a given layout root, and clears them
 * again. The constructor looks up each id under source; if a view is missing or has the wrong
 * type, the Utils lookup fails, and the error names the field. unbind nulls every field and then
 * drops target.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtefen.R;

/**
 * T may be the activity or a subclass, so the same binding fills inherited fields.
 */
public class WaitingForPaymentActivity_ViewBinding<T extends WaitingForPaymentActivity> implements Unbinder {
  /**
   * Set for the life of the binding and null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The views are located under source rather than the activity window, so any root holding these
   * ids can be bound.
   */
  @UiThread
  public WaitingForPaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.startKilometreNumber = Utils.findRequiredViewAsType(source, R.id.start_kilometre_number, "field 'startKilometreNumber'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.beyondMileage = Utils.findRequiredViewAsType(source, R.id.beyond_mileage, "field 'beyondMileage'", TextView.class);
    target.beyondMileagePrice = Utils.findRequiredViewAsType(source, R.id.beyond_mileage_price, "field 'beyondMileagePrice'", TextView.class);
    target.beyondWaitTime = Utils.findRequiredViewAsType(source, R.id.beyond_wait_time, "field 'beyondWaitTime'", TextView.class);
    target.beyondWaitTimePrice = Utils.findRequiredViewAsType(source, R.id.beyond_wait_time_price, "field 'beyondWaitTimePrice'", TextView.class);
    target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handlingFee'", TextView.class);
    target.parkingFee = Utils.findRequiredViewAsType(source, R.id.parking_fee, "field 'parkingFee'", TextView.class);
    target.passageBridgeFee = Utils.findRequiredViewAsType(source, R.id.passage_bridge_fee, "field 'passageBridgeFee'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", LinearLayout.class);
    target.otherFeeTV = Utils.findRequiredViewAsType(source, R.id.other_fee_TV, "field 'otherFeeTV'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.handlingFeeRL = Utils.findRequiredViewAsType(source, R.id.handling_feeRL, "field 'handlingFeeRL'", RelativeLayout.class);
    target.parkingFeeRL = Utils.findRequiredViewAsType(source, R.id.parking_feeRL, "field 'parkingFeeRL'", RelativeLayout.class);
    target.passageBridgeRL = Utils.findRequiredViewAsType(source, R.id.passage_bridge_RL, "field 'passageBridgeRL'", RelativeLayout.class);
    target.otherFeeTVRL = Utils.findRequiredViewAsType(source, R.id.other_fee_TVRL, "field 'otherFeeTVRL'", RelativeLayout.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTV'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    // topView is bound as a plain View, because the activity only changes its layout params.
    target.view = Utils.findRequiredView(source, R.id.topView, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startKilometreNumber = null;
    target.startPrice = null;
    target.beyondMileage = null;
    target.beyondMileagePrice = null;
    target.beyondWaitTime = null;
    target.beyondWaitTimePrice = null;
    target.handlingFee = null;
    target.parkingFee = null;
    target.passageBridgeFee = null;
    target.ok = null;
    target.otherFeeTV = null;
    target.total_amount = null;
    target.handlingFeeRL = null;
    target.parkingFeeRL = null;
    target.passageBridgeRL = null;
    target.otherFeeTVRL = null;
    target.rightTV = null;
    target.orderPrice = null;
    target.view = null;

    // Dropping target last lets later checks tell that the bindings are already cleared.
    this.target = null;
  }
}
