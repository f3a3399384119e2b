// Stand-in for the LQREmojiLibrary (com.lqr.emoji): only the members this app calls.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The emoji panel of the chat input: a grid of Unicode emoji (the "smileys" block U+1F600 to
 * U+1F637).
 */
public class EmotionLayout extends FrameLayout {
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 56;
    private static final int COLUMNS = 8;

    /** Told which emoji was tapped. */
    public interface OnEmotionSelectedListener {
        void onEmotionSelected(String emoji);
    }

    private OnEmotionSelectedListener listener;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these 56 Unicode characters are offered, with none of the library's image stickers,
        // so the listener always gets an emoji character and never a sticker code.
        String[] emoji = new String[EMOJI_COUNT];
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emoji[i] = new String(Character.toChars(FIRST_EMOJI + i));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new ArrayAdapter<String>(context, 0, emoji) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView
                        ? (TextView) convertView : new TextView(getContext());
                view.setText(getItem(position));
                view.setTextSize(24);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onEmotionSelected(emoji[position]);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEmotionSelectedListener(OnEmotionSelectedListener listener) {
        this.listener = listener;
    }
}
