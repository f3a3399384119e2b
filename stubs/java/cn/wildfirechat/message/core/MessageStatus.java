// Stand-in for the IM client library (cn.wildfirechat): the state of a message on this device.
package cn.wildfirechat.message.core;

/**
 * Sent messages go Sending -> Sent or Send_Failure (a failed one can be sent again); received
 * messages arrive Unread and become Readed when their conversation's unread state is cleared.
 */
public enum MessageStatus {
    Sending(0),
    Sent(1),
    Send_Failure(2),
    Unread(3),
    Readed(4);

    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static MessageStatus status(int value) {
        for (MessageStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return Sent;
    }
}
