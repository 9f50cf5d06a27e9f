/*
 * Binds the views of the withdraw-record screen onto fields of its activity, and sends taps on
 * four views to the activity's one onViewClicked handler. The constructor looks up each required
 * view by id inside the source view, casting it where the field has a specific type. It keeps the
 * four clickable views in private fields so that unbind can detach their listeners. unbind may run
 * only once after construction: it clears every bound field on the target, removes the listeners
 * and then drops the target, and a second call throws.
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

public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in by the constructor; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  private View timeLLView;

  private View backImgView;

  private View withdrawRLView;

  private View getMoneyRLView;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.withdrawView = Utils.findRequiredView(source, R.id.withdraw_view, "field 'withdrawView'");
    target.getMoney = Utils.findRequiredViewAsType(source, R.id.getMoney, "field 'getMoney'", TextView.class);
    target.getMoneyView = Utils.findRequiredView(source, R.id.getMoneyView, "field 'getMoneyView'");
    target.typeStr = Utils.findRequiredViewAsType(source, R.id.typeStr, "field 'typeStr'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    View view;
    // timeLL is looked up once as a plain View and then cast, so one lookup fills the timell field
    // and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.timeLL, "field 'timell' and method 'onViewClicked'");
    target.timell = Utils.castView(view, R.id.timeLL, "field 'timell'", LinearLayout.class);
    timeLLView = view;
    // The debouncing listener drops a repeated tap that arrives before the first has been handled,
    // then forwards the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // backImg, withdrawRL and getMoneyRL have no field on the activity and are kept here only so
    // unbind can clear them; onViewClicked must tell all four views apart by their id.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawRL, "method 'onViewClicked'");
    withdrawRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getMoneyRL, "method 'onViewClicked'");
    getMoneyRLView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.withdraw = null;
    target.withdrawView = null;
    target.getMoney = null;
    target.getMoneyView = null;
    target.typeStr = null;
    target.money = null;
    target.total = null;
    target.time = null;
    target.timell = null;
    target.recyclerView = null;
    target.srl = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    timeLLView.setOnClickListener(null);
    timeLLView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    withdrawRLView.setOnClickListener(null);
    withdrawRLView = null;
    getMoneyRLView.setOnClickListener(null);
    getMoneyRLView = null;

    this.target = null;
  }
}
