// Stand-in for the IM client library (cn.wildfirechat): the IM client the app and the chat kit call.
package cn.wildfirechat.remote;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The IM client. Messages are kept in this device's SQLite database and exchanged with the IM
 * server over HTTP with the user's IM token: sendMessage posts im/message/send; while connected a
 * background thread posts im/message/pull every 500 ms and hands new messages to the
 * OnReceiveMessageListeners on the main thread; user profiles come from im/user/get.
 */
public class ChatManager {

    /** sendMessage without a connected user. */
    public static final int ERROR_NOT_CONNECTED = -1;
    /** The server could not be reached or answered with an HTTP error. */
    public static final int ERROR_NETWORK = -2;
    /** The server's answer could not be read. */
    public static final int ERROR_BAD_REPLY = -3;
    /** The message has no conversation, target or content. */
    public static final int ERROR_INVALID_MESSAGE = -4;
    // The server's own refusals are passed on as its codes: 2 invalid parameter,
    // 4 target does not exist, 7 IM token invalid.

    private static final long POLL_INTERVAL_MS = 500;
    private static final long USER_INFO_MAX_AGE_MS = 60_000;

    private static ChatManager instance;

    private final Application application;
    private final String serverUrl;
    private final ImHttp http;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor(daemon("wfc-send"));
    private final ExecutorService userExecutor = Executors.newSingleThreadExecutor(daemon("wfc-user"));
    private final ScheduledExecutorService pollExecutor =
            Executors.newSingleThreadScheduledExecutor(daemon("wfc-poll"));

    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<OnSendMessageListener> sendListeners = new CopyOnWriteArrayList<>();
    private final List<OnUserInfoUpdateListener> userInfoListeners = new CopyOnWriteArrayList<>();
    private final List<OnReceiveMessageListener> signalListeners = new CopyOnWriteArrayList<>();

    private final Map<String, CachedUser> users = new ConcurrentHashMap<>();
    private final Set<String> queuedUserIds = new LinkedHashSet<>();    // guarded by itself
    private final Set<String> fetchingUserIds = new HashSet<>();        // guarded by queuedUserIds

    private MessageStore store;
    private String clientId;
    private volatile Session session;       // null while disconnected
    private ScheduledFuture<?> pollTask;
    private volatile boolean closed;

    /** The signed-in user and token of one connect() call. */
    private static final class Session {
        final String userId;
        final String token;

        Session(String userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }

    private static final class CachedUser {
        final UserInfo info;
        final long fetchedAt;

        CachedUser(UserInfo info, long fetchedAt) {
            this.info = info;
            this.fetchedAt = fetchedAt;
        }
    }

    private ChatManager(Application application, String serverUrl) {
        this.application = application;
        this.serverUrl = serverUrl;
        this.http = new ImHttp(serverUrl);
    }

    /**
     * Binds the client to the application and the IM server. Called again with another
     * Application (a new process, or a new test), it replaces the instance: the old one
     * disconnects and stops its threads.
     */
    public static synchronized void init(Application application, String serverUrl) {
        if (instance != null && instance.application == application && instance.serverUrl.equals(serverUrl)) {
            return;
        }
        if (instance != null) {
            instance.close();
        }
        instance = new ChatManager(application, serverUrl);
    }

    public static synchronized ChatManager Instance() {
        if (instance == null) {
            throw new IllegalStateException("ChatManager.init was not called");
        }
        return instance;
    }

    /** This install's client id, made once and kept. */
    public synchronized String getClientId() {
        if (clientId == null) {
            SharedPreferences sp = application.getSharedPreferences("wildfirechat", Context.MODE_PRIVATE);
            clientId = sp.getString("clientId", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString();
                sp.edit().putString("clientId", clientId).apply();
            }
        }
        return clientId;
    }

    // ---- connection

    /**
     * Signs the user in with the IM token and starts pulling messages. Connecting again with the
     * same user and token changes nothing; another user or token starts afresh (the user cache
     * is emptied). Returns false for a blank user id or token.
     */
    public synchronized boolean connect(String userId, String token) {
        if (closed || userId == null || userId.isEmpty() || token == null || token.isEmpty()) {
            return false;
        }
        Session current = session;
        if (current != null && current.userId.equals(userId) && current.token.equals(token)) {
            return true;
        }
        stopSession();
        Session started = new Session(userId, token);
        session = started;
        pollTask = pollExecutor.scheduleWithFixedDelay(() -> poll(started), 0, POLL_INTERVAL_MS,
                TimeUnit.MILLISECONDS);
        userExecutor.execute(() -> prefetchUsers(started));
        return true;
    }

    /**
     * Stops pulling and signs the user out. clearSession: also delete this user's messages on
     * this device. (disablePush has no effect: there is no push.)
     */
    public synchronized void disconnect(boolean disablePush, boolean clearSession) {
        Session ended = session;
        stopSession();
        if (clearSession && ended != null) {
            store().deleteOwner(ended.userId);
        }
    }

    /** The connected user's id, or null. */
    public String getUserId() {
        Session current = session;
        return current == null ? null : current.userId;
    }

    private void stopSession() {
        if (pollTask != null) {
            pollTask.cancel(false);
            pollTask = null;
        }
        session = null;
        users.clear();
        synchronized (queuedUserIds) {
            queuedUserIds.clear();
        }
    }

    private synchronized void close() {
        closed = true;
        stopSession();
        sendExecutor.shutdownNow();
        userExecutor.shutdownNow();
        pollExecutor.shutdownNow();
        receiveListeners.clear();
        sendListeners.clear();
        userInfoListeners.clear();
        signalListeners.clear();
        if (store != null) {
            store.close();
            store = null;
        }
    }

    private synchronized MessageStore store() {
        if (closed) {
            throw new IllegalStateException("this ChatManager was replaced by a newer init()");
        }
        if (store == null) {
            store = new MessageStore(application);
        }
        return store;
    }

    // ---- listeners

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    /** Told of received transparent messages (call signalling), which are not saved. */
    public void addOnReceiveSignalListener(OnReceiveMessageListener listener) {
        if (listener != null && !signalListeners.contains(listener)) {
            signalListeners.add(listener);
        }
    }

    public void addSendMessageListener(OnSendMessageListener listener) {
        if (listener != null && !sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    public void removeSendMessageListener(OnSendMessageListener listener) {
        sendListeners.remove(listener);
    }

    public void addOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        if (listener != null && !userInfoListeners.contains(listener)) {
            userInfoListeners.add(listener);
        }
    }

    public void removeOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        userInfoListeners.remove(listener);
    }

    // ---- sending

    /**
     * Sends message.content to message.conversation. The message is saved at once (direction
     * Send, status Sending, sender = this user, serverTime = now) and callback.onPrepare and the
     * OnSendMessageListeners' onSendPrepare run before this returns; the server's answer then
     * sets status Sent (with messageUid and the server's serverTime) or Send_Failure, and
     * onSuccess / onFail and onSendSuccess / onSendFail run on the main thread.
     * A message that is already saved (messageId of an existing row, e.g. a failed one) is sent
     * again in the same row: this is the retry. callback may be null.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        Session current = session;
        if (message.content != null && message.content.isTransparent()) {
            sendTransparent(current, message);
            return;
        }
        long now = System.currentTimeMillis();
        message.direction = MessageDirection.Send;
        message.status = MessageStatus.Sending;
        message.serverTime = now;
        boolean valid = message.conversation != null && message.conversation.type != null
                && message.conversation.target != null && !message.conversation.target.isEmpty()
                && message.content != null;
        int refusal = 0;
        if (!valid) {
            refusal = ERROR_INVALID_MESSAGE;
        } else if (current == null) {
            refusal = ERROR_NOT_CONNECTED;
        }
        JsonObject body = null;
        if (refusal == 0) {
            message.sender = current.userId;
            message.messageUid = 0;
            try {
                if (message.messageId > 0 && store().get(current.userId, message.messageId) != null) {
                    store().update(current.userId, message);
                } else {
                    message.messageId = store().insert(current.userId, message);
                }
            } catch (RuntimeException e) {
                refusal = ERROR_INVALID_MESSAGE;
            }
            body = new JsonObject();
            body.addProperty("clientId", getClientId());
            body.add("conversation", conversationJson(message.conversation));
            body.add("content", message.content.toJson(false));
        }
        if (callback != null) {
            callback.onPrepare(message.messageId, now);
        }
        for (OnSendMessageListener listener : sendListeners) {
            listener.onSendPrepare(message, now);
        }
        if (refusal != 0) {
            int code = refusal;
            postMain(() -> deliverSendResult(message, callback, code, 0, 0));
            return;
        }
        JsonObject request = body;
        try {
            sendExecutor.execute(() -> post(current, message, callback, request));
        } catch (RejectedExecutionException e) {
            finishSend(current, message, callback, ERROR_NETWORK, 0, 0);
        }
    }

    /** A transparent message: posted as it is, not saved, no listeners told. */
    private void sendTransparent(Session current, Message message) {
        if (current == null || message.conversation == null || message.conversation.type == null
                || message.conversation.target == null) {
            return;
        }
        message.sender = current.userId;
        JsonObject body = new JsonObject();
        body.addProperty("clientId", getClientId());
        body.add("conversation", conversationJson(message.conversation));
        body.add("content", message.content.toJson(false));
        try {
            sendExecutor.execute(() -> {
                try {
                    http.post("im/message/send", body, current.token);
                } catch (IOException | RuntimeException e) {
                    // a lost signal: the call engine's peers time out or hang up themselves
                }
            });
        } catch (RejectedExecutionException e) {
            // the client is closing
        }
    }

    private void post(Session sender, Message message, SendMessageCallback callback, JsonObject body) {
        int code;
        long uid = 0;
        long time = 0;
        try {
            JsonObject reply = http.post("im/message/send", body, sender.token);
            code = ImHttp.code(reply);
            if (code == 0) {
                JsonObject result = reply.getAsJsonObject("result");
                uid = result.get("messageUid").getAsLong();
                time = result.get("timestamp").getAsLong();
                if (uid <= 0) {
                    code = ERROR_BAD_REPLY;
                }
            }
        } catch (IOException e) {
            code = ERROR_NETWORK;
        } catch (RuntimeException e) {
            code = ERROR_BAD_REPLY;
        }
        finishSend(sender, message, callback, code, uid, time);
    }

    private void finishSend(Session sender, Message message, SendMessageCallback callback, int code,
                            long uid, long time) {
        try {
            store().updateSendResult(sender.userId, message.messageId,
                    code == 0 ? MessageStatus.Sent : MessageStatus.Send_Failure, uid, time);
        } catch (RuntimeException e) {
            // the database is gone (the client was replaced); the callbacks are dropped below too
        }
        postMain(() -> deliverSendResult(message, callback, code, uid, time));
    }

    private void deliverSendResult(Message message, SendMessageCallback callback, int code, long uid, long time) {
        if (code == 0) {
            message.status = MessageStatus.Sent;
            message.messageUid = uid;
            message.serverTime = time;
            if (callback != null) {
                callback.onSuccess(uid, time);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendSuccess(message);
            }
        } else {
            message.status = MessageStatus.Send_Failure;
            if (callback != null) {
                callback.onFail(code);
            }
            for (OnSendMessageListener listener : sendListeners) {
                listener.onSendFail(message, code);
            }
        }
    }

    // ---- local messages and conversations

    /**
     * Up to count saved messages of the conversation, oldest first: the newest ones when
     * fromIndex is 0, otherwise those older than the message whose messageId is fromIndex (pass
     * the first loaded message's messageId to load the page before it). Empty while disconnected.
     */
    public List<Message> getMessages(Conversation conversation, long fromIndex, int count) {
        Session current = session;
        if (current == null || conversation == null || conversation.type == null || conversation.target == null) {
            return new ArrayList<>();
        }
        return store().messages(current.userId, conversation, fromIndex, count);
    }

    /** The saved message with this messageId, or null. */
    public Message getMessage(long messageId) {
        Session current = session;
        return current == null ? null : store().get(current.userId, messageId);
    }

    /**
     * The connected user's conversations (those with saved messages), newest first, limited to
     * the given types and lines (null or empty: all).
     */
    public List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        Session current = session;
        List<ConversationInfo> result = new ArrayList<>();
        if (current == null) {
            return result;
        }
        for (ConversationInfo info : store().conversations(current.userId)) {
            info.isTop = flag(current, "top", info.conversation);
            info.isSilent = flag(current, "silent", info.conversation);
            boolean typeOk = types == null || types.isEmpty() || types.contains(info.conversation.type);
            boolean lineOk = lines == null || lines.isEmpty() || lines.contains(info.conversation.line);
            if (typeOk && lineOk) {
                result.add(info);
            }
        }
        result.sort((a, b) -> Boolean.compare(b.isTop, a.isTop));     // stable: top ones first
        return result;
    }

    // ---- conversation settings (kept on this device)

    /** The conversation with its settings (isTop, isSilent); lastMessage is not filled in. */
    public ConversationInfo getConversation(Conversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.conversation = conversation;
        Session current = session;
        if (current != null && conversation != null) {
            info.isTop = flag(current, "top", conversation);
            info.isSilent = flag(current, "silent", conversation);
        }
        return info;
    }

    /** Sticks the conversation to the top of the list (or not). */
    public void setConversationTop(Conversation conversation, boolean top) {
        setFlag("top", conversation, top);
    }

    /** Mutes the conversation's notifications (or not). */
    public void setConversationSilent(Conversation conversation, boolean silent) {
        setFlag("silent", conversation, silent);
    }

    /** Seconds after which read messages of the secret chat with target are burnt; 0: never. */
    public int getSecretChatBurnTime(String target) {
        Session current = session;
        return current == null ? 0 : settings().getInt("burn/" + current.userId + "/" + target, 0);
    }

    public void setSecretChatBurnTime(String target, int seconds) {
        Session current = session;
        if (current != null) {
            settings().edit().putInt("burn/" + current.userId + "/" + target, seconds).apply();
        }
    }

    /** The alias this user gave another user on this device, or "". */
    public String getFriendAlias(String userId) {
        Session current = session;
        return current == null ? "" : settings().getString("alias/" + current.userId + "/" + userId, "");
    }

    public void setFriendAlias(String userId, String alias) {
        Session current = session;
        if (current != null) {
            settings().edit().putString("alias/" + current.userId + "/" + userId, alias == null ? "" : alias).apply();
        }
    }

    /** The conversation's saved messages whose digest contains the keyword, oldest first. */
    public List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> found = new ArrayList<>();
        for (Message message : getMessages(conversation, 0, Integer.MAX_VALUE)) {
            if (keyword != null && !keyword.isEmpty() && message.digest().contains(keyword)) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * Saved messages of one content type, newest first: of the conversation (null: of all
     * conversations), sent by fromUser (null: by anyone).
     */
    public List<Message> getMessagesByContentType(Conversation conversation, int contentType, String fromUser) {
        Session current = session;
        List<Message> found = new ArrayList<>();
        if (current == null) {
            return found;
        }
        List<Conversation> conversations = new ArrayList<>();
        if (conversation != null) {
            conversations.add(conversation);
        } else {
            for (ConversationInfo info : store().conversations(current.userId)) {
                conversations.add(info.conversation);
            }
        }
        for (Conversation each : conversations) {
            for (Message message : store().messages(current.userId, each, 0, Integer.MAX_VALUE)) {
                if (message.content != null && message.content.getType() == contentType
                        && (fromUser == null || fromUser.equals(message.sender))) {
                    found.add(message);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.serverTime, a.serverTime));
        return found;
    }

    private SharedPreferences settings() {
        return application.getSharedPreferences("wildfirechat", Context.MODE_PRIVATE);
    }

    private static String flagKey(Session session, String name, Conversation conversation) {
        return name + "/" + session.userId + "/" + conversation.type + "/" + conversation.target + "/" + conversation.line;
    }

    private boolean flag(Session session, String name, Conversation conversation) {
        return settings().getBoolean(flagKey(session, name, conversation), false);
    }

    private void setFlag(String name, Conversation conversation, boolean on) {
        Session current = session;
        if (current != null && conversation != null) {
            settings().edit().putBoolean(flagKey(current, name, conversation), on).apply();
        }
    }

    /** Marks the conversation's received messages read (its unread count becomes 0). */
    public void clearUnreadStatus(Conversation conversation) {
        Session current = session;
        if (current != null && conversation != null && conversation.type != null && conversation.target != null) {
            store().markRead(current.userId, conversation);
        }
    }

    /** Deletes the conversation's messages from this device. */
    public void clearMessages(Conversation conversation) {
        Session current = session;
        if (current != null && conversation != null && conversation.type != null && conversation.target != null) {
            store().deleteConversation(current.userId, conversation);
        }
    }

    // ---- receiving

    private void poll(Session polling) {
        try {
            boolean more = true;
            while (more && session == polling && !closed) {
                more = pullOnce(polling);
            }
        } catch (Throwable e) {
            // network or database trouble: try again at the next tick
        }
    }

    /** One pull; true when the server has more right away. */
    private boolean pullOnce(Session polling) throws IOException {
        MessageStore messages = store();
        long since = messages.since(polling.userId);
        JsonObject body = new JsonObject();
        body.addProperty("since", since);
        body.addProperty("clientId", getClientId());
        JsonObject reply = http.post("im/message/pull", body, polling.token);
        if (ImHttp.code(reply) != 0 || session != polling) {
            return false;
        }
        JsonObject result = reply.getAsJsonObject("result");
        List<Message> fresh = new ArrayList<>();
        List<Message> signals = new ArrayList<>();
        Set<String> senders = new LinkedHashSet<>();
        for (JsonElement element : result.getAsJsonArray("messages")) {
            Message message = fromWire(element.getAsJsonObject(), polling.userId);
            if (message == null) {
                continue;
            }
            if (message.content.isTransparent()) {
                if (!polling.userId.equals(message.sender)) {
                    signals.add(message);
                }
                continue;
            }
            long id = messages.insertIfNew(polling.userId, message);
            if (id > 0) {
                message.messageId = id;
                fresh.add(message);
                senders.add(message.conversation.target);
            }
        }
        messages.setSince(polling.userId, Math.max(since, result.get("next").getAsLong()));
        boolean hasMore = result.get("hasMore").getAsBoolean();
        if (!signals.isEmpty()) {
            List<Message> delivered = Collections.unmodifiableList(signals);
            postMain(() -> {
                for (OnReceiveMessageListener listener : signalListeners) {
                    listener.onReceiveMessage(delivered, hasMore);
                }
            });
        }
        if (!fresh.isEmpty()) {
            List<Message> delivered = Collections.unmodifiableList(fresh);
            postMain(() -> {
                for (OnReceiveMessageListener listener : receiveListeners) {
                    listener.onReceiveMessage(delivered, hasMore);
                }
            });
            for (String uid : senders) {
                if (!users.containsKey(uid)) {
                    requestUserInfo(uid);
                }
            }
        }
        return hasMore;
    }

    /** A message as the server hands it out, seen from user me; null if unreadable. */
    private static Message fromWire(JsonObject wire, String me) {
        try {
            JsonObject conv = wire.getAsJsonObject("conversation");
            Conversation.ConversationType type = Conversation.ConversationType.type(conv.get("type").getAsInt());
            String from = wire.get("from").getAsString();
            String target = conv.get("target").getAsString();
            int line = conv.get("line").getAsInt();
            if (type == null) {
                return null;
            }
            Message message = new Message();
            message.messageUid = wire.get("messageUid").getAsLong();
            message.serverTime = wire.get("timestamp").getAsLong();
            message.sender = from;
            message.content = MessageContent.fromJson(wire.getAsJsonObject("content"));
            if (from.equals(me)) {
                // sent by this user from another device
                message.direction = MessageDirection.Send;
                message.status = MessageStatus.Sent;
                message.conversation = new Conversation(type, target, line);
            } else {
                message.direction = MessageDirection.Receive;
                message.status = MessageStatus.Unread;
                message.conversation = new Conversation(type, type == Conversation.ConversationType.Group ? target : from, line);
            }
            return message;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject conversationJson(Conversation conversation) {
        JsonObject json = new JsonObject();
        json.addProperty("type", conversation.type.getValue());
        json.addProperty("target", conversation.target);
        json.addProperty("line", conversation.line);
        return json;
    }

    // ---- users

    /**
     * The user's profile from the cache. Never null: a user not fetched yet is answered with
     * uid and displayName = uid (gender 0, portrait "") while the profile is fetched in the
     * background (OnUserInfoUpdateListeners hear when it arrives). refresh: fetch again even if
     * cached. Cached profiles are fetched again when older than a minute.
     */
    public UserInfo getUserInfo(String uid, boolean refresh) {
        String id = uid == null ? "" : uid;
        CachedUser cached = users.get(id);
        if (cached == null || refresh || System.currentTimeMillis() - cached.fetchedAt > USER_INFO_MAX_AGE_MS) {
            requestUserInfo(id);
        }
        return new UserInfo(cached != null ? cached.info : placeholder(id));
    }

    private static UserInfo placeholder(String uid) {
        UserInfo info = new UserInfo();
        info.uid = uid;
        info.displayName = uid;
        info.portrait = "";
        return info;
    }

    private void requestUserInfo(String uid) {
        Session current = session;
        if (current == null || uid.isEmpty()) {
            return;
        }
        synchronized (queuedUserIds) {
            if (queuedUserIds.contains(uid) || fetchingUserIds.contains(uid)) {
                return;
            }
            queuedUserIds.add(uid);
            if (queuedUserIds.size() > 1) {
                return;     // a fetch is already queued and will take this id too
            }
        }
        try {
            userExecutor.execute(() -> fetchQueuedUsers(current));
        } catch (RejectedExecutionException e) {
            synchronized (queuedUserIds) {
                queuedUserIds.clear();
            }
        }
    }

    private void prefetchUsers(Session connected) {
        try {
            if (session != connected) {
                return;
            }
            requestUserInfo(connected.userId);
            for (ConversationInfo info : store().conversations(connected.userId)) {
                requestUserInfo(info.conversation.target);
            }
        } catch (RuntimeException e) {
            // no database yet: nothing to prefetch
        }
    }

    private void fetchQueuedUsers(Session fetching) {
        List<String> ids;
        synchronized (queuedUserIds) {
            ids = new ArrayList<>(queuedUserIds);
            queuedUserIds.clear();
            fetchingUserIds.addAll(ids);
        }
        try {
            if (ids.isEmpty() || session != fetching) {
                return;
            }
            JsonObject body = new JsonObject();
            JsonArray userIds = new JsonArray();
            for (String id : ids) {
                userIds.add(id);
            }
            body.add("userIds", userIds);
            JsonObject reply = http.post("im/user/get", body, fetching.token);
            if (ImHttp.code(reply) != 0 || session != fetching) {
                return;
            }
            long now = System.currentTimeMillis();
            List<UserInfo> updated = new ArrayList<>();
            Set<String> missing = new HashSet<>(ids);
            for (JsonElement element : reply.getAsJsonObject("result").getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                UserInfo info = new UserInfo();
                info.uid = user.get("uid").getAsString();
                info.displayName = text(user, "displayName", info.uid);
                info.portrait = text(user, "portrait", "");
                info.gender = user.has("gender") ? user.get("gender").getAsInt() : 0;
                users.put(info.uid, new CachedUser(info, now));
                missing.remove(info.uid);
                updated.add(new UserInfo(info));
            }
            for (String id : missing) {
                // unknown to the server: remember that for a while instead of asking on every call
                users.put(id, new CachedUser(placeholder(id), now));
            }
            if (!updated.isEmpty()) {
                List<UserInfo> delivered = Collections.unmodifiableList(updated);
                postMain(() -> {
                    for (OnUserInfoUpdateListener listener : userInfoListeners) {
                        listener.onUserInfoUpdate(delivered);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            // not fetched: the next getUserInfo asks again
        } finally {
            synchronized (queuedUserIds) {
                fetchingUserIds.removeAll(ids);
            }
        }
    }

    private static String text(JsonObject json, String key, String otherwise) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    // ---- threads

    /** Runs on the main thread unless this client has been replaced by then. */
    private void postMain(Runnable task) {
        mainHandler.post(() -> {
            if (!closed) {
                task.run();
            }
        });
    }

    private static ThreadFactory daemon(String name) {
        return task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
