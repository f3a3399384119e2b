/*
 * Binds a ConversationInputPanel's fields to its child views by id and wires clicks and text edits
 * on some of them to the panel's handlers. The constructor finds every view and attaches
 * listeners, keeping each listened-to view, plus the TextWatcher, in private fields so unbind can
 * detach exactly what was attached. unbind must be called at most once; it nulls the panel's
 * fields, removes the listeners and the watcher, and throws if the binding was already cleared.
 */
package cn.brimetec.chat.kit.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.lqr.emoji.EmotionLayout;

/**
 * The target field doubles as a flag: non-null means bound, null means unbind has already run.
 */
public class ConversationInputPanel_ViewBinding implements Unbinder {
    private ConversationInputPanel target;

    private View view111;

    private View view236;

    private View view165;

    /**
     * The watcher instance is kept because removeTextChangedListener needs the very object that
     * was added.
     */
    private TextWatcher editTextWatcher;

    private View view167;

    private View view16f;

    private View view268;

    private View view135;

    /**
     * The panel is itself the view its children are looked up under, so it passes itself as both
     * target and source.
     */
    public ConversationInputPanel_ViewBinding(ConversationInputPanel target) {
        this(target, target);
    }

    /**
     * All required ids must be present under source; a missing or wrongly typed view throws
     * IllegalStateException and leaves the fields bound so far in place.
     */
    public ConversationInputPanel_ViewBinding(final ConversationInputPanel target, View source) {
        this.target = target;

        View view;
        target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
        target.disableInputTipTextView = Utils.findRequiredViewAsType(source, R.id.disableInputTipTextView, "field 'disableInputTipTextView'", TextView.class);
        // audioImageView and pttImageView both call showRecordPanel, passing the clicked view so
        // the handler can tell which button was pressed.
        view = Utils.findRequiredView(source, R.id.audioImageView, "field 'audioImageView' and method 'showRecordPanel'");
        target.audioImageView = Utils.castView(view, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
        view111 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRecordPanel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pttImageView, "field 'pttImageView' and method 'showRecordPanel'");
        target.pttImageView = Utils.castView(view, R.id.pttImageView, "field 'pttImageView'", ImageView.class);
        view236 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRecordPanel(p0);
            }
        });
        target.audioButton = Utils.findRequiredViewAsType(source, R.id.audioButton, "field 'audioButton'", Button.class);
        // editText gets no click listener, only a TextWatcher that forwards two of its three
        // callbacks.
        view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
        target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
        view165 = view;
        // onTextChanged passes the text plus start, before and count as Android reports them;
        // beforeTextChanged is left empty, so the panel never sees that step.
        editTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterInputTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(editTextWatcher);
        view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
        target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
        view167 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmotionImageViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.extImageView, "field 'extImageView' and method 'onExtImageViewClick'");
        target.extImageView = Utils.castView(view, R.id.extImageView, "field 'extImageView'", ImageView.class);
        view16f = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtImageViewClick();
            }
        });
        // Because the click is debounced, a rapid second tap on sendButton does not call
        // sendMessage a second time.
        view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
        view268 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
        // The id here is extContainerContainerLayout while the field is extContainerFrameLayout,
        // so renaming either one must keep this mapping.
        target.extContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.extContainerContainerLayout, "field 'extContainerFrameLayout'", KeyboardHeightFrameLayout.class);
        target.extViewPager = Utils.findRequiredViewAsType(source, R.id.conversationExtViewPager, "field 'extViewPager'", ViewPagerFixed.class);
        target.refRelativeLayout = Utils.findRequiredViewAsType(source, R.id.refRelativeLayout, "field 'refRelativeLayout'", RelativeLayout.class);
        target.refEditText = Utils.findRequiredViewAsType(source, R.id.refEditText, "field 'refEditText'", EditText.class);
        // clearRefImageButton has only a handler and no field on the panel; view135 is kept purely
        // so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.clearRefImageButton, "method 'onClearRefImageButtonClick'");
        view135 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearRefImageButtonClick();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call because target was already set to null by the
     * first.
     */
    @Override
    public void unbind() {
        ConversationInputPanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the panel's view fields are null, so any handler still running must not rely
        // on them.
        target.inputContainerLinearLayout = null;
        target.disableInputTipTextView = null;
        target.audioImageView = null;
        target.pttImageView = null;
        target.audioButton = null;
        target.editText = null;
        target.emotionImageView = null;
        target.extImageView = null;
        target.sendButton = null;
        target.emotionContainerFrameLayout = null;
        target.emotionLayout = null;
        target.extContainerFrameLayout = null;
        target.extViewPager = null;
        target.refRelativeLayout = null;
        target.refEditText = null;

        view111.setOnClickListener(null);
        view111 = null;
        view236.setOnClickListener(null);
        view236 = null;
        ((TextView) view165).removeTextChangedListener(editTextWatcher);
        // The watcher is nulled only after removeTextChangedListener has run on the line above;
        // doing it in the other order would leave the old watcher attached to the EditText, still
        // calling into the panel.
        editTextWatcher = null;
        view165 = null;
        view167.setOnClickListener(null);
        view167 = null;
        view16f.setOnClickListener(null);
        view16f = null;
        view268.setOnClickListener(null);
        view268 = null;
        view135.setOnClickListener(null);
        view135 = null;
    }
}
