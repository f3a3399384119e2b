/*
 * Answers the api/Story routes in memory, and each handler first resolves the signed-in account,
 * replying sessionInvalid without one. Presets come from the fixed PRESETS table and appear only
 * on page 1, each with a use count of the stories whose presetId equals its 1-based index. add
 * charges the sender's gold once and stores a Story in the Backend store; userStories lists
 * stories newest first in pages of ten. chat records a {user, owner, story} row in storyChats,
 * charging the story's price only to a sex-1 account on its first chat.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Role-play dramas (api/Story/*): presets, tags, publishing, the list of dramas and starting a drama chat. */
final class StoryApi {

    static final int PAGE_SIZE = 10;
    static final List<String> TAGS = List.of("恋爱", "校园", "悬疑", "古风", "冒险");
    static final String NOTICE = "发布剧情需要消耗金币，剧情内容请文明健康，违规剧情将被下架。";
    /** The server's preset dramas: {desc, main_task, tag}; each costs PRESET_PRICE gold per message. */
    static final String[][] PRESETS = {
        {"你在海边捡到一个漂流瓶，瓶子里的人说十年后会回来找你。", "找出写信人的身份", "悬疑"},
        {"开学第一天，你坐到了一个神秘转学生的旁边。", "在一周内和TA成为朋友", "校园"},
        {"你是一位江湖侠客，在客栈里遇到了被追杀的公子。", "护送TA安全离开小镇", "古风"},
    };
    static final int PRESET_PRICE = 1;

    private StoryApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Story/GetStoryList", StoryApi::presets)
              .add("/api/Story/GetTagList", StoryApi::tags)
              .add("/api/Story/GetStoryNotice", StoryApi::notice)
              .add("/api/Story/Add", StoryApi::add)
              .add("/api/Story/GetUserStoryList", StoryApi::userStories)
              .add("/api/Story/Chat", StoryApi::chat);
    }

    /** GET {page}: the preset dramas with how often each was published. */
    private static Reply presets(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        JsonArray list = new JsonArray();
        if (request.num("page", 1) <= 1) {
            for (int i = 0; i < PRESETS.length; i++) {
                int used = 0;
                for (Story story : Backend.store().stories.values()) {
                    used += story.presetId == i + 1 ? 1 : 0;
                }
                JsonObject preset = new JsonObject();
                preset.addProperty("id", i + 1);
                preset.addProperty("desc", PRESETS[i][0]);
                preset.addProperty("main_task", PRESETS[i][1]);
                preset.addProperty("tag", PRESETS[i][2]);
                preset.addProperty("price", PRESET_PRICE);
                preset.addProperty("user_count", used);
                list.add(preset);
            }
        }
        return Reply.ok(list);
    }

    private static Reply tags(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        return Reply.ok(Backend.GSON.toJsonTree(TAGS));
    }

    private static Reply notice(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        return Reply.ok(NOTICE);
    }

    /** POST {desc, main_task, tag, story_id (preset or 0), price}: publishing charges the price once. */
    private static Reply add(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        String desc = request.str("desc", "");
        String task = request.str("main_task", "");
        String tag = request.str("tag", "");
        int price = (int) request.num("price", PRESET_PRICE);
        if (desc.isEmpty() || task.isEmpty() || tag.isEmpty()) {
            return Reply.fail(400, "请填写完整的剧情");
        }
        if (price < 0) {
            return Reply.fail(400, "价格错误");
        }
        if (me.goldCoins < price) {
            return Reply.fail(607, "金币不足，请先充值");
        }
        me.goldCoins -= price;
        MoneyApi.goldChange(me.id, -price, "发布剧情");
        Story story = Backend.store().addStory(me.id);
        story.presetId = request.num("story_id", 0);
        story.title = tag;
        story.desc = desc;
        story.mainTask = task;
        story.tag = tag;
        story.price = price;
        return Reply.result(200, "发布成功", null);
    }

    /** GET {page}: published dramas, newest first, with the viewer's status of each. */
    private static Reply userStories(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Store store = Backend.store();
        List<Story> stories = new ArrayList<>(store.stories.values());
        java.util.Collections.reverse(stories);
        int from = (int) (Math.max(1, request.num("page", 1)) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (Story story : stories.subList(Math.min(from, stories.size()), Math.min(from + PAGE_SIZE, stories.size()))) {
            Account owner = store.account(story.userId);
            JsonObject item = story.json();
            item.addProperty("nickname", owner == null ? "" : owner.nickname);
            item.addProperty("headimgurl", owner == null ? "" : owner.headimgurl);
            item.addProperty("status_tag", chatted(me.id, story) ? "进行中" : "新剧情");
            list.add(item);
        }
        return Reply.ok(list);
    }

    private static boolean chatted(long userId, Story story) {
        for (long[] chat : Backend.store().storyChats) {
            if (chat[0] == userId && chat[2] == story.id) {
                return true;
            }
        }
        return false;
    }

    /** POST {story_id}: starts the drama's chat with its owner; a man pays its price, as the list says ("金币消耗"). */
    private static Reply chat(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Story story = Backend.store().stories.get(request.num("story_id", -1));
        if (story == null) {
            return Reply.fail(400, "剧情不存在");
        }
        if (story.userId == me.id) {
            return Reply.fail(400, "不能进入自己发布的剧情");
        }
        if (!chatted(me.id, story) && me.sex == 1) {
            if (me.goldCoins < story.price) {
                return Reply.fail(607, "金币不足，请先充值");
            }
            me.goldCoins -= story.price;
            MoneyApi.goldChange(me.id, -story.price, "剧情聊天");
        }
        if (!chatted(me.id, story)) {
            Backend.store().storyChats.add(new long[] {me.id, story.userId, story.id});
        }
        return Reply.result(200, "成功", null);
    }
}
