/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, fills phone, code, getcode and titleTV on the target, and gives six
 * views a debouncing listener that passes the clicked view to onViewClicked. The clicked views are
 * kept in private fields so that unbind can detach their listeners. unbind undoes all of this and
 * can run once only; a second call throws IllegalStateException because target is already null.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View getcodeView;

  private View backImgView;

  private View okView;

  private View t1View;

  private View t2View;

  private View wxloginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong type makes these lookups throw, and the
    // quoted description names the field or method in the error message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    View view;
    // getcode is both a bound field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // one quick double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // backImg, ok, t1, t2 and wxlogin have no fields on the target; all of them call the same
    // onViewClicked, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.t1, "method 'onViewClicked'");
    t1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t2, "method 'onViewClicked'");
    t2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxlogin, "method 'onViewClicked'");
    wxloginView = view;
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

    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.titleTV = null;

    // Removing the listeners drops the anonymous classes' references to target so the activity can
    // be garbage-collected.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    okView.setOnClickListener(null);
    okView = null;
    t1View.setOnClickListener(null);
    t1View = null;
    t2View.setOnClickListener(null);
    t2View = null;
    wxloginView.setOnClickListener(null);
    wxloginView = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
