/*
 * Drives the frog screen against a backend that is wiped before each test, with 阿海 signed in on
 * the device. Each test opens the screen from the home tab through frog(), which fails at once if
 * the tap lands anywhere but FrogActivity. The tests then read views by id through text(), and
 * read the picture adapter's data through firstImage(). Other joiners are added by posting to the
 * backend as their own accounts before the screen opens, so the counts it loads already include
 * them.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.seldetra.tdplp.activity.FrogActivity;
import com.seldetra.tdplp.adapter.FrogImageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Account;
import standin.Backend;

/** "救救小青蛙" from the home tab's tv_frog: the frog's words and pictures, and joining to save it. */
@RunWith(AppTestRunner.class)
public class FrogTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Account me;

    @Before
    public void setUp() {
        Backend.start();
        // Reset follows start so each test begins with an empty store; the join counts asserted
        // below depend on it.
        Backend.reset();
        me = Accounts.registered("阿海", 1);
        Accounts.signIn(app, me);
    }

    private AppDriver frog() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_frog");
        assertTrue(driver.top() instanceof FrogActivity);
        return driver;
    }

    private static String text(AppDriver driver, String id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) driver.view(id)).getText().toString();
    }

    private static String firstImage(AppDriver driver) {
        // Reads the adapter's data list rather than the drawn rows, so it checks which image URLs
        // were loaded; get(0) throws if the list is still empty.
        return ((FrogImageAdapter) ((RecyclerView) driver.view("recycle")).getAdapter()).getData().get(0);
    }

    @Test
    public void theFrogTalksShowsPicturesAndIsSavedByTheThirdJoiner() {
        // Two other users join through the API before the screen opens, so my join later in this
        // test is the third.
        Accounts.post(Accounts.registered("小鱼", 2), "api/Frog/JoinTheFrog", "{}");
        Accounts.post(Accounts.registered("阿山", 1), "api/Frog/JoinTheFrog", "{}");
        AppDriver driver = frog();
        assertEquals("呱呱！我掉进深井里了，谁来救救我？", text(driver, "tv_msg"));
        assertEquals("已有2人参与捕捉，还差1人（小鱼、阿山）", text(driver, "tv_pause"));
        // tv_change moves the message to its next line.
        driver.tap("tv_change");
        assertEquals("井口好高啊，我只能看到一小片天空。", text(driver, "tv_msg"));

        driver.tap("tv_bq");
        RecyclerView pictures = driver.view("recycle");
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(View.GONE, driver.view("tv_msg").getVisibility());
        assertTrue(driver.waitFor(() -> pictures.getChildCount() == 4));
        assertTrue(firstImage(driver).endsWith("/frog/images/1.png"));
        assertTrue(driver.waitFor(() -> ((ImageView) pictures.getChildAt(0).findViewById(R.id.image)).getDrawable() != null));
        // With the pictures shown, tv_change moves to the next batch: the first batch holds images
        // 1 to 4, so the new first image is 5.
        driver.tap("tv_change");
        assertTrue(firstImage(driver).endsWith("/frog/images/5.png"));

        driver.tap("tv_save");
        // Mine is the third join, so the saved toast shows at once, and the pause text turns to
        // the saved state after a reload.
        assertTrue(driver.screen().contains("[toast] 小青蛙被救出来啦！"));
        assertTrue(driver.waitFor(() -> text(driver, "tv_pause").startsWith("小青蛙已被救出，游戏暂停中")));
        assertEquals("已参与", text(driver, "tv_save"));
    }

    @Test
    public void joiningTheSameFrogTwiceIsRefused() {
        AppDriver driver = frog();
        driver.tap("tv_save");
        // Waits for the button to read joined, so the next tap is a second join and not a repeat
        // of the first request.
        assertTrue(driver.waitFor(() -> "已参与".equals(text(driver, "tv_save"))));
        driver.tap("tv_save");
        assertTrue(driver.screen().contains("[toast] 你已经参与过了，等其他人一起来救它吧"));
        // The refusal leaves the count at my single join: 1 joined, 2 still needed.
        assertTrue(text(driver, "tv_pause").startsWith("已有1人参与捕捉，还差2人"));
    }
}
