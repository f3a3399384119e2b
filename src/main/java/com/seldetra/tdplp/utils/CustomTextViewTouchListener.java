/*
 * Touch listener that decides on finger-up whether the touch landed on a ClickableSpan, in which
 * case that span's onClick runs, or elsewhere, in which case the supplied click listener runs.
 * findSpan maps the touch point to a character offset through the TextView's Layout. Every touch
 * event on a TextView is consumed.
 */
package com.seldetra.tdplp.utils;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * TextView 的触摸监听：点在可点击文字（如 "展开" / "收起"）上时交给那段文字处理，
 * 点在其余地方时当作整个 TextView 的点击，调用传入的 OnClickListener
 */
public class CustomTextViewTouchListener implements View.OnTouchListener {

    private final View.OnClickListener clickListener;

    public CustomTextViewTouchListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Views that are not TextViews get false, which leaves their normal touch handling in
        // place.
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) v;
        // Only ACTION_UP triggers a click, with no movement threshold, so a drag that ends over
        // the text still counts as a tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ClickableSpan span = findSpan(textView, event);
            if (span != null) {
                span.onClick(textView);
            } else if (clickListener != null) {
                // With a null listener, taps outside any span do nothing.
                clickListener.onClick(textView);
            }
        }
        // 其余事件也吃掉，避免 LinkMovementMethod 再处理一次
        return true;
    }

    // 找出手指下的 ClickableSpan，没有时返回 null
    private ClickableSpan findSpan(TextView textView, MotionEvent event) {
        CharSequence text = textView.getText();
        Layout layout = textView.getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll offset.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        // getLineForVertical clamps its result, so a touch below the last line maps to the last
        // line.
        int line = layout.getLineForVertical(y);
        // 点在行尾之后的空白处不算点到文字
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap at the offset, only the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
