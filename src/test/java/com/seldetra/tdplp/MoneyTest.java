/*
 * Covers the paid parts of the app: gold and VIP orders, gifts on posts and their rankings, the
 * monthly lists of gold, gifts and withdrawals, and the reward tasks. Each test starts a wiped
 * backend, with 阿海 signed in and 小鱼 as the other user. Gold is set directly on the Account
 * objects, and other users' or devices' actions go through Accounts.post. MoneyApi records orders,
 * withdrawals and tasks, so the tests check what reached the server. Payment always answers
 * unpaid, so each order ends on the failure screen and no balance or VIP flag changes.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.base.utils.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.seldetra.tdplp.activity.DetailsGiftListActivity;
import com.seldetra.tdplp.activity.DouYinLinkActivity;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.GiftActivity;
import com.seldetra.tdplp.activity.GoldDetailsActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.activity.PayStatusActivity;
import com.seldetra.tdplp.activity.TopUpGoldActivity;
import com.seldetra.tdplp.activity.WithdrawActivity;
import com.seldetra.tdplp.activity.WithdrawHistoryActivity;
import com.seldetra.tdplp.dialog.CommentUpSucDialog;
import com.seldetra.tdplp.dialog.GiftDialog;
import com.seldetra.tdplp.dialog.NoVipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.YearMonth;

import standin.Account;
import standin.Backend;
import standin.MoneyApi;

/** Gold, VIP, gifts, withdrawals and the reward tasks. Billing answers unpaid, so no run buys gold or VIP. */
@RunWith(AppTestRunner.class)
public class MoneyTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account friend;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        friend = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    // ---- helpers

    private static boolean showing(AppDriver driver, Class<? extends Dialog> type) {
        // True when any open dialog is an instance of the type.
        return driver.dialogs().stream().anyMatch(type::isInstance);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** The visible text under a view (for one page of a pager, whose neighbours are laid out too). */
    private static String textUnder(View view) {
        // Pager pages beside the current one are laid out too, so the screen-wide text would mix
        // pages; this reads only one subtree.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, even children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text ends with a newline, so texts from neighbouring views cannot run together
            // into a false match.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the n-th tab of the screen's TabLayout, as a finger would. */
    private static void tab(AppDriver driver, int index) {
        TabLayout tabs = driver.view("tablayout");
        // performClick on the tab's own view goes through the TabLayout's click handling, as a
        // finger tap would.
        tabs.getTabAt(index).view.performClick();
        driver.follow();
    }

    /** The page the pager of the top screen shows. */
    private static View currentPage(AppDriver driver) {
        ViewPager pager = driver.view("viewpager");
        // Asks the adapter for the fragment at the pager's current index and returns its root
        // view, which is null if that fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Picks a month in the date dialog opened from the label tv_title_tight: the given year, month kept. */
    private static void pickYear(AppDriver driver, int year) {
        driver.tap("tv_title_tight");
        // Wheel index 0 is 1970, so the index is the year minus 1970.
        driver.turnWheel("data_wheel", year - 1970);
        driver.tap("tv_sure");
    }

    /** Another user (the test grants the gold they paid) gives me a gift through the backend. */
    private void giftFrom(Account giver, int giftId, int price) {
        // The giver is granted exactly the price, so the backend can charge it and the giver ends
        // where they began.
        giver.goldCoins += price;
        String answer = Accounts.post(giver, "api/Topic/GiveGift", "{\"gift_id\":" + giftId + ",\"user_id\":" + me.id + ",\"topic_id\":0}");
        // The answer is the failure message, so a refused gift shows the server's reply.
        assertTrue(answer, answer.contains("\"resultCode\":200"));
    }

    /** Another user publishes a post from their device. */
    private static void publish(Account author, String content) {
        // The JSON is built by concatenation, so the content must hold no quote or backslash.
        String answer = Accounts.post(author, "api/Topic/Add", "{\"content\":\"" + content + "\",\"show_type\":1,\"city\":\"杭州\"}");
        assertTrue(answer, answer.contains("\"resultCode\":200"));
    }

    private AppDriver meTab() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_mine");
        return driver;
    }

    // ---- tests

    @Test
    public void goldIsOrderedWithAlipayOrWeChatAndStaysUnpaid() {
        AppDriver driver = meTab();
        driver.tap("image_buy_gold");
        assertTrue(driver.top() instanceof TopUpGoldActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("1980金币")));
        // The first gold product is preselected at 6.0 yuan.
        assertEquals("立即支付6.0元", text(driver, "tv_to_pay"));

        // Alipay is the default channel; paying ends on the status screen with the failure text,
        // because the order stays unpaid.
        driver.tap("tv_to_pay");
        assertTrue(driver.waitFor(() -> driver.top() instanceof PayStatusActivity));
        assertEquals("支付失败", text(driver, "tv_msg"));
        driver.tap("image_back");

        driver.tap("ll_wechat");
        // WeChat with row 1, the second product, at 30.0 yuan.
        driver.tapItem("recycle", 1);
        assertEquals("立即支付30.0元", text(driver, "tv_to_pay"));
        driver.tap("tv_to_pay");
        assertTrue(driver.waitFor(() -> driver.top() instanceof PayStatusActivity));
        assertEquals("支付失败", text(driver, "tv_msg"));
        driver.tap("image_back");

        // Both orders are recorded in tap order: alipay for product 101, then wechat for 102.
        assertEquals(2, MoneyApi.orders.size());
        assertEquals("alipay", MoneyApi.orders.get(0).channel);
        assertEquals(101, MoneyApi.orders.get(0).productId);
        assertEquals("wechat", MoneyApi.orders.get(1).channel);
        assertEquals(102, MoneyApi.orders.get(1).productId);
        assertTrue(MoneyApi.orders.stream().allMatch(o -> o.userId == me.id && "unpaid".equals(o.status)));
        // No order was paid, so the account and the screen both stay at 0 gold.
        assertEquals(0, me.goldCoins);
        assertTrue(driver.waitFor(() -> "0".equals(text(driver, "tv_gold_count"))));
    }

    @Test
    public void vipIsOrderedFromTheGateAndTheMeTabAndStaysUnpaid() {
        // The friend's bottle gives fishing a target; fishing row 2 needs VIP, and the gate's
        // tv_throw leads to the member center.
        Accounts.post(friend, "api/Home/Throw/Throw", "{\"type\":1,\"content\":\"瓶子\",\"city\":\"杭州\"}");
        AppDriver driver = AppDriver.launch();
        driver.tap("image_drag_bottle");
        driver.tapItem("recycle_bottle", 2);
        driver.tap("tv_throw");
        assertTrue(showing(driver, NoVipDialog.class));
        driver.tap("tv_throw");
        assertTrue(driver.top() instanceof MemberCenterActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("12个月会员")));
        driver.tap("ll_alipay");
        assertTrue(driver.waitFor(() -> driver.top() instanceof PayStatusActivity));
        assertEquals("支付失败", text(driver, "tv_msg"));
        driver.tap("image_back");
        // Backs out of the pay status screen and the member center, closes the VIP dialog, and
        // returns to the tabs.
        driver.tap("image_back");
        driver.tap("image_close");
        driver.back();

        driver.tap("tv_tab_mine");
        driver.tap("image_open_vip");
        assertTrue(driver.top() instanceof MemberCenterActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("12个月会员")));
        driver.tap("tv_other_pay");
        // tv_other_pay opens the channel choice, and tv_sure pays with WeChat.
        driver.tap("ll_wechat");
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.top() instanceof PayStatusActivity));
        assertEquals("支付失败", text(driver, "tv_msg"));
        driver.tap("image_back");

        assertEquals(2, MoneyApi.orders.size());
        assertEquals("alipay", MoneyApi.orders.get(0).channel);
        assertEquals("wechat", MoneyApi.orders.get(1).channel);
        // Both routes order the same plan, product 201, and neither is paid.
        assertTrue(MoneyApi.orders.stream().allMatch(o -> o.productId == 201 && "unpaid".equals(o.status)));
        // Neither the local flag nor the server flag turns VIP, and the me tab says so.
        assertFalse(SPUtil.getBoolean(app, "appIsVip", false));
        assertFalse(me.isVip());
        assertEquals("尚未开通会员权益", text(driver, "tv_vip_msg"));
    }

    @Test
    public void aGiftOnAPostIsChargedAndTopsItsRanking() {
        me.goldCoins = 100;
        publish(friend, "今天的晚霞");
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_square");
        // The post appears under the square's second tab.
        tab(driver, 1);
        assertTrue(driver.waitFor(() -> driver.screen().contains("今天的晚霞")));
        driver.tap("ll_item");
        assertTrue(driver.top() instanceof DynamicDetailsActivity);
        // The -1 default makes a missing post id fail later, at the gift row check.
        long topicId = driver.top().getIntent().getLongExtra("recommendId", -1);
        assertTrue(driver.waitFor(() -> driver.view("ll_no_gift").isShown()));

        driver.tap("tv_item_lw");
        assertTrue(driver.waitFor(() -> driver.screen().contains("鲜花")));
        assertEquals("100", text(driver, "tv_gold_count"));
        // Row 1 is the flower, and the confirmation names its price of 20 gold.
        driver.tapItem("recycle", 1);
        driver.tap("tv_send");
        assertTrue(driver.screen().contains("确定赠送鲜花么？该礼物将花费您20金币。"));
        driver.tap("tv_sure");

        assertTrue(driver.waitFor(() -> Backend.store().gifts.size() == 1));
        // A gift row is giver, receiver, gift id and post id; the flower is gift 5.
        long[] gift = Backend.store().gifts.get(0);
        assertEquals(me.id, gift[0]);
        assertEquals(friend.id, gift[1]);
        assertEquals(5, gift[2]);
        assertEquals(topicId, gift[3]);
        // 100 gold minus the flower's 20 leaves 80.
        assertEquals(80, me.goldCoins);
        assertTrue(driver.waitFor(() -> !showing(driver, GiftDialog.class) && driver.view("ll_gift_list").isShown()));

        driver.tap("tv_gift_bang");
        assertTrue(driver.top() instanceof DetailsGiftListActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("阿海")));
        String screen = driver.screen();
        // The ranking credits the gift's 20 gold as 20 recommendation points.
        assertTrue(screen, screen.contains("鲜花") && screen.contains("20推荐值"));
    }

    @Test
    public void aGiftNeedsAChoiceAndEnoughGold() {
        // 10 gold is less than the flower's 20.
        me.goldCoins = 10;
        publish(friend, "今天的晚霞");
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_square");
        tab(driver, 1);
        assertTrue(driver.waitFor(() -> driver.screen().contains("今天的晚霞")));
        driver.tap("tv_item_lw");
        assertTrue(driver.waitFor(() -> driver.screen().contains("鲜花")));

        driver.tap("tv_send");
        // Sending with no gift chosen is refused before any request.
        assertTrue(driver.screen().contains("[toast] 请选择赠送的礼物"));

        driver.tapItem("recycle", 1);
        driver.tap("tv_send");
        driver.tap("tv_sure");
        // The refusal closes the dialog and records nothing, and the balance stays at 10.
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 金币不足，请先充值")));
        assertFalse(showing(driver, GiftDialog.class));
        assertTrue(Backend.store().gifts.isEmpty());
        assertEquals(10, me.goldCoins);
    }

    @Test
    public void theGiftDialogAsksForAChoiceWhenItsListsFailedToLoad() {
        publish(friend, "今天的晚霞");
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_square");
        tab(driver, 1);
        assertTrue(driver.waitFor(() -> driver.screen().contains("今天的晚霞")));
        // The backend is down only while the dialog opens, so its lists fail to load; it is back
        // up before the sends below.
        Backend.stop();
        driver.tap("tv_item_lw");
        Backend.start();
        assertTrue(showing(driver, GiftDialog.class));

        // tap returns the driver, so taps chain; the VIP tab asks for a choice even though nothing
        // loaded.
        driver.tap("tv_vip").tap("tv_send");
        assertTrue(driver.screen().contains("[toast] 请选择赠送会员"));
        driver.tap("tv_sh").tap("tv_send");
        assertTrue(driver.screen().contains("[toast] 请选择要送的礼物"));
        // Neither refused send created an order or a gift.
        assertTrue(MoneyApi.orders.isEmpty() && Backend.store().gifts.isEmpty());
    }

    @Test
    public void goldSpentIsListedByMonth() {
        me.goldCoins = 50;
        // Spent earlier (from my other device), so the month has a row.
        Accounts.post(me, "api/Topic/GiveGift", "{\"gift_id\":1,\"user_id\":" + friend.id + ",\"topic_id\":0}");
        AppDriver driver = meTab();
        driver.tap("image_buy_gold");
        assertTrue(driver.waitFor(() -> "40".equals(text(driver, "tv_gold_count"))));
        driver.tap("tv_gold_detail");
        assertTrue(driver.top() instanceof GoldDetailsActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("赠送礼物-玫瑰")));
        // The month's total spend is shown as -10.
        assertEquals("-10", text(driver, "tv_gold_count"));

        YearMonth lastYear = YearMonth.now().minusYears(1);
        pickYear(driver, lastYear.getYear());
        // The title shows year and month joined by a dash, with no zero padding.
        assertEquals(lastYear.getYear() + "-" + lastYear.getMonthValue(), text(driver, "tv_title_tight"));
        assertTrue(driver.waitFor(() -> !driver.screen().contains("赠送礼物-玫瑰")));
    }

    @Test
    public void giftsReceivedAndSentAreListedByMonth() {
        giftFrom(friend, 1, 10);
        me.goldCoins = 30;
        // A gift I gave earlier from my other device.
        Accounts.post(me, "api/Topic/GiveGift", "{\"gift_id\":2,\"user_id\":" + friend.id + ",\"topic_id\":0}");
        AppDriver driver = meTab();
        driver.tap("image_gift");
        assertTrue(driver.top() instanceof GiftActivity);
        // The gift screen counts gold received from gifts, 10, not my spendable balance.
        assertTrue(driver.waitFor(() -> "10".equals(text(driver, "tv_gold_count"))));
        assertTrue(driver.waitFor(() -> textUnder(currentPage(driver)).contains("10金币")));
        assertTrue(textUnder(currentPage(driver)).contains("小鱼"));

        tab(driver, 1);
        // The second tab lists gifts sent, so only my 30-gold gift shows and the received 10 does
        // not.
        assertTrue(driver.waitFor(() -> textUnder(currentPage(driver)).contains("30金币")));
        assertFalse(textUnder(currentPage(driver)).contains("10金币"));

        pickYear(driver, YearMonth.now().getYear() - 1);
        // Both gifts are from this month, so last year's list is empty.
        assertTrue(driver.waitFor(() -> textUnder(currentPage(driver)).contains("暂无数据")));
        assertFalse(textUnder(currentPage(driver)).contains("30金币"));
    }

    @Test
    public void giftGoldIsWithdrawnOnceWhileUnderReview() {
        // Gift 7 is worth 199 gold, all of it withdrawable.
        giftFrom(friend, 7, 199);
        AppDriver driver = meTab();
        driver.tap("image_gift");
        assertTrue(driver.waitFor(() -> driver.view("tv_tixian").isShown() && "199".equals(text(driver, "tv_gold_count"))));
        driver.tap("tv_tixian");
        assertTrue(driver.top() instanceof WithdrawActivity);
        // 199 gold at 10 gold per yuan is 19.90 yuan.
        assertEquals("199金币 ≈ 19.90元", text(driver, "tv_price"));
        driver.tap("rl_wechat");
        assertTrue(driver.waitFor(() -> driver.top() instanceof GiftActivity));
        assertTrue(driver.screen().contains("[toast] 提现申请已提交，199金币（19.90元）等待审核"));
        assertEquals(1, MoneyApi.draws.size());
        assertEquals(me.id, MoneyApi.draws.get(0).userId);
        assertEquals(199, MoneyApi.draws.get(0).amount);
        // Status 0 is the state under review, and the gift gold drops to 0.
        assertEquals(0, MoneyApi.draws.get(0).status);
        assertTrue(driver.waitFor(() -> "0".equals(text(driver, "tv_gold_count"))));

        driver.tap("tv_tixian");
        driver.tap("rl_wechat");
        // A second request is refused while the first is under review; the screen stays and no
        // draw is added.
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 您有一笔提现正在审核中")));
        assertTrue(driver.top() instanceof WithdrawActivity);
        assertEquals(1, MoneyApi.draws.size());
    }

    @Test
    public void withdrawalsAreListedByMonthWithTheirReview() {
        giftFrom(friend, 7, 199);
        Accounts.post(me, "api/My/UserDraw", "{}");      // asked for earlier (from my other device), then refused
        // The draw is refused with a reason before the app opens, so the history loads it as
        // refused.
        MoneyApi.reviewDraw(MoneyApi.draws.get(0).serialNo, false, "收款信息有误");
        AppDriver driver = meTab();
        driver.tap("image_gift");
        assertTrue(driver.waitFor(() -> driver.view("tv_tixian").isShown()));
        driver.tap("tv_tixian");
        driver.tap("tv_history");
        assertTrue(driver.top() instanceof WithdrawHistoryActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("已驳回")));
        String screen = driver.screen();
        // The history row shows the amount as -199 and carries the draw's serial number.
        assertTrue(screen, screen.contains("收款信息有误") && screen.contains("-199")
                && screen.contains("提现编号：" + MoneyApi.draws.get(0).serialNo));

        Accounts.post(me, "api/My/UserDraw", "{}");      // asked for again (from my other device), under review
        // A new draw made on the server shows only after the list is refreshed.
        driver.<SmartRefreshLayout>view("refresh").autoRefresh();
        driver.pass(1000);
        assertTrue(driver.waitFor(() -> driver.screen().contains("审核中")));
        screen = driver.screen();
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // every occurrence; the reason must appear once, for the refused draw only.
        assertEquals(screen, 1, screen.split("收款信息有误", -1).length - 1);

        pickYear(driver, YearMonth.now().getYear() - 1);
        // Both draws are from this month, so last year's list drops them.
        assertTrue(driver.waitFor(() -> !driver.screen().contains("已驳回")));
    }

    /** The video-link task has no entry (TaskDialog, its only start, is opened by nothing): it is started by its intent. */
    @Test
    public void theVideoLinkTaskIsSubmittedOncePerAccount() {
        AppDriver driver = AppDriver.launch();
        // The action and category reach DouYinLinkActivity.
        driver.start(new Intent("douyinLinkActivity").addCategory("com.tdplp.douyinLink"));
        assertTrue(driver.top() instanceof DouYinLinkActivity);
        driver.tap("tv_commit");
        assertTrue(driver.screen().contains("[toast] 请输入链接"));
        // The link is given inside surrounding text.
        driver.type("editLink", "看看这个 https://v.douyin.com/abc123/");
        driver.tap("tv_commit");
        assertTrue(driver.waitFor(() -> showing(driver, CommentUpSucDialog.class)));
        assertEquals(1, MoneyApi.tasks.size());
        // The task is recorded as a video task for me.
        assertEquals("video", MoneyApi.tasks.get(0).kind());
        assertEquals(me.id, MoneyApi.tasks.get(0).userId());
        driver.tap("tv_comment");
        driver.tap("tv_commit");
        // A second submit from the same account is refused, and the task count stays at one.
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 每台设备账户只能参与一次，请勿重复提交")));
        assertEquals(1, MoneyApi.tasks.size());
    }
}
