/*
 * Lets a LinkClickListener take taps on URL links before LinkMovementMethod's default handling. On
 * finger up it finds the span under the touch point. If that span is a URLSpan and the listener
 * accepts it, the event is consumed and any selection is cleared.
 */
package cn.brimetec.chat.kit.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击 URLSpan 时先交给 LinkClickListener，返回 true 就消费掉事件；
 * 其他情况（普通 ClickableSpan、listener 返回 false）和 LinkMovementMethod 一样
 */
public class LinkTextViewMovementMethod extends LinkMovementMethod {

    private final LinkClickListener listener;

    public LinkTextViewMovementMethod(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only finger up is intercepted; downs and moves still go to LinkMovementMethod.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            ClickableSpan span = findSpan(widget, buffer, event);
            if (span instanceof URLSpan && listener.onLinkClick(((URLSpan) span).getURL())) {
                Selection.removeSelection(buffer);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    // 找到手指位置上的 ClickableSpan，没有返回 null
    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // The touch position is converted to layout coordinates by removing the padding and adding
        // the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // 点在行尾空白处不算点到链接
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // When spans overlap, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
