/*
 * Image view that clips its normal drawing to a rounded rectangle over its full bounds. The radius
 * is stored in pixels, converted from dp in the constructor (default 5) and in setRadiusSize,
 * which then redraws.
 */
package com.seldetra.tdplp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 ImageView 自己的 scaleType 画，四个角裁成半径 radiusSize（dp）的圆角
 */
public class RadiusImageView extends AppCompatImageView {

    private static final int DEFAULT_RADIUS_DP = 5;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    // 圆角半径（px）
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 2.0 the default 5dp becomes 10px.
        radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setRadiusSize(int radiusSize) {
        radius = radiusSize * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has a size.
        if (width == 0 || height == 0) {
            return;
        }
        path.reset();
        rect.set(0, 0, width, height);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
