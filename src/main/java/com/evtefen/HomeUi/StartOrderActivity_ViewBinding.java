/*
 * Binds StartOrderActivity's views by id and sends clicks on five of them (ok, goodsImg, rightTv,
 * backImg, telPhone) to the target's one onViewClicked method, passing the clicked view. Each
 * clickable view is also kept in a private field so unbind can detach its listener after nulling
 * the target's fields. The constructor is marked for the UI thread and must run before the
 * activity uses these fields; unbind works only once.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtefen.R;

public class StartOrderActivity_ViewBinding<T extends StartOrderActivity> implements Unbinder {
  protected T target;

  private View okView;

  private View goodsImgView;

  private View rightTvView;

  private View backImgView;

  private View telPhoneView;

  @UiThread
  public StartOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The topView id goes into a field named view of plain View type, so no cast check is done.
    target.view = Utils.findRequiredView(source, R.id.topView, "field 'view'");
    View view;
    // The description names both the field and the click method so a missing id reports both;
    // castView then checks the type separately, and the raw view is kept in okView for unbind.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    // The debouncing listener swallows repeated clicks arriving in quick succession before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.startadsDetail = Utils.findRequiredViewAsType(source, R.id.startadsDetail, "field 'startadsDetail'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.topTips = Utils.findRequiredViewAsType(source, R.id.topTips, "field 'topTips'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distanceTV, "field 'distanceTV'", TextView.class);
    target.endadsDetail = Utils.findRequiredViewAsType(source, R.id.endadsDetail, "field 'endadsDetail'", TextView.class);
    target.overtime = Utils.findRequiredViewAsType(source, R.id.overtime, "field 'overtime'", TextView.class);
    target.remake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remake'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsImg, "field 'goodsImg' and method 'onViewClicked'");
    target.goodsImg = Utils.castView(view, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    goodsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsImgll = Utils.findRequiredViewAsType(source, R.id.goodsImgLL, "field 'goodsImgll'", LinearLayout.class);
    // The chronometer id is bound as a plain TextView into timetv.
    target.timetv = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'timetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // backImg and telPhone have no field on the target; they are bound only as click sources, so
    // the private copy is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telPhone, "method 'onViewClicked'");
    telPhoneView = view;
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
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.ok = null;
    target.typename = null;
    target.time = null;
    target.money = null;
    target.startAddress = null;
    target.startadsDetail = null;
    target.endAddress = null;
    target.topTips = null;
    target.distanceTV = null;
    target.endadsDetail = null;
    target.overtime = null;
    target.remake = null;
    target.titleTV = null;
    target.goodsImg = null;
    target.goodsImgll = null;
    target.timetv = null;
    target.rightTv = null;
    target.recyclerView = null;

    // Listeners are detached through the private copies because backImg and telPhone have no
    // target field to reach them by; all five are cleared.
    okView.setOnClickListener(null);
    okView = null;
    goodsImgView.setOnClickListener(null);
    goodsImgView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    telPhoneView.setOnClickListener(null);
    telPhoneView = null;

    this.target = null;
  }
}
