/*
 * Drives PersonalInfoActivity for a freshly logged-in user and checks each edit in three places:
 * the text on screen, the stored preferences read through sp, and the profile the server answers
 * through server(). setUp waits until the name row shows the login name, so every test starts
 * after the first profile load. Each editable row opens a dialog fragment under its own tag,
 * reached through open. The avatar flow also runs the gallery, camera and crop steps by feeding
 * results back to the activity by hand.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalInfoActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;
import com.zalrolio.live.mall.utils.SPUtils;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/** Personal info (PersonalInfoActivity): avatar, nickname, sex, age and the two-step phone change. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private final SPUtils sp = BaseApplication.getApp().getSpUtils();
    private LoginEntity.DataBean me;
    private PersonalInfoActivity info;

    @Before
    public void setUp() throws Exception {
        TestUtil.freshFileProvider();
        me = TestUtil.loginAs(MineTestSupport.newPhone());
        info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestUtil.waitFor("profile", () -> text(R.id.mine_personal_info_name).equals(me.getName()));
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /**
     * Passes the user's id for both parameters and answers the server's current profile, for
     * comparison with the screen.
     */
    private PersonalInfoEntity.DataBean server() {
        return RetrofitProvider.getInstance().API().personalInfo(me.getUserId(), me.getUserId()).blockingFirst().getData();
    }

    private <T extends DialogFragment> T open(int row, String tag) throws InterruptedException {
        TestUtil.click(info.findViewById(row));
        return MineTestSupport.dialog(info, tag);
    }

    /**
     * The avatar dialog uses the ids sex_woman and sex_man for its two choices; the tests pass
     * sex_woman for the gallery and sex_man for the camera.
     */
    private void chooseSource(int which) throws InterruptedException {
        DialogFragment pick = open(R.id.mine_personal_info_image_layout, "selectPhoneDialog");
        TestUtil.click(pick.getView().findViewById(which));
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShownAndCameraShotGoesToCrop() throws Exception {
        chooseSource(R.id.sex_woman);
        // The gallery is PhotoActivity started for a result; its answer is a 600x400 PNG written
        // to the cache dir and returned in the img extra.
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), TestUtil.png(600, 400));
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("img", picked.getPath()));

        // The picked image must go on to UCrop; running UCropActivity on that intent gives a 300
        // by 300 output from the 600x400 input, so the crop is square at that size.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Intent cropped = shadowOf(cropper).getResultIntent();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(UCrop.getOutput(cropped).getPath(), bounds);
        assertEquals(300, bounds.outWidth);
        assertEquals(300, bounds.outHeight);

        // The stored image is read before the crop result arrives. String.valueOf turns a missing
        // value into the text null, so the wait still works when nothing was stored, and it ends
        // once the upload stores an image that the server also reports.
        String before = sp.getString("userImage");
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), cropped);
        TestUtil.waitFor("uploaded", () -> !String.valueOf(before).equals(sp.getString("userImage")));
        assertEquals(server().getImg(), sp.getString("userImage"));

        chooseSource(R.id.sex_man);
        // The camera path starts ACTION_IMAGE_CAPTURE with an output Uri; returning RESULT_OK with
        // no data must pass that same Uri to the cropper as its input.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(shot, shadowOf(info).getNextStartedActivityForResult().intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void emptyNicknameIsRefusedAndNewOneSaved() throws Exception {
        DialogFragment dialog = open(R.id.mine_personal_info_name_layout, "userNikeNameChange");
        // Confirming an empty nickname shows the prompt toast and keeps the dialog; the typed name
        // is then saved on screen, in preferences and on the server.
        TestUtil.click(dialog.getView().findViewById(R.id.confirm_txt));
        assertEquals("请输入要修改的昵称", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog.getDialog());

        ((EditText) dialog.getView().findViewById(R.id.user_nikeName_edit)).setText("新昵称");
        TestUtil.click(dialog.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("name", () -> text(R.id.mine_personal_info_name).equals("新昵称"));
        assertEquals("新昵称", sp.getString("userName"));
        assertEquals("新昵称", server().getNikeName());
    }

    @Test
    public void sexAndAgeFromBirthdayAreSaved() throws Exception {
        DialogFragment sex = open(R.id.mine_personal_info_sex_layout, "userSexDialog");
        TestUtil.click(sex.getView().findViewById(R.id.sex_woman));
        // Choosing the woman option updates the screen and preferences, and the server stores sex
        // as 1.
        TestUtil.waitFor("sex", () -> text(R.id.mine_personal_info_sex).equals("女"));
        assertEquals("女", sp.getString("userSex"));
        assertEquals(1, server().getSex());

        DialogFragment birthday = open(R.id.mine_personal_info_birth_layout, "userBirthdayPicker");
        ((DatePicker) birthday.getView().findViewById(R.id.dataPicker)).updateDate(Calendar.getInstance().get(Calendar.YEAR) - 30, 0, 1);
        TestUtil.click(birthday.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("age", () -> text(R.id.mine_personal_info_age).equals("30"));
        assertEquals(30, server().getAge());
    }

    @Test
    public void phoneChangesAfterOldNumberIsVerified() throws Exception {
        MallServer mall = TestUtil.server();
        // The phone change takes two dialogs: first a code sent to the old number must be
        // verified, then the new number is bound.
        DialogFragment verify = open(R.id.mine_personal_info_phone_layout, "verificationPhotoDialog");
        TestUtil.click(verify.getView().findViewById(R.id.verification_get_code));
        TestUtil.waitFor("old code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode reads from the server the code it last sent to a number, so the test can type
        // the real code.
        String oldCode = mall.lastCode(sp.getString("userPhone"));
        TestUtil.waitFor("code shown", () -> verify.getView().findViewById(R.id.verification_code_edit) != null);
        EditText code = verify.getView().findViewById(R.id.verification_code_edit);
        // The wrong code is picked to differ from the real one, 2222 if the real code is 1111 and
        // 1111 otherwise, and it must be refused before the real code is tried.
        code.setText(oldCode.equals("1111") ? "2222" : "1111");
        TestUtil.click(verify.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("wrong code", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(oldCode);
        TestUtil.click(verify.getView().findViewById(R.id.confirm_txt));

        // A correct code for the old number leads on to the dialog tagged bindingNewPhoneDialog.
        DialogFragment bind = MineTestSupport.dialog(info, "bindingNewPhoneDialog");
        String newPhone = MineTestSupport.newPhone();
        ((EditText) bind.getView().findViewById(R.id.new_phone_edit)).setText(newPhone);
        TestUtil.click(bind.getView().findViewById(R.id.new_phone_get_code));
        TestUtil.waitFor("new code", () -> mall.lastCode(newPhone) != null);
        ((EditText) bind.getView().findViewById(R.id.new_phone_code_edit)).setText(mall.lastCode(newPhone));
        TestUtil.click(bind.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("changed", () -> "更换手机号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(newPhone, text(R.id.mine_personal_info_phone));
        // Rebuilding the activity shows that the new number comes back from a fresh load, not only
        // from the on-screen update.
        info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get(); // reopened
        TestUtil.waitFor("new number kept", () -> text(R.id.mine_personal_info_phone).equals(newPhone));

        // Logging in with the new number must reach the same user id. Logging in with the old
        // number, taken from the verify dialog's arguments, must reach a different user, so the
        // old number is no longer tied to this account.
        ApiService api = RetrofitProvider.getInstance().API();
        api.requestCode(newPhone).blockingFirst();
        assertEquals(me.getUserId(), api.login(newPhone, mall.lastCode(newPhone)).blockingFirst().getData().getUserId());
        String oldPhone = verify.getArguments().getString("phone");
        api.requestCode(oldPhone).blockingFirst();
        assertNotEquals(me.getUserId(), api.login(oldPhone, mall.lastCode(oldPhone)).blockingFirst().getData().getUserId());
    }
}
