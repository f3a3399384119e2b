/*
 * Builds a settings row entirely in code from XML attributes: a horizontal row holding an optional
 * start icon, a title that stretches over the spare width, a single-line description, a red count
 * badge, an optional end icon and an optional arrow, with a thin divider added below the row.
 * Every size is a dp or sp value multiplied by the screen density at construction time. After
 * construction only the description text and the badge count change, through setDesc and
 * setBadgeCount.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * 设置项：左图标、标题、右侧说明 / 角标 / 图标和箭头，底部分割线（属性见 R.styleable.OptionItemView）
 */
public class OptionItemView extends LinearLayout {

    private final TextView titleTextView;
    /**
     * Kept as fields, unlike the icons and arrow, because the public setters update them after the
     * layout is built.
     */
    private final TextView descTextView;
    private final TextView badgeTextView;

    public OptionItemView(Context context) {
        this(context, null);
    }

    /**
     * Attribute defaults are: title #333333 at 15sp, description #999999 at 13sp, no icons, a
     * badge of 0 and therefore hidden, the arrow shown, and a full-width divider. With attrs null,
     * every attribute takes its default.
     */
    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        // The horizontal padding is 15dp. For example, a density of 3 gives 45px on each side, and
        // the same value feeds the divider's left margin below.
        int padding = (int) (15 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (50 * density));
        row.setPadding(padding, 0, padding, 0);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView startImageView = new ImageView(context);
        titleTextView = new TextView(context);
        descTextView = new TextView(context);
        badgeTextView = new TextView(context);
        ImageView endImageView = new ImageView(context);
        TextView arrowTextView = new TextView(context);
        View divider = new View(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        // A value of 0 means the attribute is absent, and the icon steps below test for it to skip
        // adding that ImageView.
        int start = a.getResourceId(R.styleable.OptionItemView_start_src, 0);
        int end = a.getResourceId(R.styleable.OptionItemView_end_src, 0);
        titleTextView.setText(a.getString(R.styleable.OptionItemView_title));
        titleTextView.setTextColor(a.getColor(R.styleable.OptionItemView_title_color, Color.parseColor("#333333")));
        // The fallback is already in pixels (15 × scaledDensity), so the size is set as
        // COMPLEX_UNIT_PX, which is the unit getDimension returns.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.OptionItemView_title_size, 15 * getResources().getDisplayMetrics().scaledDensity));
        descTextView.setText(a.getString(R.styleable.OptionItemView_desc));
        descTextView.setTextColor(a.getColor(R.styleable.OptionItemView_desc_color, Color.parseColor("#999999")));
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.OptionItemView_desc_size, 13 * getResources().getDisplayMetrics().scaledDensity));
        int badge = a.getInt(R.styleable.OptionItemView_badge_count, 0);
        boolean arrow = a.getBoolean(R.styleable.OptionItemView_show_arrow_indicator, true);
        boolean alignToTitle = a.getBoolean(R.styleable.OptionItemView_divider_align_to_title, false);
        // Recycled only after every value is read, because the TypedArray must not be touched
        // afterwards.
        a.recycle();

        int icon = (int) (24 * density);
        if (start != 0) {
            startImageView.setImageResource(start);
            LayoutParams params = new LayoutParams(icon, icon);
            params.rightMargin = (int) (10 * density);
            row.addView(startImageView, params);
        }
        // Zero width with weight 1 makes the title take all the leftover width. This pushes the
        // description, badge, end icon and arrow to the right edge.
        row.addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descTextView.setGravity(Gravity.END);
        descTextView.setSingleLine(true);
        row.addView(descTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        badgeTextView.setTextColor(Color.WHITE);
        badgeTextView.setBackgroundColor(Color.parseColor("#F44336"));
        badgeTextView.setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        // Sets the text and visibility before the badge is added, so a count of 0 or less leaves
        // it GONE from the start.
        setBadgeCount(badge);
        row.addView(badgeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (end != 0) {
            endImageView.setImageResource(end);
            row.addView(endImageView, new LayoutParams(icon, icon));
        }
        if (arrow) {
            arrowTextView.setText("›");
            arrowTextView.setTextColor(Color.parseColor("#999999"));
            // Unlike the title and description, this size uses the plain setTextSize overload,
            // which reads 18 as sp.
            arrowTextView.setTextSize(18);
            arrowTextView.setPadding((int) (8 * density), 0, 0, 0);
            row.addView(arrowTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Half a dp thick, but at least 1px. Density 1 gives (int) 0.5 = 0, which is raised to 1;
        // density 3 gives (int) 1.5 = 1.
        LayoutParams line = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));
        // When aligned, the margin equals the title's left edge: the padding plus, if there is a
        // start icon, its 24dp width and 10dp right margin. At density 3 that is 45 + 72 + 30 =
        // 147px, or 45px without the icon.
        line.leftMargin = alignToTitle ? padding + (start != 0 ? icon + (int) (10 * density) : 0) : 0;
        addView(divider, line);
    }

    public void setDesc(String desc) {
        descTextView.setText(desc);
    }

    /**
     * Any count above 0 is shown as is, with no upper cap; 0 or below hides the badge.
     */
    public void setBadgeCount(int count) {
        badgeTextView.setText(String.valueOf(count));
        badgeTextView.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
