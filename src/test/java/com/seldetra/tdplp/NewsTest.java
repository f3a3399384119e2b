/*
 * Drives the messages tab end to end against the backend, with 阿海 signed in and 小鱼 and 阿山 as the
 * other users. Each test first seeds chats, posts, likes, follows or notices through Accounts
 * calls. It then opens the tab and reads the rendered rows back. The helpers flatten the chat and
 * notice RecyclerViews into pipe-joined strings, so a whole list can be compared with one equals.
 * driver.waitFor polls because the lists fill in asynchronously. time(index) rebuilds a row's
 * HH:mm label from the stored message, which ties each expectation to the order its messages were
 * sent.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.dialog.TipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Account;
import standin.Backend;
import standin.ImMessage;

/** The messages tab (MainActivity's fourth tab): the chats, the interaction and system notices. */
@RunWith(AppTestRunner.class)
public class NewsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account fish;
    private Account hill;

    @Before
    public void setUp() {
        // Runs before each test. The backend is started and then reset, and the three accounts are
        // registered before the app signs in, so the signed-in session already sees both peers.
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        fish = Accounts.registered("小鱼", 2);
        hill = Accounts.registered("阿山", 1);
        Accounts.signIn(app, me);
    }

    private AppDriver newsTab() {
        // Launches the app and switches tabs. Callers still wait for rows, because a tap does not
        // mean the chats have loaded.
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_news");
        return driver;
    }

    /** The chat rows on screen, top to bottom, as "name|digest|time|unread" (unread "" when hidden). */
    private static List<String> chats(AppDriver driver) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = driver.view("recycle_chat");
        // Only attached children are read, so any row scrolled off screen is absent from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.nameTextView);
            // A child without nameTextView is not a chat row and is skipped rather than failing
            // the lookups below.
            if (name == null) {
                continue;
            }
            TextView unread = row.findViewById(R.id.unreadCountTextView);
            // An unread badge that is GONE or INVISIBLE yields an empty last field, so a read chat
            // looks like "小鱼|在吗|10:15|". aChatOpensIntoItsConversation checks for exactly that
            // with endsWith("|").
            rows.add(name.getText() + "|" + text(row, R.id.contentTextView) + "|" + text(row, R.id.timeTextView)
                    + "|" + (unread.getVisibility() == View.VISIBLE ? unread.getText() : ""));
        }
        return rows;
    }

    private static Drawable head(AppDriver driver, int row) {
        RecyclerView list = driver.view("recycle_chat");
        // Index row counts attached children from the top. The test compares the constant states
        // of two rows' drawables to tell whether they show the same image.
        return ((ImageView) list.getChildAt(row).findViewById(R.id.portraitImageView)).getDrawable();
    }

    private static String text(View row, int id) {
        // Assumes the row holds a TextView with this id; the cast and getText fail otherwise.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The notice list shown (互动通知 or 系统通知: each has its own list in fl_notice). */
    private static RecyclerView noticeList(AppDriver driver) {
        ViewGroup notices = driver.view("fl_notice");
        // The active list is the first child of fl_notice that isShown, meaning visible together
        // with its ancestors. Its RecyclerView carries the id recycle.
        for (int i = 0; i < notices.getChildCount(); i++) {
            if (notices.getChildAt(i).isShown()) {
                return notices.getChildAt(i).findViewById(R.id.recycle);
            }
        }
        throw new AssertionError("no notice list is shown");
    }

    /** The notice rows of the list on screen, as their visible text. */
    private static List<String> notices(AppDriver driver) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = noticeList(driver);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without tv_msg are not notices and are skipped.
            if (row.findViewById(R.id.tv_msg) == null) {
                continue;
            }
            StringBuilder shown = new StringBuilder();
            // Fields are read in the order name, time, msg, content, and only the VISIBLE ones are
            // joined with "|". A notice whose content is hidden therefore has fewer fields, e.g.
            // "阿山|关注了你 刚刚" versus "小鱼|评论了你的动态 刚刚|好美啊".
            for (int id : new int[] {R.id.tv_name, R.id.tv_time, R.id.tv_msg, R.id.tv_content}) {
                TextView view = row.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    shown.append(shown.length() == 0 ? "" : "|").append(view.getText());
                }
            }
            // Collapses any run of whitespace inside the joined text to one space, so multi-line
            // text in a field compares as a single line.
            rows.add(shown.toString().replaceAll("\\s+", " "));
        }
        return rows;
    }

    private static String time(int index) {
        // Indexes the store's imMessages list. In these tests it follows send order from 0, so
        // after three sends time(2) is the third message. The timestamp is in milliseconds and is
        // formatted as HH:mm in the default time zone.
        ImMessage message = Backend.store().imMessages.get(index);
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(message.timestamp));
    }

    /** The user's device uploads a picture as their head image and saves it on their profile. */
    private static void setHead(Account user) throws Exception {
        // The request body is written by hand as multipart/form-data with boundary "head". It has
        // one part named file, carrying these decoded bytes as image/png.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        HttpURLConnection connection = (HttpURLConnection) new URL(Backend.API_BASE + "api/Upload/UploadHead").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=head");
        // The upload is authorised by a fresh session token for this user, sent in the token
        // header.
        connection.setRequestProperty("token", Backend.store().openSession(user));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--head\r\nContent-Disposition: form-data; name=\"file\"; filename=\"head.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(png);
        // The closing delimiter "--head--" ends the multipart body. Without it the single part is
        // never terminated.
        body.write("\r\n--head--\r\n".getBytes(StandardCharsets.UTF_8));
        // try-with-resources closes the request stream before the response is read, which
        // completes the POST.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toByteArray());
        }
        // For an error status, getInputStream throws, so a rejected upload fails here before the
        // regex runs.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Captures the first "data" string value of the JSON answer, which is taken as the stored
        // file's URL.
        Matcher url = Pattern.compile("\"data\":\"([^\"]+)\"").matcher(answer);
        assertTrue(answer, url.find());
        // Only after EditUser saves that URL as headimgurl does the app see the uploaded head for
        // this user.
        Accounts.post(user, "api/My/EditUser", "{\"headimgurl\":\"" + url.group(1) + "\"}");
    }

    @Test
    public void theChatsShowNewestFirstWithThePeerTheDigestTheTimeAndTheUnreadCount() throws Exception {
        // Only 小鱼 gets an uploaded head, so the two chat rows should show different portraits.
        setHead(fish);
        Accounts.send(fish, me, 0, Accounts.text("在吗"));
        Accounts.send(fish, me, 0, Accounts.text("今天的海很蓝[微笑]"));
        // 阿山 sends a type 3 JSON payload with a remote picture rather than text. Its digest is
        // expected to read [动态表情].
        Accounts.send(hill, me, 0, "{\"type\":3,\"remoteUrl\":\"http://api.app.example/uploads/s.png\",\"width\":80,\"height\":80}");
        AppDriver driver = newsTab();

        // Newest first: 阿山's message (index 2) sits above 小鱼's two. 小鱼's row shows the later text
        // (index 1) and an unread count of 2.
        List<String> expected = List.of("阿山|[动态表情]|" + time(2) + "|1", "小鱼|今天的海很蓝[微笑]|" + time(1) + "|2");
        assertTrue(driver.waitFor(() -> expected.equals(chats(driver))));
        // 小鱼's uploaded head image replaces the default one that 阿山 (who has none) keeps
        assertTrue(driver.waitFor(() -> head(driver, 1) != null && head(driver, 0) != null
                && head(driver, 1).getConstantState() != head(driver, 0).getConstantState()));
    }

    @Test
    public void aChatOpensIntoItsConversationOnItsLineAndIsThenRead() {
        Accounts.send(fish, me, 0, Accounts.text("在吗"));
        Accounts.send(fish, me, 2, Accounts.text("捞到我的瓶子啦"));
        AppDriver driver = newsTab();
        assertTrue(driver.waitFor(() -> chats(driver).size() == 2 && chats(driver).get(0).startsWith("小鱼|捞到我的瓶子啦")));

        driver.tapItem("recycle_chat", 0);
        assertTrue(driver.top() instanceof ConversationActivity);
        Conversation conversation = driver.top().getIntent().getParcelableExtra("conversation");
        assertEquals(String.valueOf(fish.id), conversation.target);
        assertEquals(2, conversation.line);
        assertEquals("漂流瓶", driver.top().getIntent().getStringExtra("where"));
        assertTrue(driver.waitFor(() -> driver.screen().contains("捞到我的瓶子啦")));
        driver.back();

        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(driver.waitFor(() -> chats(driver).get(0).endsWith("|") && chats(driver).get(1).endsWith("|1")));
        driver.tapItem("recycle_chat", 1);
        assertEquals("消息", driver.top().getIntent().getStringExtra("where"));
    }

    @Test
    public void aNewMessageMovesItsChatToTheTop() {
        Accounts.send(fish, me, 0, Accounts.text("早上好"));
        Accounts.send(hill, me, 0, Accounts.text("晚上好"));
        AppDriver driver = newsTab();
        assertTrue(driver.waitFor(() -> chats(driver).size() == 2 && chats(driver).get(0).startsWith("阿山|")));

        // A third send makes 小鱼's chat the newest. Its row jumps above 阿山's with the new digest,
        // the time of message 2 and unread 2.
        Accounts.send(fish, me, 0, Accounts.text("还在吗"));
        assertTrue(driver.waitFor(() -> chats(driver).get(0).equals("小鱼|还在吗|" + time(2) + "|2")));
        assertTrue(chats(driver).get(1).startsWith("阿山|晚上好|"));
    }

    @Test
    public void aLikeAndACommentOnMyPostShowAsNoticesBesideTheChatTheyCameWith() {
        // This is the first topic in the reset store, so the like and comment below target id 1.
        Accounts.post(me, "api/Topic/Add", "{\"content\":\"海边的日落\",\"show_type\":1}");
        Accounts.post(fish, "api/Topic/Like", "{\"id\":1}");
        Accounts.post(fish, "api/Comment/Add", "{\"topic_id\":1,\"comment\":\"好美啊\",\"replay_comment_id\":0}");
        // The follow adds a third notice, and the chat message below also appears as a chat row.
        Accounts.post(hill, "api/Topic/FollowUser", "{\"follow_user_id\":" + me.id + "}");
        Accounts.send(fish, me, 0, Accounts.text("一起去看日落吗"));
        AppDriver driver = newsTab();
        assertTrue(driver.waitFor(() -> chats(driver).size() == 1 && chats(driver).get(0).startsWith("小鱼|一起去看日落吗|")));
        TextView badge = driver.view("tv_notice_unread");
        // The notice badge reads 3: the like, the comment and the follow. The chat message does
        // not add to it.
        assertTrue(driver.waitFor(() -> badge.isShown() && "3".contentEquals(badge.getText())));

        driver.tap("tv_tab_notice");
        assertTrue(driver.waitFor(() -> notices(driver).size() == 3));
        // The notices run newest first: follow, comment, like. The like's row shows the liked
        // post's text as content.
        assertEquals(List.of("阿山|关注了你 刚刚", "小鱼|评论了你的动态 刚刚|好美啊", "小鱼|赞了你的动态 刚刚|海边的日落"), notices(driver));
        assertFalse(badge.isShown());
        // Opening the notice tab hides the badge and also sets the backend's unread count to 0.
        assertTrue(Accounts.post(me, "api/Notice/UnReadCount", "{}").contains("\"data\":0"));

        RecyclerView list = noticeList(driver);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_read).getVisibility());
        // Child 1 is the comment notice. Clicking it opens the commented post, passing topic id 1
        // as recommendId.
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        driver.follow();
        assertTrue(driver.top() instanceof DynamicDetailsActivity);
        assertEquals(1L, driver.top().getIntent().getLongExtra("recommendId", -1));
        assertTrue(driver.waitFor(() -> driver.screen().contains("海边的日落")));
        driver.back();

        // Clicking the follow notice's row leaves MainActivity on top. Its head image opens the
        // follower's profile with their user id as recommendId.
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        driver.follow();
        assertTrue(driver.top() instanceof MainActivity);
        list.getChildAt(0).findViewById(R.id.image_header).performClick();
        driver.follow();
        assertTrue(driver.top() instanceof FriendInfoActivity);
        assertEquals(hill.id, driver.top().getIntent().getLongExtra("recommendId", -1));
    }

    @Test
    public void theSystemAndInteractionNoticesAreClearedAfterAsking() {
        Accounts.post(me, "api/Topic/Add", "{\"content\":\"海边的日落\",\"show_type\":1}");
        Accounts.post(fish, "api/Topic/Like", "{\"id\":1}");
        AppDriver driver = newsTab();
        // The clear action stays GONE while the chat list is shown.
        assertEquals(View.GONE, driver.view("tv_clear").getVisibility());

        driver.tap("tv_tab_system");
        assertTrue(driver.waitFor(() -> notices(driver).size() == 1));
        // The only system notice is the welcome one. Its visible fields start with the time, since
        // it has no name.
        assertTrue(notices(driver).get(0), notices(driver).get(0).startsWith("刚刚|欢迎来到漂流瓶的海边"));
        driver.tap("tv_clear");
        // Clearing asks first through a TipsDialog. Only tv_sure goes on to clear, shows the toast
        // and closes the dialog.
        assertTrue(driver.dialogs().get(0) instanceof TipsDialog);
        assertTrue(driver.screen().contains("确定清空全部系统通知吗？"));
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 已清空系统通知")));
        assertTrue(driver.dialogs().isEmpty());
        assertTrue(driver.waitFor(() -> notices(driver).isEmpty()));
        // The backend's system list is also empty, not just the screen.
        assertTrue(Accounts.post(me, "api/Notice/SysNoticeList", "{}").contains("\"data\":[]"));

        driver.tap("tv_tab_notice");
        // The interaction list still holds the earlier like, because clearing system notices left
        // it alone.
        assertTrue(driver.waitFor(() -> notices(driver).size() == 1));
        driver.tap("tv_clear");
        assertTrue(driver.screen().contains("确定清空全部互动通知吗？"));
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 已清空互动通知")));
        assertTrue(driver.waitFor(() -> notices(driver).isEmpty()));
        assertTrue(Accounts.post(me, "api/Notice/List", "{}").contains("\"data\":[]"));
    }

    @Test
    public void clearingSystemNoticesLeavesANewerLikeUnread() {
        Accounts.post(me, "api/Topic/Add", "{\"content\":\"海边的日落\",\"show_type\":1}");
        AppDriver driver = newsTab();
        // tap returns the driver, so taps chain. Visiting the notice tab first and then the system
        // tab sets the state before the like arrives.
        driver.tap("tv_tab_notice").tap("tv_tab_system");
        Accounts.post(fish, "api/Topic/Like", "{\"id\":1}");
        // The like was made after the system tab opened but before clearing. Clearing system
        // notices must not mark it read.
        driver.tap("tv_clear").tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 已清空系统通知")));

        // Switching to the me tab and back makes the tab fetch the unread count again, which
        // should still be 1.
        driver.tap("tv_tab_mine").tap("tv_tab_news");
        TextView badge = driver.view("tv_notice_unread");
        assertTrue(driver.waitFor(() -> badge.isShown() && "1".contentEquals(badge.getText())));
    }
}
