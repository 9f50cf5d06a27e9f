// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds one
// content view; pulling down at its top refreshes, pulling up at its bottom loads more. The header
// or footer shows until finishRefresh() / finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** How far (px) the content must follow the finger before a release triggers. */
    private final int triggerDistance;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float pull;
    private boolean dragging;
    /** Direction of the current pull: true for down (refresh), false for up (load more). */
    private boolean dragDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, refreshHeader.getView(), Gravity.TOP, refreshing);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, refreshFooter.getView(), Gravity.BOTTOM, loading);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Load-more is enabled once a listener is set. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Shows the header and calls onRefresh from the main looper; false while busy. */
    public boolean autoRefresh() {
        return begin(true, true);
    }

    /** Shows the footer and calls onLoadMore from the main looper; false while busy. */
    public boolean autoLoadMore() {
        return begin(false, true);
    }

    /**
     * Hides the header at once, without the short delay and closing animation the library uses by
     * default.
     */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean begin(boolean refresh, boolean post) {
        if (refreshing || loading) return false;
        if (refresh) {
            refreshing = true;
            if (header != null) header.setVisibility(VISIBLE);
        } else {
            loading = true;
            if (footer != null) footer.setVisibility(VISIBLE);
        }
        Runnable call = refresh ? new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        } : new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) loadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        };
        if (post) handler.post(call);
        else call.run();
        return true;
    }

    /**
     * The header or footer is laid over the edge of the content and only switched visible, while
     * the library moves the content to uncover it.
     */
    private View replace(View old, View view, int gravity, boolean visible) {
        if (old != null) removeView(old);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view.setVisibility(visible ? VISIBLE : GONE);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** The first child that is neither header nor footer (the view declared in the layout). */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    /** Whether a move of dy from the touch-down point starts a pull. */
    private boolean startsPull(float dy) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        // A pull down starts only once a refresh listener is set; the library allows
        // pull-to-refresh by default, with or without a listener.
        if (dy > touchSlop) return refreshListener != null && !content.canScrollVertically(-1);
        if (dy < -touchSlop) return loadMoreListener != null && !content.canScrollVertically(1);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(ev.getY() - downY)) {
                    dragging = true;
                    dragDown = ev.getY() > downY;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = ev.getY() - downY;
                if (!dragging && startsPull(pull)) {
                    dragging = true;
                    dragDown = pull > 0;
                }
                // The content follows the finger at half speed, only in the pull's direction.
                pull = dragDown ? Math.max(pull, 0) : Math.min(pull, 0);
                if (dragging && content != null) content.setTranslationY(pull / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The content springs back as soon as the finger lifts, even when a refresh
                    // starts, whereas the library keeps it offset until the refresh or load
                    // finishes.
                    if (content != null) content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(pull) / 2 >= triggerDistance) {
                        begin(dragDown, false);
                    }
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
