/*
 * Turns a conversation's stored draft JSON into a Draft holding its content string.
 */
package cn.brimetec.chat.kit.conversation;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话草稿：会话里保存的是 {"content": "..."} 形式的 JSON
 */
public class Draft {
    private String content;

    public static Draft fromDraftJson(String draftJson) {
        // Null or empty input and unparsable JSON both return null. A valid object without
        // "content" returns a Draft whose content is an empty string, because optString defaults
        // to that.
        if (TextUtils.isEmpty(draftJson)) {
            return null;
        }
        try {
            Draft draft = new Draft();
            draft.content = new JSONObject(draftJson).optString("content");
            return draft;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getContent() {
        return content;
    }
}
