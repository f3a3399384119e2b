package standin;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The chat screen's "+" panel (api/ChatIM/GetChatWords, GetGameWords, PayChat). The phrase and
 * prompt lists are the server's catalogue; paying charges the payer's gold.
 */
public final class ChatImApi {

    /** Quick phrases, by the sex of the user they are said to (index 0: unknown/male, 1: female). */
    public static final List<List<String>> CHAT_WORDS = List.of(
            List.of("你好，很高兴认识你", "在干嘛呢？", "周末有什么安排吗？", "我们可以交个朋友吗？"),
            List.of("你好呀，小姐姐", "今天心情怎么样？", "你的头像真好看", "可以和你聊聊天吗？"));

    /** Game prompts: truth (type 1) and dare (type 2). */
    public static final List<String> TRUTHS = List.of(
            "真心话：你最近一次心动是什么时候？", "真心话：你最害怕的事情是什么？", "真心话：你做过最疯狂的事是什么？");
    public static final List<String> DARES = List.of(
            "大冒险：给我发一段你唱的歌", "大冒险：用三个词形容我", "大冒险：说出你手机里最后一张照片的内容");


    /** Every PayChat that went through: {payer id, to_uid as number (-1 if not a number), amount}. */
    public static final List<long[]> payments = new ArrayList<>();

    private ChatImApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/ChatIM/GetChatWords", ChatImApi::chatWords)
              .add("/api/ChatIM/GetGameWords", ChatImApi::gameWords)
              .add("/api/ChatIM/PayChat", ChatImApi::payChat);
    }

    static void clear() {
        payments.clear();
    }

    /** POST/GET {sex}: data = the quick phrases for talking to someone of that sex. */
    private static Reply chatWords(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        JsonArray list = new JsonArray();
        CHAT_WORDS.get(request.num("sex", 0) == 2 ? 1 : 0).forEach(list::add);
        return Reply.ok(list);
    }

    /** GET ?sex&type: data = one prompt of that type (1 truth, 2 dare), drawn from the catalogue. */
    private static Reply gameWords(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        long type = request.num("type", 0);
        if (type != 1 && type != 2) {
            return Reply.fail(400, "游戏类型错误");
        }
        List<String> words = type == 1 ? TRUTHS : DARES;
        return Reply.ok(words.get(ThreadLocalRandom.current().nextInt(words.size())));
    }

    /** POST {type, pay_coins, to_uid, conversation}: charges the payer pay_coins gold; 607 when short. */
    private static Reply payChat(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        long amount = request.num("pay_coins", 0);
        if (amount < 0) {
            return Reply.fail(400, "金额错误");
        }
        if (me.goldCoins < amount) {
            return Reply.fail(607, "金币不足，请先充值");
        }
        long to;
        try {
            to = Long.parseLong(request.str("to_uid", ""));
        } catch (NumberFormatException e) {
            to = -1;
        }
        me.goldCoins -= amount;
        MoneyApi.goldChange(me.id, (int) -amount, "聊天付费");
        payments.add(new long[] {me.id, to, amount});
        return Reply.result(200, "支付成功", null);
    }
}
