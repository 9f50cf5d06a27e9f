/*
 * createViewHolder inflates the item layout without attaching it to the parent, because
 * RecyclerView adds the view itself. getView then caches each child by id, so repeated binds skip
 * findViewById. setText builds on getView.
 */
package com.example.bannerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView holder that finds each child view once and keeps it.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache, one per item view; a holder keeps the same itemView, so its entries stay
     * valid.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    public View getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // An id that is not in the layout is looked up again on every call, because the stored
        // null reads back as absent.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Returns this, so calls can be chained.
     */
    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        return this;
    }
}
