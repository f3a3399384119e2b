/*
 * Draws the image as usual for its scale type, then erases every pixel outside the largest circle
 * centred in the view. The mask path is rebuilt only when the size changes and is reused on every
 * draw.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：按 ImageView 自己的 scaleType 画完后裁成内切圆
 */
public class RoundImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 圆以外的区域（反向填充）
    private final Path outside = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT keeps the existing pixels only where this paint does not draw, so drawing the
        // outside region clears it to transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outside.reset();
        // The inverse fill makes the path cover everything except the circle, so a single drawPath
        // erases all the corners.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        // The radius is half the shorter side. For a 200×100 view the centre is (100, 50) and the
        // radius is 50, so strips on the left and right are erased as well.
        outside.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view with zero size has nothing to draw, so the layer and the mask are skipped.
        if (width == 0 || height == 0) {
            return;
        }
        // 先在单独的图层上画图，再把圆以外的部分擦掉
        int count = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // The erase happens only on the offscreen layer. Drawing straight onto the canvas would
        // also punch through whatever the parent drew beneath this view.
        canvas.drawPath(outside, maskPaint);
        // Restoring composites the cropped layer back onto the canvas.
        canvas.restoreToCount(count);
    }
}
