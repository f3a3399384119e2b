/*
 * Drives the settings screen end to end as a signed-in user. Before each test the Backend is
 * started and reset, and two accounts are registered. The settings() helper then opens the me
 * tab's gear, and each test taps into one sub-screen. The test checks both what the screen shows
 * and the state left behind: Backend records, the Social and SettingsApi collections, or
 * preferences read through SPUtil. Views are found by resource name, so a renamed layout id fails
 * at the lookup rather than at an assertion.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.gift.ShareWxDialog;

import com.brivivia.base.utils.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetra.tdplp.activity.AboutUsActivity;
import com.seldetra.tdplp.activity.BlacklistActivity;
import com.seldetra.tdplp.activity.CancellationActivity;
import com.seldetra.tdplp.activity.ChatGoldSetActivity;
import com.seldetra.tdplp.activity.FeedbackActivity;
import com.seldetra.tdplp.activity.LoginActivity;
import com.seldetra.tdplp.activity.SettingActivity;
import com.seldetra.tdplp.fragment.MineNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Account;
import standin.Backend;
import standin.SettingsApi;
import standin.Social;

/** The settings screen (SettingActivity, opened from the me tab) and the screens it opens. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * Passed to Accounts.signIn and used for id lookups and SPUtil reads.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Signed in before every test; the price test relies on this account's settings hiding the
     * chat price row.
     */
    private Account me;
    /**
     * The account that gets blocked in the blacklist tests and whose chat prices and bubble are
     * set once it signs in.
     */
    private Account other;

    @Before
    public void setUp() {
        // Starting and resetting before each test keeps blacklist entries, feedback and deleted
        // accounts from an earlier test out of this one's assertions.
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        other = Accounts.registered("小鱼", 2);
        // Every test starts signed in as me; the price test later switches to other with a second
        // signIn.
        Accounts.signIn(app, me);
    }

    // ---- helpers

    /** The app as the signed-in account starts it, on the settings screen (the me tab's gear). */
    private AppDriver settings() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_mine");
        // The gear sits inside MineNewFragment's view, so it is looked up through mine() instead
        // of by name on the activity.
        View view = mine(driver).findViewById(id("image_setting"));
        // performClick returns false when no click listener is set, so a gear that is not wired
        // fails here.
        assertTrue(view.performClick());
        driver.follow();
        // Checking the top activity here makes every test fail at once if the gear opens something
        // else.
        assertTrue(driver.top() instanceof SettingActivity);
        return driver;
    }

    private int id(String name) {
        // getIdentifier returns 0 when no id of that name exists, so a renamed id makes the
        // findViewById calls that use it find nothing.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static View mine(AppDriver driver) {
        // The cast requires a FragmentActivity on top; only the top activity's own fragment
        // manager is searched.
        for (Fragment fragment : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineNewFragment) {
                return fragment.getView();
            }
        }
        // Reached when the me tab's fragment has not been added yet, for example if tv_tab_mine
        // was never tapped.
        throw new IllegalStateException("the me tab is not open");
    }

    private static String text(AppDriver driver, String idName) {
        // The named view must be a TextView; the text is read as currently displayed.
        return ((TextView) driver.view(idName)).getText().toString();
    }

    private static int resourceOf(ImageView image) {
        // Robolectric's shadow drawable remembers the resource it was created from, so the switch
        // tests can compare which mipmap an ImageView shows without comparing bitmaps.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    // ---- tests

    @Test
    public void theBlacklistShowsWhomIBlockedAndTakesThemOff() {
        // The block is made through the API before launch, so BlacklistActivity must load it from
        // the server.
        Accounts.post(me, "api/My/AddBlackList", "{\"friend_uid\":" + other.id + "}");
        AppDriver driver = settings();
        driver.tap("rl_black");
        assertTrue(driver.top() instanceof BlacklistActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("小鱼")));

        RecyclerView list = driver.view("recycle");
        // The first row is 小鱼, the only blocked account; its tv_move button takes the block off.
        assertTrue(list.getChildAt(0).findViewById(id("tv_move")).performClick());
        // The server-side removal and the row leaving the screen are awaited separately, so a UI
        // that only hides the row fails, and so does a removal that leaves the row shown.
        assertTrue(driver.waitFor(() -> Social.blacklist.isEmpty()));
        assertTrue(driver.waitFor(() -> !driver.screen().contains("小鱼")));
        assertTrue(driver.screen().contains("[toast] 已移出黑名单"));
    }

    @Test
    public void aBlacklistRefreshThatFailsLeavesNoStaleRows() {
        Accounts.post(me, "api/My/AddBlackList", "{\"friend_uid\":" + other.id + "}");
        AppDriver driver = settings();
        driver.tap("rl_black");
        assertTrue(driver.waitFor(() -> driver.screen().contains("小鱼")));

        // With the Backend stopped the pull-to-refresh request fails; the screen must then drop
        // the row loaded earlier rather than keep it.
        Backend.stop();
        ((SmartRefreshLayout) driver.view("refresh")).autoRefresh();
        // pass(1000) and settle() give the refresh and its failed request time to finish before
        // the screen is read.
        driver.pass(1000);
        driver.settle();
        // Restarted before the assertion, so the Backend is running again even when the check
        // below fails.
        Backend.start();
        String screen = driver.screen();
        assertFalse(screen, screen.contains("小鱼"));
    }

    @Test
    public void thePrivacyAndNoticeSwitchesAreKept() {
        AppDriver driver = settings();
        driver.tap("rl_privacy");
        // On first open the personalisation switch shows the selected icon; one tap stores
        // appIfOpenGXH as true, and reopening shows the unselected icon.
        assertEquals(R.mipmap.icon_tab_sel, resourceOf(driver.view("image_gxh")));
        driver.tap("image_gxh");
        assertTrue(SPUtil.getBoolean(app, "appIfOpenGXH", false));
        // Leaving and reopening the screen proves the value was persisted, not just toggled in the
        // open view.
        driver.back();
        driver.tap("rl_privacy");
        assertEquals(R.mipmap.icon_tab_unsel, resourceOf(driver.view("image_gxh")));
        driver.back();

        driver.tap("rl_notice");
        // With news notices on, the voice row is visible; after the vibrate toggle and then the
        // news-notice toggle are tapped, both the voice and the vibrate rows are gone.
        assertEquals(View.VISIBLE, driver.view("rl_voice").getVisibility());
        driver.tap("image_vibrate");
        driver.tap("image_news_notice");
        assertEquals(View.GONE, driver.view("rl_voice").getVisibility());
        assertEquals(View.GONE, driver.view("rl_vibrate").getVisibility());
        driver.back();
        driver.tap("rl_notice");
        // Reopening shows the news-notice switch closed and its dependent rows still hidden, so
        // the hidden state comes from the stored value.
        assertEquals(R.mipmap.icon_switch_close, resourceOf(driver.view("image_news_notice")));
        assertEquals(View.GONE, driver.view("rl_voice").getVisibility());
        // newsVibrate reads true after the single tap on image_vibrate and stays stored though its
        // row is now hidden.
        assertTrue(SPUtil.getBoolean(app, "newsVibrate", false));
    }

    @Test
    public void aWomanSetsHerChatPricesAndBubbleAndAManHasNoPriceRow() {
        AppDriver his = settings();
        // Signed in as me, the chat price row is hidden.
        assertEquals(View.GONE, his.view("rl_chat_set").getVisibility());

        // A second sign-in and launch; the first driver stays open but is not used again.
        Accounts.signIn(app, other);
        AppDriver driver = settings();
        assertEquals(View.VISIBLE, driver.view("rl_chat_set").getVisibility());
        driver.tap("rl_chat_set");
        assertTrue(driver.top() instanceof ChatGoldSetActivity);
        // Prices start as 免费. The wheel is turned by index: index 2 on the message wheel reads
        // 每条2金币 and index 1 on the voice wheel reads 每分钟5金币, so the two wheels hold different
        // price lists.
        assertEquals("免费", text(driver, "tv_chat_gold"));
        driver.tap("rl_chat_set");
        assertTrue(driver.waitFor(() -> !driver.dialogs().isEmpty()));
        driver.turnWheel("wheelView", 2);
        driver.tap("tv_sure");
        assertEquals("每条2金币", text(driver, "tv_chat_gold"));
        driver.tap("rl_voice_set");
        assertTrue(driver.waitFor(() -> !driver.dialogs().isEmpty()));
        driver.turnWheel("wheelView", 1);
        driver.tap("tv_sure");
        assertEquals("每分钟5金币", text(driver, "tv_voice_gold"));
        // Saving returns to SettingActivity and stores all three prices; videoCharge stays 0
        // because its row was not touched.
        driver.tap("tv_save");
        assertTrue(driver.waitFor(() -> driver.top() instanceof SettingActivity));
        assertEquals(2, other.chatCharge);
        assertEquals(5, other.voiceCharge);
        assertEquals(0, other.videoCharge);

        driver.tap("rl_chat_bubbles");
        // The bubble at position 4 is stored as chatBox 5, both on the account and in the
        // appChatBox preference, and the screen closes by itself.
        driver.tapItem("recycle", 4);
        assertTrue(driver.waitFor(() -> driver.top() instanceof SettingActivity));
        assertEquals(5, other.chatBox);
        assertEquals(5, SPUtil.getInt(app, "appChatBox"));
    }

    @Test
    public void feedbackNeedsTextAndAValidPhoneAndIsSent() {
        AppDriver driver = settings();
        driver.tap("rl_about");
        assertTrue(driver.top() instanceof AboutUsActivity);
        driver.tap("rl_feedback");
        assertTrue(driver.top() instanceof FeedbackActivity);
        // An empty opinion is refused with a toast.
        driver.tap("tv_commit");
        assertTrue(driver.screen().contains("[toast] 请输入意见"));

        // btn_advise is clicked directly and followed; the record sent later carries type 2.
        driver.view("btn_advise").performClick();
        driver.follow();
        driver.type("et_feed", "希望能看到更多同城的瓶子");
        // A non-numeric phone gets the format toast, and nothing reaches SettingsApi.
        driver.type("et_phone", "电话");
        driver.tap("tv_commit");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 手机号格式不正确")));
        assertTrue(SettingsApi.feedback.isEmpty());

        // An 11-digit number is accepted; success closes FeedbackActivity back to AboutUsActivity.
        driver.type("et_phone", "13800001111");
        driver.tap("tv_commit");
        assertTrue(driver.waitFor(() -> driver.top() instanceof AboutUsActivity));
        assertEquals(1, SettingsApi.feedback.size());
        SettingsApi.Feedback sent = SettingsApi.feedback.get(0);
        assertEquals(me.id, sent.userId());
        assertEquals(2, sent.type());
        assertEquals("希望能看到更多同城的瓶子", sent.propose());
        assertEquals("13800001111", sent.userPhone());
    }

    @Test
    public void theInviteShowsMyInvitation() {
        AppDriver driver = settings();
        driver.tap("rlInviteFriend");
        // The invite row opens a ShareWxDialog at once; its invitation text arrives later, hence
        // the wait.
        assertTrue(driver.dialogs().stream().anyMatch(ShareWxDialog.class::isInstance));
        assertTrue(driver.waitFor(() -> driver.screen().contains("邀请好友一起来脱单漂流瓶")));
    }

    @Test
    public void loggingOutLeadsToSignIn() {
        AppDriver driver = settings();
        driver.tap("tv_logout");
        // tv_sure confirms the logout; afterwards the token and cached user info read back as null
        // from preferences.
        driver.tap("tv_sure");
        assertTrue(driver.top() instanceof LoginActivity);
        assertNull(SPUtil.getString(app, "appToken"));
        assertNull(SPUtil.getString(app, "appUserInfo"));
    }

    @Test
    public void theAccountIsDeletedOnlyOnceTheNoticeIsAgreedTo() {
        // Three posts make the me page long enough to scroll; the adapter then holds one item
        // besides them, hence the count of 4.
        for (int i = 0; i < 3; i++) {
            Accounts.post(me, "api/Topic/Add", "{\"content\":\"动态" + i + "\",\"show_type\":1}");
        }
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_mine");
        // the gear of the title bar that shows once the page is scrolled
        RecyclerView page = mine(driver).findViewById(id("recycle_topic"));
        assertTrue(driver.waitFor(() -> page.getAdapter().getItemCount() == 4));
        // Scrolling 1000 px down shows the pinned title bar rl_item_top, whose own gear
        // image_item_setting is a second way into settings.
        page.scrollBy(0, 1000);
        driver.follow();
        assertEquals(View.VISIBLE, mine(driver).findViewById(id("rl_item_top")).getVisibility());
        driver.tap("image_item_setting");
        assertTrue(driver.top() instanceof SettingActivity);

        driver.tap("rl_safe");
        driver.tap("rl_cancellation");
        assertTrue(driver.top() instanceof CancellationActivity);
        // Without ticking image_check, log-off is refused with a toast, no confirmation dialog
        // opens and the account still exists.
        driver.tap("tv_logOff");
        assertTrue(driver.screen().contains("[toast] 请先勾选同意"));
        assertTrue(driver.dialogs().isEmpty());
        assertTrue(Backend.store().account(me.id) != null);

        // After agreeing and confirming, the Backend drops the account and records it first in
        // deletedAccounts, and the app lands on LoginActivity with its token cleared.
        driver.tap("image_check");
        driver.tap("tv_logOff");
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.top() instanceof LoginActivity));
        assertNull(Backend.store().account(me.id));
        assertEquals(me.id, SettingsApi.deletedAccounts.get(0)[0]);
        assertNull(SPUtil.getString(app, "appToken"));
    }
}
