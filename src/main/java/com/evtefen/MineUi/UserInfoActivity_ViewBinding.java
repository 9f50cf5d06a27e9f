/*
 * Binds UserInfoActivity's views and click handlers, and later undoes both. The constructor looks
 * up nine views by id and sets the matching activity fields. Seven clickable rows get a debouncing
 * listener that passes the clicked view to onViewClicked, where the activity switches on the view
 * id. Two of them, idcardRl and bankRl, are both fields and click targets. The clickable views are
 * kept in private fields so that unbind can detach their listeners, clear the activity's fields
 * and drop the target, and it may run only once.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a later unbind checks for that.
   */
  protected T target;

  private View view2131230971;

  private View view2131230797;

  private View view2131230955;

  private View view2131230788;

  private View view2131231049;

  private View view2131231104;

  private View view2131230721;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view is not of the given class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bankId = Utils.findRequiredViewAsType(source, R.id.bankId, "field 'bankId'", TextView.class);
    target.isAuthentication = Utils.findRequiredViewAsType(source, R.id.isAuthentication, "field 'isAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idcardRl, "field 'idcardRl' and method 'onViewClicked'");
    // castView checks the type of a view that has already been found, so one lookup serves both
    // the field and its listener.
    target.idcardRl = Utils.castView(view, R.id.idcardRl, "field 'idcardRl'", RelativeLayout.class);
    view2131230971 = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, so a double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankRl, "field 'bankRl' and method 'onViewClicked'");
    target.bankRl = Utils.castView(view, R.id.bankRl, "field 'bankRl'", RelativeLayout.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headRl, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameRl, "method 'onViewClicked'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneRL, "method 'onViewClicked'");
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AuthenticationRL, "method 'onViewClicked'");
    view2131230721 = view;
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
    // A second call fails here, before the view fields that the first call set to null are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.head = null;
    target.name = null;
    target.idcard = null;
    target.phone = null;
    target.bankId = null;
    target.isAuthentication = null;
    target.idcardRl = null;
    target.bankRl = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131230721.setOnClickListener(null);
    view2131230721 = null;

    this.target = null;
  }
}
