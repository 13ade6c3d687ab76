/*
 * Drives the app's start and its phone-code login under Robolectric against the shared test
 * backend from TestUtil. Each test builds activities by hand and follows the intents they start
 * through TestUtil.started. It waits on the main looper with TestUtil.waitFor while requests run
 * on real threads. Phone numbers differ between tests because the backend and its codes last for
 * the whole run.
 */
package com.zalrolio.live.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.SplashActivity;
import com.zalrolio.live.mall.ui.login.LoginActivity;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.home.HomeFragment;
import com.zalrolio.live.mall.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/**
 * The start (launcher to login, stored login to the tabs) and the login through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * This is the one backend of the run, kept here to read the codes it sent and to move its
     * clock.
     */
    private MallServer server;

    @Before
    public void setUp() {
        // Starting the server before any activity sets mall.baseUrl, so the app's requests reach
        // it.
        server = TestUtil.server();
    }

    @Test
    public void launcherOpensLoginForm() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestUtil.started(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // There is no login extra, since no login was stored before the launcher ran.
        assertNull(next.getStringExtra("login"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLoginGoesThroughAutoLoginToTabs() throws Exception {
        SPUtils sp = BaseApplication.getApp().getSpUtils();
        // These values are stored before the launcher is built, so it sees a logged-in user and
        // passes login "1".
        sp.put("userIsLogin", 1);
        sp.put("userPhone", "13800000001");
        sp.put("userAccountNumber", "live_13800000001");
        sp.put("userSecretKey", "key");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestUtil.started(splash);
        assertEquals("1", next.getStringExtra("login"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // With login "1" the login screen signs in by itself and finishes once the answer arrives.
        // That takes real time, hence the wait.
        TestUtil.waitFor("tabs", () -> login.isFinishing());
        Intent tabs = TestUtil.started(login);
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());

        TabActivity tab = Robolectric.buildActivity(TabActivity.class, tabs).setup().get();
        int[] labels = {R.id.menu_bar_txt_0, R.id.menu_bar_txt_1, R.id.menu_bar_txt_2, R.id.menu_bar_txt_3};
        StringBuilder shown = new StringBuilder();
        for (int id : labels) {
            shown.append(((TextView) tab.findViewById(id)).getText()).append(' ');
        }
        // Each label is followed by a space, hence the space at the end.
        assertEquals("首页 开播 关注 我的 ", shown.toString());
        assertTrue(tab.findViewById(R.id.menu_bar_txt_0).isSelected());
        // The home fragment is looked up by its class name, the tag the tab screen is expected to
        // give it.
        assertTrue(tab.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
    }

    @Test
    public void wrongCodeStaysAndPrintedCodeOpensTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.login_phone_edit);
        EditText code = login.findViewById(R.id.login_code_edit);
        Button loginBtn = login.findViewById(R.id.login_btn);
        phone.setText("13912345678");
        TestUtil.click(login.findViewById(R.id.login_get_code));
        TestUtil.waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.lastCode("13912345678");

        // The code entered is whichever of 1111 and 2222 differs from the sent code, so it is
        // wrong for certain.
        code.setText(sent.equals("1111") ? "2222" : "1111");
        TestUtil.click(loginBtn);
        TestUtil.waitFor("wrong code", () -> "验证码错误, 请输入正确验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(TestUtil.started(login));
        // The button must be usable again so the user can retry with the right code.
        assertTrue(loginBtn.isEnabled());

        code.setText(sent);
        TestUtil.click(loginBtn);
        TestUtil.waitFor("tabs", () -> login.isFinishing());
        assertEquals(TabActivity.class.getName(), TestUtil.started(login).getComponent().getClassName());
        SPUtils sp = BaseApplication.getApp().getSpUtils();
        // A successful login leaves userIsLogin 1 and the phone stored, the same values the
        // stored-login test sets by hand.
        assertEquals(1, sp.getInt("userIsLogin"));
        assertEquals("13912345678", sp.getString("userPhone"));
    }

    @Test
    public void codeNotAskedForOrExpiredKeepsTheUserOnTheScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.login_phone_edit);
        EditText code = login.findViewById(R.id.login_code_edit);
        phone.setText("13912340000");
        code.setText("1234");
        // No code has been requested for this phone yet, so the backend has none to compare.
        TestUtil.click(login.findViewById(R.id.login_btn));
        TestUtil.waitFor("no code", () -> "未获取验证码, 请先请求验证码".equals(ShadowToast.getTextOfLatestToast()));

        TestUtil.click(login.findViewById(R.id.login_get_code));
        TestUtil.waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // This moves the backend's clock six minutes (360000 ms), past the code's lifetime, as the
        // expiry toast expected below shows.
        server.advanceClock(6 * 60 * 1000);
        code.setText(server.lastCode("13912340000"));
        TestUtil.click(login.findViewById(R.id.login_btn));
        TestUtil.waitFor("expired", () -> "验证码超时, 请重新请求验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(TestUtil.started(login));
    }
}
