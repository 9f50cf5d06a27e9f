// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of the
// adapter's items with the current one centred between two lines. Dragging scrolls and snaps to
// an item; tapping a row selects it. A new selection is reported to the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Lays the items out flat, one row per 44 dp, whereas Android-PickerView's WheelView bends them
 * round a drum so that the outer rows shrink and tilt.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** Scroll in px away from currentItem while dragging; positive shows later items. */
    private float offset;
    private float downY;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (44 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(density);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    /** The wheel never wraps round here. */
    public void setCyclic(boolean cyclic) {
    }

    /** Selects index without calling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = normalize(currentItem);
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** index clamped into the adapter's range. */
    private int normalize(int index) {
        return Math.max(0, Math.min(count() - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (n == 0) return;
        int shift = Math.round(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        int centre = currentItem + shift;
        int half = getHeight() / itemHeight / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = centre + i;
            if (index < 0 || index >= n) continue;
            Object item = adapter.getItem(index);
            float y = centerY + i * itemHeight - rest;
            boolean selected = i == 0;
            textPaint.setColor(selected ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > touchSlop) dragging = true;
                if (dragging) {
                    offset = dy;
                    invalidate();
                }
                return true;
            // On release the selection jumps straight to the nearest item, with no fling momentum
            // and no snap animation; in Android-PickerView the wheel keeps scrolling at the
            // fling's speed and eases onto an item before reporting it.
            case MotionEvent.ACTION_UP:
                int target = dragging
                        ? currentItem + Math.round(offset / itemHeight)
                        : currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                offset = 0;
                dragging = false;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        int old = currentItem;
        currentItem = normalize(index);
        invalidate();
        if (currentItem != old && listener != null) listener.onItemSelected(currentItem);
    }
}
