// Stand-in for the IM client library (cn.wildfirechat): told of every message this device sends.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

/**
 * onSendPrepare runs on the sending thread right after the message is saved (status Sending);
 * onSendSuccess / onSendFail run on the main thread with the same Message object, updated.
 */
public interface OnSendMessageListener {

    void onSendPrepare(Message message, long savedTime);

    void onSendSuccess(Message message);

    void onSendFail(Message message, int errorCode);
}
