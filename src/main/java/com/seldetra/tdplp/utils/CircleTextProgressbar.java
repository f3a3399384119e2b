/*
 * Text view drawn over a ring. onDraw paints an inner disc, a track circle and an arc sized by
 * progress, then lets the text draw on top. start schedules a main-thread Runnable that lowers
 * progress by one per step, redraws and notifies the listener until progress reaches 0. stop, a
 * new start, or detaching from the window cancels the pending step. The running flag and the
 * handler queue together decide whether another step is posted.
 */
package com.seldetra.tdplp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时圆环：中间是文字，外面一圈进度线。
 * start() 后进度从 setProgress 给的值每次减 1 直到 0，走完全程用 setTimeMillis 给的时间；
 * 每减一次都回调 OnCountdownProgressListener.onProgress(what, 当前进度)。
 */
public class CircleTextProgressbar extends AppCompatTextView {

    /**
     * The what value given at registration is passed back unchanged, so one listener can tell
     * several bars apart.
     */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    /**
     * 进度 0 ~ 100，圆环按比例画
     */
    private int progress = 100;
    /**
     * 从开始进度倒数到 0 共用的时间
     */
    private long timeMillis = 3000L;
    private int progressLineWidth = 8;
    private int outLineWidth = 8;
    private int progressColor = Color.BLUE;
    private int outLineColor = Color.parseColor("#E6E6E6");
    private int inCircleColor = Color.WHITE;

    private int listenerWhat;
    private OnCountdownProgressListener countdownProgressListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Bound to the main looper so that steps run on the UI thread, where invalidate and listener
     * work are allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fixed by start from timeMillis and the progress at that moment.
     */
    private long stepMillis;
    private boolean running;

    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // A step already dequeued when stop ran sees running as false and does nothing.
            if (!running) {
                return;
            }
            progress--;
            // Reaching 0 clears running, so the last callback reports 0 and no further step is
            // posted.
            if (progress <= 0) {
                progress = 0;
                running = false;
            }
            invalidate();
            if (countdownProgressListener != null) {
                countdownProgressListener.onProgress(listenerWhat, progress);
            }
            if (running) {
                handler.postDelayed(this, stepMillis);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0; a running countdown keeps its
        // step length.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setTimeMillis(long timeMillis) {
        // Read only by start, so a change made during a countdown takes effect at the next start.
        this.timeMillis = timeMillis;
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.countdownProgressListener = listener;
    }

    /**
     * 开始倒数；进度已是 0 时不动
     */
    public void start() {
        // stop runs first so that calling start twice does not leave two chains of steps running.
        stop();
        if (progress <= 0) {
            return;
        }
        // Example: 3000 ms from progress 100 gives 30 ms steps, and from progress 50 gives 60 ms
        // steps, so the full run lasts about timeMillis either way; the minimum of 1 keeps the
        // delay positive when timeMillis is smaller than progress.
        stepMillis = Math.max(1L, timeMillis / progress);
        running = true;
        // The first decrement happens one step after start, not immediately.
        handler.postDelayed(countdownRunnable, stepMillis);
    }

    /**
     * 停在当前进度，不再回调
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 弹窗关掉后不再倒数，免得走到 0 时还去回调
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float lineWidth = Math.max(outLineWidth, progressLineWidth);
        // Example: a 100 px square with 8 px lines gives radius 46, so the outer edge of the
        // stroke touches the bounds.
        float radius = size / 2f - lineWidth / 2f;

        // 内圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // 外圈底色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // 进度弧，从顶部顺时针
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90, the top, and sweeps 360 times progress over 100 degrees
        // clockwise, so progress 25 draws a quarter ring.
        canvas.drawArc(arcRect, -90, 360f * progress / 100f, false, paint);

        // The text is drawn last so that it sits above the ring.
        super.onDraw(canvas);
    }
}
