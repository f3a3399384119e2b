/*
 * Exercises the chat's "+" panel and guard button under Robolectric against the shared Backend,
 * checking which exts a conversation's line shows and what paid sends do to the gold balance and
 * the stored IM messages. setUp signs in as me and sets the peer's chat charge to 20, and openChat
 * waits until the app has stored that charge before returning. Panel items are found by walking
 * the view tree for visible title_ text views, and sent content is read from the backend's message
 * store by reflection.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.ArrayList;
import java.util.List;
import standin.Account;
import standin.Backend;
import standin.ChatImApi;

/** The chat's "+" panel: the exts ConversationExtManager gives for the line, gifts, phrases, games and dice. */
@RunWith(AppTestRunner.class)
public class ChatExtTest {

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
        // Gold charged per paid send; the expected balances below follow from it, for example 50
        // minus 20 leaves 30.
        peer.chatCharge = 20;
    }

    private AppDriver openChat(int line) {
        AppDriver driver = AppDriver.launch();
        Intent intent = new Intent(app, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, String.valueOf(peer.id), line));
        intent.putExtra("where", "海滩");
        driver.start(intent);
        // Blocks until receiveChatGold in DriftBottleSP equals 20, so that panel actions run with
        // the charge already known.
        driver.waitFor(() -> app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getInt("receiveChatGold", 0) == 20);
        return driver;
    }

    /** The titles shown on the "+" panel after a tap on "+". */
    private static List<String> extTitles(AppDriver driver) {
        driver.tap("extImageView");
        List<String> titles = new ArrayList<>();
        // With no wanted title, the walk gathers every visible title in depth-first order.
        collect(driver.view("conversationExtViewPager"), titles, null);
        return titles;
    }

    private static View collect(View view, List<String> titles, String wanted) {
        // A title counts only if the view has an id whose resource entry name starts with title_
        // and its parent is visible, so hidden exts are left out.
        if (view instanceof TextView && view.getId() != View.NO_ID
                && app(view).getResources().getResourceEntryName(view.getId()).startsWith("title_")
                && ((View) view.getParent()).getVisibility() == View.VISIBLE) {
            String title = ((TextView) view).getText().toString();
            titles.add(title);
            // When the wanted title matches, its parent, the clickable item, is returned and the
            // walk stops; with wanted set to null the walk visits every view.
            if (title.equals(wanted)) {
                return (View) view.getParent();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = collect(((ViewGroup) view).getChildAt(i), titles, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no title matched, which leaves tapExt with no item to click.
        return null;
    }

    private static Context app(View view) {
        return view.getContext();
    }

    private static void tapExt(AppDriver driver, String title) {
        driver.tap("extImageView");
        View item = collect(driver.view("conversationExtViewPager"), new ArrayList<>(), title);
        item.performClick();
        // follow comes after the click so the opened screen or request has settled before the
        // checks.
        driver.follow();
    }

    /** The last sent message's content as JSON text (read reflectively: Gson types don't cross to the test). */
    private static String lastContent() {
        List<standin.ImMessage> messages = Backend.store().imMessages;
        try {
            // An empty store yields an empty string; otherwise the public content field of the
            // last message is read and turned into text.
            return messages.isEmpty() ? "" : String.valueOf(standin.ImMessage.class.getField("content").get(messages.get(messages.size() - 1)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void plusPanelOffersTheExtsOfTheConversationsLine() {
        List<String> line0 = extTitles(openChat(0));
        assertTrue(line0.containsAll(List.of("图片", "礼物&会员", "快捷语", "真心话", "大冒险", "掷骰子")));
        List<String> line2 = extTitles(openChat(2));
        assertTrue(line2.containsAll(List.of("快捷语", "真心话", "大冒险", "掷骰子")));
        assertFalse(line2.contains("图片") || line2.contains("礼物&会员"));
    }

    @Test
    public void plusStaysHiddenAfterTextIsTypedAndClearedOnALineWithoutExts() {
        AppDriver driver = openChat(1);
        assertEquals(View.GONE, driver.view("extImageView").getVisibility());
        driver.type("editText", "你好").type("editText", "");
        assertEquals(View.GONE, driver.view("extImageView").getVisibility());
    }

    @Test
    public void quickPhraseToAWomanIsPaidThenSent() {
        me.goldCoins = 50;
        // A stored profile with sex 1 and 50 gold: after the phrase is sent, the 20 charge leaves
        // 30.
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().putString("appUserInfo", "{\"sex\":1}").apply();
        AppDriver driver = openChat(0);
        tapExt(driver, "快捷语");
        assertTrue(driver.waitFor(() -> driver.screen().contains(ChatImApi.CHAT_WORDS.get(1).get(0))));
        driver.tapItem("recyclerView", 0);
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        assertTrue(lastContent().contains(ChatImApi.CHAT_WORDS.get(1).get(0)));
        assertEquals(30, me.goldCoins);
    }

    @Test
    public void quickPhraseWithoutAStoredProfileSendsNothing() {
        AppDriver driver = openChat(0);
        tapExt(driver, "快捷语");
        assertTrue(driver.waitFor(() -> driver.screen().contains(ChatImApi.CHAT_WORDS.get(1).get(0))));
        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit().remove("appUserInfo").apply(); // MainActivity stored it at launch
        // With the profile removed, tapping the phrase must store no message.
        driver.tapItem("recyclerView", 0);
        assertTrue(Backend.store().imMessages.isEmpty());
    }

    @Test
    public void truthPromptIsPaidThenSentAndADareWithoutGoldShowsLackOfGold() {
        // 30 gold pays for the truth prompt, which leaves 10; that is below the 20 charge, so the
        // dare is refused without a new message or any deduction.
        me.goldCoins = 30;
        AppDriver driver = openChat(0);
        tapExt(driver, "真心话");
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        // The sent content only has to contain one of the TRUTHS prompts.
        assertTrue(ChatImApi.TRUTHS.stream().anyMatch(lastContent()::contains));
        assertEquals(10, me.goldCoins);

        tapExt(driver, "大冒险");
        assertTrue(driver.waitFor(() -> driver.screen().contains("金币不足")));
        assertEquals(1, Backend.store().imMessages.size());
        assertEquals(10, me.goldCoins);
    }

    @Test
    public void guardButtonGivesAGuardianGiftShownInTheChat() {
        // 300 gold; the guardian gift leaves 101, a cost of 199, which is also the price shown on
        // screen.
        me.goldCoins = 300;
        AppDriver driver = openChat(0);
        assertEquals(View.VISIBLE, driver.view("imageSh").getVisibility());
        driver.tap("imageSh");
        assertTrue(driver.waitFor(() -> driver.screen().contains("守护之心")));
        driver.tap("tv_send");
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        assertTrue(lastContent().contains("守护之心"));
        assertEquals(101, me.goldCoins);
        assertTrue(driver.waitFor(() -> driver.screen().contains("199金币")));
    }

    @Test
    public void guardTabWhoseGiftsFailedToLoadAsksForAGift() {
        AppDriver driver = openChat(0);
        // The backend is stopped before the guard tab opens, so its gift list fails to load and
        // send finds no gift; it is restarted before the checks so the store can be read.
        Backend.stop();
        driver.tap("imageSh");
        driver.tap("tv_send");
        Backend.start();
        assertTrue(driver.screen().contains("请选择要送的礼物"));
        assertTrue(Backend.store().imMessages.isEmpty());
    }

    @Test
    public void giftWithoutEnoughGoldShowsTheGiftGoldDialog() {
        // No gold is set here, so sending the guardian gift shows the recharge dialog and stores
        // nothing.
        AppDriver driver = openChat(0);
        tapExt(driver, "礼物&会员");
        driver.tap("tv_sh");
        assertTrue(driver.waitFor(() -> driver.screen().contains("守护之心")));
        driver.tap("tv_send");
        assertTrue(driver.waitFor(() -> driver.screen().contains("充值后再来送礼吧")));
        assertTrue(Backend.store().imMessages.isEmpty());
    }

    @Test
    public void diceFaceIsSentAsAPicture() {
        AppDriver driver = openChat(0);
        tapExt(driver, "掷骰子");
        assertTrue(driver.waitFor(() -> Backend.store().imMessages.size() == 1));
        // The dice face is sent as type 7 content whose text holds an uploads path.
        assertTrue(lastContent().contains("\"type\":7"));
        assertTrue(lastContent().contains("/uploads/"));
    }
}
