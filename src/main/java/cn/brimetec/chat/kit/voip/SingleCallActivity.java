/*
 * Chooses the one-to-one screen from the session's audio-only flag at the moment fragmentFor is
 * called: voice when audio-only, video otherwise.
 */
package cn.brimetec.chat.kit.voip;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 一对一通话：语音用 SingleAudioFragment，视频用 SingleVideoFragment（转为语音后换成语音界面）
 */
public class SingleCallActivity extends VoipBaseActivity {

    @Override
    protected Fragment fragmentFor(AVEngineKit.CallSession session) {
        return session.isAudioOnly() ? new SingleAudioFragment() : new SingleVideoFragment();
    }
}
