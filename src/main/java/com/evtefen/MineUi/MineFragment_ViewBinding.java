/*
 * Connects MineFragment to its layout. The constructor finds twelve views by id in the given root
 * and stores them in the fragment's fields. It also attaches click listeners to seven views, each
 * passing the tapped view to the fragment's onViewClicked. unbind reverses all of this: it clears
 * every field, removes every listener and drops the fragment, so a second unbind throws.
 */
package com.evtefen.MineUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each field of this kind holds one click target so unbind can detach its listener. All are set
   * in the constructor and nulled in unbind.
   */
  private View view2131231041;

  private View view2131231362;

  private View view2131230873;

  private View view2131231074;

  private View view2131231250;

  private View view2131231192;

  private View view2131231190;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, because the fragment only changes its layout params.
    target.views = Utils.findRequiredView(source, R.id.topView, "field 'views'");
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.day30MoneyTV = Utils.findRequiredViewAsType(source, R.id.day30_moneyTV, "field 'day30MoneyTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.moneyTV, "field 'moneyTV'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.tab2TV = Utils.findRequiredViewAsType(source, R.id.tab2TV, "field 'tab2TV'", TextView.class);
    target.tab2Img = Utils.findRequiredViewAsType(source, R.id.tab2Img, "field 'tab2Img'", ImageView.class);
    target.noLogin = Utils.findRequiredViewAsType(source, R.id.noLogin, "field 'noLogin'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", LinearLayout.class);
    // moneyll is both a field and a click target. It is looked up once and cast for the field, and
    // the same view gets the listener; the message names both uses, for the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.moneyll, "field 'moneyll' and method 'onViewClicked'");
    target.moneyll = Utils.castView(view, R.id.moneyll, "field 'moneyll'", LinearLayout.class);
    view2131231041 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which branches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userRL, "method 'onViewClicked'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day30_money, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    view2131231190 = view;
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
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.views = null;
    target.userImg = null;
    target.day30MoneyTV = null;
    target.moneyTV = null;
    target.username = null;
    target.phone = null;
    target.tab2TV = null;
    target.tab2Img = null;
    target.noLogin = null;
    target.money = null;
    target.moneyll = null;
    target.setting = null;

    // Each listener is an anonymous class that holds the fragment, so removing it stops these
    // views from keeping the fragment reachable.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;

    this.target = null;
  }
}
