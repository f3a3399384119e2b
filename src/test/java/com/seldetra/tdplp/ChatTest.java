/*
 * Drives the chat screen end to end under Robolectric, with each test seeding accounts and
 * messages in the test backend before opening ConversationActivity through AppDriver. Each chat is
 * opened with a conversation extra and a "where" extra, and each test then reads the rendered
 * RecyclerView rows, the backend store, shared preferences or open dialogs. setUp restarts and
 * resets the backend, registers two accounts and signs the first one in, so every test starts with
 * an empty store and the same two users. The helpers build on each other: texts and item both read
 * rows through list, and texts only sees rows attached as children.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.BottleLitePal;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.StickerMessageContentViewHolder;
import cn.brimetec.chat.kit.gift.DramaYhMsgDialog;
import cn.wildfirechat.model.Conversation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import standin.Account;
import standin.Backend;
import standin.Story;

/** The chat screen, opened the way the app opens it: ConversationActivity with "conversation" and "where". */
@RunWith(AppTestRunner.class)
public class ChatTest {

    /**
     * The application context is used to build intents, read and write the "DriftBottleSP"
     * preferences and reach system services such as the clipboard.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account peer;

    @Before
    public void setUp() {
        // Starting before resetting keeps the backend up even if an earlier test stopped it and
        // failed before its own restart.
        Backend.start();
        Backend.reset();
        // me is the signed-in reader and sender; peer is the other side of most chats here.
        me = Accounts.registered("阿海", 1);
        peer = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    /**
     * The conversation is a Single chat whose target is the peer's id as a string, on the given
     * line: 0 is a plain chat, 2 a bottle chat and 3 a drama chat in these tests. The driver comes
     * back as soon as the activity starts, so callers wait for rows that load later.
     */
    private AppDriver openChat(Account with, int line, String where) {
        AppDriver driver = AppDriver.launch();
        Intent intent = new Intent(app, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, String.valueOf(with.id), line));
        intent.putExtra("where", where);
        driver.start(intent);
        return driver;
    }

    private static RecyclerView list(AppDriver driver) {
        return driver.view("msgRecyclerView");
    }

    /** The message texts on screen, top to bottom. */
    private static List<String> texts(AppDriver driver) {
        // Rows without a contentTextView, such as sticker rows, are skipped, so this list can be
        // shorter than the adapter's count.
        List<String> texts = new ArrayList<>();
        RecyclerView list = list(driver);
        // Only attached children are read, so rows scrolled off screen are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(cn.brimetec.chat.kit.R.id.contentTextView);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static View item(AppDriver driver, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // this throws NullPointerException until the row is laid out; the tests wait for rows
        // before calling it.
        return list(driver).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatShowsWhereItStartedAndItsMessagesNewestLast() {
        // Both messages exist before the chat opens, so they must come from loading the history,
        // and the test waits for them instead of asserting at once.
        Accounts.send(peer, me, 0, Accounts.text("第一条"));
        Accounts.send(peer, me, 0, Accounts.text("第二条"));
        AppDriver driver = openChat(peer, 0, "海滩");
        assertTrue(driver.waitFor(() -> texts(driver).size() == 2));
        assertEquals(List.of("第一条", "第二条"), texts(driver));
        // The "where" extra is shown with the "来自：" prefix, and the peer's nickname is shown as
        // well.
        assertTrue(driver.screen().contains("来自：海滩"));
        assertTrue(driver.screen().contains("小鱼"));
    }

    @Test
    public void sentTextShowsAtOnceReachesThePeerAndIsThereWhenReopened() {
        AppDriver driver = openChat(peer, 0, "热气球");
        driver.type("editText", "你好呀").tap("sendButton");
        // The sent text is asserted without waiting, so it must show before the backend confirms
        // delivery, which is waited for below.
        assertEquals(List.of("你好呀"), texts(driver));
        assertEquals("", driver.<TextView>view("editText").getText().toString());
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        assertEquals(String.valueOf(peer.id), Backend.store().imMessages.get(0).target);

        // A second driver reopens the same chat, so the text must come back from the stored
        // history and not from the first screen's list.
        AppDriver again = openChat(peer, 0, "热气球");
        assertEquals(List.of("你好呀"), texts(again));
    }

    @Test
    public void emptyTextIsNotSent() {
        AppDriver driver = openChat(peer, 0, "海滩");
        // Whitespace-only input hides the send button; the tap below is still made to show that
        // nothing goes out.
        driver.type("editText", "   ");
        assertEquals(View.GONE, driver.view("sendButton").getVisibility());
        driver.tap("sendButton");
        assertTrue(texts(driver).isEmpty());
        assertTrue(Backend.store().imMessages.isEmpty());
    }

    @Test
    public void failedSendShowsItsErrorAndATapRetries() {
        // The stranger is created straight in the store without an IM user, so the first send
        // fails and the row shows its error layout.
        Account stranger = Backend.store().createAccount("wx_stranger", "路人");
        AppDriver driver = openChat(stranger, 0, "海滩");
        driver.type("editText", "在吗").tap("sendButton");
        assertTrue(driver.waitFor(() -> item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.errorLinearLayout).isShown()));

        // Registering the IM user before the tap lets the retry succeed.
        Backend.store().putImUser(String.valueOf(stranger.id), stranger.openid, stranger.nickname, "");
        item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.errorLinearLayout).performClick();
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        assertTrue(driver.waitFor(() -> !item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.errorLinearLayout).isShown()));
        // The retry reuses the failed row, so the adapter still holds one item and not a
        // duplicate.
        assertEquals(1, list(driver).getAdapter().getItemCount());
    }

    @Test
    public void contactLikeTextIsMaskedForReadersWithoutVipAndATapOffersVip() {
        Accounts.send(peer, me, 0, Accounts.text("加我 seaside_abc"));
        Accounts.send(peer, me, 0, Accounts.text("电话 13800001111"));
        Accounts.send(peer, me, 0, Accounts.text("今天的海很蓝"));
        AppDriver driver = openChat(peer, 0, "海滩");
        assertTrue(driver.waitFor(() -> texts(driver).size() == 3));
        // The first two messages are replaced by two different notices for a reader without VIP,
        // and the third is shown unchanged.
        assertEquals(List.of("开通会员解锁本条消息", "可能包含风险信息，需开通会员查看", "今天的海很蓝"), texts(driver));

        item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.contentTextView).performClick();
        // follow() lets the driver move to the activity the tap started.
        driver.follow();
        assertTrue(driver.top() instanceof com.seldetra.tdplp.activity.MemberCenterActivity);

        // The VIP flag is read from "DriftBottleSP" under "appIsVip"; a newly opened chat then
        // shows all three original texts.
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().putBoolean("appIsVip", true).apply();
        AppDriver vip = openChat(peer, 0, "海滩");
        assertEquals(List.of("加我 seaside_abc", "电话 13800001111", "今天的海很蓝"), texts(vip));
    }

    @Test
    public void stickersAndUnknownMessagesShowThroughTheirHolders() {
        // A type 3 payload is drawn by the sticker holder and type 999 by the unsupported-message
        // holder. Only the second row has a contentTextView, so texts returns just its notice.
        Accounts.send(peer, me, 0, "{\"type\":3,\"remoteUrl\":\"http://api.app.example/uploads/s.png\",\"width\":80,\"height\":80}");
        Accounts.send(peer, me, 0, "{\"type\":999,\"anything\":1}");
        AppDriver driver = openChat(peer, 0, "海滩");
        assertTrue(driver.waitFor(() -> list(driver).getAdapter().getItemCount() == 2));
        assertTrue(list(driver).findViewHolderForAdapterPosition(0) instanceof StickerMessageContentViewHolder);
        assertEquals(List.of("暂不支持此消息，请升级最新版本!"), texts(driver));
    }

    @Test
    public void bubblesFollowMyChoiceAndThePeersStoredChoice() {
        // The peer's box and charge are stored on the backend account, while my own box choice, 3,
        // is kept in preferences as "appChatBox".
        peer.chatBox = 7;
        peer.chatCharge = 20;
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().putInt("appChatBox", 3).apply();
        Accounts.send(peer, me, 0, Accounts.text("嗨"));
        AppDriver driver = openChat(peer, 0, "海滩");
        driver.type("editText", "你好").tap("sendButton");
        assertTrue(driver.waitFor(() -> texts(driver).size() == 2));

        Context context = app;
        // Opening the chat stores the peer's charge as "receiveChatGold" and the peer's box as
        // "receiveBoxId".
        assertEquals(20, context.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getInt("receiveChatGold", 0));
        assertEquals(7, context.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getInt("receiveBoxId", 0));
        TextView received = item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.contentTextView);
        TextView sent = item(driver, 1).findViewById(cn.brimetec.chat.kit.R.id.contentTextView);
        // The received bubble's text color follows the peer's box 7 and the sent bubble's follows
        // my box 3.
        assertEquals(app.getColor(cn.brimetec.chat.kit.R.color.bubbles_tv7), received.getCurrentTextColor());
        assertEquals(app.getColor(cn.brimetec.chat.kit.R.color.bubbles_tv3), sent.getCurrentTextColor());
    }

    @Test
    public void aFailedPriceLookupDoesNotKeepThePreviousPeersPrice() {
        peer.chatCharge = 20;
        Account other = Accounts.registered("小海", 2);
        AppDriver first = openChat(peer, 0, "海滩");
        // The first chat has to store the peer's price of 20 before the backend stops, or the
        // check below would pass trivially.
        assertTrue(first.waitFor(() -> app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getInt("receiveChatGold", 0) == 20));
        // With the backend stopped, the price lookup for the other account fails, and the stored
        // price must drop to 0 instead of staying at 20.
        Backend.stop();
        AppDriver driver = openChat(other, 0, "海滩");
        assertTrue(driver.waitFor(() -> app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getInt("receiveChatGold", 0) == 0));
        Backend.start();
    }

    @Test
    public void copyingATextFromItsMenu() {
        Accounts.send(peer, me, 0, Accounts.text("记得带伞"));
        AppDriver driver = openChat(peer, 0, "海滩");
        assertTrue(driver.waitFor(() -> texts(driver).size() == 1));
        item(driver, 0).findViewById(cn.brimetec.chat.kit.R.id.contentTextView).performLongClick();
        // The newest dialog is last in the list; the long click opens a list dialog whose first
        // entry is "复制".
        AlertDialog menu = (AlertDialog) driver.dialogs().get(driver.dialogs().size() - 1);
        assertEquals("复制", menu.getListView().getAdapter().getItem(0));
        menu.getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("记得带伞", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bottleChatShowsTheBottleItStartedFromUntilClosed() {
        // The bottle is saved locally with me as user and the peer as friend; type 3 is shown with
        // the label "同城瓶".
        BottleLitePal bottle = new BottleLitePal();
        bottle.setUserId(String.valueOf(me.id));
        bottle.setFriendId(String.valueOf(peer.id));
        bottle.setBottleType(3);
        bottle.setBottleMsg("有人在同一座城市吗");
        bottle.setTime(System.currentTimeMillis());
        bottle.save();
        AppDriver driver = openChat(peer, 2, "漂流瓶");
        assertTrue(driver.view("ll_bottle").isShown());
        assertTrue(driver.screen().contains("有人在同一座城市吗"));
        assertTrue(driver.screen().contains("同城瓶"));
        driver.tap("image_bottle_close");
        assertFalse(driver.view("ll_bottle").isShown());
    }

    @Test
    public void dramaChatShowsItsStoryAndItsDialog() {
        Story story = new Story(1, peer.id);
        story.title = "海边的约定";
        story.desc = "两个人在海边重逢";
        story.mainTask = "找到那只漂流瓶";
        Backend.store().stories.put(story.id, story);
        Backend.store().storyChats.add(new long[]{me.id, peer.id, story.id});
        AppDriver driver = openChat(peer, 3, "剧情");
        assertTrue(driver.waitFor(() -> driver.view("llDrama").isShown()));
        assertTrue(driver.screen().contains("海边的约定"));
        driver.tap("llDrama");
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof DramaYhMsgDialog);
        assertTrue(driver.screen().contains("找到那只漂流瓶"));
        // back() closes the drama dialog before the close image is tapped, which hides the drama
        // bar.
        driver.back().tap("imageCloseDrama");
        assertFalse(driver.view("llDrama").isShown());
    }
}
