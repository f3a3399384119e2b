// Stand-in for the IM client library (cn.wildfirechat): the message a text message quotes.
package cn.wildfirechat.model;

/** What a quoting text message carries about the quoted message. */
public class QuoteInfo {

    private final long messageUid;
    private final String userDisplayName;
    private final String messageDigest;

    public QuoteInfo(long messageUid, String userDisplayName, String messageDigest) {
        this.messageUid = messageUid;
        this.userDisplayName = userDisplayName;
        this.messageDigest = messageDigest;
    }

    public long getMessageUid() {
        return messageUid;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public String getMessageDigest() {
        return messageDigest;
    }
}
