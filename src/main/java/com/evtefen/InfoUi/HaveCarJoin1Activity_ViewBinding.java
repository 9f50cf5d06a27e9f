/*
 * Binds HaveCarJoin1Activity's views by id, casting each to its field type, and routes clicks on
 * five views to its onViewClicked. Every click goes through a DebouncingOnClickListener. The
 * constructor stores each clickable view so that unbind can remove its listener, then clear the
 * activity's fields and the target, which makes a second unbind fail.
 */
package com.evtefen.InfoUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class HaveCarJoin1Activity_ViewBinding<T extends HaveCarJoin1Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * are already gone.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131230847;

  private View view2131230903;

  private View view2131230738;

  private View view2131230788;

  private View view2131231068;

  @UiThread
  public HaveCarJoin1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup; its value is copied into a field before the next
    // lookup overwrites it.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idcardNum = Utils.findRequiredViewAsType(source, R.id.idcardNum, "field 'idcardNum'", EditText.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.driverPhoneImg, "field 'driverPhoneImg' and method 'onViewClicked'");
    target.driverPhoneImg = Utils.castView(view, R.id.driverPhoneImg, "field 'driverPhoneImg'", ImageView.class);
    view2131230903 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on ok does not run the
    // checks and start step two twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdcarPhoto, "field 'IdcarPhoto' and method 'onViewClicked'");
    target.IdcarPhoto = Utils.castView(view, R.id.IdcarPhoto, "field 'IdcarPhoto'", ImageView.class);
    view2131230738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound only for clicks, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.cityNameRL, "method 'onViewClicked'");
    view2131230847 = view;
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
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131231068 = view;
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
    // A second unbind throws rather than failing later with a null listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.name = null;
    target.idcardNum = null;
    target.cityName = null;
    target.driverPhoneImg = null;
    target.IdcarPhoto = null;

    // Clearing each listener drops the anonymous listener's reference to the activity before the
    // fields are nulled.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230738.setOnClickListener(null);
    view2131230738 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    this.target = null;
  }
}
