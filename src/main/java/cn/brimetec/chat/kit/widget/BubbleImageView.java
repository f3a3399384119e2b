/*
 * Clips its image to a chat-bubble outline by drawing into an offscreen layer and erasing
 * everything outside a path. The outline is built in onSizeChanged from sizes read once in the
 * constructor, using dp defaults that XML attributes can override. onDraw draws the image, then an
 * optional dark overlay, then the inverse-filled path with a DST_OUT paint.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import cn.brimetec.chat.kit.R;

/**
 * 聊天气泡形状的图片（视频消息的封面）：圆角矩形，左边或右边带一个小三角
 * bubble_angle 圆角半径；bubble_arrowLocation 箭头在左(left)还是右(right)；
 * bubble_arrowTop 箭头离顶部的距离；bubble_arrowWidth 箭头伸出的宽度；bubble_arrowHeight 箭头底边的高度；
 * bubble_arrowOffset 箭头尖相对底边中点的上下偏移；bubble_showArrow 是否画箭头；
 * bubble_showShadow 是否在图片上盖一层半透明的黑色（让上面的播放按钮更清楚）
 * bubble_showText 布局里可以写，这里不画文字（没有调用方设置文字）
 */
public class BubbleImageView extends AppCompatImageView {

    public static final int LOCATION_LEFT = 0;
    public static final int LOCATION_RIGHT = 1;

    private float angle;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowTop;
    private float arrowOffset;
    private int arrowLocation = LOCATION_LEFT;
    private boolean showArrow = true;
    private boolean showShadow;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are converted to pixels for the current density before any attribute can
        // replace them.
        angle = dp(6);
        arrowWidth = dp(6);
        arrowHeight = dp(10);
        arrowTop = dp(12);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
            angle = a.getDimension(R.styleable.BubbleImageView_bubble_angle, angle);
            arrowWidth = a.getDimension(R.styleable.BubbleImageView_bubble_arrowWidth, arrowWidth);
            arrowHeight = a.getDimension(R.styleable.BubbleImageView_bubble_arrowHeight, arrowHeight);
            arrowTop = a.getDimension(R.styleable.BubbleImageView_bubble_arrowTop, arrowTop);
            arrowOffset = a.getDimension(R.styleable.BubbleImageView_bubble_arrowOffset, 0);
            arrowLocation = a.getInt(R.styleable.BubbleImageView_bubble_arrowLocation, LOCATION_LEFT);
            showArrow = a.getBoolean(R.styleable.BubbleImageView_bubble_showArrow, true);
            showShadow = a.getBoolean(R.styleable.BubbleImageView_bubble_showShadow, false);
            a.recycle();
        }
        // DST_OUT removes destination pixels wherever the mask paints, which turns the path into
        // an eraser.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Black at alpha 68 out of 255.
        shadowPaint.setColor(Color.argb(0x44, 0, 0, 0));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt only on size changes, because the path depends on width and height plus fields
        // fixed at construction.
        buildPath(w, h);
    }

    // 气泡轮廓：圆角矩形留出箭头的宽度，再把三角形并进去；反向填充，画的是气泡以外的部分
    private void buildPath(int w, int h) {
        path.reset();
        // The inverse fill makes drawPath cover everything outside the bubble, which is exactly
        // what the mask erases.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        // The round rect gives up the arrow's width on the arrow side. Example at density 2: a 12
        // px arrowWidth on a 200 px wide view with a left arrow puts the rect at x 12 to 200.
        float arrow = showArrow ? arrowWidth : 0;
        if (arrowLocation == LOCATION_RIGHT) {
            rect.set(0, 0, w - arrow, h);
        } else {
            rect.set(arrow, 0, w, h);
        }
        path.addRoundRect(rect, angle, angle, Path.Direction.CW);
        if (showArrow) {
            float top = arrowTop;
            float bottom = arrowTop + arrowHeight;
            // The tip sits at the middle of the arrow's base plus the offset; with the defaults at
            // density 2, top 24 and bottom 44 give a tip at y 34.
            float tipY = (top + bottom) / 2 + arrowOffset;
            Path triangle = new Path();
            if (arrowLocation == LOCATION_RIGHT) {
                triangle.moveTo(rect.right, top);
                triangle.lineTo(w, tipY);
                triangle.lineTo(rect.right, bottom);
            } else {
                triangle.moveTo(rect.left, top);
                triangle.lineTo(0, tipY);
                triangle.lineTo(rect.left, bottom);
            }
            triangle.close();
            // The triangle runs from the rect edge to the view edge, so bubble and arrow fill as
            // one shape.
            path.addPath(triangle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // At zero size there is nothing to draw or mask.
        if (width == 0 || height == 0) {
            return;
        }
        // 在单独图层上画图（和阴影），再把气泡以外的部分擦掉
        int count = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        if (showShadow) {
            canvas.drawRect(0, 0, width, height, shadowPaint);
        }
        // DST_OUT here erases only this layer's image and overlay, not the content behind the
        // view, because restoreToCount composites the layer back afterwards.
        canvas.drawPath(path, maskPaint);
        canvas.restoreToCount(count);
    }
}
