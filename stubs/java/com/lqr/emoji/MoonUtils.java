// Stand-in for the LQREmojiLibrary (com.lqr.emoji): only the members this app calls.
package com.lqr.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows chat text. The library would draw its "[name]" stickers as images; this stand-in has no
 * sticker images, so such codes stay plain text (Unicode emoji show as they are).
 */
public final class MoonUtils {

    private MoonUtils() {
    }

    public static void identifyFaceExpression(Context context, TextView textView, String text, int alignment) {
        textView.setText(text);
    }
}
