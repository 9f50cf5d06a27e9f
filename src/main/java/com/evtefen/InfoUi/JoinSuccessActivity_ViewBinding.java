/*
 * Binds JoinSuccessActivity with Butter Knife: the title and message views go into its fields, and
 * clicks on backImg and ok go to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners, and throws if called twice.
 */
package com.evtefen.InfoUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class JoinSuccessActivity_ViewBinding<T extends JoinSuccessActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  private View okView;

  @UiThread
  public JoinSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views fail with an error that names the field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // backImg and ok only get click listeners; the references are kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.text = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
