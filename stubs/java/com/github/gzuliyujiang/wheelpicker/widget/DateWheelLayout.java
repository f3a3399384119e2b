// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Three wheels (year, month, day) for picking a date within a range. The wheels are
 * android.widget.NumberPicker columns; the month and day wheels follow the range and the length
 * of the month. An optional curtain highlights the selected row.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF curtainRect = new RectF();
    private boolean curtainEnabled;
    private float curtainCorner;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        curtainPaint.setColor(0x1A000000);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        setRange(start, end, DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((view, oldValue, newValue) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Limits the choice to start..end (both included) and shows selected, moved into the range.
     */
    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        if (key(start) > key(end)) {
            DateEntity swap = start;
            start = end;
            end = swap;
        }
        this.start = start;
        this.end = end;
        DateEntity shown = selected == null ? start : selected;
        if (key(shown) < key(start)) {
            shown = start;
        } else if (key(shown) > key(end)) {
            shown = end;
        }
        setBounds(yearWheel, start.getYear(), end.getYear(), shown.getYear());
        updateMonthAndDay(shown.getMonth(), shown.getDay());
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        // NumberPicker.setTextColor exists only from Android 10 (API 29), so on older versions
        // this does nothing. On newer ones it colors every row, not only the selected one as the
        // library's wheels do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            yearWheel.setTextColor(color);
            monthWheel.setTextColor(color);
            dayWheel.setTextColor(color);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        updateMonthAndDay(monthWheel.getValue(), dayWheel.getValue());
        if (listener != null) {
            listener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
        }
    }

    /**
     * Fits the month and day wheels to the selected year, keeping the wanted values where the
     * range allows.
     */
    private void updateMonthAndDay(int month, int day) {
        int year = yearWheel.getValue();
        int firstMonth = year == start.getYear() ? start.getMonth() : 1;
        int lastMonth = year == end.getYear() ? end.getMonth() : 12;
        setBounds(monthWheel, firstMonth, lastMonth, month);
        month = monthWheel.getValue();
        int firstDay = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int lastDay = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : daysInMonth(year, month);
        setBounds(dayWheel, firstDay, lastDay, day);
    }

    private static void setBounds(NumberPicker wheel, int min, int max, int value) {
        max = Math.max(min, max);
        // Keep min <= max at every step.
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(value, max)));
        wheel.setWrapSelectorWheel(false);
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (curtainEnabled) {
            // A NumberPicker shows three rows; the selected one is the middle third.
            float rowHeight = getHeight() / 3f;
            curtainRect.set(getPaddingLeft(), rowHeight, getWidth() - getPaddingRight(), 2 * rowHeight);
            canvas.drawRoundRect(curtainRect, curtainCorner, curtainCorner, curtainPaint);
        }
        super.dispatchDraw(canvas);
    }
}
