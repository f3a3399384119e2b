// Stand-in for the call engine (cn.wildfirechat.avenginekit): calls signalled through the IM client, no media.
package cn.wildfirechat.avenginekit;

import android.content.Context;

import cn.wildfirechat.message.CallSignalMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The call engine. There is no device: no camera, microphone or media stream. A call is a
 * CallSession whose steps travel as transparent CallSignalMessageContent messages through the IM
 * client (invite, answer, bye, add, modify), one to each other participant; mute, speaker,
 * camera, video and screen sharing only set the session's state. When a call the user started
 * ends, its record (CallStartMessageContent: audio only, connect and end time, status) is sent
 * as a normal message into the conversation it was started from. One session at a time; an
 * invite while busy is answered with bye.
 */
public class AVEngineKit {

    /** Invites older than this (ms) are old news when pulled (e.g. a device signing in later). */
    private static final long INVITE_MAX_AGE_MS = 60_000;

    public enum CallState {
        Idle, Outgoing, Incoming, Connected
    }

    public enum CallEndReason {
        /** this user hung up */
        Hangup,
        /** the other side hung up after connecting */
        RemoteHangup,
        /** the other side refused or cancelled before connecting */
        RemoteRefuse,
        /** everyone else left a multi-party call */
        AllLeft
    }

    /** Told of the current session's changes, on the main thread. */
    public interface CallSessionCallback {
        default void didChangeState(CallState state) {
        }

        default void didCallEndWithReason(CallEndReason reason) {
        }

        default void didParticipantJoined(String userId) {
        }

        default void didParticipantLeft(String userId) {
        }

        default void didChangeMode(boolean audioOnly) {
        }
    }

    /** Told of incoming calls (the app opens its call screen). */
    public interface AVEngineCallback {
        void onReceiveCall(CallSession session);
    }

    private static AVEngineKit instance;

    private final AVEngineCallback engineCallback;
    private final ChatManager chatManager = ChatManager.Instance();
    private CallSession currentSession;

    private AVEngineKit(AVEngineCallback engineCallback) {
        this.engineCallback = engineCallback;
    }

    /**
     * Call after ChatManager.init: listens for call signals of the IM client. Called again for the
     * same IM client, it keeps the engine (one listener, one session).
     */
    public static synchronized void init(Context context, AVEngineCallback callback) {
        if (instance != null && instance.chatManager == ChatManager.Instance()) {
            return;
        }
        instance = new AVEngineKit(callback);
        AVEngineKit engine = instance;
        ChatManager.Instance().addOnReceiveSignalListener((messages, hasMore) -> {
            for (Message message : messages) {
                if (message.content instanceof CallSignalMessageContent) {
                    engine.onSignal(message, (CallSignalMessageContent) message.content);
                }
            }
        });
    }

    public static synchronized AVEngineKit Instance() {
        if (instance == null) {
            throw new IllegalStateException("AVEngineKit.init was not called");
        }
        return instance;
    }

    /** The session in progress, or null. */
    public CallSession getCurrentSession() {
        return currentSession;
    }

    /**
     * Calls the targets (one: a one-to-one call; more: a multi-party call). conversation is the
     * chat the call is started from; the call's record goes there when it ends.
     */
    public CallSession startCall(Conversation conversation, List<String> targets, boolean audioOnly,
                                 CallSessionCallback callback) {
        return start(conversation, targets, audioOnly, targets != null && targets.size() > 1, callback);
    }

    /** A multi-party call, even with one target for now (more are invited during the call). */
    public CallSession startMultiCall(Conversation conversation, List<String> targets, boolean audioOnly,
                                      CallSessionCallback callback) {
        return start(conversation, targets, audioOnly, true, callback);
    }

    private CallSession start(Conversation conversation, List<String> targets, boolean audioOnly, boolean multi,
                              CallSessionCallback callback) {
        if (currentSession != null || targets == null || targets.isEmpty()) {
            return null;
        }
        CallSession session = new CallSession(UUID.randomUUID().toString(), me(), conversation, audioOnly,
                multi, false, null);
        session.participantIds.addAll(targets);
        session.callback = callback;
        session.state = CallState.Outgoing;
        currentSession = session;
        for (String target : targets) {
            session.send(target, session.invite(target));
        }
        return session;
    }

    /**
     * Holds a conference of this user (connected at once); participants join by invitation
     * (CallSession.inviteNewParticipants). audience: others join muted as listeners.
     */
    public CallSession startConference(Conversation conversation, String title, String desc, boolean audioOnly,
                                       boolean audience, boolean advanced, CallSessionCallback callback) {
        if (currentSession != null) {
            return null;
        }
        CallSession session = new CallSession(UUID.randomUUID().toString(), me(), conversation, audioOnly,
                true, true, title);
        session.desc = desc;
        session.audience = audience;
        session.advanced = advanced;
        session.callback = callback;
        session.state = CallState.Connected;
        session.connectedTime = System.currentTimeMillis();
        currentSession = session;
        return session;
    }

    private static String me() {
        return ChatManager.Instance().getUserId();
    }

    private void onSignal(Message message, CallSignalMessageContent signal) {
        String from = message.sender;
        CallSession session = currentSession;
        boolean same = session != null && session.callId.equals(signal.callId);
        if (CallSignalMessageContent.ACTION_INVITE.equals(signal.action)) {
            if (System.currentTimeMillis() - message.serverTime > INVITE_MAX_AGE_MS || same) {
                return;
            }
            CallSession incoming = new CallSession(signal.callId, from,
                    new Conversation(Conversation.ConversationType.Single, from, message.conversation.line),
                    signal.audioOnly, signal.multi || signal.conference || signal.participants.size() > 1, signal.conference,
                    signal.title);
            if (session != null) {
                incoming.send(from, new CallSignalMessageContent(signal.callId, CallSignalMessageContent.ACTION_BYE,
                        signal.audioOnly));
                return;
            }
            incoming.participantIds.add(from);
            for (String id : signal.participants) {
                if (!id.equals(me()) && !incoming.participantIds.contains(id)) {
                    incoming.participantIds.add(id);
                }
            }
            incoming.joinedIds.add(from);
            incoming.state = CallState.Incoming;
            currentSession = incoming;
            if (engineCallback != null) {
                engineCallback.onReceiveCall(incoming);
            }
            return;
        }
        if (!same) {
            return;
        }
        switch (signal.action == null ? "" : signal.action) {
            case CallSignalMessageContent.ACTION_ANSWER:
                if (!session.participantIds.contains(from)) {
                    session.participantIds.add(from);
                }
                session.joinedIds.add(from);
                if (session.state == CallState.Outgoing) {
                    session.connect();
                }
                if (session.callback != null) {
                    session.callback.didParticipantJoined(from);
                }
                break;
            case CallSignalMessageContent.ACTION_BYE:
                session.participantIds.remove(from);
                session.joinedIds.remove(from);
                if (!session.multi) {
                    session.end(session.connectedTime > 0 ? CallEndReason.RemoteHangup : CallEndReason.RemoteRefuse);
                } else if (session.participantIds.isEmpty() && !session.conference) {
                    session.end(CallEndReason.AllLeft);
                } else if (session.callback != null) {
                    session.callback.didParticipantLeft(from);
                }
                break;
            case CallSignalMessageContent.ACTION_ADD:
                for (String id : signal.participants) {
                    if (!id.equals(me()) && !session.participantIds.contains(id)) {
                        session.participantIds.add(id);
                    }
                }
                if (session.callback != null) {
                    session.callback.didChangeState(session.state);
                }
                break;
            case CallSignalMessageContent.ACTION_MODIFY:
                if (signal.audioOnly && !session.audioOnly) {
                    session.audioOnly = true;
                    if (session.callback != null) {
                        session.callback.didChangeMode(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** One call: its participants (everyone but this user), state and this device's switches. */
    public class CallSession {
        private final String callId;
        private final String initiator;
        private final Conversation conversation;
        private final boolean multi;
        private final boolean conference;
        private final String title;
        private String desc;
        private boolean audience;
        private boolean advanced;
        private boolean audioOnly;
        private CallState state = CallState.Idle;
        private long connectedTime;
        private long endTime;
        private final List<String> participantIds = new ArrayList<>();
        private final List<String> joinedIds = new ArrayList<>();
        private CallSessionCallback callback;
        private boolean audioMuted;
        private boolean videoMuted;
        private boolean speakerOn;
        private boolean frontCamera = true;
        private boolean screenSharing;

        CallSession(String callId, String initiator, Conversation conversation, boolean audioOnly, boolean multi,
                    boolean conference, String title) {
            this.callId = callId;
            this.initiator = initiator;
            this.conversation = conversation;
            this.audioOnly = audioOnly;
            this.multi = multi;
            this.conference = conference;
            this.title = title;
        }

        public String getCallId() {
            return callId;
        }

        public String getInitiator() {
            return initiator;
        }

        public Conversation getConversation() {
            return conversation;
        }

        public CallState getState() {
            return state;
        }

        public boolean isAudioOnly() {
            return audioOnly;
        }

        public boolean isMulti() {
            return multi;
        }

        public boolean isConference() {
            return conference;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isAudience() {
            return audience;
        }

        public boolean isAdvanced() {
            return advanced;
        }

        /** When the call connected (ms), 0 before. */
        public long getConnectedTime() {
            return connectedTime;
        }

        /** Everyone in the call but this user (invited or joined). */
        public List<String> getParticipantIds() {
            return new ArrayList<>(participantIds);
        }

        /** Those of getParticipantIds who have answered. */
        public List<String> getJoinedIds() {
            return new ArrayList<>(joinedIds);
        }

        public void setCallback(CallSessionCallback callback) {
            this.callback = callback;
        }

        /** Accepts an incoming call; audioOnly: answer a video call with voice only. */
        public void answerCall(boolean audioOnly) {
            if (state != CallState.Incoming) {
                return;
            }
            if (audioOnly) {
                this.audioOnly = true;
            }
            for (String id : participantIds) {
                send(id, new CallSignalMessageContent(callId, CallSignalMessageContent.ACTION_ANSWER, this.audioOnly));
            }
            connect();
        }

        /** Hangs up (also refuses an incoming call or cancels an outgoing one). */
        public void endCall() {
            if (state == CallState.Idle) {
                return;
            }
            for (String id : participantIds) {
                send(id, new CallSignalMessageContent(callId, CallSignalMessageContent.ACTION_BYE, audioOnly));
            }
            end(CallEndReason.Hangup);
        }

        /** Invites more users into the call; the others hear of them. */
        public void inviteNewParticipants(List<String> userIds) {
            List<String> added = new ArrayList<>();
            for (String id : userIds) {
                if (!participantIds.contains(id) && !id.equals(me())) {
                    added.add(id);
                }
            }
            if (added.isEmpty() || state == CallState.Idle) {
                return;
            }
            CallSignalMessageContent add = new CallSignalMessageContent(callId, CallSignalMessageContent.ACTION_ADD, audioOnly);
            add.participants.addAll(added);
            for (String id : participantIds) {
                send(id, add);
            }
            participantIds.addAll(added);
            for (String id : added) {
                send(id, invite(id));
            }
            if (callback != null) {
                callback.didChangeState(state);
            }
        }

        /** Turns a video call into a voice call, for everyone. */
        public void setAudioOnly(boolean audioOnly) {
            if (!audioOnly || this.audioOnly) {
                return;
            }
            this.audioOnly = true;
            for (String id : participantIds) {
                send(id, new CallSignalMessageContent(callId, CallSignalMessageContent.ACTION_MODIFY, true));
            }
            if (callback != null) {
                callback.didChangeMode(true);
            }
        }

        public void muteAudio(boolean mute) {
            audioMuted = mute;
        }

        public boolean isAudioMuted() {
            return audioMuted;
        }

        public void muteVideo(boolean mute) {
            videoMuted = mute;
        }

        public boolean isVideoMuted() {
            return videoMuted;
        }

        public void setSpeakerOn(boolean on) {
            speakerOn = on;
        }

        public boolean isSpeakerOn() {
            return speakerOn;
        }

        public void switchCamera() {
            frontCamera = !frontCamera;
        }

        public boolean isFrontCamera() {
            return frontCamera;
        }

        public void setScreenSharing(boolean sharing) {
            screenSharing = sharing;
        }

        public boolean isScreenSharing() {
            return screenSharing;
        }

        private CallSignalMessageContent invite(String to) {
            CallSignalMessageContent invite = new CallSignalMessageContent(callId, CallSignalMessageContent.ACTION_INVITE, audioOnly);
            invite.multi = multi;
            invite.conference = conference;
            invite.title = title;
            for (String id : participantIds) {
                if (!id.equals(to)) {
                    invite.participants.add(id);
                }
            }
            return invite;
        }

        private void connect() {
            state = CallState.Connected;
            connectedTime = System.currentTimeMillis();
            if (callback != null) {
                callback.didChangeState(state);
            }
        }

        private void end(CallEndReason reason) {
            state = CallState.Idle;
            endTime = System.currentTimeMillis();
            if (currentSession == this) {
                currentSession = null;
            }
            if (initiator.equals(me()) && !conference && conversation != null) {
                CallStartMessageContent record = new CallStartMessageContent();
                record.audioOnly = audioOnly;
                record.connectTime = connectedTime;
                record.endTime = connectedTime > 0 ? endTime : 0;
                record.status = connectedTime > 0 ? CallStartMessageContent.STATUS_ENDED : CallStartMessageContent.STATUS_CANCELED;
                Message message = new Message();
                message.conversation = conversation;
                message.content = record;
                ChatManager.Instance().sendMessage(message, null);
            }
            if (callback != null) {
                callback.didChangeState(state);
                callback.didCallEndWithReason(reason);
            }
        }

        private void send(String to, MessageContent content) {
            Message message = new Message();
            message.conversation = new Conversation(Conversation.ConversationType.Single, to,
                    conversation == null ? 0 : conversation.line);
            message.content = content;
            ChatManager.Instance().sendMessage(message, null);
        }
    }
}
