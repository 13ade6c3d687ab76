/*
 * Collects a name, an ID number and three ID-card photos, then submits them for verification
 * through AuthenticationPresenter. Each photo button opens PhotoActivity with its own request
 * code. onActivityResult compresses the returned image with Luban into the cache directory, stores
 * it in uploadImg1, uploadImg2 or uploadImg3, and previews it. Submitting checks the inputs, sends
 * three multipart parts to the presenter and shows a loading dialog until the presenter answers
 * through uploadAuthentication(BaseEntity). The phone number is read from the stored "userPhone"
 * preference; if none is stored, a phone-binding dialog asks for one.
 */
package com.zalrolio.live.mall.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.anchor.presenter.AuthenticationPresenter;
import com.zalrolio.live.mall.ui.menu.anchor.view.AuthenticationView;
import com.zalrolio.live.mall.ui.menu.mine.view.BindingNewPhoneDialog;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.utils.VerificationUtils;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthenticationActivity extends BaseActivity<AuthenticationView, AuthenticationPresenter> implements AuthenticationView {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.authentication_name)
    EditText authenticationName;
    @BindView(R.id.authentication_idName)
    EditText authenticationIdName;
    @BindView(R.id.user_identity_card_before)
    ImageView userIdentityCardBefore;
    @BindView(R.id.user_identity_card_after)
    ImageView userIdentityCardAfter;
    @BindView(R.id.user_identity_card_all)
    ImageView userIdentityCardAll;
    @BindView(R.id.userPhone)
    TextView userPhone;

    /**
     * Compressed front, back and handheld photos. Each stays null until compression succeeds for
     * its slot, and a new pick replaces the old file. Submitting needs all three to be non-null.
     */
    private File uploadImg1 = null;
    private File uploadImg2 = null;
    private File uploadImg3 = null;
    /**
     * A new dialog is created on every submit and dismissed by the uploadAuthentication callback.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    protected void initView() {
        // Pads the top bar by the status bar height so the toolbar content starts below the status
        // bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows a back arrow and hides the title; tapping the arrow is handled in
        // onOptionsItemSelected.
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // When no phone is stored, the binding dialog opens at once. Its result goes into the view
        // and is saved under the same "userPhone" key, so later visits skip the dialog.
        if (BaseApplication.getApp().getSpUtils().getString("userPhone") != null) {
            userPhone.setText(BaseApplication.getApp().getSpUtils().getString("userPhone"));
        } else {
            BindingNewPhoneDialog bindingNewPhoneDialog = new BindingNewPhoneDialog();
            bindingNewPhoneDialog.setBindingNewPhotoListener(new BindingNewPhoneDialog.BindingNewPhotoListener() {
                @Override
                public void onResult(String phone) {
                    T.show("更换手机号成功");
                    userPhone.setText(phone);
                    BaseApplication.getApp().getSpUtils().put("userPhone", phone);
                }
            });
            bindingNewPhoneDialog.show(getSupportFragmentManager(), "bindingNewPhoneDialog");
        }
    }

    @Override
    protected AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    /**
     * One handler serves all four clickable views. Each branch first asks
     * ClickUtils.isFastDoubleClick so repeated taps are ignored. Request codes 1, 2 and 3 tell
     * onActivityResult which photo slot to fill.
     */
    @OnClick({R.id.photo_1, R.id.photo_2, R.id.photo_3, R.id.uploadPersonalInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_1:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(mContext, PhotoActivity.class), 1);
                }
                break;
            case R.id.photo_2:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(mContext, PhotoActivity.class), 2);
                }
                break;
            case R.id.photo_3:
                if (!ClickUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(mContext, PhotoActivity.class), 3);
                }
                break;
            // The checks run in order: phone text not empty, name not empty, ID number accepted by
            // VerificationUtils.personIdValidation, then all three photos present. The first check
            // that fails stops the submit.
            case R.id.uploadPersonalInfo:
                if (!ClickUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(userPhone.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(authenticationName.getText().toString().trim())) {
                            if (VerificationUtils.personIdValidation(authenticationIdName.getText().toString().trim())) {
                                if (null != uploadImg1 && null != uploadImg2 && null != uploadImg3) {
                                    // Each photo becomes its own form-data part, named frontId,
                                    // reverseId or handId, and uses the compressed file's name as
                                    // the filename.
                                    RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadImg1);
                                    MultipartBody.Part part1 = MultipartBody.Part.createFormData("frontId", uploadImg1.getName(), requestBody1);

                                    RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadImg2);
                                    MultipartBody.Part part2 = MultipartBody.Part.createFormData("reverseId", uploadImg2.getName(), requestBody2);

                                    RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadImg3);
                                    MultipartBody.Part part3 = MultipartBody.Part.createFormData("handId", uploadImg3.getName(), requestBody3);
                                    // The userId comes from shared preferences. The name and ID
                                    // number are trimmed the same way they were for validation.
                                    getPresenter().uploadAuthentication(BaseApplication.getApp().getSpUtils().getString("userId"),
                                            authenticationName.getText().toString().trim(),
                                            authenticationIdName.getText().toString().trim(),
                                            part1,
                                            part2,
                                            part3);
                                    // The dialog is shown after the request is handed to the
                                    // presenter and stays up until the presenter calls
                                    // uploadAuthentication.
                                    loadingDialogFragment = new LoadingDialogFragment();
                                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                } else {
                                    T.show("请选择身份证原件照");
                                }
                            } else {
                                T.show("身份证号码输入错误");
                            }
                        }
                    } else {
                        // With no phone shown, the same binding dialog as in initView is offered.
                        // After binding, the user has to tap submit again, because this path does
                        // not resume the upload.
                        T.show("请先绑定手机号");
                        BindingNewPhoneDialog bindingNewPhoneDialog = new BindingNewPhoneDialog();
                        bindingNewPhoneDialog.setBindingNewPhotoListener(new BindingNewPhoneDialog.BindingNewPhotoListener() {
                            @Override
                            public void onResult(String phone) {
                                T.show("更换手机号成功");
                                userPhone.setText(phone);
                                BaseApplication.getApp().getSpUtils().put("userPhone", phone);
                            }
                        });
                        bindingNewPhoneDialog.show(getSupportFragmentManager(), "bindingNewPhoneDialog");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar back arrow (android.R.id.home) closes the screen. Every item is still passed
        // on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void uploadAuthentication(BaseEntity baseEntity) {
        // The loading dialog is dismissed for every result. Only state 1 counts as success: it
        // sets the "userAuthentication" preference to 2 and closes the screen. Any other state
        // leaves the form open for another try.
        loadingDialogFragment.dismiss();
        if (baseEntity.getState() == 1) {
            BaseApplication.getApp().getSpUtils().put("userAuthentication", 2);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous file for that slot.
        // The picked path is read from the "img" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String imgPath = bundle.getString("img");
            // Luban compresses asynchronously into the cache directory; files under 100 KB are
            // left uncompressed. onSuccess stores the file and previews it with Glide. onError
            // shows a toast and leaves the slot unchanged.
            Luban.with(mContext).load(imgPath).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    uploadImg1 = file;
                    Glide.with(mContext).load(file).into(userIdentityCardBefore);
                }

                @Override
                public void onError(Throwable e) {
                    T.show("压缩图片异常");
                }
            }).launch();
        }

        // Same flow for the back-side photo: slot uploadImg2, previewed in userIdentityCardAfter.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String imgPath = bundle.getString("img");
            Luban.with(mContext).load(imgPath).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    uploadImg2 = file;
                    Glide.with(mContext).load(file).into(userIdentityCardAfter);
                }

                @Override
                public void onError(Throwable e) {
                    T.show("压缩图片异常");
                }
            }).launch();
        }

        // Same flow for the handheld photo: slot uploadImg3, previewed in userIdentityCardAll.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String imgPath = bundle.getString("img");
            Luban.with(mContext).load(imgPath).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    uploadImg3 = file;
                    Glide.with(mContext).load(file).into(userIdentityCardAll);
                }

                @Override
                public void onError(Throwable e) {
                    T.show("压缩图片异常");
                }
            }).launch();
        }
    }

    @Override
    protected int layoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.at_authentication;
    }
}
