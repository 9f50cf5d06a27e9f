package driver.com.baselibrary.baselibrary.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 垂直滚动的广告条: shows one entry of its adapter at a time; after start() the next entry slides
 * up from below every few seconds, until stop().
 */
public class VerticalBannerView extends FrameLayout {
    /** Time each entry stays, and the length of the slide, in ms. */
    private static final int GAP = 4000;
    private static final int ANIM_DURATION = 500;

    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    private boolean mIsStarted;

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) return;
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        adapter.setItem(mFirstView, adapter.getItem(0));
        if (adapter.getCount() > 1) {
            adapter.setItem(mSecondView, adapter.getItem(1));
        }
        addView(mSecondView);
        addView(mFirstView);
        mSecondView.setVisibility(INVISIBLE);
    }

    /**
     * Starts flipping; with fewer than two entries there is nothing to flip.
     */
    public void start() {
        if (mAdapter == null || mAdapter.getCount() < 2 || mIsStarted) return;
        mIsStarted = true;
        postDelayed(mFlipTask, GAP);
    }

    public void stop() {
        removeCallbacks(mFlipTask);
        mIsStarted = false;
    }

    private final Runnable mFlipTask = new Runnable() {
        @Override
        public void run() {
            flip();
            postDelayed(this, GAP);
        }
    };

    @SuppressWarnings("unchecked")
    private void flip() {
        final View out = mFirstView;
        final View in = mSecondView;
        final BaseBannerAdapter adapter = mAdapter;
        int height = getHeight();
        in.setTranslationY(height);
        in.setVisibility(VISIBLE);
        in.animate().translationY(0).setDuration(ANIM_DURATION).start();
        out.animate().translationY(-height).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The view that left becomes the next one to come in, filled with the entry after.
                out.setVisibility(INVISIBLE);
                out.setTranslationY(0);
                mPosition = (mPosition + 1) % adapter.getCount();
                adapter.setItem(out, adapter.getItem((mPosition + 1) % adapter.getCount()));
            }
        }).start();
        mFirstView = in;
        mSecondView = out;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
