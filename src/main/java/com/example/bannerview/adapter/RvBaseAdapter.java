package com.example.bannerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list. Each item's layout id is its view type; subclasses pick the
 * layout and bind the item.
 */
public abstract class RvBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    public RvBaseAdapter(Context context, List mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @LayoutRes
    public abstract int getLayoutId(int position, T item);

    /**
     * payload is 0 for a full bind.
     */
    public abstract void convert(ViewHolder holder, T t, int position, int payload);

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position, getItem(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, getItem(position), position, 0);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
