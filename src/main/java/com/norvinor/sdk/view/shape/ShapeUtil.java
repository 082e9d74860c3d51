package com.norvinor.sdk.view.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 圆角加阴影的背景
 */
public class ShapeUtil {

    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        if (view == null) return;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, dx, dy));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;
        private final int shadowRadius;
        private final int dx;
        private final int dy;

        ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
            this.radius = radius;
            this.shadowRadius = shadowRadius;
            this.dx = dx;
            this.dy = dy;
            bgPaint.setColor(bgColor);
            shadowPaint.setColor(bgColor);
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            rect.inset(shadowRadius, shadowRadius);
            rect.offset(-dx / 2f, -dy / 2f);
            canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            canvas.drawRoundRect(rect, radius, radius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            bgPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
