/*
 * Drives the me tab and the profile screens reached from it against the backend, with 阿海 signed in
 * and 小鱼 and 阿山 as the other users. Each test sets up follows, visits, posts, gifts or blocks
 * through Accounts calls. It then taps through screens with AppDriver and checks both what is
 * drawn and the backend's state in ProfileApi, Social, TopicApi and the store's uploads. Views are
 * found by resource id name. mine() narrows lookups to MineNewFragment, and page() and row() reach
 * into tabbed ViewPager pages, waiting for their lists to load.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.tdplp.activity.AmendInfoActivity;
import com.seldetra.tdplp.activity.AttentionActivity;
import com.seldetra.tdplp.activity.ChangeMineBgActivity;
import com.seldetra.tdplp.activity.ChangeNameActivity;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.activity.HeaderTagActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.activity.SettingActivity;
import com.seldetra.tdplp.activity.WhoLookActivity;
import com.seldetra.tdplp.dialog.BirthdayDialog;
import com.seldetra.tdplp.dialog.ChooseHeaderDialog;
import com.seldetra.tdplp.dialog.ListDialog;
import com.seldetra.tdplp.dialog.TipsNoCloseDialog;
import com.seldetra.tdplp.dialog.WheelDialog;
import com.seldetra.tdplp.fragment.MineNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Account;
import standin.Backend;
import standin.ProfileApi;
import standin.Social;
import standin.TopicApi;

/** The me tab (MainActivity's fifth tab) and the profile pages: mine, editing it, follows, visits, another user's. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account fan;
    private Account idol;

    @Before
    public void setUp() {
        // Every test begins from a reset backend with the same three accounts. The profile edit
        // comes before signIn, so the app loads the birthday and star already set.
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        fan = Accounts.registered("小鱼", 2);
        idol = Accounts.registered("阿山", 1);
        // what I filled in when I signed up
        Accounts.post(me, "api/My/EditUser", "{\"user_birthday\":\"1998-05-01\",\"star\":\"金牛座\"}");
        Accounts.signIn(app, me);
    }

    // ---- helpers

    private AppDriver meTab() {
        AppDriver driver = AppDriver.launch();
        // Launch must land on MainActivity; otherwise the tab tap below would miss.
        assertTrue(driver.top() instanceof MainActivity);
        driver.tap("tv_tab_mine");
        return driver;
    }

    private int id(String name) {
        // getIdentifier returns 0 when no id has this name, so a misspelt name makes callers find
        // no view.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The me tab's own views (the other tabs' hidden fragments share some ids). */
    private static View mine(AppDriver driver) {
        // The top activity must be a FragmentActivity. Its fragments are scanned for the me tab's
        // fragment, and the fragment's root view scopes every later lookup.
        for (Fragment fragment : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineNewFragment) {
                return fragment.getView();
            }
        }
        throw new IllegalStateException("the me tab is not open");
    }

    private String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    private void tapIn(AppDriver driver, View root, String idName) {
        View view = root.findViewById(id(idName));
        // performClick returns false when no click listener ran, so a view that ignores taps fails
        // here with its name. Only then does driver.follow() run, before the caller checks where
        // the tap led.
        assertTrue(idName + " did not take the tap", view.performClick());
        driver.follow();
    }

    private static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        // Walks the tree depth first, adding each VISIBLE TextView's text and a newline. Only the
        // view's own visibility is checked, so text under a GONE parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The page (fragment view) n of the screen's tabs, after selecting its tab. */
    private static View page(AppDriver driver, int n) {
        TabLayout tabs = driver.view("tablayout");
        // The tab is selected by clicking its view. The fragment is then taken from the adapter's
        // getItem(n), and its view is returned.
        tabs.getTabAt(n).view.performClick();
        driver.follow();
        ViewPager pager = driver.view("viewPager");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView();
    }

    /** The row of a page's list showing this text (waits for the list to load). */
    private View row(AppDriver driver, View page, String shown) {
        RecyclerView list = page.findViewById(id("recycle"));
        // A one-element array lets the polling lambda hand back the row it found. The first
        // attached row whose collected text contains the wanted text wins.
        View[] found = new View[1];
        assertTrue("no row " + shown, driver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textOf(list.getChildAt(i)).contains(shown)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static <T extends Dialog> T showing(AppDriver driver, Class<T> type) {
        for (Dialog dialog : driver.dialogs()) {
            // Returns the first open dialog of this type, or null. Tests use null to mean the
            // dialog has closed.
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static void follow(Account who, Account whom) {
        // Fails with the backend's answer unless it reports resultCode 200.
        String answer = Accounts.post(who, "api/Topic/FollowUser", "{\"follow_user_id\":" + whom.id + "}");
        assertTrue(answer, answer.contains("\"resultCode\":200"));
    }

    private static void publish(Account author, String content) {
        // The content is placed into the JSON as it stands, so it must hold no quote or backslash.
        // Every post is published with show_type 1 and city 杭州.
        String answer = Accounts.post(author, "api/Topic/Add", "{\"content\":\"" + content + "\",\"show_type\":1,\"city\":\"杭州\"}");
        assertTrue(answer, answer.contains("\"resultCode\":200"));
    }

    private static int resourceOf(ImageView image) {
        // Robolectric's shadow records which resource id the drawable was loaded from. This lets a
        // chosen background be checked by its mipmap.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    // ---- my profile page

    @Test
    public void theMeTabShowsMyProfileCountsTagsAndPosts() {
        Accounts.post(me, "api/My/EditUser", "{\"about_me\":\"喜欢看海\",\"user_emotion\":\"未婚\",\"look_forward\":\"交友\"}");
        follow(fan, me);
        follow(me, idol);
        // 小鱼 reading my info counts as a visit, which gives the visit count 1 and a "+ 1"
        // new-visit badge.
        Accounts.post(fan, "api/User/GetInfo", "{\"user_id\":" + me.id + "}");
        publish(me, "第一条动态");

        AppDriver driver = meTab();
        View mine = mine(driver);
        assertTrue(driver.waitFor(() -> "阿海".equals(text(mine, "tv_name"))));
        // An account registered the same day reads "注册1天", and the single post gives "1个动态".
        assertEquals("注册1天，1个动态", text(mine, "tv_in_day"));
        assertEquals("1", text(mine, "tv_follow"));
        assertEquals("1", text(mine, "tv_follow_my"));
        assertEquals("1", text(mine, "tv_look_how"));
        assertEquals("+ 1", text(mine, "tv_new_visit"));
        assertEquals("喜欢看海", text(mine, "tv_self_kh"));
        String tags = textOf(mine.findViewById(id("recycle_tags")));
        // Tags come from the star set in setUp and the emotion and look-for values set above.
        assertTrue(tags, tags.contains("金牛座") && tags.contains("未婚") && tags.contains("交友"));

        RecyclerView posts = mine.findViewById(id("recycle_topic"));
        // The first post is checked at position 1, so the list is scrolled there to attach that
        // row before its text is read.
        posts.scrollToPosition(1);
        driver.follow();
        assertTrue(driver.screen(), textOf(posts).contains("第一条动态"));
    }

    @Test
    public void theNicknameIsChangedOnceAndTheBackgroundIsChosen() {
        AppDriver driver = meTab();
        assertTrue(driver.waitFor(() -> "阿海".equals(text(mine(driver), "tv_name"))));
        tapIn(driver, mine(driver), "tv_name");
        assertTrue(driver.top() instanceof ChangeNameActivity);
        // An empty nickname only toasts. No confirmation dialog opens, so nothing is sent.
        driver.type("et_name", "");
        driver.tap("tv_commit");
        assertTrue(driver.screen().contains("[toast] 请先输入昵称"));
        assertTrue(driver.dialogs().isEmpty());

        driver.type("et_name", "海边的阿海");
        driver.tap("tv_commit");
        // tv_sure confirms the dialog that the commit opened. The rename then reaches the
        // backend's copy of my account and the me tab.
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        assertEquals("海边的阿海", me.nickname);
        assertTrue(driver.waitFor(() -> "海边的阿海".equals(text(mine(driver), "tv_name"))));

        // a user without VIP changes it once in thirty days
        tapIn(driver, mine(driver), "tv_name");
        driver.type("et_name", "第三个名字");
        driver.tap("tv_commit");
        driver.tap("tv_sure");
        // The second rename is refused by the thirty-day rule. The screen stays open and the
        // nickname is unchanged.
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 普通用户三十天内只能修改一次")));
        assertTrue(driver.top() instanceof ChangeNameActivity);
        assertEquals("海边的阿海", me.nickname);
        driver.back();

        tapIn(driver, mine(driver), "image_sel_bg");
        assertTrue(driver.top() instanceof ChangeMineBgActivity);
        // Picking item 3 is stored as IMG_3, and the me tab's top image switches to
        // image_mine_top_3.
        driver.tapItem("recycle_bg", 3);
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        assertEquals("IMG_3", ProfileApi.backgrounds.get(me.id));
        ImageView background = mine(driver).findViewById(id("image_top_bg"));
        assertTrue(driver.waitFor(() -> resourceOf(background) == R.mipmap.image_mine_top_3));
    }

    @Test
    public void theAvatarIsMadeAndUploadedTheTagPickedAndTheProfileEdited() {
        AppDriver driver = meTab();
        tapIn(driver, mine(driver), "image_header");
        assertTrue(driver.top() instanceof HeaderTagActivity);
        driver.tapItem("recycle_tag", 2);
        RecyclerView tagList = driver.view("recycle_tag");
        int blue = app.getColor(R.color.all_blue);
        for (int i = 0; i < tagList.getChildCount(); i++) {
            TextView name = tagList.getChildAt(i).findViewById(id("tv_name"));
            // Only the tapped tag, index 2, is drawn in all_blue. Each attached row checks that
            // its colour is blue exactly when its index is 2.
            assertEquals(name.getText().toString(), i == 2, name.getCurrentTextColor() == blue);
        }
        driver.back();

        tapIn(driver, mine(driver), "image_setting");
        assertTrue(driver.top() instanceof SettingActivity);
        driver.tap("image_header");
        assertNotNull(showing(driver, ChooseHeaderDialog.class));
        // Choosing tv_change_clr and confirming uploads a head image. The result is only accepted
        // when the URL points under the backend's uploads and an upload owned by me exists.
        driver.tap("tv_change_clr");
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> me.headimgurl.startsWith(Backend.API_BASE + "uploads/")));
        assertTrue(Backend.store().uploads.values().stream().anyMatch(upload -> upload.ownerId() == me.id));
        assertTrue(driver.waitFor(() -> showing(driver, ChooseHeaderDialog.class) == null));
        assertTrue(driver.screen().contains("[toast] 修改成功"));

        driver.tap("rl_user_info");
        assertTrue(driver.top() instanceof AmendInfoActivity);
        assertTrue(driver.screen().contains("1998-05-01"));
        driver.tap("ll_choose_birthday");
        assertNotNull(showing(driver, BirthdayDialog.class));
        // The year wheel is turned 1995 − 1922 = 73 positions, after which the birthday shown
        // starts with 1995-.
        driver.turnWheel("dataPicker", 1995 - 1922);
        driver.tap("tv_sure");
        // The star is read from the screen after the birthday changes, and later must match what
        // was saved.
        String star = text(driver.top().getWindow().getDecorView(), "tv_xz");
        assertTrue(text(driver.top().getWindow().getDecorView(), "tv_birthday").startsWith("1995-"));
        driver.tap("tv_emotion");
        assertNotNull(showing(driver, ListDialog.class));
        // Wheel position 2 is saved as 离异 and, at 562, position 3 of the look-for wheel as 树洞.
        driver.turnWheel("wheelView", 2);
        driver.tap("tv_sure");
        driver.tap("tv_other_people");
        driver.turnWheel("wheelView", 3);
        driver.tap("tv_sure");
        driver.type("et_about_me", "周末去海边");
        driver.tap("tv_save");

        assertTrue(driver.waitFor(() -> driver.top() instanceof SettingActivity));
        assertEquals(1995, me.birthday.getYear());
        assertEquals(star, me.star);
        assertEquals("离异", me.emotion);
        assertEquals("树洞", me.lookForward);
        assertEquals("周末去海边", me.aboutMyself);
    }

    // ---- following, followers and visits

    @Test
    public void followsAreListedFollowedBackAndVisitsSeenBehindTheVipGate() {
        follow(fan, me);
        follow(me, idol);
        AppDriver driver = meTab();
        assertTrue(driver.waitFor(() -> "1".equals(text(mine(driver), "tv_follow"))));

        tapIn(driver, mine(driver), "ll_gz");
        assertTrue(driver.top() instanceof AttentionActivity);
        String tabs = driver.screen();
        assertTrue(tabs, tabs.contains("关注 1") && tabs.contains("粉丝 1"));
        View following = page(driver, 0);
        // Tapping the status on 阿山's row unfollows them in Social and toasts.
        tapIn(driver, row(driver, following, "阿山"), "tv_status");
        assertTrue(driver.waitFor(() -> !Social.has(Social.follows, me.id, idol.id)));
        assertTrue(driver.screen().contains("[toast] 已取消关注"));

        View followers = page(driver, 1);
        assertTrue(textOf(row(driver, followers, "小鱼")).contains("回关"));
        tapIn(driver, row(driver, followers, "小鱼"), "tv_status");
        assertTrue(driver.waitFor(() -> Social.has(Social.follows, me.id, fan.id)));
        assertTrue(driver.waitFor(() -> textOf(row(driver, followers, "小鱼")).contains("互相关注")));

        // opening someone's profile records my visit
        tapIn(driver, row(driver, followers, "小鱼"), "image_header");
        assertTrue(driver.top() instanceof FriendInfoActivity);
        assertTrue(driver.waitFor(() -> Social.visits.stream().anyMatch(v -> v[0] == me.id && v[1] == fan.id)));
        driver.back();
        Accounts.post(idol, "api/User/GetInfo", "{\"user_id\":" + me.id + "}");
        Accounts.post(idol, "api/User/GetInfo", "{\"user_id\":" + me.id + "}");
        driver.back();
        // Two visits from one visitor count as one new visitor: "+ 1".
        assertTrue(driver.waitFor(() -> "+ 1".equals(text(mine(driver), "tv_new_visit"))));
        tapIn(driver, mine(driver), "ll_who_look");
        assertTrue(driver.top() instanceof WhoLookActivity);
        View viewedMe = page(driver, 0);
        View visitor = row(driver, viewedMe, "访问你");
        // For a non-VIP, the visitor row shows the visit count but hides 阿山's name. Its look
        // button leads to MemberCenterActivity.
        assertTrue(textOf(visitor), textOf(visitor).contains("最近访问你：2 次") && !textOf(visitor).contains("阿山"));
        tapIn(driver, visitor, "tv_look");
        assertTrue(driver.top() instanceof MemberCenterActivity);
        driver.back();

        View iViewed = page(driver, 1);
        View viewed = row(driver, iViewed, "小鱼");
        // My own visit to 小鱼 is listed with count 1, yet seeing more again goes through the member
        // centre.
        assertEquals("1", text(viewed, "tv_count"));
        tapIn(driver, viewed, "tv_look");
        assertTrue(driver.top() instanceof MemberCenterActivity);
        driver.back();
        driver.back();

        // the visitors have been seen: no more new ones
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(driver.waitFor(() -> mine(driver).findViewById(id("tv_new_visit")).getVisibility() == View.GONE));
    }

    /** A rotation recreates the visitors screen: each restored page keeps its own list. */
    @Test
    public void aRecreatedVisitorsScreenKeepsItsTwoLists() {
        Accounts.post(me, "api/User/GetInfo", "{\"user_id\":" + idol.id + "}");
        AppDriver driver = meTab();
        tapIn(driver, mine(driver), "ll_who_look");
        assertTrue(driver.top() instanceof WhoLookActivity);

        // as ActivityController.recreate() does (see MainTest)
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.top(), state);
        // Builds a fresh WhoLookActivity from the saved state, the same way a rotation recreates
        // it.
        WhoLookActivity again = Robolectric.buildActivity(WhoLookActivity.class).setup(state).get();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how the restored page 1 is found.
        Fragment iViewed = again.getSupportFragmentManager().findFragmentByTag("android:switcher:" + id("viewPager") + ":1");
        assertNotNull(row(driver, iViewed.getView(), "阿山"));
    }

    // ---- another user's profile

    @Test
    public void anotherUsersProfileShowsPostsAndIsFollowedMessagedReportedAndBlocked() {
        follow(fan, me);
        publish(fan, "今天的海很蓝");
        AppDriver driver = meTab();
        tapIn(driver, mine(driver), "ll_bgz");
        // Page 1 of the follows screen is the followers list, where 小鱼 appears because they follow
        // me.
        tapIn(driver, row(driver, page(driver, 1), "小鱼"), "image_header");
        assertTrue(driver.top() instanceof FriendInfoActivity);
        View profile = driver.top().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> "小鱼".equals(text(profile, "tv_name"))));
        // 小鱼 follows one account, me, and has one post.
        assertEquals("1", text(profile, "tv_user_gz"));
        assertEquals("注册1天，1个动态", text(profile, "tv_in_day"));
        RecyclerView posts = driver.view("recycle_topic");
        posts.scrollToPosition(1);
        driver.follow();
        assertTrue(textOf(posts).contains("今天的海很蓝"));

        assertEquals("+ 关注", text(profile, "tv_gz"));
        // Following from the profile flips the button to 已关注 and records the follow in Social.
        driver.tap("tv_gz");
        assertTrue(driver.waitFor(() -> "已关注".equals(text(profile, "tv_gz"))));
        assertTrue(Social.has(Social.follows, me.id, fan.id));

        driver.tap("tv_send_msg");
        assertTrue(driver.top() instanceof ConversationActivity);
        Conversation conversation = driver.top().getIntent().getParcelableExtra("conversation");
        // Sending a message opens a conversation whose target is 小鱼's id.
        assertEquals(String.valueOf(fan.id), conversation.target);
        driver.back();

        driver.tap("image_right");
        // The first wheel choice is the report option. Confirming opens a second WheelDialog for
        // the reason, where position 2 gives 骚扰/不文明用语 as a type 1 report on 小鱼.
        driver.turnWheel("wheelView", 1);
        driver.tap("tv_sure");
        assertNotNull(showing(driver, WheelDialog.class));
        driver.turnWheel("wheelView", 2);
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> TopicApi.reports.size() == 1));
        TopicApi.Report report = TopicApi.reports.get(0);
        assertEquals(1, report.type());
        assertEquals(fan.id, report.targetUserId());
        assertEquals("骚扰/不文明用语", report.reason());
        assertTrue(driver.screen().contains("[toast] 举报成功"));

        driver.tap("image_right");
        // The default menu entry is confirmed, then a confirmation dialog. Blocking adds 小鱼 to my
        // blacklist and closes the profile back to the follows screen.
        driver.tap("tv_sure");
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> Social.has(Social.blacklist, me.id, fan.id)));
        assertTrue(driver.waitFor(() -> driver.top() instanceof AttentionActivity));
    }

    @Test
    public void aProfileWhoseOwnerBlockedMeIsClosedAndAGuardianIsNotShownToANonVip() {
        follow(fan, me);
        follow(idol, me);
        Accounts.post(fan, "api/My/AddBlackList", "{\"friend_uid\":" + me.id + "}");
        Account guard = Accounts.registered("守护者", 1);
        // The guard's coins are set directly on the account so that gift 7 to 阿山 can be paid for.
        guard.goldCoins = 199;
        String given = Accounts.post(guard, "api/Topic/GiveGift", "{\"gift_id\":7,\"user_id\":" + idol.id + ",\"topic_id\":0}");
        assertTrue(given, given.contains("\"resultCode\":200"));

        AppDriver driver = meTab();
        tapIn(driver, mine(driver), "ll_bgz");
        View followers = page(driver, 1);
        tapIn(driver, row(driver, followers, "小鱼"), "image_header");
        // Opening a profile whose owner blocked me shows a TipsNoCloseDialog instead. Cancelling
        // leaves me on the follows screen.
        assertTrue(driver.waitFor(() -> showing(driver, TipsNoCloseDialog.class) != null));
        assertTrue(driver.screen().contains("对方已把您拉黑"));
        driver.tap("tv_cancel");
        assertTrue(driver.top() instanceof AttentionActivity);
        assertFalse(Social.has(Social.blacklist, me.id, fan.id));

        tapIn(driver, row(driver, followers, "阿山"), "image_header");
        View profile = driver.top().getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> "阿山".equals(text(profile, "tv_name"))));
        // 阿山 has a gift-giver, but that section stays GONE for me as a non-VIP viewer.
        assertEquals(View.GONE, profile.findViewById(id("rlSh")).getVisibility());
    }
}
