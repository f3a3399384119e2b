// Stand-in for the IM client library (cn.wildfirechat): this device's message database.
package cn.wildfirechat.remote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of every user who signed in on this device (column owner = that user's id), in
 * the app's SQLite database "wildfire_standin.db", plus each user's pull cursor. Values are
 * always bound as parameters.
 */
final class MessageStore extends SQLiteOpenHelper {

    static final String DATABASE = "wildfire_standin.db";
    private static final int VERSION = 1;

    private static final String COLUMNS =
            "id, uid, conv_type, target, line, sender, direction, status, time, content";

    private boolean closed;

    MessageStore(Context context) {
        super(context, DATABASE, null, VERSION);
    }

    /** Closes the database for good: later uses throw instead of opening it again. */
    @Override
    public synchronized void close() {
        closed = true;
        super.close();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (closed) {
            throw new IllegalStateException("the message database was closed");
        }
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (closed) {
            throw new IllegalStateException("the message database was closed");
        }
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "owner TEXT NOT NULL, "
                + "uid INTEGER NOT NULL DEFAULT 0, "
                + "conv_type INTEGER NOT NULL, "
                + "target TEXT NOT NULL, "
                + "line INTEGER NOT NULL, "
                + "sender TEXT, "
                + "direction INTEGER NOT NULL, "
                + "status INTEGER NOT NULL, "
                + "time INTEGER NOT NULL, "
                + "content TEXT NOT NULL)");
        db.execSQL("CREATE INDEX messages_conversation ON messages (owner, conv_type, target, line, id)");
        db.execSQL("CREATE INDEX messages_uid ON messages (owner, uid)");
        db.execSQL("CREATE TABLE sync (owner TEXT PRIMARY KEY, since INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS messages");
        db.execSQL("DROP TABLE IF EXISTS sync");
        onCreate(db);
    }

    /** Saves a new message and returns its row id. */
    long insert(String owner, Message message) {
        return getWritableDatabase().insertOrThrow("messages", null, values(owner, message));
    }

    /** Saves a message from the server unless one with its uid is there; the row id, or -1. */
    long insertIfNew(String owner, Message message) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long id = -1;
            if (!hasUid(db, owner, message.messageUid)) {
                id = db.insertOrThrow("messages", null, values(owner, message));
            }
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Rewrites a saved message's row (all but owner and id). */
    void update(String owner, Message message) {
        getWritableDatabase().update("messages", values(owner, message), "owner = ? AND id = ?",
                new String[] {owner, String.valueOf(message.messageId)});
    }

    /** Records how a send ended. */
    void updateSendResult(String owner, long id, MessageStatus status, long uid, long time) {
        ContentValues values = new ContentValues();
        values.put("status", status.value());
        if (uid > 0) {
            values.put("uid", uid);
            values.put("time", time);
        }
        getWritableDatabase().update("messages", values, "owner = ? AND id = ?",
                new String[] {owner, String.valueOf(id)});
    }

    Message get(String owner, long id) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT " + COLUMNS + " FROM messages WHERE owner = ? AND id = ?",
                new String[] {owner, String.valueOf(id)})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Up to count messages of the conversation older than beforeId (0: the newest), oldest first. */
    List<Message> messages(String owner, Conversation conversation, long beforeId, int count) {
        List<Message> messages = new ArrayList<>();
        if (count <= 0) {
            return messages;
        }
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT " + COLUMNS + " FROM messages"
                        + " WHERE owner = ? AND conv_type = ? AND target = ? AND line = ? AND id < ?"
                        + " ORDER BY id DESC LIMIT ?",
                new String[] {owner, String.valueOf(conversation.type.getValue()), conversation.target,
                    String.valueOf(conversation.line),
                    String.valueOf(beforeId > 0 ? beforeId : Long.MAX_VALUE), String.valueOf(count)})) {
            while (cursor.moveToNext()) {
                messages.add(read(cursor));
            }
        }
        Collections.reverse(messages);
        return messages;
    }

    /** Every conversation of the owner with its last message and unread count, newest first. */
    List<ConversationInfo> conversations(String owner) {
        List<long[]> rows = new ArrayList<>();   // {last id, unread}
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT MAX(id), SUM(CASE WHEN direction = ? AND status = ? THEN 1 ELSE 0 END)"
                        + " FROM messages WHERE owner = ? GROUP BY conv_type, target, line",
                new String[] {String.valueOf(MessageDirection.Receive.value()),
                    String.valueOf(MessageStatus.Unread.value()), owner})) {
            while (cursor.moveToNext()) {
                rows.add(new long[] {cursor.getLong(0), cursor.getLong(1)});
            }
        }
        List<ConversationInfo> infos = new ArrayList<>();
        for (long[] row : rows) {
            Message last = get(owner, row[0]);
            if (last == null || last.conversation == null) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.conversation = last.conversation;
            info.lastMessage = last;
            info.timestamp = last.serverTime;
            info.unreadCount.unread = (int) row[1];
            infos.add(info);
        }
        Collections.sort(infos, (a, b) -> a.timestamp != b.timestamp
                ? Long.compare(b.timestamp, a.timestamp)
                : Long.compare(b.lastMessage.messageId, a.lastMessage.messageId));
        return infos;
    }

    /** Marks the conversation's unread received messages read; how many were. */
    int markRead(String owner, Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("status", MessageStatus.Readed.value());
        return getWritableDatabase().update("messages", values,
                "owner = ? AND conv_type = ? AND target = ? AND line = ? AND direction = ? AND status = ?",
                new String[] {owner, String.valueOf(conversation.type.getValue()), conversation.target,
                    String.valueOf(conversation.line), String.valueOf(MessageDirection.Receive.value()),
                    String.valueOf(MessageStatus.Unread.value())});
    }

    void deleteConversation(String owner, Conversation conversation) {
        getWritableDatabase().delete("messages", "owner = ? AND conv_type = ? AND target = ? AND line = ?",
                new String[] {owner, String.valueOf(conversation.type.getValue()), conversation.target,
                    String.valueOf(conversation.line)});
    }

    /** Forgets all of the owner's messages and its pull cursor. */
    void deleteOwner(String owner) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("messages", "owner = ?", new String[] {owner});
        db.delete("sync", "owner = ?", new String[] {owner});
    }

    /** The server sequence number up to which the owner's messages were pulled. */
    long since(String owner) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT since FROM sync WHERE owner = ?", new String[] {owner})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    void setSince(String owner, long since) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("since", since);
        getWritableDatabase().insertWithOnConflict("sync", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static boolean hasUid(SQLiteDatabase db, String owner, long uid) {
        if (uid <= 0) {
            return false;
        }
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM messages WHERE owner = ? AND uid = ? LIMIT 1",
                new String[] {owner, String.valueOf(uid)})) {
            return cursor.moveToFirst();
        }
    }

    private static ContentValues values(String owner, Message message) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("uid", message.messageUid);
        values.put("conv_type", message.conversation.type.getValue());
        values.put("target", message.conversation.target);
        values.put("line", message.conversation.line);
        values.put("sender", message.sender);
        values.put("direction", message.direction.value());
        values.put("status", message.status.value());
        values.put("time", message.serverTime);
        values.put("content", message.content.toJson(true).toString());
        return values;
    }

    private static Message read(Cursor cursor) {
        Message message = new Message();
        message.messageId = cursor.getLong(0);
        message.messageUid = cursor.getLong(1);
        Conversation.ConversationType type = Conversation.ConversationType.type(cursor.getInt(2));
        message.conversation = type == null ? null : new Conversation(type, cursor.getString(3), cursor.getInt(4));
        message.sender = cursor.getString(5);
        message.direction = MessageDirection.direction(cursor.getInt(6));
        message.status = MessageStatus.status(cursor.getInt(7));
        message.serverTime = cursor.getLong(8);
        message.content = MessageContent.fromJson(cursor.getString(9));
        return message;
    }
}
