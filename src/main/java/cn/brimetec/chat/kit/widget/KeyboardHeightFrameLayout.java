/*
 * Fixes its own height to the last keyboard height saved by InputAwareLayout. The height is cached
 * in a static field and kept in shared preferences so it survives restarts. With nothing saved
 * yet, it falls back to 260dp.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 表情、更多（+）面板的容器：高度和最后一次量到的软键盘高度一样，
 * 切换面板和键盘时输入框不会上下跳；还没量到时用默认 260dp
 */
public class KeyboardHeightFrameLayout extends FrameLayout {

    private static final String SP_NAME = "kit_keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";
    private static final int DEFAULT_HEIGHT_DP = 260;

    // 进程内缓存，-1 表示还没从 SP 读过
    private static int keyboardHeight = -1;

    public KeyboardHeightFrameLayout(Context context) {
        super(context);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getKeyboardHeight(getContext());
        // Width measures normally; height is forced to exactly the keyboard height, whatever the
        // parent asked for.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * 最后一次量到的键盘高度（px），没有时返回默认值
     */
    public static int getKeyboardHeight(Context context) {
        if (keyboardHeight < 0) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // A missing entry reads as 0, which also marks the cache as loaded, so preferences are
            // read only once per process.
            keyboardHeight = sp.getInt(KEY_HEIGHT, 0);
        }
        if (keyboardHeight > 0) {
            return keyboardHeight;
        }
        // Example: at density 3 the default is 780 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * InputAwareLayout 量到键盘高度后调用，保存下来下次直接用
     */
    static void setKeyboardHeight(Context context, int height) {
        // Non-positive heights are ignored and an unchanged height skips the write; apply() saves
        // asynchronously.
        if (height <= 0 || height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
    }
}
