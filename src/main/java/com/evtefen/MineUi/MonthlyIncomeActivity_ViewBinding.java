/*
 * Binds the views of a MonthlyIncomeActivity layout onto the activity's fields, sends clicks on
 * two of them to its onViewClicked method, and undoes all of that in unbind. The constructor looks
 * each view up by id under the given source view, so every listed id must be present there with
 * the expected type or the lookup fails. unbind clears the same fields and listeners and may run
 * only once.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthlyIncomeActivity_ViewBinding<T extends MonthlyIncomeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the timeLL view so unbind can detach the click listener the constructor sets on it.
   */
  private View view2131231274;

  /**
   * Keeps the backImg view for the same reason; backImg gets a listener but has no field on the
   * activity.
   */
  private View view2131230788;

  @UiThread
  public MonthlyIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // timeLL is found once as a plain View and then cast, because the same reference also receives
    // the click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.timeLL, "field 'timeLL' and method 'onViewClicked'");
    target.timeLL = Utils.castView(view, R.id.timeLL, "field 'timeLL'", LinearLayout.class);
    view2131231274 = view;
    // Both timeLL and backImg reach the same onViewClicked with the clicked view as argument, so
    // the handler has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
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
    // Calling unbind a second time throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.recyclerView = null;
    target.time = null;
    target.money = null;
    target.timeLL = null;
    target.srl = null;

    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    // target is cleared last because it is what the null check above tests on the next call.
    this.target = null;
  }
}
