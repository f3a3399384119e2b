/*
 * Tests the drama tab: the list of dramas, publishing a preset or written drama, and starting a
 * drama chat. setUp resets the backend, registers two accounts and signs in me, and dramaTab
 * launches the app and taps the drama tab. published has the author post a drama through the
 * backend API and returns the first story in the store, which is the only one since the store was
 * just reset. Gold is set on the accounts before each step that costs it, and the tests check both
 * the balance afterwards and, without gold, the LackGoldDialog.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.activity.DramaListActivity;
import com.seldetra.tdplp.activity.SendDramaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Account;
import standin.Backend;
import standin.Story;

/** The drama tab (MainActivity's third tab): the dramas, publishing one, starting a drama chat. */
@RunWith(AppTestRunner.class)
public class DramaTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;
    private Account author;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        author = Accounts.registered("小鱼", 2);
        Accounts.signIn(app, me);
    }

    private AppDriver dramaTab() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_tab_drama");
        return driver;
    }

    private static boolean showing(AppDriver driver, Class<? extends Dialog> type) {
        // This matches any open dialog of the type, not only the newest one.
        return driver.dialogs().stream().anyMatch(type::isInstance);
    }

    /** The author publishes a drama through the backend (a test grants the gold publishing costs). */
    private Story published() {
        // One coin covers the price of "1" in the posted body.
        author.goldCoins = 1;
        Accounts.post(author, "api/Story/Add", "{\"desc\":\"海边的约定\",\"main_task\":\"找到写信人\",\"tag\":\"悬疑\",\"story_id\":0,\"price\":\"1\"}");
        // iterator().next() throws NoSuchElementException if the post created no story.
        return Backend.store().stories.values().iterator().next();
    }

    @Test
    public void theDramasShowWithTheirStatus() {
        published();
        AppDriver driver = dramaTab();
        String screen = driver.screen();
        // The screen text is passed as the assertion message so a failure shows what was on
        // screen.
        assertTrue(screen, screen.contains("小鱼") && screen.contains("找到写信人") && screen.contains("新剧情"));
    }

    @Test
    public void aPresetDramaIsPublishedAndTheScreenReturnsToMain() {
        me.goldCoins = 3;
        AppDriver driver = dramaTab();
        // Confirming with the wheel untouched leads to the preset list, not the empty form.
        driver.tap("image_send");
        driver.tap("tv_sure");
        assertTrue(driver.top() instanceof DramaListActivity);
        // Picking position 1 stores presetId 2 on the story, and publishing costs one coin, taking
        // 3 down to 2.
        driver.tapItem("recycle", 1);
        driver.tap("tvSure");
        assertTrue(driver.top() instanceof SendDramaActivity);
        driver.tap("tvSend");

        assertTrue(driver.top() instanceof MainActivity);
        Story story = Backend.store().stories.values().iterator().next();
        assertEquals(me.id, story.userId);
        assertEquals(2, story.presetId);
        assertEquals(2, me.goldCoins);
    }

    @Test
    public void aWrittenDramaNeedsItsFieldsAndGold() {
        AppDriver driver = dramaTab();
        driver.tap("image_send");
        // Wheel position 1 leads to SendDramaActivity with empty fields instead of the preset
        // list.
        driver.turnWheel("wheelView", 1);
        driver.tap("tv_sure");
        assertTrue(driver.top() instanceof SendDramaActivity);
        // The checks run in order: first the content, then the tag, and only then the gold.
        driver.tap("tvSend");
        assertTrue(driver.screen().contains("[toast] 请输入剧情内容"));
        driver.type("etMsg", "雨夜的咖啡馆");
        driver.type("etZxRw", "等一个人");
        driver.tap("tvSend");
        assertTrue(driver.screen().contains("[toast] 请选择标签"));
        driver.tap("tvSelType");
        driver.turnWheel("wheelView", 0);
        driver.tap("tv_sure");
        driver.tap("tvSend");

        // No gold was granted to me, so publishing stops at LackGoldDialog and no story is stored.
        assertTrue(showing(driver, LackGoldDialog.class));
        assertTrue(Backend.store().stories.isEmpty());
    }

    @Test
    public void aDramaChatStartsOnItsOwnLine() {
        Story story = published();
        me.goldCoins = 1;
        AppDriver driver = dramaTab();
        driver.tapItem("recycle", 0);
        // Starting the chat spends my one coin and records the story in storyChats, whose third
        // element is the story id.
        driver.tap("tvStart");

        assertTrue(driver.top() instanceof ConversationActivity);
        Conversation conversation = driver.top().getIntent().getParcelableExtra("conversation");
        assertEquals(String.valueOf(author.id), conversation.target);
        assertEquals(3, conversation.line);
        assertEquals("剧情", driver.top().getIntent().getStringExtra("where"));
        assertEquals(story.id, Backend.store().storyChats.get(0)[2]);
        assertEquals(0, me.goldCoins);
    }

    @Test
    public void aDramaChatWithoutGoldOffersTopUp() {
        published();
        AppDriver driver = dramaTab();
        driver.tapItem("recycle", 0);
        driver.tap("tvStart");

        // Without gold the app stays on MainActivity, records no drama chat and keeps the start
        // button on screen.
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(showing(driver, LackGoldDialog.class));
        assertTrue(Backend.store().storyChats.isEmpty());
        assertNotNull(driver.view("tvStart"));
    }
}
