// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.List;

/**
 * A wheel of items, one of which is selected; items show as their toString(). Built on
 * android.widget.NumberPicker.
 */
public class WheelView extends FrameLayout {
    private final NumberPicker picker;
    private OnWheelChangedListener listener;
    private List<?> data;
    private String[] shown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null) {
                listener.onWheelSelected(this, newValue);
            }
        });
        picker.setOnScrollListener((view, state) -> {
            if (listener != null) {
                listener.onWheelScrollStateChanged(this, state);
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setData(null);
    }

    /**
     * Shows the given items and selects the first. The list is kept: items added to it later show
     * at the next layout, as the wheel draws from its list.
     */
    public void setData(List<?> data) {
        this.data = data;
        shown = null;
        refresh();
    }

    private void refresh() {
        String[] labels;
        if (data == null || data.isEmpty()) {
            labels = new String[] {""};
        } else {
            labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(data.get(i));
            }
        }
        if (java.util.Arrays.equals(labels, shown)) {
            return;
        }
        shown = labels;
        // The old labels must go before the range shrinks, and the new ones come after it grows.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        refresh();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
