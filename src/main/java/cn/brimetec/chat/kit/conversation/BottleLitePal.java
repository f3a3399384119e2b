/*
 * Saves replied-to drift bottles in a one-table SQLite database and reads back the newest one for
 * a user and friend pair. init must run first, because it sets the static helper that save and
 * findLast share. save inserts the instance's fields as a new row. findLast rebuilds an instance
 * from the matching row with the highest id. Setters fill an instance before save, and the getters
 * expose what the conversation banner shows.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 回复过的漂流瓶：回复成功后保存，会话页据此显示这段聊天来自哪只瓶子。
 * 保存在应用自己的数据库里，init 在应用启动时调用。
 */
public class BottleLitePal {

    /**
     * Shared by every instance and null until init runs, so save and findLast throw
     * NullPointerException if called before init.
     */
    private static SQLiteOpenHelper helper;

    private String userId;
    private String friendId;
    private int bottleType;
    private String bottleMsg;
    private String friendHeader;
    private long time;
    private String friendName;

    public static void init(Context context) {
        // The application context keeps the helper from holding on to an activity;
        // SQLiteOpenHelper opens the file only on the first getReadableDatabase or
        // getWritableDatabase call.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "tdplp.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created; the autoincrement id records
                // insertion order, which findLast relies on.
                db.execSQL("CREATE TABLE bottlelitepal (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, friendid TEXT,"
                        + " bottletype INTEGER, bottlemsg TEXT, friendheader TEXT, time INTEGER, friendname TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("friendid", friendId);
        values.put("bottletype", bottleType);
        values.put("bottlemsg", bottleMsg);
        values.put("friendheader", friendHeader);
        values.put("time", time);
        values.put("friendname", friendName);
        // insert returns the new row id, or -1 on failure, so true means a row was written.
        return helper.getWritableDatabase().insert("bottlelitepal", null, values) != -1;
    }

    /**
     * 我（userId）最近回复的、来自 friendId 的瓶子；没有则为 null
     */
    public static BottleLitePal findLast(String userId, String friendId) {
        // Sorting by id descending with a limit of "1" returns only the most recently saved match;
        // try-with-resources closes the cursor on every path, including the null return.
        try (Cursor cursor = helper.getReadableDatabase().query("bottlelitepal", null, "userid = ? AND friendid = ?",
                new String[]{userId, friendId}, null, null, "id DESC", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            BottleLitePal bottle = new BottleLitePal();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead
            // of returning -1.
            bottle.userId = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
            bottle.friendId = cursor.getString(cursor.getColumnIndexOrThrow("friendid"));
            bottle.bottleType = cursor.getInt(cursor.getColumnIndexOrThrow("bottletype"));
            bottle.bottleMsg = cursor.getString(cursor.getColumnIndexOrThrow("bottlemsg"));
            bottle.friendHeader = cursor.getString(cursor.getColumnIndexOrThrow("friendheader"));
            bottle.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            bottle.friendName = cursor.getString(cursor.getColumnIndexOrThrow("friendname"));
            return bottle;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setBottleType(int bottleType) {
        this.bottleType = bottleType;
    }

    public void setBottleMsg(String bottleMsg) {
        this.bottleMsg = bottleMsg;
    }

    public void setFriendHeader(String friendHeader) {
        this.friendHeader = friendHeader;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public int getBottleType() {
        return bottleType;
    }

    public String getBottleMsg() {
        return bottleMsg;
    }

    public long getTime() {
        return time;
    }
}
