/*
 * Robolectric tests that launch the app through AppDriver against a freshly reset Backend. They
 * check where launch leads, the terms dialog and its agreement link, and the tick-box guard on
 * sign-in. They also cover signing in an existing account and signing up a new one, including a
 * sign-up the backend refuses. Results are read from the top activity, toasts, dialogs, the
 * "DriftBottleSP" preferences and the Backend store.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.seldetra.tdplp.activity.LoginActivity;
import com.seldetra.tdplp.activity.WriteInfoActivity;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.google.gson.Gson;

import cn.brimetec.chat.kit.WfcWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.Backend;

/** Start, sign-in and sign-up, walked from the launcher. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Reset before each test, so accounts and uploads from earlier tests cannot satisfy these
        // assertions.
        Backend.start();
        Backend.reset();
    }

    /**
     * Returns null when sign-in has not saved the key yet, which is what the waitFor checks rely
     * on.
     */
    private String sp(String key) {
        return app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void splashRoutesNewDeviceToLoginAndSignedInUserToMain() {
        AppDriver driver = AppDriver.launch();
        // With no saved token the launcher lands on LoginActivity. Once a token and
        // appIsNewUser=false are saved, a second launch, which closes the first, goes straight to
        // MainActivity.
        assertTrue(driver.top() instanceof LoginActivity);

        app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit()
                .putString("appToken", "t").putBoolean("appIsNewUser", false).apply();
        assertTrue(AppDriver.launch().top() instanceof MainActivity);
    }

    @Test
    public void agreementLinksOpenTheTermsAndAcceptingIsRemembered() {
        AppDriver driver = AppDriver.launch();
        assertTrue(driver.screen().contains("我同意"));
        // Link 0 is the first clickable span in tv_msg, and it must open the agreement page in
        // WfcWebViewActivity.
        driver.tapLink("tv_msg", 0);
        assertTrue(driver.top() instanceof WfcWebViewActivity);
        WebView webView = driver.view("webview");
        assertEquals("http://api.app.example/agreement.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(driver.screen().contains("用户协议"));
        driver.back();

        // Accepting with tv_sure closes the dialog and stores isFirst=false, so a fresh launch
        // shows no dialog.
        driver.tap("tv_sure");
        assertTrue(driver.dialogs().isEmpty());
        assertFalse(app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        assertTrue(AppDriver.launch().dialogs().isEmpty());
    }

    @Test
    public void signInIsRefusedUntilTheTermsAreTicked() {
        AppDriver driver = AppDriver.launch();
        // The dialog is accepted but image_check is never ticked, so login is refused with a toast
        // and the screen stays.
        driver.tap("tv_sure").tap("ll_login");
        assertEquals("请先同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void existingUserSignsInToMain() {
        // The account exists and is registered before launch, and its openid is set as the phone's
        // signed-in account, so tapping login takes the existing-user path.
        Account account = Backend.store().createAccount("wx_alice", "Alice");
        account.registered = true;
        app.getSharedPreferences("wechat_standin", Context.MODE_PRIVATE).edit().putString("openid", "wx_alice").apply();

        AppDriver driver = AppDriver.launch();
        driver.tap("tv_sure").tap("image_check").tap("ll_login");
        // MainActivity and the saved user arrive only after network answers, hence waitFor. The
        // saved JSON must carry the nickname, and imUserId must equal the account id.
        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        assertTrue(driver.waitFor(() -> sp("appUserInfo") != null));
        assertEquals("Alice", new Gson().fromJson(sp("appUserInfo"), UserInfoBean.class).getNickname());
        assertEquals(String.valueOf(account.id), sp("imUserId"));
    }

    @Test
    public void newUserSignsUpWithANicknameAndReachesMain() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_sure").tap("image_check").tap("ll_login");
        assertTrue(driver.waitFor(() -> driver.top() instanceof WriteInfoActivity));

        // The girl option is chosen and the birthday step passed, then an empty nickname is tried
        // to get the "请输入昵称" toast.
        driver.tap("ll_girl_ck").tap("tv_next").tap("tv_birthday_next");
        driver.type("et_nike", "").tap("tv_next_nick");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // tv_random fills the nickname only after an answer arrives, so the test waits until the
        // field has text.
        driver.tap("tv_random");
        assertTrue(driver.waitFor(() -> driver.<android.widget.EditText>view("et_nike").length() > 0));
        driver.type("et_nike", "小鱼").tap("tv_next_nick").tap("tv_into");

        assertTrue(driver.waitFor(() -> driver.top() instanceof MainActivity));
        // The store holds only this one account, and sex 2 matches the girl choice. The avatar
        // file named after the last '/' of headimgurl must be among the uploads.
        Account account = Backend.store().accounts.values().iterator().next();
        assertTrue(account.registered);
        assertEquals("小鱼", account.nickname);
        assertEquals(2, account.sex);
        assertNotNull(Backend.store().upload(account.headimgurl.substring(account.headimgurl.lastIndexOf('/') + 1)));
        assertEquals(account.imToken, sp("imToken"));
    }

    @Test
    public void aRefusedSignUpTakesTheSpinnerDownAndSaysWhy() {
        AppDriver driver = AppDriver.launch();
        driver.tap("tv_sure").tap("image_check").tap("ll_login");
        assertTrue(driver.waitFor(() -> driver.top() instanceof WriteInfoActivity));
        driver.tap("ll_girl_ck").tap("tv_next").tap("tv_birthday_next");
        driver.type("et_nike", "小鱼").tap("tv_next_nick");
        // Meanwhile the same WeChat account finishes signing up on another device.
        Backend.store().accounts.values().iterator().next().registered = true;

        // Because registered was set before tv_into, the backend refuses. The toast must explain
        // why, the loading spinner must be gone and the user must stay on WriteInfoActivity.
        driver.tap("tv_into");
        assertTrue(driver.waitFor(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(driver.dialogs().isEmpty());
        assertTrue(driver.top() instanceof WriteInfoActivity);
    }
}
