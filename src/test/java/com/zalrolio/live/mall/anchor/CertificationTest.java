/*
 * Drives anchor certification under Robolectric. A newly logged-in user opens the anchor tab of
 * TabActivity and follows its certification button into AuthenticationActivity. There the user
 * fills in a name, an ID number and three ID photos, then submits. The stored userAuthentication
 * value in SPUtils is the state both tests check: 2 after submission, 3 after the status check,
 * and 0 when validation stops the form. The second test walks the form's checks in the order they
 * fire: bound phone, then ID number, then photos.
 */
package com.zalrolio.live.mall.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.authentication.AuthenticationActivity;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.anchor.AnchorFragment;
import com.zalrolio.live.mall.utils.SPUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Certification from the anchor tab: AuthenticationActivity (uploadId) and the result check (auditState). */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void certificationSubmittedAndCheckedOpensLiveForm() throws Exception {
        // A new phone gives a user who is not yet certified, which is why the anchor tab is polled
        // for its certification button below.
        TestUtil.loginAs(AnchorTestSupport.newPhone());
        SPUtils sp = BaseApplication.getApp().getSpUtils();
        // The controller is kept, not just the activity, so the tab can be cycled through stop and
        // resume after the form is submitted.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tab = controller.get();
        // menu_bar_txt_1 switches to the anchor tab; its fragment is then looked up by its
        // class-name tag.
        TestUtil.click(tab.findViewById(R.id.menu_bar_txt_1));
        View anchor = tab.getSupportFragmentManager().findFragmentByTag(AnchorFragment.class.getName()).getView();
        // The fragment's content appears only after it loads, so the button is polled for rather
        // than read at once.
        TestUtil.waitFor("prompt", () -> anchor.findViewById(R.id.authentication_btn) != null);
        TestUtil.click(anchor.findViewById(R.id.authentication_btn));
        // The click only records a started intent; the form is built from that same intent so it
        // receives the same extras.
        Intent open = TestUtil.started(tab);
        assertEquals(AuthenticationActivity.class.getName(), open.getComponent().getClassName());

        AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.authentication_name)).setText("张三");
        ((EditText) form.findViewById(R.id.authentication_idName)).setText(TestUtil.ID_NUMBER);
        // buttons[i] and images[i] pair up by index: the photo button at each index fills the
        // ImageView at that index.
        int[] buttons = {R.id.photo_1, R.id.photo_2, R.id.photo_3};
        int[] images = {R.id.user_identity_card_before, R.id.user_identity_card_after, R.id.user_identity_card_all};
        File photo = AnchorTestSupport.picture("idcard.png");
        for (int i = 0; i < 3; i++) {
            ImageView shown = form.findViewById(images[i]);
            // The placeholder drawable is captured so the wait can compare by identity; a
            // different Drawable object means the picked photo arrived.
            Drawable blank = shown.getDrawable();
            TestUtil.click(form.findViewById(buttons[i]));
            // pickPhoto answers the picker that the click opened, so it has to follow the click.
            AnchorTestSupport.pickPhoto(form, photo);
            // the compressed photo is kept and shown in place of the blank picture
            TestUtil.waitFor("photo " + i, () -> shown.getDrawable() != blank);
        }
        TestUtil.click(form.findViewById(R.id.uploadPersonalInfo));
        // The form finishes itself once submission succeeds, so isFinishing is the signal to wait
        // for; the stored state must then read 2.
        TestUtil.waitFor("submitted", form::isFinishing);
        assertEquals(2, sp.getInt("userAuthentication"));

        // Cycling the tab activity makes the anchor tab show the status-check label asserted next;
        // the test relies on this to reach the check.
        controller.pause().stop().restart().start().resume();
        TextView check = anchor.findViewById(R.id.authentication_btn);
        assertEquals("点击获取最新审核状态", check.getText().toString());
        // The check moves the tab from the prompt to the live form: category text shown, linear
        // visible, the pager gone, userAuthentication 3, and room and group ids stored.
        TestUtil.click(check);
        TestUtil.waitFor("type shown", () -> anchor.findViewById(R.id.anchor_live_type) != null);
        TextView type = anchor.findViewById(R.id.anchor_live_type);
        TestUtil.waitFor("live form", () -> "美妆服饰".equals(type.getText().toString()));
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.linear).getVisibility());
        assertEquals(View.GONE, anchor.findViewById(R.id.mViewPager).getVisibility());
        assertEquals(3, sp.getInt("userAuthentication"));
        assertNotNull(sp.getString("userLiveRoomId"));
        assertTrue(sp.getString("userGroupId").startsWith("@TGS#"));
    }

    @Test
    public void submitNeedsBoundPhoneValidIdNumberAndPhotos() throws Exception {
        // The stored phone is cleared after login, so building the form shows the bind-phone
        // dialog straight away.
        TestUtil.loginAs(AnchorTestSupport.newPhone());
        SPUtils sp = BaseApplication.getApp().getSpUtils();
        sp.put("userPhone", null);
        AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        DialogFragment bind = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("bindingNewPhoneDialog");
        // Cancelling leaves the phone unbound, which the first submit must catch before any other
        // check.
        TestUtil.click(bind.getView().findViewById(R.id.cancel_txt));

        ((EditText) form.findViewById(R.id.authentication_name)).setText("李四");
        TestUtil.click(form.findViewById(R.id.uploadPersonalInfo));
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // A submit without a phone brings the dialog back, so it is looked up again rather than
        // reusing the cancelled one.
        bind = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("bindingNewPhoneDialog");
        View dialog = bind.getView();
        String phone = AnchorTestSupport.newPhone();
        ((EditText) dialog.findViewById(R.id.new_phone_edit)).setText(phone);
        TestUtil.click(dialog.findViewById(R.id.new_phone_get_code));
        // The code is read from the test server's record for this phone; the wait covers the send
        // request.
        TestUtil.waitFor("code", () -> TestUtil.server().lastCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.new_phone_code_edit)).setText(TestUtil.server().lastCode(phone));
        TestUtil.click(dialog.findViewById(R.id.confirm_txt));
        TestUtil.waitFor("shownPhone shown", () -> form.findViewById(R.id.userPhone) != null);
        TextView shownPhone = form.findViewById(R.id.userPhone);
        // Binding must update both the shown phone and the stored userPhone.
        TestUtil.waitFor("bound", () -> phone.equals(shownPhone.getText().toString()));
        assertEquals(phone, sp.getString("userPhone"));

        EditText idNum = form.findViewById(R.id.authentication_idName);
        // The form rejects this ID number; TestUtil.ID_NUMBER then passes and the next check, for
        // the first photo, fires.
        idNum.setText("110105194912310021");
        TestUtil.click(form.findViewById(R.id.uploadPersonalInfo));
        assertEquals("身份证号码输入错误", ShadowToast.getTextOfLatestToast());
        idNum.setText(TestUtil.ID_NUMBER);
        TestUtil.click(form.findViewById(R.id.uploadPersonalInfo));
        assertEquals("请选择身份证原件照", ShadowToast.getTextOfLatestToast());
        // No submit got through validation, so userAuthentication stays 0.
        assertEquals(0, sp.getInt("userAuthentication"));
    }
}
