/*
 * Exercises SettingActivity with Robolectric: navigation from its rows, the dialog for binding a
 * phone, and the logout confirmation. The login state lives in the app's SPUtils store. The tests
 * log in through TestUtil, sometimes edit that store before building the activity, and read it
 * back after logout. Navigation is checked through the intent Robolectric records for the next
 * started activity, and dialogs are found by their fragment tags.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.login.LoginActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AboutUserApp;
import com.zalrolio.live.mall.ui.menu.mine.activity.FeedbackActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.SettingActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserAgreementActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.VersionManage;
import com.zalrolio.live.mall.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/** Settings (SettingActivity): its rows, binding a phone, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application's preference store. The tests clear userPhone in it before setup and read
     * the login keys from it after logout.
     */
    private final SPUtils sp = BaseApplication.getApp().getSpUtils();

    /**
     * Returns the class name of the activity that the row's click started. If the click starts
     * nothing, started yields null, as the logout test shows, and this line then throws
     * NullPointerException.
     */
    private static String opens(SettingActivity settings, int row) throws InterruptedException {
        TestUtil.click(settings.findViewById(row));
        return TestUtil.started(settings).getComponent().getClassName();
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowPhoneAndOpenTheirScreens() throws Exception {
        String phone = MineTestSupport.newPhone();
        // loginAs stores this phone, so the row title uses the change-number wording and the phone
        // row shows the number.
        TestUtil.loginAs(phone);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("更换手机号码", text(settings, R.id.bingPhoneTitle));
        assertEquals(phone, text(settings, R.id.user_phone));
        assertEquals(FeedbackActivity.class.getName(), opens(settings, R.id.set_help_layout));
        assertEquals(AboutUserApp.class.getName(), opens(settings, R.id.set_about_layout));
        assertEquals(UserAgreementActivity.class.getName(), opens(settings, R.id.set_xy_layout));
        assertEquals(VersionManage.class.getName(), opens(settings, R.id.set_version_layout));
        // UserAgreementActivity is still open after setup, so it does not finish itself while it
        // is created.
        assertFalse(Robolectric.buildActivity(UserAgreementActivity.class).setup().get().isFinishing());
    }

    @Test
    public void phoneIsBoundWhenNoneStoredAndTakenOrWrongNumbersRefused() throws Exception {
        // The server handle exposes the last code issued to a number, which lets the test finish
        // binding without any outside channel.
        MallServer mall = TestUtil.server();
        String taken = MineTestSupport.newPhone();
        // Logging in with taken registers that number. The second login then becomes the current
        // user, whose stored phone is cleared next.
        TestUtil.loginAs(taken);
        TestUtil.loginAs(MineTestSupport.newPhone());
        // With no stored phone, the settings page offers binding instead of changing the number;
        // this must happen before the activity is built.
        sp.put("userPhone", null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("绑定手机号码", text(settings, R.id.bingPhoneTitle));

        TestUtil.click(settings.findViewById(R.id.set_phone_layout));
        DialogFragment bind = MineTestSupport.dialog(settings, "bindingNewPhoneDialog");
        EditText phone = bind.getView().findViewById(R.id.new_phone_edit);
        // Five digits fail local validation before any request is sent, so the toast appears at
        // once and needs no wait.
        phone.setText("12345");
        TestUtil.click(bind.getView().findViewById(R.id.new_phone_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText(taken);
        // An already registered number passes validation, but the code request fails. The failure
        // toast comes asynchronously, hence the wait.
        TestUtil.click(bind.getView().findViewById(R.id.new_phone_get_code));
        TestUtil.waitFor("taken", () -> "验证码发送失败，请重新发送".equals(ShadowToast.getTextOfLatestToast()));

        String free = MineTestSupport.newPhone();
        phone.setText(free);
        TestUtil.click(bind.getView().findViewById(R.id.new_phone_get_code));
        // Waits until the server has issued a code for the free number, then enters that exact
        // code.
        TestUtil.waitFor("code sent", () -> mall.lastCode(free) != null);
        ((EditText) bind.getView().findViewById(R.id.new_phone_code_edit)).setText(mall.lastCode(free));
        TestUtil.click(bind.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("bound", () -> "绑定手机号成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success, the phone row shows the newly bound number without reopening the screen.
        assertEquals(free, text(settings, R.id.user_phone));
    }

    @Test
    public void logoutAsksThenClearsLoginAndOpensLogin() throws Exception {
        TestUtil.loginAs(MineTestSupport.newPhone());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestUtil.click(settings.findViewById(R.id.set_exit_layout));
        DialogFragment confirm = MineTestSupport.dialog(settings, "confirmDialogFragment");
        // Cancelling the confirm dialog leaves userIsLogin at 1 and starts no activity.
        TestUtil.click(confirm.getView().findViewById(R.id.cancel_txt));
        assertEquals(1, sp.getInt("userIsLogin"));
        assertNull(TestUtil.started(settings));

        TestUtil.click(settings.findViewById(R.id.set_exit_layout));
        confirm = MineTestSupport.dialog(settings, "confirmDialogFragment");
        TestUtil.click(confirm.getView().findViewById(R.id.confirm_txt));
        Intent login = TestUtil.started(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("0", login.getStringExtra("login"));
        // Logout sets userIsLogin to -1 and removes userId. It does not clear every key, because
        // appVersion keeps its 1.0.0 value.
        assertEquals(-1, sp.getInt("userIsLogin"));
        assertNull(sp.getString("userId"));
        assertEquals("1.0.0", sp.getString("appVersion"));
        // Settings finishes itself so that LoginActivity is left in front.
        assertTrue(settings.isFinishing());
    }
}
