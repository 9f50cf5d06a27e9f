/*
 * Finds the views of HaveCarJoin2Activity's layout, stores them in the activity's fields and
 * routes clicks on six views to target.onViewClicked through DebouncingOnClickListener. The
 * constructor does all the binding at once. unbind reverses it: it nulls the nine view fields,
 * removes each stored listener and drops the target, and it can run only once. Each clickable view
 * is kept in a field of this class because unbind still needs it after the activity's fields are
 * cleared.
 */
package com.evtefen.InfoUi;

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

/**
 * Written by hand in the generated form (the build runs no annotation processor). Binds the same
 * layout as ChangeCarActivity_ViewBinding and sends clicks on six views to onViewClicked.
 */
public class HaveCarJoin2Activity_ViewBinding<T extends HaveCarJoin2Activity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove this view's click listener; the same holds for the five
   * fields below.
   */
  private View view2131230904;

  private View view2131230834;

  private View view2131230833;

  private View view2131230788;

  private View view2131231068;

  private View view2131230828;

  @UiThread
  public HaveCarJoin2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so the layout and the field must agree.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", EditText.class);
    target.carLength = Utils.findRequiredViewAsType(source, R.id.carLength, "field 'carLength'", TextView.class);
    // The view is looked up once and used both as the field and as the click source, so the two
    // cannot differ.
    view = Utils.findRequiredView(source, R.id.driving_icense_image, "field 'drivingIcenseImage' and method 'onViewClicked'");
    target.drivingIcenseImage = Utils.castView(view, R.id.driving_icense_image, "field 'drivingIcenseImage'", ImageView.class);
    view2131230904 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap runs onViewClicked only once.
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
    target.zaizhongTV = Utils.findRequiredViewAsType(source, R.id.zaizhongTV, "field 'zaizhongTV'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.carLengthName = Utils.findRequiredViewAsType(source, R.id.carLengthName, "field 'carLengthName'", TextView.class);
    target.isNewEnergy = Utils.findRequiredViewAsType(source, R.id.is_new_energy, "field 'isNewEnergy'", CheckBox.class);
    // These rows have no field: only a listener is bound, and the row is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.carTypeRL, "method 'onViewClicked'");
    view2131230833 = view;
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
    view = Utils.findRequiredView(source, R.id.carLengthRl, "method 'onViewClicked'");
    view2131230828 = view;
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
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the nine view fields the constructor set; the three listener-only rows have no
    // field to clear.
    target.titleTV = null;
    target.carNum = null;
    target.carLength = null;
    target.drivingIcenseImage = null;
    target.carimage = null;
    target.zaizhongTV = null;
    target.carType = null;
    target.carLengthName = null;
    target.isNewEnergy = null;

    // Removes each listener set in the constructor, so clicks after unbind no longer reach the
    // cleared activity.
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
