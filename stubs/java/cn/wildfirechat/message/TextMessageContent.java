// Stand-in for the IM client library (cn.wildfirechat): a text message, optionally quoting another.
package cn.wildfirechat.message;

import cn.wildfirechat.model.QuoteInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TextMessageContent extends MessageContent {

    private String content;
    private QuoteInfo quoteInfo;

    public TextMessageContent() {
    }

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The quoted message, or null when this text quotes nothing. */
    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    @Override
    public int getType() {
        return TYPE_TEXT;
    }

    @Override
    public String digest(Message message) {
        return content == null ? "" : content;
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("content", content == null ? "" : content);
        if (quoteInfo != null) {
            JsonObject quote = new JsonObject();
            quote.addProperty("messageUid", quoteInfo.getMessageUid());
            quote.addProperty("userDisplayName", quoteInfo.getUserDisplayName());
            quote.addProperty("messageDigest", quoteInfo.getMessageDigest());
            json.add("quote", quote);
        }
    }

    @Override
    protected void decode(JsonObject json) {
        content = string(json, "content");
        if (content == null) {
            content = "";
        }
        JsonElement quote = json.get("quote");
        if (quote != null && quote.isJsonObject()) {
            JsonObject q = quote.getAsJsonObject();
            long uid = 0;
            try {
                uid = q.has("messageUid") ? q.get("messageUid").getAsLong() : 0;
            } catch (NumberFormatException | UnsupportedOperationException e) {
                uid = 0;
            }
            quoteInfo = new QuoteInfo(uid, string(q, "userDisplayName"), string(q, "messageDigest"));
        }
    }
}
