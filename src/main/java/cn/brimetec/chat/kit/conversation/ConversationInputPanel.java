package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lqr.emoji.EmotionLayout;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.message.TextMessageContent;

/**
 * 会话输入框：文字、表情、“+”面板，有文字时显示发送按钮
 */
public class ConversationInputPanel extends FrameLayout {
    LinearLayout inputContainerLinearLayout;
    TextView disableInputTipTextView;
    ImageView audioImageView;
    ImageView pttImageView;
    Button audioButton;
    EditText editText;
    ImageView emotionImageView;
    ImageView extImageView;
    Button sendButton;
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    EmotionLayout emotionLayout;
    KeyboardHeightFrameLayout extContainerFrameLayout;
    ViewPagerFixed extViewPager;
    RelativeLayout refRelativeLayout;
    EditText refEditText;

    private ConversationFragment fragment;
    private InputAwareLayout rootLinearLayout;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        ButterKnife.bind(this);
    }

    public void setupConversation(ConversationFragment fragment) {
        this.fragment = fragment;
        this.rootLinearLayout = fragment.rootLinearLayout;
        emotionLayout.setEmotionSelectedListener(emoji -> editText.getText().insert(editText.getSelectionStart(), emoji));
    }

    /**
     * 切换文字输入和按住说话
     */
    public void showRecordPanel(View view) {
        boolean recording = audioButton.getVisibility() == View.VISIBLE;
        audioButton.setVisibility(recording ? View.GONE : View.VISIBLE);
        editText.setVisibility(recording ? View.VISIBLE : View.GONE);
        if (!recording) {
            collapse();
        }
    }

    public void onInputTextChanged(CharSequence s, int start, int before, int count) {
        boolean hasText = s.toString().trim().length() > 0;
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        extImageView.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    public void afterInputTextChanged(Editable editable) {
    }

    public void onEmotionImageViewClick() {
        toggle(emotionContainerFrameLayout);
    }

    public void onExtImageViewClick() {
        toggle(extContainerFrameLayout);
    }

    private void toggle(KeyboardHeightFrameLayout panel) {
        if (panel.getVisibility() == View.VISIBLE) {
            rootLinearLayout.showSoftkey(editText);
        } else {
            emotionContainerFrameLayout.setVisibility(View.GONE);
            extContainerFrameLayout.setVisibility(View.GONE);
            rootLinearLayout.show(editText, panel);
        }
    }

    /**
     * 收起键盘和面板
     */
    public void collapse() {
        rootLinearLayout.hideCurrentInput(editText);
        emotionContainerFrameLayout.setVisibility(View.GONE);
        extContainerFrameLayout.setVisibility(View.GONE);
    }

    public void sendMessage() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        fragment.sendMessage(new TextMessageContent(content));
        editText.setText("");
    }

    /**
     * 设置输入框文字，光标移到末尾
     */
    public void setInputText(String text) {
        if (audioButton.getVisibility() == View.VISIBLE) {
            showRecordPanel(audioImageView);
        }
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public void onClearRefImageButtonClick() {
        refEditText.setText("");
        refRelativeLayout.setVisibility(View.GONE);
    }
}
