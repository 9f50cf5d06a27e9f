/*
 * Connects CostConfirmeActivity's annotated view fields to views found under a source view, and
 * routes clicks on backImg, rightTv and ok to its onViewClicked. The constructor does all the
 * lookups; each required lookup throws if the id is missing or the view has the wrong type. unbind
 * reverses the work by nulling every field and removing the three click listeners. It may be
 * called only once, because it clears target and a second call throws.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

/**
 * T lets a subclass of CostConfirmeActivity be bound through the same code.
 */
public class CostConfirmeActivity_ViewBinding<T extends CostConfirmeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which makes target serve as the "already
   * unbound" flag.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners. The fields
   * for the other views are reached through target.
   */
  private View view2131230788;

  private View view2131231152;

  private View view2131231068;

  @UiThread
  public CostConfirmeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131230788 = view;
    // A debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startKilometreNumber = Utils.findRequiredViewAsType(source, R.id.start_kilometre_number, "field 'startKilometreNumber'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.beyondMileage = Utils.findRequiredViewAsType(source, R.id.beyond_mileage, "field 'beyondMileage'", TextView.class);
    target.beyondMileagePrice = Utils.findRequiredViewAsType(source, R.id.beyond_mileage_price, "field 'beyondMileagePrice'", TextView.class);
    target.beyondWaitTime = Utils.findRequiredViewAsType(source, R.id.beyond_wait_time, "field 'beyondWaitTime'", TextView.class);
    target.beyondWaitTimePrice = Utils.findRequiredViewAsType(source, R.id.beyond_wait_time_price, "field 'beyondWaitTimePrice'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handlingFee'", TextView.class);
    target.parkingFee = Utils.findRequiredViewAsType(source, R.id.parking_fee, "field 'parkingFee'", TextView.class);
    target.passageBridgeFee = Utils.findRequiredViewAsType(source, R.id.passage_bridge_fee, "field 'passageBridgeFee'", TextView.class);
    target.otherFeeTV = Utils.findRequiredViewAsType(source, R.id.other_fee_TV, "field 'otherFeeTV'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.handlingFeeRL = Utils.findRequiredViewAsType(source, R.id.handling_feeRL, "field 'handlingFeeRL'", RelativeLayout.class);
    target.parkingFeeRL = Utils.findRequiredViewAsType(source, R.id.parking_feeRL, "field 'parkingFeeRL'", RelativeLayout.class);
    target.passageBridgeRL = Utils.findRequiredViewAsType(source, R.id.passage_bridge_RL, "field 'passageBridgeRL'", RelativeLayout.class);
    target.otherFeeTVRL = Utils.findRequiredViewAsType(source, R.id.other_fee_TVRL, "field 'otherFeeTVRL'", RelativeLayout.class);
    // The ok button has no field in the activity, so only its listener is wired, and the view is
    // kept solely for unbind.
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backImg = null;
    target.titleTV = null;
    target.rightTv = null;
    target.startKilometreNumber = null;
    target.startPrice = null;
    target.beyondMileage = null;
    target.beyondMileagePrice = null;
    target.beyondWaitTime = null;
    target.beyondWaitTimePrice = null;
    target.amount = null;
    target.handlingFee = null;
    target.parkingFee = null;
    target.passageBridgeFee = null;
    target.otherFeeTV = null;
    target.total_amount = null;
    target.orderPrice = null;
    target.handlingFeeRL = null;
    target.parkingFeeRL = null;
    target.passageBridgeRL = null;
    target.otherFeeTVRL = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    this.target = null;
  }
}
