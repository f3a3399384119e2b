/*
 * Reopens the screen of a call that is already running; otherwise shows a five-choice dialog. The
 * choices map by index: 0 voice call, 1 video call, 2 multi-person voice call, 3 multi-person
 * video call, 4 create a conference. Every call choice starts with only the conversation target as
 * callee, and a null session from the engine is reported as a call already in progress.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;

//聊天框菜单 - 音视频通话
public class VoipExt extends ConversationExt {

    /**
     * 通话进行中时回到通话；否则选择语音、视频、多人语音、多人视频通话或发起会议。
     * 多人通话先和本聊天的对方开始，再在通话里邀请其他人。
     */
    @ExtContextMenuItem
    public void voip(View itemView, Conversation conversation) {
        AVEngineKit.CallSession ongoing = AVEngineKit.Instance().getCurrentSession();
        // This check runs before the dialog, so the item never starts a second call while a
        // session is active.
        if (ongoing != null) {
            VoipBaseActivity.open(activity, ongoing);
            return;
        }
        String[] items = {"语音通话", "视频通话", "多人语音通话", "多人视频通话", "发起会议"};
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (which == 4) {
                Intent intent = new Intent(activity, CreateConferenceActivity.class);
                // The conference screen gets the whole conversation as a parcelable extra; no call
                // is started here.
                intent.putExtra("conversation", conversation);
                activity.startActivity(intent);
                return;
            }
            List<String> targets = new ArrayList<>(Collections.singletonList(conversation.target));
            // Example: which = 2 gives audioOnly true and, since it is not below 2, goes to
            // startMultiCall. which = 1 gives audioOnly false and goes to startCall.
            boolean audioOnly = which == 0 || which == 2;
            AVEngineKit.CallSession session = which < 2
                    ? AVEngineKit.Instance().startCall(conversation, targets, audioOnly, null)
                    : AVEngineKit.Instance().startMultiCall(conversation, targets, audioOnly, null);
            // The engine returned no session, which is shown to the user as being in a call
            // already.
            if (session == null) {
                Toast.makeText(activity, "正在通话中", Toast.LENGTH_SHORT).show();
                return;
            }
            VoipBaseActivity.open(activity, session);
        }).show();
    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_start_voip;
    }

    @Override
    public String title(Context context) {
        return "音视频通话";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }
}
