package standin;

import com.google.gson.JsonObject;

/** Chat prices and what the chat screen asks about the other user (User/GetUserChatCharge, My/EditChatCharge, Story/GetChatStory). */
final class ChatApi {

    private ChatApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/User/GetUserChatCharge", ChatApi::chatCharge)
              .add("/api/Story/GetChatStory", ChatApi::chatStory)
              .add("/api/My/EditChatCharge", ChatApi::editChatCharge);
    }

    /** GET ?user_id: the user's prices for chatting with them and their chat bubble. */
    private static Reply chatCharge(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        Account user = Backend.store().account(request.num("user_id", -1));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_charge", user.chatCharge);
        data.addProperty("voice_charge", user.voiceCharge);
        data.addProperty("video_charge", user.videoCharge);
        data.addProperty("chat_box", user.chatBox);
        return Reply.ok(data);
    }

    /** POST {chat_charge, voice_charge, video_charge}: the signed-in user's own prices. */
    private static Reply editChatCharge(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int chat = (int) request.num("chat_charge", me.chatCharge);
        int voice = (int) request.num("voice_charge", me.voiceCharge);
        int video = (int) request.num("video_charge", me.videoCharge);
        if (chat < 0 || voice < 0 || video < 0) {
            return Reply.fail(400, "价格不能为负数");
        }
        me.chatCharge = chat;
        me.voiceCharge = voice;
        me.videoCharge = video;
        return Reply.result(200, "设置成功", null);
    }

    /** GET ?user_id: the story of the latest story chat between the signed-in user and that user. */
    private static Reply chatStory(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        long other = request.num("user_id", -1);
        Store store = Backend.store();
        for (int i = store.storyChats.size() - 1; i >= 0; i--) {
            long[] chat = store.storyChats.get(i);
            if ((chat[0] == me.id && chat[1] == other) || (chat[0] == other && chat[1] == me.id)) {
                return Reply.ok(store.stories.get(chat[2]).json());
            }
        }
        return Reply.fail(404, "没有剧情");
    }
}
