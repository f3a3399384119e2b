package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gold, VIP, gifts, withdrawals and reward tasks: the product catalogue and orders (WechatPay/*,
 * Alipay/Index), the gold balance and its monthly history (My/GetUserBase, My/GoldList), gifts
 * received and sent by month (User/GiftInList, User/GiftOutList), withdrawing the gold received as
 * gifts (My/GetUserDrawAmount, My/ShowWithDraw, My/UserDraw, My/UserDrawLog) and the review and
 * video-link tasks (Task/SaveCommentTask). Billing is not rebuilt: an order is created and stays
 * unpaid, so nothing here grants gold or VIP; a withdrawal and a task stay under review. Tests read
 * the orders, gold changes, withdrawals and task submissions through the public lists below.
 */
public final class MoneyApi {

    static final int PAGE_SIZE = 10;
    /** Gold per yuan, for prices and withdrawals (a 6-yuan product buys 60 gold). */
    static final int GOLD_PER_YUAN = 10;
    /** The least gold one withdrawal takes. */
    static final int MIN_DRAW = 100;
    static final String DRAW_RULES = "提现说明：\n"
            + "1.可提现金币来自您收到的礼物，" + GOLD_PER_YUAN + "金币=1元；\n"
            + "2.满" + MIN_DRAW + "金币可提现，每次提现全部可提现金币；\n"
            + "3.提现需审核，同一时间只能有一笔提现在审核中；\n"
            + "4.审核通过后提现到您登录的微信。";
    /** The server's catalogue: {product_id, type, name, price (yuan), old price, remark, gold or VIP days}. */
    static final Object[][] PRODUCTS = {
        {101, "GOLD", "60金币", 6.0, 6.0, "", 60},
        {102, "GOLD", "300金币", 30.0, 30.0, "热门", 300},
        {103, "GOLD", "980金币", 98.0, 98.0, "", 980},
        {104, "GOLD", "1980金币", 198.0, 198.0, "超值", 1980},
        {201, "VIP", "1个月会员", 30.0, 45.0, "", 30},
        {202, "VIP", "3个月会员", 68.0, 135.0, "热门", 90},
        {203, "VIP", "12个月会员", 198.0, 540.0, "超值", 365},
    };
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";     // the app's PayReq registers this id
    static final String WECHAT_PARTNER_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String SIGN_KEY = "standin-pay-key";
    private static final DateTimeFormatter SERIAL = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");

    /** A pay order (WechatPay/Index, Alipay/Index); no billing answer ever marks it paid. */
    public static final class Order {
        public final String orderNo;
        public final long userId;
        public final long toUserId;        // the user a VIP is given to (GiftDialog), 0 for oneself
        public final int productId;
        public final String channel;       // "wechat" or "alipay"
        public final double amount;
        public final String deviceId;
        public final LocalDateTime createTime;
        public String status = "unpaid";

        Order(String orderNo, long userId, long toUserId, int productId, String channel, double amount,
              String deviceId, LocalDateTime createTime) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.toUserId = toUserId;
            this.productId = productId;
            this.channel = channel;
            this.amount = amount;
            this.deviceId = deviceId;
            this.createTime = createTime;
        }
    }

    /** One change of an account's gold: amount > 0 in, < 0 out. */
    public record GoldChange(long userId, int amount, String title, LocalDateTime time) {
    }

    /** A withdrawal request: status 0 under review, 1 approved, 2 rejected (remark = reason). */
    public static final class Draw {
        public final String serialNo;
        public final long userId;
        public final int amount;           // gold
        public final LocalDateTime createTime;
        public int status;
        public String remark = "";

        Draw(String serialNo, long userId, int amount, LocalDateTime createTime) {
            this.serialNo = serialNo;
            this.userId = userId;
            this.amount = amount;
            this.createTime = createTime;
        }
    }

    /** A reward-task submission: kind "comment" (store review screenshot) or "video" (Douyin link); under review. */
    public record TaskSubmission(long userId, String deviceId, String kind, String content, LocalDateTime time) {
    }

    public static final List<Order> orders = new ArrayList<>();
    public static final List<GoldChange> goldChanges = new ArrayList<>();
    public static final List<Draw> draws = new ArrayList<>();
    public static final List<TaskSubmission> tasks = new ArrayList<>();
    private static long nextOrderNumber = 1;
    private static long nextDrawNumber = 1;

    private MoneyApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/WechatPay/GetProductList", MoneyApi::products)
              .add("/api/WechatPay/Index", MoneyApi::wechatPay)
              .add("/api/Alipay/Index", MoneyApi::aliPay)
              .add("/api/My/GetUserBase", MoneyApi::userBase)
              .add("/api/My/GoldList", MoneyApi::goldList)
              .add("/api/User/GiftInList", MoneyApi::giftInList)
              .add("/api/User/GiftOutList", MoneyApi::giftOutList)
              .add("/api/My/GetUserDrawAmount", MoneyApi::drawAmount)
              .add("/api/My/ShowWithDraw", MoneyApi::showWithdraw)
              .add("/api/My/UserDraw", MoneyApi::draw)
              .add("/api/My/UserDrawLog", MoneyApi::drawLog)
              .add("/api/Task/SaveCommentTask", MoneyApi::saveTask);
    }

    static void clear() {
        orders.clear();
        goldChanges.clear();
        draws.clear();
        tasks.clear();
        nextOrderNumber = 1;
        nextDrawNumber = 1;
    }

    /**
     * Records a change of the account's gold for My/GoldList (amount > 0 gained, < 0 spent). The
     * caller changes Account.goldCoins itself; a zero amount is not recorded.
     */
    public static void goldChange(long userId, int amount, String title) {
        if (amount != 0) {
            goldChanges.add(new GoldChange(userId, amount, title, LocalDateTime.now().withNano(0)));
        }
    }

    /** Decides a withdrawal under review (there is no review screen): true if it was pending. */
    public static boolean reviewDraw(String serialNo, boolean approved, String reason) {
        for (Draw draw : draws) {
            if (draw.serialNo.equals(serialNo) && draw.status == 0) {
                draw.status = approved ? 1 : 2;
                draw.remark = approved ? "" : reason;
                return true;
            }
        }
        return false;
    }

    static Object[] product(long id) {
        for (Object[] product : PRODUCTS) {
            if ((int) product[0] == id) {
                return product;
            }
        }
        return null;
    }

    // ---- products and orders

    /** GET ?product_type=GOLD|VIP: the catalogue's products of that type. */
    private static Reply products(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        String type = request.str("product_type", "");
        JsonArray list = new JsonArray();
        for (Object[] product : PRODUCTS) {
            if (product[1].equals(type)) {
                JsonObject item = new JsonObject();
                item.addProperty("product_id", (int) product[0]);
                item.addProperty("product_type", (String) product[1]);
                item.addProperty("product_name", (String) product[2]);
                item.addProperty("price", (double) product[3]);
                item.addProperty("old_price", (double) product[4]);
                item.addProperty("remark", (String) product[5]);
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return Reply.fail(400, "商品类型错误");
        }
        return Reply.ok(list);
    }

    /** The order of a pay request {product_id, device_id, to_user_id (VIP for another user)}, or null with the refusal. */
    private static Order newOrder(Request request, Account me, String channel, Reply[] refusal) {
        Object[] product = product(request.num("product_id", -1));
        if (product == null) {
            refusal[0] = Reply.fail(400, "商品不存在");
            return null;
        }
        long toUserId = request.num("to_user_id", 0);
        if (toUserId != 0) {
            if (!"VIP".equals(product[1])) {
                refusal[0] = Reply.fail(400, "只能赠送会员");
                return null;
            }
            if (toUserId == me.id || Backend.store().account(toUserId) == null) {
                refusal[0] = Reply.fail(400, toUserId == me.id ? "不能赠送给自己" : "用户不存在");
                return null;
            }
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Order order = new Order(now.format(SERIAL) + String.format("%06d", nextOrderNumber++), me.id, toUserId,
                (int) product[0], channel, (double) product[3], request.str("device_id", ""), now);
        orders.add(order);
        return order;
    }

    /** POST {product_id, device_id[, to_user_id]}: a WeChat Pay order; data = the PayReq fields (WechatPayBean). */
    private static Reply wechatPay(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Reply[] refusal = new Reply[1];
        Order order = newOrder(request, me, "wechat", refusal);
        if (order == null) {
            return refusal[0];
        }
        String prepayId = "wx" + order.orderNo;
        String nonce = Store.newToken();
        String timeStamp = String.valueOf(order.createTime.atZone(ZoneId.systemDefault()).toEpochSecond());
        JsonObject data = new JsonObject();
        data.addProperty("appId", WECHAT_APP_ID);
        data.addProperty("partnerId", WECHAT_PARTNER_ID);
        data.addProperty("prepay_id", prepayId);
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("nonceStr", nonce);
        data.addProperty("timeStamp", timeStamp);
        data.addProperty("paySign", sign("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay"
                + "&partnerid=" + WECHAT_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timeStamp));
        data.addProperty("out_trade_no", order.orderNo);
        return Reply.ok(data);
    }

    /** POST {product_id, device_id[, to_user_id]}: an Alipay order; data.content = the signed order string. */
    private static Reply aliPay(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Reply[] refusal = new Reply[1];
        Order order = newOrder(request, me, "alipay", refusal);
        if (order == null) {
            return refusal[0];
        }
        Object[] product = product(order.productId);
        String unsigned = "app_id=" + ALIPAY_APP_ID
                + "&biz_content={\"out_trade_no\":\"" + order.orderNo + "\",\"total_amount\":\""
                + String.format("%.2f", order.amount) + "\",\"subject\":\"" + product[2]
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                + "&timestamp=" + order.createTime.format(Account.TIME) + "&version=1.0";
        JsonObject data = new JsonObject();
        data.addProperty("content", unsigned + "&sign=" + sign(unsigned));
        data.addProperty("out_trade_no", order.orderNo);
        return Reply.ok(data);
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((text + "&key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().withUpperCase().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- gold

    /** GET: the signed-in account's gold (GoldInfoBean) and VIP state. */
    private static Reply userBase(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", me.id);
        data.addProperty("gold_coins", me.goldCoins);
        data.addProperty("is_vip", me.isVip());
        data.addProperty("vip_time", me.vipTime.format(Account.TIME));
        return Reply.ok(data);
    }

    /** POST {beginTime "yyyy-MM", pageIndex, pageSize}: the month's gold changes, newest first. */
    private static Reply goldList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            // GoldDetailsActivity adds data without looking at resultCode: send an empty list.
            return Reply.result(601, "登录已失效", new JsonArray());
        }
        YearMonth month;
        try {
            month = month(request.str("beginTime", null));
            page(List.of(), request);
        } catch (Request.BadRequest e) {
            return Reply.result(400, e.getMessage(), new JsonArray());
        }
        List<GoldChange> rows = new ArrayList<>();
        for (GoldChange change : goldChanges) {
            if (change.userId() == me.id && YearMonth.from(change.time()).equals(month)) {
                rows.add(0, change);
            }
        }
        JsonArray list = new JsonArray();
        for (GoldChange change : page(rows, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("title", change.title());
            item.addProperty("create_time", change.time().format(Account.TIME));
            item.addProperty("type", change.amount() > 0 ? 1 : 2);
            item.addProperty("gold_coin", Math.abs(change.amount()));
            list.add(item);
        }
        return Reply.ok(list);
    }

    // ---- gifts

    /** POST {user_id, date_time "yyyy-MM-01", pageIndex, pageSize}: gifts the user received that month. */
    private static Reply giftInList(Request request) {
        return giftList(request, true);
    }

    /** POST {user_id, date_time "yyyy-MM-01", pageIndex, pageSize}: gifts the user gave that month. */
    private static Reply giftOutList(Request request) {
        return giftList(request, false);
    }

    private static Reply giftList(Request request, boolean received) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        if (request.num("user_id", me.id) != me.id) {
            return Reply.fail(403, "只能查看自己的礼物记录");
        }
        YearMonth month = month(request.str("date_time", null));
        Store store = Backend.store();
        List<long[]> rows = new ArrayList<>();
        for (long[] gift : store.gifts) {
            if (gift[received ? 1 : 0] == me.id && YearMonth.from(time(gift[4])).equals(month)) {
                rows.add(0, gift);
            }
        }
        JsonArray list = new JsonArray();
        for (long[] gift : page(rows, request)) {
            Object[] kind = GiftApi.gift(gift[2]);
            Account other = store.account(gift[received ? 0 : 1]);
            int price = kind == null ? 0 : (int) kind[3];
            JsonObject item = new JsonObject();
            item.addProperty("user_id", gift[received ? 0 : 1]);
            item.addProperty("nickname", other == null ? "" : other.nickname);
            item.addProperty("headimgurl", other == null ? "" : other.headimgurl);
            item.addProperty("gift_id", gift[2]);
            item.addProperty("gift_name", kind == null ? "" : (String) kind[2]);
            item.addProperty("gift_image", "");
            item.addProperty("gift_count", 1);
            item.addProperty("total_price", price);
            item.addProperty("topic_id", gift[3]);
            item.addProperty("create_time", time(gift[4]).format(Account.TIME));
            item.addProperty("friendly_time", HomeApi.friendly(time(gift[4])));
            list.add(item);
        }
        return Reply.ok(list);
    }

    // ---- withdrawals

    /** Gold the account may withdraw: the price of every gift it received, less withdrawals not rejected. */
    static int drawable(long userId) {
        int gold = 0;
        for (long[] gift : Backend.store().gifts) {
            Object[] kind = GiftApi.gift(gift[2]);
            if (gift[1] == userId && kind != null) {
                gold += (int) kind[3];
            }
        }
        for (Draw draw : draws) {
            if (draw.userId == userId && draw.status != 2) {
                gold -= draw.amount;
            }
        }
        return gold;
    }

    private static String yuan(int gold) {
        return String.format("%.2f", gold / (double) GOLD_PER_YUAN);
    }

    /** GET: item1 = withdrawable gold, item2 = its value in yuan (GiftGoldBean). */
    private static Reply drawAmount(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int gold = drawable(me.id);
        JsonObject data = new JsonObject();
        data.addProperty("item1", gold);
        data.addProperty("item2", yuan(gold));
        return Reply.ok(data);
    }

    /** POST: data = whether to offer withdrawing (the account has received gifts); message = the rules. */
    private static Reply showWithdraw(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        boolean received = false;
        for (long[] gift : Backend.store().gifts) {
            received |= gift[1] == me.id;
        }
        return Reply.result(200, DRAW_RULES, received);
    }

    /** POST (no body): withdraws all withdrawable gold, to be reviewed; refused below MIN_DRAW or while one is pending. */
    private static Reply draw(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        for (Draw draw : draws) {
            if (draw.userId == me.id && draw.status == 0) {
                return Reply.fail(400, "您有一笔提现正在审核中，请审核完成后再申请");
            }
        }
        int gold = drawable(me.id);
        if (gold < MIN_DRAW) {
            return Reply.fail(400, "满" + MIN_DRAW + "金币才能提现，当前可提现" + gold + "金币");
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        draws.add(new Draw("TX" + now.format(SERIAL) + String.format("%04d", nextDrawNumber++), me.id, gold, now));
        return Reply.result(200, "提现申请已提交，" + gold + "金币（" + yuan(gold) + "元）等待审核", null);
    }

    /** POST {beginTime "yyyy-MM-01", pageIndex, pageSize}: the month's withdrawals, newest first, with hasNextPage. */
    private static Reply drawLog(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        YearMonth month = month(request.str("beginTime", null));
        List<Draw> rows = new ArrayList<>();
        for (Draw draw : draws) {
            if (draw.userId == me.id && YearMonth.from(draw.createTime).equals(month)) {
                rows.add(0, draw);
            }
        }
        JsonArray list = new JsonArray();
        for (Draw draw : page(rows, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("serial_no", draw.serialNo);
            item.addProperty("draw_amount", draw.amount);
            item.addProperty("draw_money", yuan(draw.amount));
            item.addProperty("status", draw.status);
            item.addProperty("remark", draw.remark);
            item.addProperty("create_time", draw.createTime.format(Account.TIME));
            list.add(item);
        }
        JsonObject shape = new JsonObject();
        shape.addProperty("resultCode", 200);
        shape.addProperty("message", "成功");
        shape.add("data", list);
        shape.addProperty("hasNextPage", pageEnd(request) < rows.size());
        return Reply.json(shape);
    }

    // ---- reward tasks

    /**
     * POST {images} (review screenshot, GoodCommentActivity) or {link_address} (Douyin video,
     * DouYinLinkActivity): stores the submission for review; one per account and device per task.
     */
    private static Reply saveTask(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        String image = request.str("images", "");
        String link = request.str("link_address", "");
        String kind = !image.isEmpty() ? "comment" : "video";
        if (image.isEmpty() && link.isEmpty()) {
            return Reply.fail(400, "请上传评论截图或填写抖音链接");
        }
        if (image.isEmpty() && !link.contains("http://") && !link.contains("https://")) {
            return Reply.fail(400, "请填写正确的抖音链接");
        }
        if (done(me, kind)) {
            return Reply.fail(400, "每台设备账户只能参与一次，请勿重复提交");
        }
        tasks.add(new TaskSubmission(me.id, me.deviceId, kind, image.isEmpty() ? link : image,
                LocalDateTime.now().withNano(0)));
        return Reply.result(200, "提交成功，请等待审核", null);
    }

    /** Whether this account or its device has submitted the task of this kind ("comment" or "video"). */
    static boolean done(Account me, String kind) {
        for (TaskSubmission task : tasks) {
            boolean sameDevice = !me.deviceId.isEmpty() && me.deviceId.equals(task.deviceId());
            if (task.kind().equals(kind) && (task.userId() == me.id || sameDevice)) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers

    /** The month of "yyyy-MM", "yyyy-M" or "yyyy-MM-dd" (the date dialog sends months without a zero); this month if absent. */
    static YearMonth month(String text) {
        if (text != null) {
            Matcher matcher = MONTH.matcher(text);
            if (matcher.find()) {
                int month = Integer.parseInt(matcher.group(2));
                if (month < 1 || month > 12) {
                    throw new Request.BadRequest("月份错误");
                }
                return YearMonth.of(Integer.parseInt(matcher.group(1)), month);
            }
            if (!text.isBlank()) {
                throw new Request.BadRequest("月份格式错误");
            }
        }
        return YearMonth.now();
    }

    private static LocalDateTime time(long epochMs) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMs), ZoneId.systemDefault()).withNano(0);
    }

    private static int pageEnd(Request request) {
        long index = Math.max(1, request.num("pageIndex", 1));
        long size = Math.max(1, Math.min(100, request.num("pageSize", PAGE_SIZE)));
        return (int) Math.min(Integer.MAX_VALUE, index * size);
    }

    /** The rows of page pageIndex (from 1) of pageSize rows. */
    private static <T> List<T> page(List<T> rows, Request request) {
        long size = Math.max(1, Math.min(100, request.num("pageSize", PAGE_SIZE)));
        int end = pageEnd(request);
        int from = (int) Math.max(0, end - size);
        return rows.subList(Math.min(from, rows.size()), Math.min(end, rows.size()));
    }
}
