/*
 * Exercises the home tab of MainActivity against a backend wiped before each test, with 阿海 signed
 * in and 小鱼 registered as the other side of most bottles. Bottles from others enter the sea by
 * posting to the backend as 小鱼 through throwOne. The signed-in device then fishes them through the
 * UI with fish(), and each test follows the dialogs that open: the catch, the reply, and the gift
 * and VIP gates. showing() finds an open dialog by class, and its null result tells which one came
 * up. Other tests cover the balloons, the people-nearby list under a simulated GPS fix, and the
 * rotating notices and counters.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.BottleLitePal;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.gift.HotChatDialog;
import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.wildfirechat.model.Conversation;

import com.luck.picture.lib.PictureSelectorActivity;

import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.activity.GoodCommentActivity;
import com.seldetra.tdplp.activity.NearPeopleActivity;
import com.seldetra.tdplp.dialog.DrawSuccessDialog;
import com.seldetra.tdplp.dialog.EmptyBottleDialog;
import com.seldetra.tdplp.dialog.HomeBollMsgDialog;
import com.seldetra.tdplp.dialog.NoVipDialog;
import com.seldetra.tdplp.dialog.PtBottleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import standin.Account;
import standin.Backend;
import standin.Bottle;
import standin.MoneyApi;
import standin.Upload;

/** The home tab as MainActivity shows it: throwing and fishing bottles, balloons, people nearby. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    /**
     * A second registered user, needed so there is a bottle to fish and a balloon to show.
     */
    private Account thrower;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        thrower = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    private AppDriver home() {
        AppDriver driver = AppDriver.launch();
        // A registered, signed-in account lands on the main screen straight after launch.
        assertTrue(driver.top() instanceof MainActivity);
        return driver;
    }


    /**
     * Returns the first open dialog that is an instance of the class, cast to it, or null when
     * none is open.
     */
    private static <T extends Dialog> T showing(AppDriver driver, Class<T> type) {
        for (Dialog dialog : driver.dialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The thrower's device throws a secret bottle through the backend. */
    private Bottle throwOne(String content) {
        // The JSON is built by concatenation, so the content must hold no quote or backslash; type
        // 1 is the secret bottle.
        Accounts.post(thrower, "api/Home/Throw/Throw", "{\"type\":1,\"content\":\"" + content + "\",\"city\":\"杭州\"}");
        // Takes the first bottle in the store, so it returns the one just thrown only when the
        // store was empty; each caller throws once.
        return Backend.store().bottles.values().iterator().next();
    }

    /** Fishes a secret bottle and waits for the net to come up with the result. */
    private static void fish(AppDriver driver) {
        driver.tap("image_drag_bottle");
        // No kind is tapped, so the chooser's default kind is fished.
        driver.tap("tv_throw");
        // Polls every 500 ms, up to 40 times (20 s of driver time), until the catch or the
        // empty-bottle dialog shows. If neither comes, it returns without failing, which
        // aPickThatFailsShowsNoCatch relies on.
        for (int i = 0; i < 40 && showing(driver, DrawSuccessDialog.class) == null
                && showing(driver, EmptyBottleDialog.class) == null; i++) {
            driver.pass(500);
        }
    }

    @Test
    public void eachKindOfBottleIsThrownAndTheCounterGoesDown() {
        AppDriver driver = home();
        // Each account starts with 10 throws.
        assertEquals("10", ((TextView) driver.view("tv_throw_size")).getText().toString());
        String[] contents = {"秘密心事", "想脱单", "同城的朋友", "周末见面"};
        // The kind index is the row in recycle_bottle, and the stored type is one more: row 0
        // gives type 1 and row 3 gives type 4.
        for (int kind = 0; kind < 4; kind++) {
            driver.tap("image_throw_bottle");
            driver.tapItem("recycle_bottle", kind);
            // The first tv_throw confirms the kind; the second, after typing, sends the bottle.
            driver.tap("tv_throw");
            driver.type("et_content", contents[kind]);
            driver.tap("tv_throw");
            int thrown = kind + 1;
            // thrown is a fresh local in each pass, so the lambda can capture it.
            assertTrue(driver.waitFor(() -> Backend.store().bottles.size() == thrown));
            // Bottles are keyed from 1 in throw order; the cast makes the key a Long, because a
            // boxed Integer never equals a Long key.
            Bottle bottle = Backend.store().bottles.get((long) thrown);
            assertEquals(thrown, bottle.type);
            assertEquals(contents[kind], bottle.content);
            assertEquals(me.id, bottle.userId);
        }
        // Four throws from 10 leave 6.
        assertTrue(driver.waitFor(() -> "6".equals(((TextView) driver.view("tv_throw_size")).getText().toString())));
    }

    @Test
    public void aBottleWithoutContentIsNotThrown() {
        AppDriver driver = home();
        driver.tap("image_throw_bottle");
        driver.tap("tv_throw");
        driver.tap("tv_throw");
        // Two and a half seconds is enough for a request to reach the store, had one been sent
        // without content.
        driver.pass(2500);
        assertTrue(driver.screen().contains("[toast] 请输入内容"));
        assertTrue(Backend.store().bottles.isEmpty());
    }

    @Test
    public void aFishedBottleIsAnsweredInTheThrowersChat() {
        throwOne("有人陪我看海吗");
        AppDriver driver = home();
        fish(driver);
        assertNotNull(showing(driver, DrawSuccessDialog.class));
        // tv_throw on the catch dialog opens the bottle and shows its content.
        driver.tap("tv_throw");
        assertNotNull(showing(driver, PtBottleDialog.class));
        assertTrue(driver.screen().contains("有人陪我看海吗"));

        driver.tap("tv_throw");
        driver.type("et_content", "我陪你");
        driver.tap("tv_throw");

        // The reply must reach the thrower's inbox, with my id as the sender.
        assertTrue(driver.waitFor(() -> Accounts.received(thrower).contains("我陪你")));
        assertTrue(Accounts.received(thrower).contains("\"from\":\"" + me.id + "\""));
        // Replying also saves a local record under my id and the thrower's that keeps the bottle's
        // text.
        BottleLitePal saved = BottleLitePal.findLast(String.valueOf(me.id), String.valueOf(thrower.id));
        assertEquals("有人陪我看海吗", saved.getBottleMsg());
        // The fish took one of the 10 daily picks.
        assertEquals("9", ((TextView) driver.view("tv_drag_size")).getText().toString());
    }

    @Test
    public void aFishedBottleCanBeThrownBackOrReported() {
        Bottle bottle = throwOne("随便写写");
        AppDriver driver = home();
        fish(driver);
        driver.tap("tv_throw");
        // Opening the bottle assigns it to me; tv_reng throws it back by clearing heldBy to 0, so
        // the same single bottle can be fished again below.
        assertEquals(me.id, bottle.heldBy);
        driver.tap("tv_reng");
        assertTrue(driver.waitFor(() -> bottle.heldBy == 0));

        fish(driver);
        driver.tap("tv_throw");
        driver.tap("tv_report");
        assertTrue(driver.waitFor(() -> Backend.store().bottleReports.size() == 1));
        // The second slot of a report row holds the bottle id.
        assertEquals(bottle.id, Backend.store().bottleReports.get(0)[1]);
        assertTrue(driver.screen().contains("举报成功"));
    }

    @Test
    public void anEmptySeaGivesAnEmptyBottle() {
        // The only bottle in the sea is my own, posted with no city, so fishing must come up empty
        // rather than return it.
        Accounts.post(me, "api/Home/Throw/Throw", "{\"type\":1,\"content\":\"我自己的瓶子\"}");
        AppDriver driver = home();
        fish(driver);
        assertNotNull(showing(driver, EmptyBottleDialog.class));
    }

    @Test
    public void aPickThatFailsShowsNoCatch() {
        throwOne("第一个瓶子");
        AppDriver driver = home();
        fish(driver);
        // Dismissed so the check after the second fish cannot see this dialog.
        showing(driver, DrawSuccessDialog.class).dismiss();
        // With the backend down the pick request fails, so fish() polls its full 20 s and neither
        // dialog opens.
        Backend.stop();
        fish(driver);
        assertNull(showing(driver, DrawSuccessDialog.class));
        assertNull(showing(driver, EmptyBottleDialog.class));
    }

    @Test
    public void fishingAnyKindButTheSecretBottleNeedsVip() {
        throwOne("瓶子");
        AppDriver driver = home();
        driver.tap("image_drag_bottle");
        // Row 2 is not the secret bottle; the VIP gate shows before any pick is made, so
        // picksToday stays 0.
        driver.tapItem("recycle_bottle", 2);
        driver.tap("tv_throw");
        assertNotNull(showing(driver, NoVipDialog.class));
        assertEquals(0, me.picksToday);
    }

    @Test
    public void replyingToAUserWhoChargesNeedsAGiftAndGold() {
        AppDriver driver = replyToAUserWhoCharges();
        HotChatDialog gifts = showing(driver, HotChatDialog.class);
        assertNotNull(gifts);
        RecyclerView list = driver.view("recycle");
        assertTrue(driver.waitFor(() -> list.getChildCount() > 0));
        driver.tapItem("recycle", 0);
        driver.tap("tv_send");
        // Nothing in this test gives me gold, so the gift cannot be paid: the lack-gold dialog
        // shows and neither a gift nor a chat message is stored.
        assertTrue(driver.waitFor(() -> showing(driver, LackGoldDialog.class) != null));
        assertTrue(Backend.store().gifts.isEmpty());
        assertTrue(Backend.store().imMessages.isEmpty());
    }

    /** Fishes the bottle of a user who charges for chat and starts a reply (the gift dialog shows). */
    private AppDriver replyToAUserWhoCharges() {
        // A chat charge of 5 makes any reply to this thrower go through the gift dialog.
        Accounts.post(thrower, "api/My/EditChatCharge", "{\"chat_charge\":5,\"voice_charge\":0,\"video_charge\":0}");
        throwOne("送我礼物才聊");
        AppDriver driver = home();
        fish(driver);
        // The first tap opens the bottle, and the second starts the reply, which brings up the
        // gift dialog.
        driver.tap("tv_throw");
        driver.tap("tv_throw");
        return driver;
    }

    /** The gift dialog's task button shows until the review task is sent with its screenshot. */
    @Test
    public void theTaskButtonLeadsToTheReviewTaskUntilItIsSubmitted() {
        // Puts two photos on the device for the picture picker.
        Device.photos("sea.jpg", "beach.jpg");
        AppDriver driver = replyToAUserWhoCharges();
        // While no review task has been submitted, the gift dialog's tv_close opens the review
        // task.
        driver.tap("tv_close");
        assertTrue(driver.top() instanceof GoodCommentActivity);
        assertTrue(driver.screen().contains("在手机应用搜索（漂流瓶）"));
        driver.tap("tv_to_comment");
        // driver.outside collects the intents sent out of the app; the last one must be the market
        // search.
        assertEquals("market://search?q=漂流瓶", driver.outside.get(driver.outside.size() - 1).getData().toString());
        driver.tap("tv_lqjl");
        driver.tap("tv_comment");
        // Submitting before any screenshot is picked gives the upload toast.
        assertTrue(driver.screen().contains("[toast] 请上传一张评论截图和应用市场名称截图"));
        driver.tap("image_add");
        assertTrue(driver.top() instanceof PictureSelectorActivity);
        driver.tap("btnCheck#0");
        driver.tap("picture_tv_ok");
        // Picking photo #1 after #0 must leave one screenshot, the second.
        driver.tap("image_add"); // another screenshot replaces the first
        driver.tap("btnCheck#1");
        driver.tap("picture_tv_ok");
        driver.tap("tv_comment");
        assertTrue(driver.waitFor(() -> MoneyApi.tasks.size() == 1));
        String screenshot = MoneyApi.tasks.get(0).content();
        // The task content is the uploaded screenshot's URL; its last path segment names the
        // upload in the store, whose type must be an image.
        assertTrue(Backend.store().upload(screenshot.substring(screenshot.lastIndexOf('/') + 1)).contentType().startsWith("image/"));
        List<Upload> uploads = new ArrayList<>(Backend.store().uploads.values());
        // Uploads keep insertion order, so the last one is the second pick's, which confirms the
        // replacement.
        assertEquals(uploads.get(uploads.size() - 1).url(), screenshot); // the second pick's, uploaded last
        assertTrue(driver.screen().contains("已提交审核"));

        // After submitting, the test backs out of the task screen and reopens the reply; the task
        // button must now be gone.
        driver.tap("tv_comment");
        driver.tap("image_back");
        driver.tap("image_close");
        driver.tap("tv_throw");
        assertEquals(View.GONE, showing(driver, HotChatDialog.class).findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void aBalloonUserOffersChatAndProfile() {
        AppDriver driver = home();
        driver.tap("rl_boll1");
        assertNotNull(showing(driver, HomeBollMsgDialog.class));
        assertTrue(driver.screen().contains("小鱼"));
        // The first balloon shows the only other user; the click is recorded with that user's id
        // in slot 1.
        assertEquals(thrower.id, Backend.store().balloonClicks.get(0)[1]);

        driver.tap("tv_chat");
        assertTrue(driver.top() instanceof ConversationActivity);
        Conversation conversation = driver.top().getIntent().getParcelableExtra("conversation");
        // The chat opens with the thrower, whose id is carried as a string.
        assertEquals(String.valueOf(thrower.id), conversation.target);
        driver.back();

        driver.tap("rl_boll1");
        driver.tap("tv_zhuye");
        assertTrue(driver.top() instanceof FriendInfoActivity);
        // The -1 default makes a missing extra fail the assertion.
        assertEquals(thrower.id, driver.top().getIntent().getLongExtra("recommendId", -1));
    }

    @Test
    public void balloonsOfUsersWhoCameSinceTheLastRefreshShowWhenHomeIsBack() {
        AppDriver driver = home();
        // Only one other user exists at launch, so the second balloon is hidden.
        assertEquals(View.GONE, driver.view("rl_boll2").getVisibility());
        // 阿山 registers after the home tab loaded; leaving for the nearby screen and coming back
        // must refresh the balloons.
        Accounts.registered("阿山", 1);
        driver.tap("rl_near_people");
        driver.back();
        assertTrue(driver.waitFor(() -> driver.view("rl_boll2").getVisibility() == View.VISIBLE));
    }

    @Test
    public void peopleNearbyAreListedAndFilteredBySex() {
        Account boy = Accounts.registered("阿山", 1);
        // Each other user reports a position. 小鱼 at 30.26,120.17 is 0.01 degrees of latitude from
        // my fix; 阿山 at 30.30,120.20 is farther, so 小鱼 must be listed first.
        Accounts.post(thrower, "api/Home/GetUesrBottle", "{\"gps_lat\":\"30.26\",\"gps_long\":\"120.17\"}");
        Accounts.post(boy, "api/Home/GetUesrBottle", "{\"gps_lat\":\"30.30\",\"gps_long\":\"120.20\"}");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        location.setTime(System.currentTimeMillis());
        // The fix is stamped now and handed to the app through Robolectric's shadow
        // LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        AppDriver driver = home();
        driver.tap("rl_near_people");
        assertTrue(driver.top() instanceof NearPeopleActivity);
        String screen = driver.screen();
        // indexOf above 0 also requires 小鱼 to be present; screen is the failure message.
        assertTrue(screen, screen.indexOf("小鱼") > 0 && screen.indexOf("小鱼") < screen.indexOf("阿山"));

        driver.tap("tv_title_tight");
        driver.tap("tv_girl");
        // Filtering to girls keeps 小鱼, registered with 2, and drops 阿山, registered with 1.
        driver.tap("tv_sure");
        screen = driver.screen();
        assertTrue(screen, screen.contains("小鱼") && !screen.contains("阿山"));
    }

    @Test
    public void peopleNearbyAreBehindTheServersVipFlag() {
        // The server flag is set before launch, so the tap is answered by the VIP dialog and the
        // screen stays on MainActivity.
        Backend.store().nearbyNeedsVip = true;
        AppDriver driver = home();
        driver.tap("rl_near_people");
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(showing(driver, NoVipDialog.class));
    }

    @Test
    public void theNoticesAndTheCountersShow() {
        AppDriver driver = home();
        String screen = driver.screen();
        assertTrue(screen, screen.contains("欢迎来到漂流瓶的海边"));
        assertEquals("10", ((TextView) driver.view("tv_drag_size")).getText().toString());
        // The notice rotates, so the loop waits up to three periods of 3.1 s for its second line.
        for (int i = 0; i < 3 && !driver.screen().contains("丢一个瓶子"); i++) {
            driver.pass(3100);
        }
        screen = driver.screen();
        assertTrue(screen, screen.contains("丢一个瓶子，说说今天的心事吧"));
    }
}
