package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Gifts (api/Topic/GiftList, api/Topic/GiveGift): the server's catalogue; giving one charges the giver's gold. */
final class GiftApi {

    /** The catalogue: {id, type, name, price in gold, guardian days (love gifts)}. */
    static final Object[][] GIFTS = {
        {1, "call", "玫瑰", 10, 0}, {2, "call", "咖啡", 30, 0}, {3, "call", "小熊", 66, 0},
        {4, "topic", "点赞棒", 5, 0}, {5, "topic", "鲜花", 20, 0}, {6, "topic", "皇冠", 99, 0},
        {7, "love", "守护之心", 199, 7}, {8, "love", "守护城堡", 520, 30},
        {9, "chat", "棒棒糖", 5, 0}, {10, "chat", "冰淇淋", 20, 0}, {11, "chat", "跑车", 188, 0},
    };

    private GiftApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Topic/GiftList", GiftApi::list)
              .add("/api/Topic/GiveGift", GiftApi::give);
    }

    static Object[] gift(long id) {
        for (Object[] gift : GIFTS) {
            if ((int) gift[0] == id) {
                return gift;
            }
        }
        return null;
    }

    /** POST {gift_type}: the catalogue's gifts of that kind. */
    private static Reply list(Request request) {
        String type = request.str("gift_type", "topic");
        JsonArray list = new JsonArray();
        for (Object[] gift : GIFTS) {
            if (gift[1].equals(type)) {
                JsonObject item = new JsonObject();
                item.addProperty("gift_id", (int) gift[0]);
                item.addProperty("gift_name", (String) gift[2]);
                item.addProperty("gift_image", "");
                item.addProperty("gift_price", (int) gift[3]);
                item.addProperty("gift_days", (int) gift[4]);
                item.addProperty("remark", (int) gift[4] > 0 ? "守护TA " + gift[4] + " 天" : "");
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /** POST {gift_id, user_id, topic_id}: the giver pays the gift's price; 607 when the gold is short. */
    private static Reply give(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Object[] gift = gift(request.num("gift_id", -1));
        Account to = Backend.store().account(request.num("user_id", -1));
        if (gift == null || to == null) {
            return Reply.fail(400, gift == null ? "礼物不存在" : "用户不存在");
        }
        if (to.id == me.id) {
            return Reply.fail(400, "不能给自己送礼物");
        }
        int price = (int) gift[3];
        if (me.goldCoins < price) {
            return Reply.fail(607, "金币不足，请先充值");
        }
        me.goldCoins -= price;
        MoneyApi.goldChange(me.id, -price, "赠送礼物-" + gift[2]);
        long topicId = request.num("topic_id", 0);
        Backend.store().gifts.add(new long[] {me.id, to.id, (int) gift[0], topicId, System.currentTimeMillis()});
        if (topicId != 0) {
            NoticeApi.record(to.id, me.id, "gift", topicId, (String) gift[2]);
        }
        return Reply.result(200, "赠送成功", null);
    }
}
