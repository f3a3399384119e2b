/*
 * Input bar for a conversation: a text field with a send button, an emoji panel, a paged "+" panel
 * of extensions, and a switch between typing and a hold-to-talk button. setupConversation must run
 * before any panel action. It stores the fragment and the InputAwareLayout that toggle and
 * collapse use, wires emoji insertion and builds the extension pager. Only one of the emoji and
 * extension panels is shown at a time: opening one hides the other, and tapping the open one goes
 * back to the soft keyboard. Sending hands a TextMessageContent to the fragment and clears the
 * field.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lqr.emoji.EmotionLayout;

import java.lang.reflect.Method;
import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtManager;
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
        // Emoji are inserted at the cursor position rather than appended, so they land where the
        // user is typing.
        emotionLayout.setEmotionSelectedListener(emoji -> editText.getText().insert(editText.getSelectionStart(), emoji));
        setupExts();
    }

    /**
     * The three id arrays are indexed by slot 0..7 on a page. They must stay the same length as
     * EXTS_PER_PAGE and match the slots in conversation_ext_layout.
     */
    private static final int EXTS_PER_PAGE = 8;
    private static final int[] EXT_CONTAINERS = {R.id.container_0, R.id.container_1, R.id.container_2, R.id.container_3,
            R.id.container_4, R.id.container_5, R.id.container_6, R.id.container_7};
    private static final int[] EXT_ICONS = {R.id.icon_0, R.id.icon_1, R.id.icon_2, R.id.icon_3,
            R.id.icon_4, R.id.icon_5, R.id.icon_6, R.id.icon_7};
    private static final int[] EXT_TITLES = {R.id.title_0, R.id.title_1, R.id.title_2, R.id.title_3,
            R.id.title_4, R.id.title_5, R.id.title_6, R.id.title_7};

    /**
     * “+”面板：ConversationExtManager 按会话给出的功能，每页 8 个
     */
    private void setupExts() {
        List<ConversationExt> exts = ConversationExtManager.getInstance().getConversationExts(fragment.getConversation());
        // With no extensions for this conversation, the "+" button is hidden and the pager has
        // zero pages.
        extImageView.setVisibility(exts.isEmpty() ? View.GONE : View.VISIBLE);
        extViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // This is ceiling division: 9 extensions give (9 + 7) / 8 = 2 pages, 8 give 1, and
                // 0 give 0.
                return (exts.size() + EXTS_PER_PAGE - 1) / EXTS_PER_PAGE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(R.layout.conversation_ext_layout, container, false);
                // Fills slots starting at index position * 8 and stops at the end of the list. For
                // example, with 10 extensions page 1 fills only slots 0 and 1 (indices 8 and 9).
                // The remaining slots keep the visibility set in the layout.
                for (int i = 0; i < EXTS_PER_PAGE && position * EXTS_PER_PAGE + i < exts.size(); i++) {
                    ConversationExt ext = exts.get(position * EXTS_PER_PAGE + i);
                    View item = page.findViewById(EXT_CONTAINERS[i]);
                    item.setVisibility(View.VISIBLE);
                    ((ImageView) page.findViewById(EXT_ICONS[i])).setImageResource(ext.iconResId());
                    ((TextView) page.findViewById(EXT_TITLES[i])).setText(ext.title(getContext()));
                    item.setOnClickListener(v -> onExtClick(ext, v));
                }
                // The page view itself is the key object returned here. That is why
                // isViewFromObject compares by identity and destroyItem removes the object as a
                // View.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 调用该功能带 @ExtContextMenuItem 的 (View, Conversation) 方法
     */
    private void onExtClick(ConversationExt ext, View itemView) {
        // onBind hands the fragment to the extension before its action method is invoked by
        // reflection.
        ext.onBind(fragment);
        // Only the first public method carrying @ExtContextMenuItem is invoked, and it must accept
        // (View, Conversation). If invoke throws, the exception is only printed. getMethods
        // returns methods in no set order, so an extension should declare a single such method.
        for (Method method : ext.getClass().getMethods()) {
            if (method.isAnnotationPresent(ExtContextMenuItem.class)) {
                try {
                    method.invoke(ext, itemView, fragment.getConversation());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // The panels and keyboard are collapsed after every extension tap, whether or not a method
        // was found or succeeded.
        collapse();
    }

    /**
     * 切换文字输入和按住说话
     */
    public void showRecordPanel(View view) {
        // A visible hold-to-talk button means voice mode is on, and the call flips to the other
        // mode. The keyboard and panels are collapsed only when entering voice mode.
        boolean recording = audioButton.getVisibility() == View.VISIBLE;
        audioButton.setVisibility(recording ? View.GONE : View.VISIBLE);
        editText.setVisibility(recording ? View.VISIBLE : View.GONE);
        if (!recording) {
            collapse();
        }
    }

    public void onInputTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty, the same rule sendMessage uses.
        boolean hasText = s.toString().trim().length() > 0;
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        PagerAdapter extAdapter = extViewPager.getAdapter();
        // A missing adapter is not treated as "no extensions", so before setup the "+" visibility
        // depends only on the text.
        boolean noExts = extAdapter != null && extAdapter.getCount() == 0;
        extImageView.setVisibility(hasText || noExts ? View.GONE : View.VISIBLE);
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
        // Tapping the icon of the panel that is already open returns to the soft keyboard.
        // Otherwise both panels are hidden first, so only the requested one ends up shown.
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
        // Blank input sends nothing. Non-blank content is sent untrimmed, keeping its leading and
        // trailing spaces.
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
        // Leaves voice mode first so the restored text is visible in the field.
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
