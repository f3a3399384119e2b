/*
 * Collects a conference's title, description and switches, starts the conference through
 * AVEngineKit, hands the returned session to VoipBaseActivity.open, and then closes itself. The
 * create button stays disabled until the title has non-blank text. The large-conference switch
 * forces and locks the audience switch.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;

/**
 * 发起会议：标题（必填，空标题时“创建”不可点）、描述，开启视频、观众模式、大规模会议（须观众模式）；
 * extra "conversation"：从哪个聊天发起
 */
public class CreateConferenceActivity extends WfcBaseActivity {
    FixedTextInputEditText titleEditText;
    FixedTextInputEditText descEditText;
    SwitchMaterial videoSwitch;
    SwitchMaterial audienceSwitch;
    SwitchMaterial advancedSwitch;
    Button createButton;

    @Override
    protected int contentLayout() {
        return R.layout.conference_create_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("发起会议");
        // Disabled at start because the title begins empty; the title watcher enables it.
        createButton.setEnabled(false);
    }

    void conferenceTitleChannelName(Editable editable) {
        // The text is trimmed first, so a title of only spaces keeps the button disabled.
        createButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
    }

    void conferenceDescChannelName(Editable editable) {
        // 描述可为空
    }

    void advancedChecked(CompoundButton compoundButton, boolean checked) {
        // 大规模会议只能以观众模式进行
        if (checked) {
            audienceSwitch.setChecked(true);
        }
        // Turning large scale on checks and locks audience mode; turning it off unlocks the switch
        // but leaves it checked.
        audienceSwitch.setEnabled(!checked);
    }

    void onClickCreateBtn() {
        // The title is checked again here because getText can be null and the click does not rely
        // on the button state alone.
        String title = titleEditText.getText() == null ? "" : titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入会议标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String desc = descEditText.getText() == null ? "" : descEditText.getText().toString().trim();
        // Null when the activity was started without this extra.
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        AVEngineKit.CallSession session = AVEngineKit.Instance().startConference(conversation, title, desc,
                !videoSwitch.isChecked(), audienceSwitch.isChecked(), advancedSwitch.isChecked(), null);
        // A null session is reported to the user as being already in a call, and this screen stays
        // open.
        if (session == null) {
            Toast.makeText(this, "正在通话中", Toast.LENGTH_SHORT).show();
            return;
        }
        VoipBaseActivity.open(this, session);
        finish();
    }
}
