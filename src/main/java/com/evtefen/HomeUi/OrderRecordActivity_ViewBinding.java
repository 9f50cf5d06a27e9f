/*
 * Attaches OrderRecordActivity to its layout. The title, RecyclerView and SmartRefreshLayout are
 * looked up into the activity's fields, and the back button is wired to onViewClicked with a
 * debouncing listener. unbind nulls those fields, detaches the listener and clears target, and a
 * second call throws.
 */
package com.evtefen.HomeUi;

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

public class OrderRecordActivity_ViewBinding<T extends OrderRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back button's listener.
   */
  private View view2131230788;

  @UiThread
  public OrderRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name differs from the id: the srl view in the layout fills smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
