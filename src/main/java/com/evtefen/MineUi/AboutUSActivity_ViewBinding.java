/*
 * Connects AboutUSActivity to its inflated layout. The constructor finds the three text views by
 * id and stores them in the activity's fields, then attaches a click listener to the feedback,
 * back, update and phone rows that forwards each click to onViewClicked. The row views are kept in
 * private fields only so that unbind can detach those listeners again. unbind clears every field
 * it set and may run once; a second call throws.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class AboutUSActivity_ViewBinding<T extends AboutUSActivity> implements Unbinder {
  protected T target;

  private View feedbackRLView;

  private View backImgView;

  private View updateView;

  private View mobileRLView;

  @UiThread
  public AboutUSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type. A layout mismatch therefore shows up at bind time rather than as a
    // later null.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedbackRL, "method 'onViewClicked'");
    feedbackRLView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileRL, "method 'onViewClicked'");
    mobileRLView = view;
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
    // target also serves as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.tvMobile = null;
    target.tvVersion = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    feedbackRLView.setOnClickListener(null);
    feedbackRLView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    mobileRLView.setOnClickListener(null);
    mobileRLView = null;

    this.target = null;
  }
}
