/*
 * Tests the screens reached from a chat's info menu: the info screen for single, secret and group
 * chats, file records and user info. openInfo launches ConversationActivity, taps the info menu
 * item and asserts that ConversationInfoActivity is on top before any test uses it. Each test then
 * flips a switch or picks an option and checks the effect in ChatManager, in the Social or
 * ImFriendApi tables, or on screen. setUp resets the backend, registers two accounts and signs the
 * first one in, so the peer 小鱼 is always the other side of single chats.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationInfoActivity;
import cn.brimetec.chat.kit.conversation.file.FileRecordActivity;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

import standin.Account;
import standin.Backend;
import standin.ImFriendApi;
import standin.Social;

/** The chat's info screens (single, secret, group), file records and user info, opened from the chat's "···". */
@RunWith(AppTestRunner.class)
public class ConversationInfoTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account peer;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        peer = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    /** Opens the chat of this type with the peer (or a group id) and then its info screen. */
    private AppDriver openInfo(Conversation.ConversationType type, String target) {
        AppDriver driver = AppDriver.launch();
        Intent intent = new Intent(app, ConversationActivity.class);
        // The two-argument Conversation carries no line, unlike the chats opened in the chat
        // tests.
        intent.putExtra("conversation", new Conversation(type, target));
        intent.putExtra("where", "海滩");
        driver.start(intent);
        // Group chats skip this wait because their title is not the peer's nickname.
        if (type != Conversation.ConversationType.Group) {
            // Single and secret chats wait until the title is "小鱼", so the peer is loaded before
            // the menu is tapped; contentEquals is used because getTitle returns a CharSequence.
            assertTrue(driver.waitFor(() -> "小鱼".contentEquals(driver.top().getTitle())));
        }
        driver.tap("menu_conversation_info");
        assertTrue(driver.top() instanceof ConversationInfoActivity);
        return driver;
    }

    private AppDriver openSingleInfo() {
        return openInfo(Conversation.ConversationType.Single, String.valueOf(peer.id));
    }

    /** Flips a switch as a tap on it would (a switch with no click listener reports the tap as not taken). */
    private static AlertDialog alert(AppDriver driver) {
        // The newest dialog is last; the cast throws ClassCastException if that dialog is not an
        // AlertDialog.
        return (AlertDialog) driver.dialogs().get(driver.dialogs().size() - 1);
    }

    @Test
    public void singleInfoShowsThePeerAndOpensTheirProfile() {
        AppDriver driver = openSingleInfo();
        assertEquals("小鱼", driver.<TextView>view("tvNickname").getText().toString());

        driver.tap("llToInfo");
        assertTrue(driver.top() instanceof com.seldetra.tdplp.activity.FriendInfoActivity);
        // The profile receives the peer's id as the "recommendId" long extra; the -1 default makes
        // a missing extra fail the check.
        assertEquals(peer.id, driver.top().getIntent().getLongExtra("recommendId", -1));
    }

    @Test
    public void stickTopAndMuteAreKeptForTheChat() {
        AppDriver driver = openSingleInfo();
        driver.tap("stickTopSwitchButton");
        driver.tap("silentSwitchButton");

        // The state is read back from ChatManager and then, after leaving and reopening the info
        // screen, from the switches themselves.
        Conversation chat = new Conversation(Conversation.ConversationType.Single, String.valueOf(peer.id));
        assertTrue(ChatManager.Instance().getConversation(chat).isTop);
        assertTrue(ChatManager.Instance().getConversation(chat).isSilent);
        driver.back();
        driver.tap("menu_conversation_info");
        assertTrue(driver.<SwitchButton>view("stickTopSwitchButton").isChecked());
        assertTrue(driver.<SwitchButton>view("silentSwitchButton").isChecked());
    }

    @Test
    public void blacklistSwitchAddsAndRemovesThePeer() {
        AppDriver driver = openSingleInfo();
        driver.tap("addBlackSwitchButton");
        // The change goes through the backend, so the test waits for the pair to appear in the
        // blacklist table before checking the toast.
        assertTrue(driver.waitFor(() -> Social.has(Social.blacklist, me.id, peer.id)));
        assertTrue(driver.screen().contains("[toast] 已加入黑名单"));

        // A second tap on the same switch removes the peer again and leaves the switch unchecked.
        driver.tap("addBlackSwitchButton");
        assertTrue(driver.waitFor(() -> !Social.has(Social.blacklist, me.id, peer.id)));
        assertFalse(driver.<SwitchButton>view("addBlackSwitchButton").isChecked());
    }

    @Test
    public void addFriendMakesThePeerAFriend() {
        AppDriver driver = openSingleInfo();
        driver.tap("tv_add_friend");
        assertTrue(driver.waitFor(() -> ImFriendApi.friends.getOrDefault(String.valueOf(me.id), Set.of())
                .contains(String.valueOf(peer.id))));
        // Once the friend is added, the button's text changes to "已是好友".
        assertTrue(driver.waitFor(() -> "已是好友".contentEquals(driver.<TextView>view("tv_add_friend").getText())));
    }

    @Test
    public void reportSendsTheChosenReason() {
        AppDriver driver = openSingleInfo();
        driver.tap("llReport");
        // Position 1 on the reason wheel is chosen, and after confirming, every dialog is expected
        // to be closed.
        driver.turnWheel("wheelView", 1);
        driver.tap("tv_sure");
        assertTrue(driver.waitFor(() -> driver.screen().contains("[toast] 举报成功，我们会尽快处理")));
        assertTrue(driver.dialogs().isEmpty());
    }

    @Test
    public void clearMessagesEmptiesTheChat() {
        Accounts.send(peer, me, 0, Accounts.text("在吗"));
        AppDriver driver = openSingleInfo();
        Conversation chat = new Conversation(Conversation.ConversationType.Single, String.valueOf(peer.id));
        // Clearing is only tested once the incoming message is stored, or the empty check below
        // would prove nothing.
        assertTrue(driver.waitFor(() -> !ChatManager.Instance().getMessages(chat, 0, 10).isEmpty()));

        driver.tap("clearMessagesOptionItemView");
        // The positive button confirms the clear prompt.
        alert(driver).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.follow();
        assertTrue(ChatManager.Instance().getMessages(chat, 0, 10).isEmpty());
        driver.back();
        assertFalse(driver.screen().contains("在吗"));
        // A new incoming message still shows after the clear, so clearing empties the history
        // without cutting the chat off.
        Accounts.send(peer, me, 0, Accounts.text("还在吗"));
        assertTrue(driver.waitFor(() -> driver.screen().contains("还在吗")));
    }

    @Test
    public void secretChatBurnTimeIsChosenFromTheList() {
        AppDriver driver = openInfo(Conversation.ConversationType.SecretChat, String.valueOf(peer.id));
        driver.tap("burnOptionItemView");
        AlertDialog dialog = alert(driver);
        // The entry at position 2 is expected to store a burn time of 10 and to show it on screen
        // as "10秒".
        dialog.getListView().performItemClick(null, 2, 2);
        driver.follow();

        assertEquals(10, ChatManager.Instance().getSecretChatBurnTime(String.valueOf(peer.id)));
        assertTrue(driver.screen().contains("10秒"));
    }

    @Test
    public void groupInfoShowsTheGroupAndKeepsStickTop() {
        // A group chat is opened by its group id, and its info content must be visible with the id
        // on screen.
        AppDriver driver = openInfo(Conversation.ConversationType.Group, "group1");
        assertTrue(driver.screen().contains("group1"));
        assertEquals(View.VISIBLE, driver.view("contentNestedScrollView").getVisibility());

        driver.tap("stickTopSwitchButton");
        assertTrue(ChatManager.Instance().getConversation(new Conversation(Conversation.ConversationType.Group, "group1")).isTop);
    }

    @Test
    public void fileRecordsWithoutFilesShowTheTip() {
        AppDriver driver = openSingleInfo();
        driver.tap("fileRecordOptionItemView");
        assertTrue(driver.top() instanceof FileRecordListActivity);
        driver.tap("conversationFilesItemView");
        assertTrue(driver.top() instanceof FileRecordActivity);
        assertEquals(View.VISIBLE, driver.view("tipTextView").getVisibility());
        assertTrue(driver.screen().contains("暂无文件记录"));
    }

    @Test
    public void fileRecordsListAFileByNameAndSizeButNotADicePicture() {
        // The file message is 2621440 bytes, and 2621440 / 1048576 = 2.5, which the list shows as
        // "2.5M".
        Accounts.send(peer, me, 0, "{\"type\":5,\"name\":\"海边照片.zip\",\"size\":2621440,\"remoteUrl\":\"http://api.app.example/uploads/a.zip\"}");
        AppDriver driver = openSingleInfo().back();
        // Sending from container_6 adds a second message to the chat, yet the file list below
        // holds only the file.
        driver.tap("extImageView").tap("container_6");
        Conversation chat = new Conversation(Conversation.ConversationType.Single, String.valueOf(peer.id));
        assertTrue(driver.waitFor(() -> ChatManager.Instance().getMessages(chat, 0, 10).size() == 2));

        driver.tap("menu_conversation_info").tap("fileRecordOptionItemView").tap("conversationFilesItemView");
        assertEquals(1, driver.<RecyclerView>view("fileRecordRecyclerView").getAdapter().getItemCount());
        assertTrue(driver.screen().contains("海边照片.zip") && driver.screen().contains("2.5M"));
    }

    @Test
    public void userInfoShowsThePeerAndStartsAChat() {
        AppDriver driver = openSingleInfo();
        driver.tapItem("memberRecyclerView", 0);
        assertTrue(driver.top() instanceof UserInfoActivity);
        // The account line is "账号：" followed by the peer's id.
        assertEquals("账号：" + peer.id, driver.<TextView>view("accountTextView").getText().toString());
        assertTrue(driver.screen().contains("小鱼"));

        driver.tap("chatButton");
        assertTrue(driver.top() instanceof ConversationActivity);
    }
}
