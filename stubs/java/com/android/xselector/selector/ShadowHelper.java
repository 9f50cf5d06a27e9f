// Stand-in for XSelector's shadow builder (com.android.xselector): into(view) gives the view a
// background that fills a rounded rectangle with the background colour, drawn with a blurred,
// offset shadow and inset so that the shadow fits inside the view.
package com.android.xselector.selector;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {
    private int bgColor = 0xFFFFFFFF;
    private int shapeRadius;
    private int shadowColor = 0x33000000;
    private int shadowRadius;
    private int offsetX;
    private int offsetY;

    /** Only the rounded rectangle (shape 1, corner radius from setShapeRadius) is drawn here. */
    public ShadowHelper setShape(int shape) {
        return this;
    }

    public ShadowHelper setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public ShadowHelper setShapeRadius(int shapeRadius) {
        this.shapeRadius = shapeRadius;
        return this;
    }

    public ShadowHelper setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowHelper setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowHelper setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public ShadowHelper setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public void into(View view) {
        // A shadow layer is drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int shapeRadius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;

        ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.shapeRadius = shapeRadius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            paint.setColor(bgColor);
            paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                    bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
