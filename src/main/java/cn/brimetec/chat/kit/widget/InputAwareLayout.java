/*
 * Decides whether the soft keyboard is showing by comparing the root view with the window's
 * visible frame after each layout. It keeps one attached panel and the keyboard from showing at
 * the same time. Measured transitions and direct showSoftkey or hideSoftkey calls both go through
 * onKeyboardOpen and onKeyboardClose, which notify listeners once per change and hide the panel on
 * open. Measured keyboard heights are stored through KeyboardHeightFrameLayout so that panels
 * match the keyboard's size.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页根布局：感知软键盘的弹出 / 收起，并且可以用一个面板（KeyboardHeightFrameLayout，
 * 如表情、更多）代替键盘显示在输入框下面
 */
public class InputAwareLayout extends LinearLayout {

    public interface OnKeyboardShownListener {
        void onKeyboardShown();
    }

    public interface OnKeyboardHiddenListener {
        void onKeyboardHidden();
    }

    private final List<OnKeyboardShownListener> shownListeners = new ArrayList<>();
    private final List<OnKeyboardHiddenListener> hiddenListeners = new ArrayList<>();

    // 当前显示的面板，没有（或显示的是键盘）时为 null
    private KeyboardHeightFrameLayout currentInput;
    /**
     * The reported state, which direct show or hide calls can set before the next layout;
     * measuredOpen follows only the measurements.
     */
    private boolean keyboardOpen;
    // 上一次从窗口可见区域量出来的键盘状态，只在它变化时才通知
    private boolean measuredOpen;
    private final Rect rect = new Rect();

    public InputAwareLayout(Context context) {
        super(context);
    }

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Checked after each layout pass, so a keyboard change is noticed whenever it causes a
        // relayout.
        checkKeyboard();
    }

    // 根视图高度减去窗口可见区域的底部，超过 100dp 认为是键盘
    private void checkKeyboard() {
        View root = getRootView();
        if (root == null || root.getHeight() == 0) {
            return;
        }
        getWindowVisibleDisplayFrame(rect);
        // Example at density 2.75: a 2340 px root and a visible bottom of 1500 px give 840 px,
        // above the 275 px threshold, so the keyboard counts as open and 840 is saved as its
        // height.
        int height = root.getHeight() - rect.bottom;
        int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                getResources().getDisplayMetrics());
        boolean open = height > threshold;
        // Only a change from the last measurement goes further, so repeated layouts with the
        // keyboard up neither save the height again nor notify again.
        if (open == measuredOpen) {
            return;
        }
        measuredOpen = open;
        if (open) {
            KeyboardHeightFrameLayout.setKeyboardHeight(getContext(), height);
            onKeyboardOpen();
        } else {
            onKeyboardClose();
        }
    }

    private void onKeyboardOpen() {
        // This guard keeps listeners from firing twice when a direct call and the later
        // measurement report the same opening.
        if (keyboardOpen) {
            return;
        }
        keyboardOpen = true;
        // 键盘出来了，面板让位
        hideAttachedInput(true);
        // Iterates over a copy so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnKeyboardShownListener listener : new ArrayList<>(shownListeners)) {
            listener.onKeyboardShown();
        }
    }

    private void onKeyboardClose() {
        if (!keyboardOpen) {
            return;
        }
        keyboardOpen = false;
        for (OnKeyboardHiddenListener listener : new ArrayList<>(hiddenListeners)) {
            listener.onKeyboardHidden();
        }
    }

    /**
     * 显示一个面板代替键盘：先收起键盘，再把面板设为可见；别的面板隐藏
     */
    public void show(EditText editText, KeyboardHeightFrameLayout input) {
        // Only a different panel is hidden; showing the current panel again just keeps it visible.
        if (currentInput != null && currentInput != input) {
            currentInput.setVisibility(View.GONE);
        }
        if (keyboardOpen) {
            hideSoftkey(editText);
        }
        input.setVisibility(View.VISIBLE);
        currentInput = input;
    }

    /**
     * 弹出软键盘，当前面板隐藏
     */
    public void showSoftkey(EditText editText) {
        hideAttachedInput(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Open is reported only when the input method accepts the request; otherwise the next
        // layout measurement decides.
        if (imm != null && imm.showSoftInput(editText, 0)) {
            onKeyboardOpen();
        }
    }

    /**
     * 收起当前的输入方式：键盘开着就收键盘，否则收面板
     */
    public void hideCurrentInput(EditText editText) {
        if (keyboardOpen) {
            hideSoftkey(editText);
        } else {
            hideAttachedInput(true);
        }
    }

    /**
     * 隐藏当前面板（instant 为 false 时也直接隐藏，没有动画）
     */
    public void hideAttachedInput(boolean instant) {
        if (currentInput != null) {
            currentInput.setVisibility(View.GONE);
            currentInput = null;
        }
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public KeyboardHeightFrameLayout getCurrentInput() {
        return currentInput;
    }

    public void addOnKeyboardShownListener(OnKeyboardShownListener listener) {
        shownListeners.add(listener);
    }

    public void addOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        hiddenListeners.add(listener);
    }

    private void hideSoftkey(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Close is reported at once; when the later measurement sees the change, keyboardOpen is
        // already false and onKeyboardClose does nothing.
        onKeyboardClose();
    }
}
