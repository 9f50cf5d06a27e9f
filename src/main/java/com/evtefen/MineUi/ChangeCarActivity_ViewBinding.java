/*
 * Binds ChangeCarActivity's annotated fields to views found under the given root view, and routes
 * clicks on six views to the activity's onViewClicked. The constructor does all the binding at
 * once. unbind reverses it: it nulls the activity's fields, detaches each listener and clears
 * target, so a second call throws IllegalStateException. The six private View fields keep the
 * clickable views so that unbind can still reach them after the activity's fields are nulled.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class ChangeCarActivity_ViewBinding<T extends ChangeCarActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that get a click listener are kept here. Views bound only to a field need no
   * clean-up apart from nulling that field.
   */
  private View view2131230904;

  private View view2131230834;

  private View view2131230833;

  private View view2131230828;

  private View view2131230788;

  private View view2131231068;

  @UiThread
  public ChangeCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The quoted description names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.carLength = Utils.findRequiredViewAsType(source, R.id.carLength, "field 'carLength'", TextView.class);
    target.zaizhongTV = Utils.findRequiredViewAsType(source, R.id.zaizhongTV, "field 'zaizhongTV'", EditText.class);
    target.isNewEnergy = Utils.findRequiredViewAsType(source, R.id.is_new_energy, "field 'isNewEnergy'", CheckBox.class);
    // The licence image is both a field and a click target, so it is found once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.driving_icense_image, "field 'drivingIcenseImage' and method 'onViewClicked'");
    target.drivingIcenseImage = Utils.castView(view, R.id.driving_icense_image, "field 'drivingIcenseImage'", ImageView.class);
    view2131230904 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which helps keep a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carimage, "field 'carimage' and method 'onViewClicked'");
    target.carimage = Utils.castView(view, R.id.carimage, "field 'carimage'", ImageView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carLengthName = Utils.findRequiredViewAsType(source, R.id.carLengthName, "field 'carLengthName'", TextView.class);
    // carTypeRL, carLengthRl, backImg and ok are bound only for clicks, so they have no field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.carTypeRL, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carLengthRl, "method 'onViewClicked'");
    view2131230828 = view;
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
    // A null target means unbind has already run; this check makes a second call fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.carNum = null;
    target.carType = null;
    target.carLength = null;
    target.zaizhongTV = null;
    target.isNewEnergy = null;
    target.drivingIcenseImage = null;
    target.carimage = null;
    target.carLengthName = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    this.target = null;
  }
}
