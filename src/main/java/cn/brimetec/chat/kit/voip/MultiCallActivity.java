/*
 * Chooses the screen for a multi-party call: the invitation screen while the call is Incoming,
 * otherwise the voice or video member grid, depending on whether the session is audio-only.
 */
package cn.brimetec.chat.kit.voip;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 多人通话：来电时是邀请界面，接通后是语音或视频的成员格子
 */
public class MultiCallActivity extends VoipBaseActivity {

    @Override
    protected Fragment fragmentFor(AVEngineKit.CallSession session) {
        if (session.getState() == AVEngineKit.CallState.Incoming) {
            return new MultiCallIncomingFragment();
        }
        return session.isAudioOnly() ? new MultiCallAudioFragment() : new MultiCallVideoFragment();
    }
}
