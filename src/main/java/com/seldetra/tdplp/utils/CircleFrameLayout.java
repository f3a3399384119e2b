/*
 * FrameLayout that clips all of its drawing, background included, to a centred circle every time
 * draw runs.
 */
package com.seldetra.tdplp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆形裁剪的 FrameLayout：背景和子 View 都裁成半径 radius 的圆
 */
public class CircleFrameLayout extends FrameLayout {

    /**
     * Reused on every frame so that draw allocates nothing.
     */
    private final Path path = new Path();
    private int radius;

    public CircleFrameLayout(Context context) {
        super(context);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Capped at half the shorter side, so a 200 by 100 view with radius 80 clips to 50; radius
        // starts at 0, so nothing shows until setRadius is called.
        float r = Math.min(radius, Math.min(getWidth(), getHeight()) / 2f);
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore keep the clip from affecting whatever the parent draws after this view.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
