/*
 * Connects SelectDetailBankActivity to its layout. The constructor looks up the title, list and
 * edit views inside the given root and stores them in the activity's fields. It also attaches
 * debounced click listeners to the back and clear views, and these forward to onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners; a second call finds
 * target null and throws IllegalStateException.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class SelectDetailBankActivity_ViewBinding<T extends SelectDetailBankActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131230788;

  private View view2131230852;

  @UiThread
  public SelectDetailBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    // findRequiredView fails if the layout lacks this id, so a missing view surfaces when the
    // screen is built rather than on click.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view2131230852 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.recyclerView = null;
    target.editText = null;

    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;

    this.target = null;
  }
}
