/*
 * Exercises the square tab of MainActivity end to end. Each test registers accounts in a freshly
 * reset Backend and seeds posts, comments or gifts through Accounts.post. It then launches the app
 * through AppDriver and works the three list pages, a post's detail screen and the publish flow by
 * tapping views found by resource name. The helpers locate the square's MineFragment, its current
 * pager page and that page's RecyclerView, then find rows by the visible text they contain, so
 * most assertions compare what a user would read. Results are checked on screen and in TopicApi,
 * Social and the Backend's store; the class config installs Device.CityGeocoder for the located
 * runs.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetra.tdplp.activity.CityTopicActivity;
import com.seldetra.tdplp.activity.CommentTopicActivity;
import com.seldetra.tdplp.activity.DetailsGiftListActivity;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.DynamicIssueActivity;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.activity.ImageShowActivity;
import com.seldetra.tdplp.dialog.AddTopicDialog;
import com.seldetra.tdplp.dialog.CachetDialog;
import com.seldetra.tdplp.dialog.MakingFriendsPactDialog;
import com.seldetra.tdplp.dialog.ShareDialog;
import com.seldetra.tdplp.dialog.VisibleRangeDialog;
import com.seldetra.tdplp.dialog.WheelDialog;
import com.seldetra.tdplp.fragment.MineFragment;
import com.seldetra.tdplp.utils.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Account;
import standin.Backend;
import standin.Social;
import standin.Topic;
import standin.TopicApi;

/**
 * The square (MainActivity's second tab): the 关注 / 推荐 / 同城 lists, a post's row and detail
 * screen, a city's posts, publishing from the tab bar, and the posts I commented on, liked or saved.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = Device.CityGeocoder.class)
public class SquareTest {

    /**
     * Passed to Accounts.signIn, the permission grant and the preference writes.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The signed-in viewer whose likes, comments, follows and reports the tests check.
     */
    private Account me;
    /**
     * Registered second; the account whose posts and comments most tests seed.
     */
    private Account author;

    @Before
    public void setUp() {
        Backend.start();
        // Resetting before each test makes the first post published get id 1, which the tests look
        // up as 1L.
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        author = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    // ---- browsing

    @Test
    public void theTabsShowFollowedAllAndSameCityPostsAndACityLabelListsThatCity() {
        // A third account posts twice in 成都; its show_type 2 post must stay out of the 推荐 list.
        Account stranger = Accounts.registered("阿山", 1);
        publish(author, "西湖边的日落", "杭州", 1);
        publish(stranger, "成都的火锅", "成都", 1);
        publish(stranger, "只给粉丝看", "成都", 2);
        // Personalisation is off and the phone is located in 杭州; 关注, the first page, hides the
        // author's post because nothing is followed yet.
        personalised(false);
        AppDriver driver = square(true);
        assertFalse(text(list(driver)).contains("西湖边的日落"));

        page(driver, 1);
        String all = text(list(driver));
        // 推荐 lists the show_type 1 posts, with the later 成都的火锅 above the earlier 西湖边的日落.
        assertTrue(all, all.contains("西湖边的日落") && all.contains("成都的火锅") && !all.contains("只给粉丝看"));
        assertTrue(all, all.indexOf("成都的火锅") < all.indexOf("西湖边的日落"));
        // tv_add_gz first follows the author; once the follow is stored it reads 私聊, and its next
        // tap opens a conversation whose target is the author's id as a string.
        tapIn(driver, row(list(driver), "西湖边的日落"), "tv_add_gz");
        assertTrue(driver.waitFor(() -> Social.has(Social.follows, me.id, author.id)));
        assertTrue(driver.waitFor(() -> "私聊".equals(textOf(row(list(driver), "西湖边的日落"), "tv_add_gz"))));
        tapIn(driver, row(list(driver), "西湖边的日落"), "tv_add_gz");
        assertTrue(driver.top() instanceof ConversationActivity);
        Conversation conversation = driver.top().getIntent().getParcelableExtra("conversation");
        assertEquals(String.valueOf(author.id), conversation.target);
        driver.back();

        // Back on 关注, a pull refresh now shows the followed author's post and not the stranger's.
        page(driver, 0);
        pull(driver);
        String followed = text(list(driver));
        assertTrue(followed, followed.contains("西湖边的日落") && !followed.contains("成都的火锅"));
        // With personalisation off no recommendation toast appears; switched on, the next pull
        // shows a toast naming 30 new posts, though only three posts exist.
        assertFalse(driver.screen(), driver.screen().contains("根据您的个人喜好"));
        personalised(true);
        pull(driver);
        assertTrue(driver.screen(), driver.screen().contains("[toast] 根据您的个人喜好，为你推荐30条新动态"));

        // 同城 uses the Geocoder's city, 杭州, so only the 杭州 post is listed.
        page(driver, 2);
        String sameCity = text(list(driver));
        assertTrue(sameCity, sameCity.contains("西湖边的日落") && !sameCity.contains("成都的火锅"));

        page(driver, 1);
        // A row's city label opens CityTopicActivity listing only that city's posts, here 成都.
        tapIn(driver, row(list(driver), "成都的火锅"), "tv_city");
        assertTrue(driver.top() instanceof CityTopicActivity);
        String city = driver.screen();
        assertTrue(city, city.contains("成都的火锅") && !city.contains("西湖边的日落"));
    }

    /** A rotation recreates the main screen: each restored tab page of the square keeps its own list. */
    @Test
    public void aRecreatedSquareKeepsEachTabsList() {
        publish(author, "西湖边的日落", "杭州", 1);
        AppDriver driver = square(false);

        // as ActivityController.recreate() does (see MainTest)
        Bundle state = new Bundle();
        // The saved state holds the fragment manager's fragments, which the new MainActivity
        // receives through setup(state).
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.top(), state);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        Fragment square = main.getSupportFragmentManager().getFragments().stream().filter(MineFragment.class::isInstance).findFirst().get();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position
        // 1 is the restored 推荐 page, and its list must be the one that shows the post.
        Fragment all = square.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        RecyclerView list = all.getView().findViewById(R.id.recycle);
        // The restored page loads only after the square tab is shown.
        main.findViewById(R.id.tv_tab_square).performClick();
        assertTrue(driver.waitFor(() -> text(list).contains("西湖边的日落")));
    }

    @Test
    public void aRowLikesAndOpensTheAuthorButNotAnAnonymousOneAndTheLikedPostIsListedFromTheMeTab() {
        // show_type 4 makes the second post anonymous, as the row checks below show.
        publish(author, "今天钓到一条大鱼", "杭州", 1);
        publish(author, "不想让人知道是我", "杭州", 4);
        AppDriver driver = square(false);
        page(driver, 1);
        RecyclerView list = list(driver);

        tapIn(driver, row(list, "今天钓到一条大鱼"), "tv_item_zan");
        Topic liked = TopicApi.topics.get(1L);
        assertTrue(driver.waitFor(() -> liked.likes.containsKey(me.id)));
        // The row's like button shows the new count 1 once the like is stored.
        assertTrue(driver.waitFor(() -> "1".equals(textOf(row(list, "今天钓到一条大鱼"), "tv_item_zan"))));

        tapIn(driver, row(list, "今天钓到一条大鱼"), "image_header");
        assertTrue(driver.top() instanceof FriendInfoActivity);
        // The avatar opens FriendInfoActivity with the author's id in recommendId.
        assertEquals(author.id, driver.top().getIntent().getLongExtra("recommendId", -1));
        driver.back();

        View anonymous = row(list, "不想让人知道是我");
        // An anonymous row shows 匿名用户 instead of the name, hides the follow button, and answers an
        // avatar tap with a toast while staying on MainActivity.
        assertTrue(text(anonymous), text(anonymous).contains("匿名用户") && !text(anonymous).contains("小鱼"));
        assertEquals(View.GONE, anonymous.findViewById(id("tv_add_gz")).getVisibility());
        tapIn(driver, anonymous, "image_header");
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(driver.screen().contains("[toast] 不可查看匿名人员信息"));

        tapIn(driver, row(list, "今天钓到一条大鱼"), "ll_item");
        assertTrue(driver.top() instanceof DynamicDetailsActivity);
        // On the detail screen the same recommendId extra carries the post id 1, not a user id.
        assertEquals(1L, driver.top().getIntent().getLongExtra("recommendId", -1));
        assertTrue(driver.waitFor(() -> driver.screen().contains("今天钓到一条大鱼")));
        driver.back();

        driver.tap("tv_tab_mine");
        driver.tap("tv_my_liked");
        assertTrue(driver.top() instanceof CommentTopicActivity);
        String mine = driver.screen();
        // The me tab's liked list shows only the post that was liked.
        assertTrue(mine, mine.contains("我点赞过的动态") && mine.contains("今天钓到一条大鱼") && !mine.contains("不想让人知道是我"));
    }

    // ---- publishing

    @Test
    public void aPostWithTopicsAndVisibilityIsPublishedFromTheTabBarAndShowsInTheSquare() {
        AppDriver driver = AppDriver.launch();
        // Template position 2 opens the issue screen with a pact dialog that must be closed first
        // and with 想找一个： already filled in.
        driver.tap("tv_tab_send");
        driver.tapItem("recycle", 2);
        assertTrue(driver.top() instanceof DynamicIssueActivity);
        assertNotNull(showing(driver, MakingFriendsPactDialog.class));
        driver.tap("tv_sure");
        assertNull(showing(driver, MakingFriendsPactDialog.class));
        assertTrue(driver.screen().contains("想找一个："));
        // the add-image tile opens the picker, where a photo of the phone's gallery is chosen
        Device.photos("sea.jpg");
        tapIn(driver, ((ViewGroup) driver.view("recycle_image")).getChildAt(0), "tv_add");
        assertTrue(driver.top() instanceof PictureSelectorActivity);
        // The first photo's check box, then the picker's confirm button.
        driver.tap("btnCheck#0");
        driver.tap("picture_tv_ok");
        assertTrue(driver.top() instanceof DynamicIssueActivity);
        assertTrue(driver.waitFor(() -> driver.screen().contains("image http")));
        driver.type("edit_msg", "周末一起去看海");

        // The first topic tile opens AddTopicDialog; once its hot list has more than one row,
        // position 1 is picked and shown as #交友.
        tapIn(driver, ((ViewGroup) driver.view("recycle_topics")).getChildAt(0), "tv_add");
        assertNotNull(showing(driver, AddTopicDialog.class));
        assertTrue(driver.waitFor(() -> ((RecyclerView) driver.view("recycle_hot")).getChildCount() > 1));
        driver.tapItem("recycle_hot", 1);
        driver.tap("tv_sure");
        assertTrue(driver.screen().contains("#交友"));

        driver.tap("rl_visible_range");
        assertNotNull(showing(driver, VisibleRangeDialog.class));
        // The visibility dialog lists four options; position 2 is 仅自己可见, stored below as showType
        // 3.
        assertTrue(driver.waitFor(() -> ((RecyclerView) driver.view("recycle")).getChildCount() == 4));
        driver.tapItem("recycle", 2);
        driver.tap("tv_sure");
        assertTrue(driver.screen().contains("仅自己可见"));

        driver.tap("tv_send");
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        // The stored post has my id, the text, one subject and showType 3, plus one image; that
        // image URL's last path segment names an upload the Backend stored with an image/ content
        // type.
        Topic topic = TopicApi.topics.get(1L);
        assertEquals(me.id, topic.userId);
        assertEquals("周末一起去看海", topic.content);
        assertEquals(List.of("交友"), topic.subjects);
        assertEquals(3, topic.showType);
        assertEquals(1, topic.images.size());
        String image = topic.images.get(0);
        assertTrue(Backend.store().upload(image.substring(image.lastIndexOf('/') + 1)).contentType().startsWith("image/"));

        driver.tap("tv_tab_square");
        page(driver, 1);
        assertTrue(driver.waitFor(() -> text(list(driver)).contains("周末一起去看海")));

        tapIn(driver, row(list(driver), "周末一起去看海"), "ll_item");
        driver.tap("image_right");
        String menu = driver.screen();
        // On my own post the detail menu offers 删除 but neither 举报 nor 收藏; deleting empties
        // TopicApi.topics and returns to MainActivity.
        assertTrue(menu, menu.contains("删除") && !menu.contains("举报") && !menu.contains("收藏"));
        driver.tapItem("recycle", 0);
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> TopicApi.topics.isEmpty()));
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
    }

    @Test
    public void anEmptyPostIsRefusedWithTheServersMessageAndTheLoadingDialogCloses() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_send");
        driver.tapItem("recycle", 0); // 随便发发: no template text
        assertTrue(driver.top() instanceof DynamicIssueActivity);
        driver.tap("tv_sure");
        // Sending with nothing entered shows the server's refusal as a toast; the LoadingDialog
        // opened for the request must be gone, and the screen stays on DynamicIssueActivity.
        driver.tap("tv_send");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 请输入动态内容或添加图片")));
        assertNull(showing(driver, LoadingDialog.class));
        assertTrue(driver.top() instanceof DynamicIssueActivity);
        assertTrue(TopicApi.topics.isEmpty());
    }

    @Test
    public void aBannedAccountIsToldWhyAndCannotPublish() {
        // Banned before launch: choosing a template shows a CachetDialog with the reason and the
        // unban time.
        me.banned = true;
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_send");
        driver.tapItem("recycle", 0);
        assertTrue(driver.waitFor(() -> showing(driver, CachetDialog.class) != null));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("账号存在违规行为") && screen.contains("后解封"));
        // Closing the dialog leaves the app on MainActivity with nothing published.
        driver.tap("tv_close_app");
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(TopicApi.topics.isEmpty());
    }

    // ---- a post's detail

    @Test
    public void aPostIsCommentedRepliedAndLikedFromItsDetail() {
        publish(author, "有人一起看海吗", "杭州", 1);
        // Seeded as a top-level comment: replay_comment_id 0, the same replyId the app sends for a
        // comment that is not a reply.
        Accounts.post(author, "api/Comment/Add", "{\"topic_id\":1,\"comment\":\"我先来\",\"replay_comment_id\":0}");
        AppDriver driver = detailOfFirstPost();
        RecyclerView comments = driver.view("recycle_comment");
        // Comments load asynchronously below the post header, so the row is searched for by
        // scrolling.
        assertTrue(driver.waitFor(() -> scrollTo(driver, comments, "我先来") != null));
        Topic topic = TopicApi.topics.get(1L);

        driver.type("et_comment", "算我一个");
        driver.tap("tv_say_one");
        // A plain comment is stored second, with replyId 0.
        assertTrue(driver.waitFor(() -> topic.comments.size() == 2));
        assertEquals("算我一个", topic.comments.get(1).text);
        assertEquals(0, topic.comments.get(1).replyId);

        // tv_replay makes the next send a reply: replyId is that comment's id and replyUserId is
        // its writer, here me.
        tapIn(driver, scrollTo(driver, comments, "算我一个"), "tv_replay");
        driver.type("et_comment", "几点出发");
        driver.tap("tv_say_one");
        assertTrue(driver.waitFor(() -> topic.comments.size() == 3));
        Topic.Comment reply = topic.comments.get(2);
        assertEquals(topic.comments.get(1).id, reply.replyId);
        assertEquals(me.id, reply.replyUserId);

        // ll_praise likes the comment itself, apart from the post's likes.
        tapIn(driver, scrollTo(driver, comments, "我先来"), "ll_praise");
        assertTrue(driver.waitFor(() -> topic.comments.get(0).likes.containsKey(me.id)));
        // Scrolling back to the top brings the header's tv_item_zan into view before it is tapped.
        comments.scrollToPosition(0);
        driver.follow();
        driver.tap("tv_item_zan");
        assertTrue(driver.waitFor(() -> topic.likes.containsKey(me.id)));
        assertTrue(driver.waitFor(() -> "1".equals(((TextView) driver.view("tv_item_zan")).getText().toString())));

        // tv_gz follows the author and then reads 已关注.
        driver.tap("tv_gz");
        assertTrue(driver.waitFor(() -> Social.has(Social.follows, me.id, author.id)));
        assertTrue(driver.waitFor(() -> "已关注".equals(((TextView) driver.view("tv_gz")).getText().toString())));
    }

    @Test
    public void unlikingAndLikingAgainOnTheDetailCountsFromTheShownNumber() {
        publish(author, "有人一起看海吗", "杭州", 1);
        // me has already liked the post through the API, so the detail opens showing 1.
        Accounts.post(me, "api/Topic/Like", "{\"id\":1}");
        AppDriver driver = detailOfFirstPost();
        Topic topic = TopicApi.topics.get(1L);
        TextView zan = driver.view("tv_item_zan");
        assertTrue(driver.waitFor(() -> "1".equals(zan.getText().toString())));

        // The count must follow the shown number: 1 after loading, 0 after the unlike, then 1
        // again after the second like.
        driver.tap("tv_item_zan");
        assertTrue(driver.waitFor(() -> "0".equals(zan.getText().toString())));
        driver.tap("tv_item_zan");
        assertTrue(driver.waitFor(() -> topic.likes.containsKey(me.id) && !"0".equals(zan.getText().toString())));
        assertEquals("1", zan.getText().toString());
    }

    @Test
    public void aCommentStartedFromThePostTextAfterChoosingAReplyIsNotShownAsAReply() {
        publish(author, "有人一起看海吗", "杭州", 1);
        Accounts.post(author, "api/Comment/Add", "{\"topic_id\":1,\"comment\":\"我先来\",\"replay_comment_id\":0}");
        AppDriver driver = detailOfFirstPost();
        RecyclerView comments = driver.view("recycle_comment");
        assertTrue(driver.waitFor(() -> scrollTo(driver, comments, "我先来") != null));
        Topic topic = TopicApi.topics.get(1L);

        // Choosing reply on 我先来 and then tapping the post's own comment button tv_msg_pz clears
        // the reply target, so the new comment is stored with replyId 0 and its row shows the
        // plain text.
        tapIn(driver, scrollTo(driver, comments, "我先来"), "tv_replay");
        comments.scrollToPosition(0);
        driver.follow();
        driver.tap("tv_msg_pz");
        driver.type("et_comment", "大家都去吗");
        driver.tap("tv_say_one");
        assertTrue(driver.waitFor(() -> topic.comments.size() == 2));
        assertEquals(0, topic.comments.get(1).replyId);
        assertEquals("大家都去吗", textOf(scrollTo(driver, comments, "大家都去吗"), "tv_content"));
    }

    @Test
    public void anotherUsersPostAndCommentAreReportedMyCommentIsDeletedAndASavedPostIsListedFromTheMeTab() {
        publish(author, "海边捡到的贝壳", "杭州", 1);
        Accounts.post(author, "api/Comment/Add", "{\"topic_id\":1,\"comment\":\"好看吧\",\"replay_comment_id\":0}");
        AppDriver driver = detailOfFirstPost();
        Topic topic = TopicApi.topics.get(1L);
        RecyclerView comments = driver.view("recycle_comment");
        assertTrue(driver.waitFor(() -> scrollTo(driver, comments, "好看吧") != null));

        // Menu item 1 reports the post; confirming the WheelDialog without turning it sends 低俗色情
        // as a type 2 report.
        driver.tap("image_right");
        driver.tapItem("recycle", 1);
        assertNotNull(showing(driver, WheelDialog.class));
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> TopicApi.reports.size() == 1));
        assertEquals(2, TopicApi.reports.get(0).type());
        assertEquals("低俗色情", TopicApi.reports.get(0).reason());

        // A long press on another user's comment asks to report it; the second tv_sure confirms
        // the dialog that follows, giving a type 3 report aimed at that comment's id.
        longPress(driver, scrollTo(driver, comments, "好看吧"));
        assertTrue(driver.screen().contains("是否确定举报"));
        driver.tap("tv_sure");
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> TopicApi.reports.size() == 2));
        assertEquals(3, TopicApi.reports.get(1).type());
        assertEquals(topic.comments.get(0).id, TopicApi.reports.get(1).targetId());

        // On my own comment a long press offers deletion instead; afterwards only 好看吧 remains, and
        // its reply button is still visible.
        driver.type("et_comment", "说错了");
        driver.tap("tv_say_one");
        assertTrue(driver.waitFor(() -> topic.comments.size() == 2));
        longPress(driver, scrollTo(driver, comments, "说错了"));
        assertTrue(driver.screen().contains("是否确定删除该条留言"));
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> topic.comments.size() == 1));
        assertEquals("好看吧", topic.comments.get(0).text);
        assertTrue(driver.waitFor(() -> scrollTo(driver, comments, "说错了") == null));
        assertEquals(View.VISIBLE, scrollTo(driver, comments, "好看吧").findViewById(id("tv_replay")).getVisibility());

        driver.tap("image_right");
        // For another user's post the menu is a ShareDialog whose item 0 saves the post.
        assertNotNull(showing(driver, ShareDialog.class));
        driver.tapItem("recycle", 0);
        assertTrue(driver.waitFor(() -> topic.collects.containsKey(me.id)));
        driver.back();
        // The me tab's saved list then shows the saved post.
        driver.tap("tv_tab_mine");
        driver.tap("tv_my_saved");
        assertTrue(driver.top() instanceof CommentTopicActivity);
        String saved = driver.screen();
        assertTrue(saved, saved.contains("我收藏过的动态") && saved.contains("海边捡到的贝壳"));
    }

    @Test
    public void aPostsImagesOpenFullScreenAndItsGiftRankingListsTheGivers() {
        Account giver = Accounts.registered("阿山", 1);
        // Two uploads are attached to post 1, and giver is funded with 20 coins before sending
        // gift 5 on it.
        String first = upload(author);
        String second = upload(author);
        Accounts.post(author, "api/Topic/Add", "{\"content\":\"两张海景\",\"images\":[\"" + first + "\",\"" + second
                + "\"],\"city\":\"杭州\",\"show_type\":1}");
        giver.goldCoins = 20;
        Accounts.post(giver, "api/Topic/GiveGift", "{\"gift_id\":5,\"user_id\":" + author.id + ",\"topic_id\":1}");
        AppDriver driver = detailOfFirstPost();

        RecyclerView images = driver.view("recycle_image");
        assertTrue(driver.waitFor(() -> images.getChildCount() == 2));
        // Tapping the second image opens ImageShowActivity with both URLs joined by a comma and
        // shows 2/2.
        driver.tapItem("recycle_image", 1);
        assertTrue(driver.top() instanceof ImageShowActivity);
        assertEquals(first + "," + second, driver.top().getIntent().getStringExtra("imageStr"));
        assertTrue(driver.screen().contains("2/2"));
        driver.back();

        // The gift ranking lists the giver by name.
        driver.tap("tv_gift_bang");
        assertTrue(driver.top() instanceof DetailsGiftListActivity);
        String ranking = driver.screen();
        assertTrue(ranking, ranking.contains("礼物榜") && ranking.contains("阿山"));
    }

    // ---- helpers

    /** Another user's device (or mine) publishes a post through the backend. */
    private static void publish(Account who, String content, String city, int showType) {
        // The JSON is built by concatenation, so content and city must not contain quotes; the
        // answer is only checked for the text true.
        String answer = Accounts.post(who, "api/Topic/Add", "{\"content\":\"" + content + "\",\"city\":\"" + city
                + "\",\"show_type\":" + showType + "}");
        assertTrue(answer, answer.contains("true"));
    }

    /** The privacy setting as PrivacySetActivity stores it: appIfOpenGXH true means personalisation is off. */
    private void personalised(boolean on) {
        // apply() updates the in-memory preferences at once, so the app sees the value on its next
        // read.
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().putBoolean("appIfOpenGXH", !on).apply();
    }

    /**
     * The square tab. Located: the phone stands in 杭州 and the app was allowed to locate it on an
     * earlier run, so MainActivity keeps the Geocoder's city at once, the home screen sends it and the
     * 同城 list has one.
     */
    private AppDriver square(boolean located) {
        if (located) {
            // Sets the phone's position and city for the Geocoder shadow; the grant makes the
            // app's location permission checks pass.
            Device.place(30.25, 120.17, "杭州");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_square");
        return driver;
    }

    /** Opens the first post of the 推荐 list. */
    private AppDriver detailOfFirstPost() {
        // Always unlocated. The top row of 推荐 is the newest post, and the tests that call this
        // publish one post, which gets id 1.
        AppDriver driver = square(false);
        page(driver, 1);
        tapIn(driver, list(driver).getChildAt(0), "ll_item");
        assertTrue(driver.top() instanceof DynamicDetailsActivity);
        return driver;
    }

    private static MineFragment squareFragment(AppDriver driver) {
        // The cast requires MainActivity on top, so this fails while a detail or other screen is
        // open.
        for (Fragment fragment : ((MainActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new IllegalStateException("the square is not shown");
    }

    /** Selects the square's n-th tab (0 关注, 1 推荐, 2 同城). */
    private void page(AppDriver driver, int index) {
        TabLayout tabs = squareFragment(driver).getView().findViewById(id("tablayout"));
        // Selecting a tab moves the pager to that page.
        tabs.getTabAt(index).select();
        driver.follow();
        RecyclerView list = list(driver);
        // The wait's result is not asserted, so a page that stays empty, such as 关注 before any
        // follow, does not fail here.
        driver.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    /** The current tab's page. */
    private static Fragment currentPage(AppDriver driver) {
        ViewPager pager = squareFragment(driver).getView().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The list of the current tab. */
    private static RecyclerView list(AppDriver driver) {
        return currentPage(driver).getView().findViewById(R.id.recycle);
    }

    /** Pulls the current tab's list down to refresh it. */
    private static void pull(AppDriver driver) {
        SmartRefreshLayout refresh = currentPage(driver).getView().findViewById(R.id.refresh);
        // pass(1000) and settle() give the refresh time to finish before the list is read.
        refresh.autoRefresh();
        driver.pass(1000);
        driver.settle();
    }

    private static void longPress(AppDriver driver, View row) {
        // Fails with a clear message when the row was not found, instead of a
        // NullPointerException.
        assertNotNull("no such row", row);
        row.performLongClick();
        driver.follow();
    }

    private static <T extends Dialog> T showing(AppDriver driver, Class<T> type) {
        // Returns the first open dialog of the type; tests assert null to show that a dialog
        // closed.
        for (Dialog dialog : driver.dialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Scrolls the list, as a person would, until a row holding this text is shown; that row or null. */
    private static View scrollTo(AppDriver driver, RecyclerView list, String text) {
        // Checks the shown rows before each scroll, then moves to the next adapter position, and
        // checks once more at the end. With 3 items that is: check, scroll to 0, check, scroll to
        // 1, check, scroll to 2, final check. A text not in the list gives null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View found = row(list, text);
            if (found != null) {
                return found;
            }
            list.scrollToPosition(i);
            driver.follow();
        }
        return row(list, text);
    }

    /** The shown row of a list that holds this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so rows scrolled out of view are missed. The match
        // is a substring, and the first matching row from the top wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void tapIn(AppDriver driver, View row, String idName) {
        assertNotNull("no such row", row);
        View view = row.findViewById(id(idName));
        // performClick returns false when no listener ran, which turns a dead button into an
        // explicit failure.
        if (!view.performClick()) {
            throw new IllegalStateException(idName + " did not take the tap");
        }
        driver.follow();
    }

    private String textOf(View row, String idName) {
        return ((TextView) row.findViewById(id(idName))).getText().toString();
    }

    /** All the visible text under a view. */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible or gone views and all their children are skipped, so hidden text never reaches
        // the assertions.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A newline after each text keeps the texts of adjacent views from running together.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Uploads a small PNG as the user's device does for a post's images; returns its URL. */
    private static String upload(Account who) {
        try {
            // Encodes a 4×4 ARGB bitmap as PNG in memory; the quality argument is ignored for PNG,
            // which is lossless.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            String boundary = "----square";
            HttpURLConnection connection = (HttpURLConnection) new URL(Backend.API_BASE + "api/Upload/UploadTopicImages").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The token comes from a session the Backend store opens for this account, as the
            // app's own upload would carry one.
            connection.setRequestProperty("token", Backend.store().openSession(who));
            try (OutputStream out = connection.getOutputStream()) {
                // Multipart body: the opening boundary with the part headers and a blank line,
                // then the bytes, then the closing boundary with two trailing dashes.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"sea.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(png.toByteArray());
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Takes the first string of the answer's data array; if the pattern does not match,
            // replaceAll returns the whole answer unchanged.
            return answer.replaceAll("(?s).*\"data\":\\[\"([^\"]+)\".*", "$1");
        } catch (java.io.IOException e) {
            // Wraps the checked exception so the tests need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
