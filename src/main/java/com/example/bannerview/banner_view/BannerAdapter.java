package com.example.bannerview.banner_view;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.example.bannerview.adapter.RVSimpleAdapter;

import java.util.List;

/**
 * Adapter of a BannerView: one page per item, all on the same layout; subclasses implement
 * convert(ViewHolder, T).
 */
public abstract class BannerAdapter<T> extends RVSimpleAdapter<T> {

    public BannerAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        super(context, data, layoutId);
    }
}
