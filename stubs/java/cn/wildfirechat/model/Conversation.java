// Stand-in for the IM client library (cn.wildfirechat): a conversation (type, target, line).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conversation as seen from the signed-in user: its type, the other side (a user id for Single
 * and SecretChat) and the line, a number the app uses to tell kinds of chats apart (0 plain,
 * 2 bottle, 3 drama). Two conversations are equal when type, target and line are.
 */
public class Conversation implements Parcelable {

    public enum ConversationType {
        Single(0),
        Group(1),
        SecretChat(2);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this wire value, or null. */
        public static ConversationType type(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public ConversationType type;
    public String target;
    public int line;

    public Conversation(ConversationType type, String target) {
        this(type, target, 0);
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    protected Conversation(Parcel in) {
        type = ConversationType.type(in.readInt());
        target = in.readString();
        line = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.getValue());
        dest.writeString(target);
        dest.writeInt(line);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation other = (Conversation) o;
        return type == other.type && line == other.line
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        int result = type == null ? 0 : type.hashCode();
        result = 31 * result + (target == null ? 0 : target.hashCode());
        result = 31 * result + line;
        return result;
    }

    @Override
    public String toString() {
        return "Conversation{" + type + ", " + target + ", line " + line + "}";
    }
}
