/*
 * playTask reposts itself while auto-play is on. restartPlay is the one place that cancels and
 * re-arms it: setting an adapter, toggling auto-play and attaching all go through it, and
 * detaching cancels it. currentItem is shared by the timer and the scroll listener, which sets it
 * to the snapped page after every scroll, so after a manual swipe the next automatic step goes on
 * from the page the user left.
 */
package com.example.bannerview.banner_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Horizontal banner: a RecyclerView showing one adapter item per page, snapping page by page. With
 * auto-play on, it moves to the next page every PLAY_INTERVAL ms and from the last back to the
 * first. A click listener set on the banner also answers taps on its pages.
 */
public class BannerView extends FrameLayout {
    /**
     * Milliseconds between automatic moves; it is also the first delay after restartPlay.
     */
    private static final long PLAY_INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean autoPlaying;
    private int currentItem;

    /**
     * Page taps are passed to the banner itself, so the listener set on BannerView receives the
     * banner view, not the page.
     */
    private final OnClickListener pageClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            performClick();
        }
    };

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            // Returning without reposting ends the loop; it starts again only through restartPlay.
            if (!autoPlaying || count < 2) {
                return;
            }
            // For example, with 4 pages, from page 3 the index wraps to (3 + 1) % 4 = 0.
            currentItem = (currentItem + 1) % count;
            // The wrap to the first page jumps there instead of scrolling smoothly back past every
            // page.
            if (currentItem == 0) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(currentItem);
            }
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Each page is as wide as the banner.
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A page attached while no listener is set gets none; setOnClickListener rewires
                // the pages already on screen.
                if (hasOnClickListeners()) {
                    view.setOnClickListener(pageClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        // currentItem follows the page the snap helper settled on, for swipes and
                        // automatic scrolls alike.
                        currentItem = layoutManager.getPosition(page);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(BannerAdapter adapter) {
        // A new adapter starts again from the first page, and the first automatic move comes a
        // full interval later.
        currentItem = 0;
        recyclerView.setAdapter(adapter);
        restartPlay();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restartPlay();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Clearing the banner's listener also clears the listeners of the pages on screen.
            recyclerView.getChildAt(i).setOnClickListener(l == null ? null : pageClick);
        }
    }

    private int getItemCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void restartPlay() {
        removeCallbacks(playTask);
        // The timer runs only while the view is attached; onAttachedToWindow calls this again, so
        // auto-play turned on before attaching starts then.
        if (autoPlaying && isAttachedToWindow()) {
            postDelayed(playTask, PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A task still pending after detaching is cancelled, so the loop never runs for a banner
        // that is off screen.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
