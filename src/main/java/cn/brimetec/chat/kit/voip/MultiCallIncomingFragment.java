/*
 * Shows the invitation to an incoming multi-party call or conference. It displays the inviter's
 * avatar and a sentence naming either the conference title or the call type, plus a four-column
 * grid of the other participants' names. Accepting answers with the session's own audio-only flag,
 * and hanging up ends the call.
 */
package cn.brimetec.chat.kit.voip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 多人通话或会议的邀请：邀请人、其他成员，接听或挂断
 */
public class MultiCallIncomingFragment extends Fragment {
    ImageView invitorImageView;
    TextView invitorTextView;
    RecyclerView participantRecyclerView;
    ImageView acceptImageView;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.av_multi_incoming, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        UserInfo invitor = ChatManager.Instance().getUserInfo(session.getInitiator(), false);
        Glide.with(this).load(invitor.portrait).placeholder(R.mipmap.avatar_def).into(invitorImageView);
        // A conference shows its title; any other call names voice or video from isAudioOnly.
        if (session.isConference()) {
            invitorTextView.setText(invitor.displayName + " 邀请你参加会议：" + session.getTitle());
        } else {
            invitorTextView.setText(invitor.displayName + " 邀请你加入多人" + (session.isAudioOnly() ? "语音" : "视频") + "通话");
        }
        List<String> others = session.getParticipantIds();
        // The inviter is removed so the grid lists only the other participants. If the inviter is
        // not in the list, remove changes nothing.
        others.remove(session.getInitiator());
        participantRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        participantRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each cell is a plain white TextView built in code, padded by 8 raw pixels on
                // every side.
                TextView item = new TextView(parent.getContext());
                item.setTextColor(Color.WHITE);
                item.setPadding(8, 8, 8, 8);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            // Each cell shows the name that nameOf returns for the participant id at that
            // position.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(VoipBaseActivity.nameOf(others.get(position)));
            }

            @Override
            public int getItemCount() {
                return others.size();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void accept() {
        // Passing the session's own flag answers a voice call as voice and a video call with
        // video.
        session.answerCall(session.isAudioOnly());
    }

    void hangup() {
        session.endCall();
    }
}
