/*
 * Draws a TextView whose text is cut to a line limit, with an ellipsis and an optional clickable
 * expand label, and switches to the full text with an optional collapse label. Settings come from
 * XML attributes or setters. Every setter, every width change and every tap on a label goes
 * through refresh, which measures the original text with StaticLayout at the available width and
 * rebuilds the displayed text. The state is just originalText plus the expanded flag.
 */
package cn.brimetec.chat.kit.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.brimetec.chat.kit.R;

/**
 * 可展开 / 收起的文字：超过 maxLines 行时只显示前几行，末尾加 "...展开"，
 * 点 "展开" 显示全文并在末尾加 "收起"，点 "收起" 回到折叠
 * 用法：initWidth(宽度) → setMaxLines(行数) → setAppendText(true) → setCloseText(文字)
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int DEFAULT_MAX_LINES = 3;
    private static final int DEFAULT_COLOR = 0xFF2E9BFF;

    // 收起时最多几行；父类构造里会调 setMaxLines，所以这里不写初始值
    private int maxLineCount;
    // 用来算换行的宽度（px），0 表示用 View 自己的宽度
    private int initWidth;
    /**
     * When false, no label is added, so a collapsed view cannot be expanded by a tap.
     */
    private boolean appendText = true;
    /**
     * Set only from XML here. When false, the expanded text gets no collapse label.
     */
    private boolean collapseEnable = true;
    private boolean underlineEnable;
    private CharSequence expandText = "展开";
    private CharSequence collapseText = "收起";
    private CharSequence ellipsizeText = "...";
    private int expandTextColor = DEFAULT_COLOR;
    private int collapseTextColor = DEFAULT_COLOR;

    private CharSequence originalText;
    /**
     * Flipped only by a label's click span, and reset to false by setCloseText.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
            // The default is whatever super already stored through the overridden setMaxLines, for
            // example from android:maxLines.
            maxLineCount = a.getInt(R.styleable.ExpandTextView_maxLineCount, maxLineCount);
            collapseEnable = a.getBoolean(R.styleable.ExpandTextView_collapseEnable, true);
            underlineEnable = a.getBoolean(R.styleable.ExpandTextView_underlineEnable, false);
            expandTextColor = a.getColor(R.styleable.ExpandTextView_expandTextColor, DEFAULT_COLOR);
            collapseTextColor = a.getColor(R.styleable.ExpandTextView_collapseTextColor, DEFAULT_COLOR);
            if (a.hasValue(R.styleable.ExpandTextView_expandText)) {
                expandText = a.getText(R.styleable.ExpandTextView_expandText);
            }
            if (a.hasValue(R.styleable.ExpandTextView_collapseText)) {
                collapseText = a.getText(R.styleable.ExpandTextView_collapseText);
            }
            if (a.hasValue(R.styleable.ExpandTextView_ellipsizeText)) {
                ellipsizeText = a.getText(R.styleable.ExpandTextView_ellipsizeText);
            }
            a.recycle();
        }
        // Zero, a negative value or Integer.MAX_VALUE (no real limit) falls back to 3 lines.
        if (maxLineCount <= 0 || maxLineCount == Integer.MAX_VALUE) {
            maxLineCount = DEFAULT_MAX_LINES;
        }
        // A transparent highlight keeps the tapped label from being painted with a selection
        // background.
        setHighlightColor(Color.TRANSPARENT);
        // 布局里写的 text 也按折叠处理
        if (getText() != null && getText().length() > 0) {
            setCloseText(getText());
        }
    }

    /**
     * 指定计算换行用的宽度（px），要在 setCloseText 之前调用
     */
    public void initWidth(int width) {
        // The width is the whole view's width in pixels; availableWidth subtracts the paddings
        // later.
        initWidth = width;
        refresh();
    }

    /**
     * 收起时最多显示的行数（不交给 TextView 去限制，由这里截断文字）
     */
    @Override
    public void setMaxLines(int maxLines) {
        // super.setMaxLines is never called, so TextView itself keeps no line limit. A value of 0
        // or less makes refresh show the full text uncut.
        maxLineCount = maxLines;
        refresh();
    }

    /**
     * 是否在末尾追加 "展开" / "收起"；为 false 时折叠后只显示省略号
     */
    public void setAppendText(boolean appendText) {
        this.appendText = appendText;
        refresh();
    }

    /**
     * 设置文字，以折叠状态显示
     */
    public void setCloseText(CharSequence text) {
        // Null is stored as an empty string so refresh can go on. Text set through a plain setText
        // skips this method and is replaced on the next refresh.
        originalText = text == null ? "" : text;
        expanded = false;
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 没有指定宽度时，宽度变了要重新截断；放到布局之后再设文字
        if (initWidth <= 0 && w != oldw && originalText != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private int availableWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        // Compound padding includes any side drawables. Example: a 300 px view with 16 px compound
        // padding on each side leaves 268 px for text.
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses the view's own paint, line spacing and font padding, so the line count matches what
        // the TextView will draw.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void refresh() {
        // 父类构造过程中也会走到这里，那时还没有文字
        if (originalText == null) {
            return;
        }
        int width = availableWidth();
        // Width is 0 or less before the first layout when no initWidth was given.
        if (width <= 0 || maxLineCount <= 0) {
            // 还不知道宽度，先显示全文，等 onSizeChanged
            setText(originalText);
            return;
        }
        Layout layout = makeLayout(originalText, width);
        // Text that fits is shown plain with no label, whatever the expanded flag says.
        if (layout.getLineCount() <= maxLineCount) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(originalText);
            // Without the collapse label, an expanded view stays expanded.
            if (appendText && collapseEnable) {
                builder.append(" ");
                appendToggle(builder, collapseText, collapseTextColor);
            }
        } else {
            SpannableStringBuilder suffix = new SpannableStringBuilder(ellipsizeText);
            if (appendText) {
                suffix.append(expandText);
            }
            // Offset just past the last allowed line; this is the first guess for where to cut.
            int end = layout.getLineEnd(maxLineCount - 1);
            // 从第 maxLines 行末往前退，直到加上 "...展开" 还能放进 maxLines 行
            while (end > 0) {
                // Trailing newlines are dropped first, or the ellipsis would start on a new line.
                while (end > 0 && originalText.charAt(end - 1) == '\n') {
                    end--;
                }
                CharSequence test = new SpannableStringBuilder(originalText, 0, end).append(suffix);
                // Example: with maxLines 3, the third line ends at offset 90. If the text up to 90
                // plus "...展开" takes four lines, offsets 89, 88 and so on are tried until it fits
                // in three. Each try builds a new StaticLayout. If end reaches 0, only the suffix
                // remains.
                if (makeLayout(test, width).getLineCount() <= maxLineCount) {
                    break;
                }
                end--;
            }
            // The shown text matches the tested one: the prefix, the ellipsis, then the label only
            // when appendText is true, as in suffix.
            builder.append(originalText, 0, end);
            builder.append(ellipsizeText);
            if (appendText) {
                appendToggle(builder, expandText, expandTextColor);
            }
        }
        // A ClickableSpan only receives taps under LinkMovementMethod, which is set only when it
        // is not already in place.
        if (!(getMovementMethod() instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }

    // 追加可点击的 "展开" / "收起"，点击切换状态
    private void appendToggle(SpannableStringBuilder builder, CharSequence text, final int color) {
        // start marks where the label begins, so the span covers exactly the label text.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click flips the shared expanded flag and rebuilds, so the same code serves
                // both labels.
                expanded = !expanded;
                refresh();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The color is fixed per label; the underline follows the current underlineEnable.
                ds.setColor(color);
                ds.setUnderlineText(underlineEnable);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
