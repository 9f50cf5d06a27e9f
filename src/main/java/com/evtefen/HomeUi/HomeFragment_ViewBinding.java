/*
 * Connects HomeFragment's annotated fields to views looked up by id in the inflated layout and
 * sends taps on four views to onViewClicked; unbind undoes all of it. The constructor finds each
 * view, casts it to its field type and, where a click is bound, keeps the view so its listener can
 * be removed later. The Utils lookups fail with a message naming the field or method when an id is
 * missing. Every listener is a DebouncingOnClickListener, which filters rapid repeat taps before
 * calling the fragment.
 */
package com.evtefen.HomeUi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evtefen.R;
import com.example.bannerview.banner_view.BannerView;
import com.loper7.pricetextviewlibrary.PriceTextView;

/**
 * The type parameter lets subclasses of HomeFragment reuse the same binding.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can clear their listeners.
   */
  private View getOrderTypeClick;

  private View orderRecoderClick;

  private View startOrderClick;

  private View todataClick;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.startOrderView = Utils.findRequiredViewAsType(source, R.id.startOrderView, "field 'startOrderView'", RelativeLayout.class);
    // One lookup serves both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.getOrderType, "field 'getOrderType' and method 'onViewClicked'");
    target.getOrderType = Utils.castView(view, R.id.getOrderType, "field 'getOrderType'", TextView.class);
    getOrderTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderRecoder, "field 'orderRecoder' and method 'onViewClicked'");
    target.orderRecoder = Utils.castView(view, R.id.orderRecoder, "field 'orderRecoder'", TextView.class);
    orderRecoderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startOrder, "field 'startOrder' and method 'onViewClicked'");
    target.startOrder = Utils.castView(view, R.id.startOrder, "field 'startOrder'", TextView.class);
    startOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bottomBanner'", BannerView.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.TopBanner, "field 'topBanner'", BGABanner.class);
    target.waitImg = Utils.findRequiredViewAsType(source, R.id.waitImg, "field 'waitImg'", ImageView.class);
    target.driverEvaluate = Utils.findRequiredViewAsType(source, R.id.driverEvaluate, "field 'driverEvaluate'", LinearLayout.class);
    target.driverEvaluate1 = Utils.findRequiredViewAsType(source, R.id.driverEvaluate1, "field 'driverEvaluate1'", LinearLayout.class);
    target.noLoginLL = Utils.findRequiredViewAsType(source, R.id.noLoginLL, "field 'noLoginLL'", LinearLayout.class);
    target.completionPercent = Utils.findRequiredViewAsType(source, R.id.completion_percent, "field 'completionPercent'", PriceTextView.class);
    target.snatchPercent = Utils.findRequiredViewAsType(source, R.id.snatch_percent, "field 'snatchPercent'", PriceTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", PriceTextView.class);
    // This view gets a click binding but no field, so it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.todata, "method 'onViewClicked'");
    todataClick = view;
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
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the fragment from holding views after they are destroyed.
    target.startOrderView = null;
    target.getOrderType = null;
    target.orderRecoder = null;
    target.startOrder = null;
    target.orderStatusTv = null;
    target.bottomBanner = null;
    target.emptyLL = null;
    target.topBanner = null;
    target.waitImg = null;
    target.driverEvaluate = null;
    target.driverEvaluate1 = null;
    target.noLoginLL = null;
    target.completionPercent = null;
    target.snatchPercent = null;
    target.score = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped.
    getOrderTypeClick.setOnClickListener(null);
    getOrderTypeClick = null;
    orderRecoderClick.setOnClickListener(null);
    orderRecoderClick = null;
    startOrderClick.setOnClickListener(null);
    startOrderClick = null;
    todataClick.setOnClickListener(null);
    todataClick = null;

    this.target = null;
  }
}
