/*
 * Base for single-layout list adapters. Every position uses the layout id given to the
 * constructor, and the four-argument convert drops position and payload before calling the
 * two-argument convert that subclasses implement.
 */
package com.example.bannerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import java.util.List;

/**
 * RecycleVIew万能适配器
 */
public abstract class RVSimpleAdapter<T> extends RvBaseAdapter<T> {
    private int mItemLayoutId;
    public RVSimpleAdapter(Context context, List mDatas, @LayoutRes int itemlayoutId) {
        super(context, mDatas);
        mItemLayoutId = itemlayoutId;
    }
    @Override
    public int getLayoutId(int position, T item) {
        return mItemLayoutId;
    }
    @Override
    public void convert(ViewHolder holder, T t, int position, int payload) {
        convert(holder, t);
    }
    public abstract void convert(ViewHolder holder, T t);
}
