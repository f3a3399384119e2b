// Stand-in for the IM client library (cn.wildfirechat): a text message of its own type id, shown like text.
package cn.wildfirechat.message;

public class PTextMessageContent extends TextMessageContent {

    public PTextMessageContent() {
    }

    public PTextMessageContent(String content) {
        super(content);
    }

    @Override
    public int getType() {
        return TYPE_P_TEXT;
    }
}
