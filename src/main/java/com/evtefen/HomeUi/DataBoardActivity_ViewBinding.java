/*
 * Connects DataBoardActivity's annotated fields to views under a source view and routes clicks on
 * backImg to onViewClicked. Each lookup throws if the view is missing or has the wrong type.
 * unbind nulls the fields and removes the back listener, and a second call throws because target
 * has been cleared.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;
import com.loper7.pricetextviewlibrary.PriceTextView;

/**
 * T allows a subclass of DataBoardActivity to reuse these bindings.
 */
public class DataBoardActivity_ViewBinding<T extends DataBoardActivity> implements Unbinder {
  protected T target;

  private View view2131230788;

  @UiThread
  public DataBoardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is a plain View, so findRequiredView is used without a type cast.
    target.view = Utils.findRequiredView(source, R.id.topView, "field 'view'");
    target.completionPercent = Utils.findRequiredViewAsType(source, R.id.completion_percent, "field 'completionPercent'", PriceTextView.class);
    target.snatchPercent = Utils.findRequiredViewAsType(source, R.id.snatch_percent, "field 'snatchPercent'", PriceTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", PriceTextView.class);
    target.todayCount = Utils.findRequiredViewAsType(source, R.id.today_count, "field 'todayCount'", TextView.class);
    target.todayOnline = Utils.findRequiredViewAsType(source, R.id.today_online, "field 'todayOnline'", PriceTextView.class);
    target.weekCount = Utils.findRequiredViewAsType(source, R.id.week_count, "field 'weekCount'", TextView.class);
    target.weekOnline = Utils.findRequiredViewAsType(source, R.id.week_online, "field 'weekOnline'", PriceTextView.class);
    // backImg has no field in the activity, so it is looked up only to attach the listener. It is
    // kept in view2131230788 so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.view = null;
    target.completionPercent = null;
    target.snatchPercent = null;
    target.score = null;
    target.todayCount = null;
    target.todayOnline = null;
    target.weekCount = null;
    target.weekOnline = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
