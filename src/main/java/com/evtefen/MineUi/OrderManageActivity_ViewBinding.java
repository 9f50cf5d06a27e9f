/*
 * Connects OrderManageActivity's annotated fields to the views with matching ids inside the source
 * view. It also wires three click listeners. backImg calls the no-argument onViewClicked, while
 * noDoneRL and doneRL call onViewClicked(View) with the clicked view so the activity can switch on
 * its id. unbind reverses all of this.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManageActivity_ViewBinding<T extends OrderManageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backImgView;

  private View noDoneRLView;

  private View doneRLView;

  @UiThread
  public OrderManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description goes into the error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDoneTV = Utils.findRequiredViewAsType(source, R.id.noDoneTV, "field 'noDoneTV'", TextView.class);
    target.noDoneView = Utils.findRequiredView(source, R.id.noDoneView, "field 'noDoneView'");
    target.doneTV = Utils.findRequiredViewAsType(source, R.id.doneTV, "field 'doneTV'", TextView.class);
    target.doneView = Utils.findRequiredView(source, R.id.doneView, "field 'doneView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.noDoneRL, "method 'onViewClicked'");
    noDoneRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneRL, "method 'onViewClicked'");
    doneRLView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.recyclerView = null;
    target.noDoneTV = null;
    target.noDoneView = null;
    target.doneTV = null;
    target.doneView = null;
    target.smartRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    noDoneRLView.setOnClickListener(null);
    noDoneRLView = null;
    doneRLView.setOnClickListener(null);
    doneRLView = null;

    this.target = null;
  }
}
