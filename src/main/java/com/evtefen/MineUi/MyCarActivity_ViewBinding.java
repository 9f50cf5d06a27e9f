/*
 * Ties MyCarActivity's nine view fields to views found under the source view. It wires backImg,
 * ok, CarimageRL and icenseRL to the activity's onViewClicked, whose switch on the view id decides
 * what each click does. The bound fields stay null until this constructor assigns them, and a
 * missing id or wrong view type makes the lookup fail. unbind reverses everything once: it nulls
 * the fields, detaches the four listeners and drops the target.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class MyCarActivity_ViewBinding<T extends MyCarActivity> implements Unbinder {
  protected T target;

  /**
   * These four View fields keep the clickable views only for unbind. CarimageRL and icenseRL are
   * clickable rows with no field on the activity, while the images they toggle are bound
   * separately as carImageIV and icenseImageIV.
   */
  private View view2131230788;

  private View view2131231068;

  private View view2131230730;

  private View view2131230963;

  @UiThread
  public MyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.carTypeImg = Utils.findRequiredViewAsType(source, R.id.carTypeImg, "field 'carTypeImg'", ImageView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.carlLength = Utils.findRequiredViewAsType(source, R.id.carlLength, "field 'carlLength'", TextView.class);
    target.carBearing = Utils.findRequiredViewAsType(source, R.id.carBearing, "field 'carBearing'", TextView.class);
    target.carImageIV = Utils.findRequiredViewAsType(source, R.id.carImageIV, "field 'carImageIV'", ImageView.class);
    target.icenseImageIV = Utils.findRequiredViewAsType(source, R.id.icenseImageIV, "field 'icenseImageIV'", ImageView.class);
    // yrz is bound like the other fields and must exist in the layout, even though the activity
    // may later set it INVISIBLE.
    target.yrz = Utils.findRequiredViewAsType(source, R.id.yrz, "field 'yrz'", ImageView.class);
    // From here on, each clickable id is found as a plain View, stored for unbind, and then given
    // a listener.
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
    view = Utils.findRequiredView(source, R.id.CarimageRL, "method 'onViewClicked'");
    view2131230730 = view;
    // The four listeners are identical, so the view id of p0, not the listener, decides which
    // branch of onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icenseRL, "method 'onViewClicked'");
    view2131230963 = view;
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
    // A repeat unbind throws here instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.carTypeImg = null;
    target.carNum = null;
    target.carType = null;
    target.carlLength = null;
    target.carBearing = null;
    target.carImageIV = null;
    target.icenseImageIV = null;
    target.yrz = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would keep it reachable from the views.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;

    // target is nulled last, since it is the value the guard above checks on the next call.
    this.target = null;
  }
}
