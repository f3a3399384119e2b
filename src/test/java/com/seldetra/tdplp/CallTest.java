/*
 * Drives the app's call screens under Robolectric while the peer's side is scripted through the
 * Accounts helpers: the test sends the peer's type-403 signal JSON to me and reads back what
 * reached the peer's account. Each test starts the JVM-wide Backend, resets it, registers its
 * accounts and signs in as me, in that order, before any screen opens. Outgoing flows open a chat
 * with openChat and pick a call kind from the "+" panel. signalsTo, actionsTo and callIdOf then
 * pull signals out of an account's received text with regular expressions, and signalsTo first
 * waits until the wanted action has arrived.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.voip.MultiCallActivity;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.brimetec.chat.kit.voip.conference.ConferenceActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Account;
import standin.Backend;

/**
 * Calls from the chat's "+" panel (VoipExt): the peer's device is played through the IM HTTP API,
 * its call signals being IM messages of type 403 and the call's record a message of type 400.
 */
@RunWith(AppTestRunner.class)
public class CallTest {

    /**
     * Application context, used as the Intent source and for the SharedPreferences edits that
     * prepare sign-in.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account peer;

    @Before
    public void setUp() {
        // start runs before every test and reset follows it, so each test begins from whatever
        // state reset leaves on the backend that all tests share.
        Backend.start();
        Backend.reset();
        // Accounts are registered after the reset and before signIn, since signIn takes the
        // registered account.
        me = Accounts.registered("阿海", 1);
        peer = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    @Test
    public void voiceCallFromTheChatConnectsAndEndsAsACallMessage() {
        AppDriver driver = openChat(peer);
        // Menu item 0 starts the one-to-one call; the screen keeps its waiting text until an
        // answer arrives.
        pickFromVoipMenu(driver, 0);
        assertTrue(driver.top() instanceof SingleCallActivity);
        assertTrue(driver.screen().contains("正在等待对方接受邀请"));
        // The app generates the call id, so it is read back from the invite the peer received and
        // then reused for the scripted answer and to match the bye.
        String callId = callIdOf(signalsTo(driver, peer, "invite"));

        // The answer is a 403 message with the same callId and no extra fields, because signal is
        // given an empty more.
        Accounts.send(peer, me, 0, signal(callId, "answer", ""));
        assertTrue(driver.waitFor(() -> driver.screen().contains("通话中")));
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        // tap returns the driver, so the taps chain; both the session state and the mute button's
        // selected flag must reflect them.
        driver.tap("muteImageView").tap("speakerImageView");
        assertTrue(session.isAudioMuted() && session.isSpeakerOn());
        assertTrue(driver.view("muteImageView").isSelected());
        // Advances 3000 ms so the duration label ticks; the check only needs the 00:0 prefix,
        // which holds for any duration under ten seconds.
        driver.pass(3000);
        assertTrue(driver.<TextView>view("durationTextView").getText().toString().startsWith("00:0"));

        // Hanging up must return to the chat, clear the session, send bye to the peer, and then
        // send a type-400 record whose JSON has status 1 before the chat shows the duration line.
        driver.tap("outgoingHangupImageView");
        assertTrue(driver.waitFor(() -> driver.top() instanceof ConversationActivity));
        assertNull(AVEngineKit.Instance().getCurrentSession());
        assertTrue(signalsTo(driver, peer, "bye").contains(callId));
        assertTrue(driver.waitFor(() -> Accounts.received(peer).contains("\"type\":400")));
        assertTrue(Accounts.received(peer).contains("\"status\":1"));
        assertTrue(driver.waitFor(() -> driver.screen().contains("通话时长 00:0")));
    }

    @Test
    public void incomingVideoCallIsAcceptedTurnedToVoiceAndEndsWhenThePeerHangsUp() {
        AppDriver driver = AppDriver.launch();
        // The extra fields set audioOnly to false, which makes it a video invite; the app must
        // open the call screen without any tap.
        Accounts.send(peer, me, 0, signal("call-1", "invite", ",\"audioOnly\":false"));
        assertTrue(driver.waitFor(() -> driver.top() instanceof SingleCallActivity));
        assertTrue(driver.screen().contains("邀请你视频通话"));

        // Accepting sends answer with call-1 and shows the connected action row.
        driver.tap("acceptImageView");
        assertTrue(signalsTo(driver, peer, "answer").contains("call-1"));
        assertEquals(View.VISIBLE, driver.view("connectedActionContainer").getVisibility());
        driver.tap("shareScreenImageView");
        assertTrue(driver.screen().contains("结束共享"));
        // After screen sharing, switching to audio only changes the session and sends a modify
        // signal; the speaker button appears once the voice layout is shown.
        driver.tap("connectedAudioOnlyImageView");
        assertTrue(AVEngineKit.Instance().getCurrentSession().isAudioOnly());
        assertTrue(signalsTo(driver, peer, "modify").contains("call-1"));
        assertTrue(driver.waitFor(() -> driver.view("speakerImageView").isShown()));

        // A bye from the peer must close the screen, clear the session and leave a toast line in
        // the driver's screen text.
        Accounts.send(peer, me, 0, signal("call-1", "bye", ""));
        assertTrue(driver.waitFor(() -> !(driver.top() instanceof SingleCallActivity)));
        assertNull(AVEngineKit.Instance().getCurrentSession());
        assertTrue(driver.screen().contains("[toast] 通话已结束"));
    }

    @Test
    public void multiPartyCallInvitesAnotherFriendWhoIsAnnouncedToTheOthers() {
        // A third account that messages me first, so the add-participant picker can offer it once
        // the conversation list, awaited below, is non-empty.
        Account friend = Accounts.registered("阿星", 2);
        Accounts.send(friend, me, 0, Accounts.text("在吗"));
        AppDriver driver = openChat(peer);
        assertTrue(driver.waitFor(() -> !cn.wildfirechat.remote.ChatManager.Instance().getConversationList(null, null).isEmpty()));
        // Menu item 2 starts the multi-party call.
        pickFromVoipMenu(driver, 2);
        assertTrue(driver.top() instanceof MultiCallActivity);
        String callId = callIdOf(signalsTo(driver, peer, "invite"));

        driver.tap("addParticipantImageView");
        // The newest dialog is the picker; its list must hold exactly one entry, which is checked
        // and then confirmed.
        AlertDialog picker = (AlertDialog) driver.dialogs().get(driver.dialogs().size() - 1);
        ListView list = picker.getListView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.follow();
        // The friend's invite must carry the same callId and list only the peer as a participant,
        // while the peer gets an add signal that lists the friend.
        String invite = signalsTo(driver, friend, "invite");
        assertTrue(invite.contains(callId) && invite.contains("\"participants\":[\"" + peer.id + "\"]"));
        assertTrue(signalsTo(driver, peer, "add").contains("\"participants\":[\"" + friend.id + "\"]"));
        assertTrue(driver.screen().contains("阿星\n等待接听"));

        Accounts.send(peer, me, 0, signal(callId, "answer", ""));
        // Once the peer answers, its tile still shows the name but loses the waiting label.
        assertTrue(driver.waitFor(() -> driver.screen().contains("小鱼") && !driver.screen().contains("小鱼\n等待接听")));
        driver.tap("muteImageView");
        assertTrue(AVEngineKit.Instance().getCurrentSession().isAudioMuted());
        driver.tap("hangupImageView");
        assertTrue(driver.waitFor(() -> driver.top() instanceof ConversationActivity));
        // Hanging up the multi call also sends bye to the invited friend.
        assertTrue(signalsTo(driver, friend, "bye").contains(callId));
    }

    @Test
    public void incomingMultiPartyCallShowsTheInvitorAndTheOthersAndAcceptJoinsEveryone() {
        Account friend = Accounts.registered("阿星", 2);
        AppDriver driver = AppDriver.launch();
        // The extra fields mark the invite as audio only and multi and list the friend, so the
        // grid of others must hold exactly that one account.
        Accounts.send(peer, me, 0, signal("multi-1", "invite", ",\"audioOnly\":true,\"multi\":true,\"participants\":[\"" + friend.id + "\"]"));
        assertTrue(driver.waitFor(() -> driver.top() instanceof MultiCallActivity));
        assertTrue(driver.screen().contains("邀请你加入多人语音通话"));
        RecyclerView others = driver.view("participantGridView");
        assertEquals(1, others.getAdapter().getItemCount());

        // Accepting sends answer to both the invitor and the listed friend; because the friend
        // never answers, the screen stays with a waiting label.
        driver.tap("acceptImageView");
        assertTrue(signalsTo(driver, peer, "answer").contains("multi-1"));
        assertTrue(signalsTo(driver, friend, "answer").contains("multi-1"));
        assertTrue(driver.waitFor(() -> driver.top() instanceof MultiCallActivity && driver.screen().contains("等待接听")));
    }

    @Test
    public void conferenceNeedsATitleThenIsHeldWithInvitedParticipants() {
        // A prior text from the peer creates a conversation with me, which gives the participant
        // picker an entry.
        Accounts.send(peer, me, 0, Accounts.text("开会吗"));
        AppDriver driver = openChat(peer);
        // Menu item 4 opens the conference form, where the create button starts out disabled.
        pickFromVoipMenu(driver, 4);
        assertTrue(driver.top() instanceof CreateConferenceActivity);
        assertFalse(driver.view("createConferenceBtn").isEnabled());
        // A title made only of spaces keeps the button disabled, shows the title toast and starts
        // no session.
        driver.type("conferenceTitleTextInputEditText", "   ").tap("createConferenceBtn");
        assertFalse(driver.view("createConferenceBtn").isEnabled());
        assertTrue(driver.screen().contains("[toast] 请输入会议标题"));
        assertNull(AVEngineKit.Instance().getCurrentSession());

        driver.type("conferenceTitleTextInputEditText", "周会").type("conferenceDescTextInputEditText", "本周总结");
        // Turning on the advanced switch disables the audience switch, and the created session
        // then reports both audience and advanced.
        driver.<CompoundButton>view("advancedSwitch").setChecked(true);
        assertFalse(driver.view("audienceSwitch").isEnabled());
        driver.tap("createConferenceBtn");
        assertTrue(driver.top() instanceof ConferenceActivity);
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        assertEquals("周会", session.getTitle());
        assertTrue(session.isAudience() && session.isAdvanced());
        // The participant count starts at 1, which is me alone.
        assertTrue(driver.screen().contains("参会者(1)"));

        driver.tap("manageParticipantView");
        AlertDialog picker = (AlertDialog) driver.dialogs().get(driver.dialogs().size() - 1);
        ListView list = picker.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.follow();
        // The invite to the picked peer must flag the conference and carry the title.
        String invite = signalsTo(driver, peer, "invite");
        assertTrue(invite.contains("\"conference\":true") && invite.contains("\"title\":\"周会\""));
        // The answer uses the session's own callId, after which the count rises to 2.
        Accounts.send(peer, me, 0, signal(session.getCallId(), "answer", ""));
        assertTrue(driver.waitFor(() -> driver.screen().contains("参会者(2)")));

        // Three chained taps toggle audio, video and screen sharing, and the session must report
        // all three.
        driver.tap("muteView").tap("videoView").tap("shareScreenView");
        assertTrue(session.isAudioMuted() && session.isVideoMuted() && session.isScreenSharing());
        driver.tap("hangupView");
        assertTrue(driver.waitFor(() -> !(driver.top() instanceof ConferenceActivity)));
        assertTrue(signalsTo(driver, peer, "bye").contains(session.getCallId()));
    }

    @Test
    public void afterSignInEachIncomingCallRingsOnceAndHangUpReturnsToTheChat() {
        // Removing the stored app token forces the login flow at launch, and the openid preset in
        // the second preferences file is me's, so the two login taps must reach MainActivity.
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().remove("appToken").commit();
        app.getSharedPreferences("wechat_standin", Context.MODE_PRIVATE).edit().putString("openid", me.openid).commit();
        AppDriver driver = AppDriver.launch();
        driver.tap("image_check").tap("ll_login");
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        driver.step("chat:" + peer.id);
        // Two invites in a row with distinct ids: each must bring up the call screen again, and
        // after accept and hang-up the peer must have received exactly answer then bye for that
        // id, so a second ring or a repeated signal makes actionsTo differ.
        for (String callId : new String[]{"call-1", "call-2"}) {
            Accounts.send(peer, me, 0, signal(callId, "invite", ",\"audioOnly\":true"));
            assertTrue(driver.waitFor(() -> driver.top() instanceof SingleCallActivity));
            assertTrue(driver.screen().contains("邀请你语音通话"));
            driver.tap("acceptImageView").tap("outgoingHangupImageView");
            assertTrue(driver.waitFor(() -> driver.top() instanceof ConversationActivity));
            assertTrue(driver.waitFor(() -> actionsTo(peer, callId).equals("answer bye")));
        }
    }

    @Test
    public void callFromTheUserInfoScreenReachesThePeer() {
        AppDriver driver = openChat(peer);
        // Waits until the chat's title is the peer's name, so that the info menu belongs to the
        // loaded conversation.
        assertTrue(driver.waitFor(() -> "小鱼".contentEquals(driver.top().getTitle())));
        // Conversation info, then its first member, opens the peer's user screen.
        driver.tap("menu_conversation_info").tapItem("memberRecyclerView", 0);
        assertTrue(driver.view("voipChatButton").isShown());
        driver.tap("voipChatButton");
        // An empty id makes tapItem pick item 1 of the menu opened by the call button, and the
        // resulting invite must have audioOnly false.
        driver.tapItem("", 1);
        assertTrue(driver.top() instanceof SingleCallActivity);
        assertTrue(signalsTo(driver, peer, "invite").contains("\"audioOnly\":false"));
    }

    private AppDriver openChat(Account with) {
        AppDriver driver = AppDriver.launch();
        Intent intent = new Intent(app, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, String.valueOf(with.id), 0));
        intent.putExtra("where", "海滩");
        driver.start(intent);
        return driver;
    }

    /** Opens the "+" panel, taps the call entry (second item) and picks the menu item. */
    private static void pickFromVoipMenu(AppDriver driver, int item) {
        // extImageView opens the panel and container_1 is the call entry; tapItem with an empty id
        // then picks from the menu that appears.
        driver.tap("extImageView").tap("container_1").tapItem("", item);
    }

    /**
     * more is inserted raw before the closing brace, so it must start with a comma; for example,
     * signal("c","bye","") gives {"type":403,"callId":"c","action":"bye"}.
     */
    private static String signal(String callId, String action, String more) {
        return "{\"type\":403,\"callId\":\"" + callId + "\",\"action\":\"" + action + "\"" + more + "}";
    }

    /** The call signals with this action that reached the account (waiting for the first), as raw JSON. */
    private static String signalsTo(AppDriver driver, Account to, String action) {
        String wanted = "\"action\":\"" + action + "\"";
        // Fails the test if the wanted action never appears anywhere in the account's received
        // text.
        assertTrue(driver.waitFor(() -> Accounts.received(to).contains(wanted)));
        StringBuilder out = new StringBuilder();
        // Matches each flat 403 object, which may contain one bracketed array such as participants
        // but no nested braces; an object containing an inner object is not matched at all.
        Matcher matcher = Pattern.compile("\\{\"type\":403[^{}]*(\\[[^\\]]*\\])?[^{}]*\\}").matcher(Accounts.received(to));
        while (matcher.find()) {
            // Only objects holding the wanted action are kept, one per line, so repeated signals
            // with that action all appear.
            if (matcher.group().contains(wanted)) {
                out.append(matcher.group()).append('\n');
            }
        }
        return out.toString();
    }

    /** The actions of this call's signals that reached the account, in order. */
    private static String actionsTo(Account to, String callId) {
        StringBuilder out = new StringBuilder();
        // callId goes into the pattern unescaped, and a match needs the callId field directly
        // followed by the action field; for example, an answer then a bye yields "answer bye".
        Matcher matcher = Pattern.compile("\"callId\":\"" + callId + "\",\"action\":\"(\\w+)\"").matcher(Accounts.received(to));
        while (matcher.find()) {
            out.append(' ').append(matcher.group(1));
        }
        // trim drops the leading space, and no matches gives an empty string.
        return out.toString().trim();
    }

    private static String callIdOf(String signals) {
        Matcher matcher = Pattern.compile("\"callId\":\"([^\"]+)\"").matcher(signals);
        // Takes the first callId in the text; when there is none, the assertion fails with the
        // whole signals text as its message.
        assertTrue(signals, matcher.find());
        return matcher.group(1);
    }
}
