// Stand-in for the IM client library (cn.wildfirechat): the outcome of one sendMessage call.
package cn.wildfirechat.remote;

/**
 * onPrepare runs at once on the caller's thread, when the message is saved locally (its
 * messageId and the save time); then exactly one of onSuccess (the server's message uid and
 * time) or onFail (an error code, see ChatManager.ERROR_*) runs on the main thread.
 */
public interface SendMessageCallback {

    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    void onPrepare(long messageId, long savedTime);
}
