/*
 * Chooses the conference screen's fragment for VoipBaseActivity: the multi-call invitation
 * fragment while the session is Incoming, and the conference video fragment in every other state.
 */
package cn.brimetec.chat.kit.voip.conference;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.voip.MultiCallIncomingFragment;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 会议：受邀时是邀请界面，参会后是 ConferenceVideoFragment
 */
public class ConferenceActivity extends VoipBaseActivity {

    @Override
    protected Fragment fragmentFor(AVEngineKit.CallSession session) {
        if (session.getState() == AVEngineKit.CallState.Incoming) {
            return new MultiCallIncomingFragment();
        }
        return new ConferenceVideoFragment();
    }
}
