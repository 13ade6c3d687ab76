/*
 * Shows the signed-in user's profile (avatar, nickname, sex, age, phone) and lets each item be
 * changed through a dialog. On start it asks the presenter for the profile with the userId from
 * shared preferences and covers the content with a loading overlay until requestPersonalInfo
 * answers. For nickname, sex and age, the dialog's choice is stored in a field before the
 * presenter call, and the matching change callback reads that field on success to update the label
 * and preferences. An avatar change goes from the camera or the in-app picker, through a square
 * UCrop crop and Luban compression, to a multipart upload. During the upload a loading dialog is
 * shown, and changePersonalImage dismisses it.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingController;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ChangeImageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.PersonalInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.BindingNewPhoneDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.PersonalInfoView;
import com.zalrolio.live.mall.ui.menu.mine.view.SelectPhoneDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.UserBirthdayPicker;
import com.zalrolio.live.mall.ui.menu.mine.view.UserNikeNameChange;
import com.zalrolio.live.mall.ui.menu.mine.view.UserSexDialog;
import com.zalrolio.live.mall.ui.menu.mine.view.VerificationPhotoDialog;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.FileUtils;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mine_personal_info_image)
    ImageView minePersonalInfoImage;
    @BindView(R.id.mine_personal_info_name)
    TextView minePersonalInfoName;
    @BindView(R.id.mine_personal_info_sex)
    TextView minePersonalInfoSex;
    @BindView(R.id.mine_personal_info_age)
    TextView minePersonalInfoAge;
    @BindView(R.id.mine_personal_info_phone)
    TextView minePersonalInfoPhone;
    /**
     * Built over the content layout in initView and dismissed when the profile response arrives,
     * whatever its state.
     */
    private LoadingController loadingController;
    /**
     * Stays -1 until the sex dialog picks a value; changePersonalSex updates the label only for 0
     * or 1, so any other value leaves it unchanged.
     */
    private int sexType = -1;
    /**
     * Holds the nickname between the dialog's confirm and the server's reply, because
     * changePersonalName gets only a state and no name; null skips the update.
     */
    private String nikeName;
    /**
     * Created only in the compression success callback, right after the upload starts, and
     * dismissed in changePersonalImage.
     */
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * The age picked in the birthday dialog, kept so changePersonalAge can show it once the server
     * accepts it.
     */
    private int ages;


    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the toolbar from being drawn under the
        // status bar.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The same stored userId is passed as both arguments; the answer comes back through
        // requestPersonalInfo below.
        getPresenter().requestPersonalInfo(BaseApplication.getApp().getSpUtils().getString("userId"), BaseApplication.getApp().getSpUtils().getString("userId"));
        loadingController = new LoadingController.Builder(mContext, content).build();
        loadingController.showOtherLoading();
    }

    @Override
    protected int layoutId() {
        return R.layout.at_personal_info;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in initView closes the screen; the event still goes to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestPersonalInfo(PersonalInfoEntity entity) {
        loadingController.dismissLoading();
        if (entity.getState() == 1) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            options.transform(new CircleCrop());
            // The placeholder shows while the avatar URL loads, and CircleCrop draws it as a
            // circle.
            Glide.with(mContext).load(entity.getData().getImg()).apply(options).into(minePersonalInfoImage);
            minePersonalInfoName.setText(String.valueOf(entity.getData().getNikeName()));
            if (entity.getData().getSex() == 0) {
                minePersonalInfoSex.setText("男");
            }
            if (entity.getData().getSex() == 1) {
                minePersonalInfoSex.setText("女");

            }
            minePersonalInfoAge.setText(String.valueOf(entity.getData().getAge()));
            minePersonalInfoPhone.setText(BaseApplication.getApp().getSpUtils().getString("userPhone"));
        }
    }

    /**
     * On state 1 the message field holds the new avatar URL. Memory and disk caches are skipped so
     * Glide fetches it afresh, and the URL is saved as userImage. States 2 to 4 show an error
     * toast, and any other state only dismisses the dialog.
     */
    @Override
    public void changePersonalImage(ChangeImageEntity entity) {
        loadingDialogFragment.dismiss();
        switch (entity.getState()) {
            case 1:
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop());
                options.skipMemoryCache(true);
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(entity.getMessage()).apply(options).into(minePersonalInfoImage);
                BaseApplication.getApp().getSpUtils().put("userImage", entity.getMessage());
                break;
            case 2:
                T.show("服务器异常");
                break;
            case 3:
                T.show("参数为空");
                break;
            case 4:
                T.show("修改失败");
                break;
        }
    }

    @Override
    public void changePersonalName(BaseEntity entity) {
        // Only a state of 1 applies the nickname stored when the dialog was confirmed, to both the
        // label and the userName preference.
        if (entity.getState() == 1) {
            if (nikeName != null) {
                minePersonalInfoName.setText(nikeName);
                BaseApplication.getApp().getSpUtils().put("userName", nikeName);
            }

        }
    }

    @Override
    public void changePersonalSex(BaseEntity entity) {
        // The label and the userSex preference get the same text for the value picked in the
        // dialog.
        if (entity.getState() == 1) {
            if (sexType == 0) {
                minePersonalInfoSex.setText("男");
                BaseApplication.getApp().getSpUtils().put("userSex", "男");
            }
            if (sexType == 1) {
                minePersonalInfoSex.setText("女");
                BaseApplication.getApp().getSpUtils().put("userSex", "女");
            }
        }
    }

    @Override
    public void changePersonalAge(BaseEntity entity) {
        // Unlike the other editors, no preference is written here; only the label changes.
        if (entity.getState() == 1) {
            minePersonalInfoAge.setText(ages + "");
        }
    }

    @Override
    public void changePersonalPhone(BaseEntity entity) {
    }

    /**
     * Each row opens its own dialog fragment, and each dialog's listener starts the matching
     * presenter call.
     */
    @OnClick({R.id.mine_personal_info_image_layout, R.id.mine_personal_info_name_layout, R.id.mine_personal_info_sex_layout, R.id.mine_personal_info_birth_layout, R.id.mine_personal_info_phone_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_personal_info_image_layout:
                // 用户头像修改
                SelectPhoneDialog selectPhoneDialog = new SelectPhoneDialog();
                selectPhoneDialog.setPhotoPickerListener(new SelectPhoneDialog.PhotoPickerListener() {
                    @Override
                    public void photoPicker(int position) {
                        // Position 0 opens the camera. Position 1 opens the in-app picker with
                        // request code 1, skipped on a fast double click; its path comes back in
                        // onActivityResult.
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                if (ClickUtils.isFastDoubleClick()) {
                                    return;
                                }
                                startActivityForResult(new Intent(mContext, PhotoActivity.class), 1);
                                break;
                        }
                    }
                });
                selectPhoneDialog.show(getSupportFragmentManager(), "selectPhoneDialog");
                break;
            case R.id.mine_personal_info_name_layout:
                // 用户昵称修改
                UserNikeNameChange userNikeNameChange = new UserNikeNameChange();
                userNikeNameChange.setChangeNikeNameConfirmListener(new UserNikeNameChange.ChangeNikeNameConfirmListener() {
                    @Override
                    public void confirmChange(String nikeName) {
                        // The name must be stored before the request, since the success callback
                        // has no other way to learn it.
                        PersonalInfoActivity.this.nikeName = nikeName;
                        getPresenter().updateNikeName(BaseApplication.getApp().getSpUtils().getString("userId"), nikeName);
                    }
                });
                userNikeNameChange.show(getSupportFragmentManager(), "userNikeNameChange");
                break;
            case R.id.mine_personal_info_sex_layout:
                // 用户性别修改
                UserSexDialog userSexDialog = new UserSexDialog();
                userSexDialog.setSexPickerListener(new UserSexDialog.SexPickerListener() {
                    @Override
                    public void sexPicker(int position) {
                        // Stored before the request for the same reason as the nickname:
                        // changePersonalSex reads it to choose the label.
                        PersonalInfoActivity.this.sexType = position;
                        getPresenter().updateUserSex(BaseApplication.getApp().getSpUtils().getString("userId"), sexType);
                    }
                });
                userSexDialog.show(getSupportFragmentManager(), "userSexDialog");
                break;
            case R.id.mine_personal_info_birth_layout:
                // 用户年龄修改
                UserBirthdayPicker picker = new UserBirthdayPicker();
                picker.setBirthdayPickerConfirmListener(new UserBirthdayPicker.BirthdayPickerConfirmListener() {
                    @Override
                    public void confirmPicker(int age) {
                        ages = age;
                        getPresenter().updateUserAge(BaseApplication.getApp().getSpUtils().getString("userId"), ages);
                    }
                });
                picker.show(getSupportFragmentManager(), "userBirthdayPicker");
                break;
            case R.id.mine_personal_info_phone_layout:
                // Changing the phone takes two steps. The current number is verified first, and
                // only a result of 1 opens the dialog for binding a new number, whose result is
                // shown on the label.
                VerificationPhotoDialog verificationPhotoDialog = VerificationPhotoDialog.newInstance(BaseApplication.getApp().getSpUtils().getString("userPhone"));
                verificationPhotoDialog.setVerificationPhotoListener(new VerificationPhotoDialog.VerificationPhotoListener() {
                    @Override
                    public void onResult(int state) {
                        if (state == 1) {
                            BindingNewPhoneDialog bindingNewPhoneDialog = new BindingNewPhoneDialog();
                            bindingNewPhoneDialog.setBindingNewPhotoListener(new BindingNewPhoneDialog.BindingNewPhotoListener() {
                                @Override
                                public void onResult(String phone) {
                                    T.show("更换手机号成功");
                                    minePersonalInfoPhone.setText(phone);
                                }
                            });
                            bindingNewPhoneDialog.show(getSupportFragmentManager(), "bindingNewPhoneDialog");
                        }
                    }
                });
                verificationPhotoDialog.show(getSupportFragmentManager(), "verificationPhotoDialog");
                break;
        }
    }


    /**
     * The camera's request code; the picker uses 1 and the crop uses UCrop's own codes, so
     * onActivityResult can tell them apart.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    /**
     * Set by takePhoto and read when the camera returns, because the camera writes to this URI
     * instead of returning the image in the result intent.
     */
    private Uri mUri;
    /**
     * Local path of the cropped image, resolved from the crop output URI and given to Luban.
     */
    private String currentImage;

    /**
     * Every shot uses the same output_image.jpg in the external cache, deleted and recreated
     * first, so a new photo replaces the last one. An IOException is only printed, and the camera
     * is still started.
     */
    private void takePhoto() {
        File tempFile = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
            mUri = FileProvider.getUriForFile(this, "com.cs.camera.fileProvider", tempFile);
        } else {
            // Older versions accept a plain file URI for the camera's output.
            mUri = Uri.fromFile(tempFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置Action为拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);//将拍取的照片保存到指定URI
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    /**
     * Results are routed by request code: the camera and picker results start a crop, and a crop
     * result starts compression and upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_CODE:
                //如果拍摄成功
                if (resultCode == RESULT_OK) {
                    // The camera leaves the photo at mUri, so the crop reads from there.
                    startCrop(mUri);
                }
                break;
            case UCrop.RESULT_ERROR:
                if (resultCode == RESULT_OK) {
                    final Throwable cropError = UCrop.getError(data);
                    handleCropError(cropError);
                }
                break;
            // A successful crop is compressed with Luban into the internal cache dir, and
            // ignoreBy(100) leaves files under 100 KB uncompressed. The compressed file is then
            // uploaded.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    L.i("===", "resultUri====" + resultUri.getPath());
                    currentImage = FileUtils.getFilePathByUri(mContext, resultUri);
                    Luban.with(mContext)
                            .load(currentImage)
                            .ignoreBy(100)
                            .setTargetDir(getCacheDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Sent as multipart field "img". A compression failure in
                                    // onError shows a message instead.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part imgPart = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
                                    getPresenter().updateUserImage(BaseApplication.getApp().getSpUtils().getString("userId"), imgPart);
                                    // The loading dialog appears after the upload call is made and
                                    // stays until changePersonalImage dismisses it.
                                    loadingDialogFragment = new LoadingDialogFragment();
                                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // When compression fails, nothing is uploaded and no loading
                                    // dialog is shown.
                                    T.show("压缩图片异常");
                                }
                            }).launch();
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // 剪裁失败时 UCrop 以 REQUEST_CROP 返回错误结果
                    handleCropError(UCrop.getError(data));
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picker returns a local file path under the extra "img", which is wrapped
                    // as a file URI to be cropped.
                    String img = data.getExtras().getString("img");
                    // 剪裁图片
                    startCrop(Uri.fromFile(new File(img)));
                }
                break;
        }
    }

    /**
     * The throwable's message is shown in a long toast; with no throwable, a generic short toast
     * is shown instead.
     */
    private void handleCropError(Throwable e) {
        if (e != null) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each crop writes to the same uCrop.jpg in the external cache and returns through
     * UCrop.REQUEST_CROP. It uses a 1:1 ratio, a circular dimmed layer and output of at most
     * 300x300.
     */
    private void startCrop(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        uCrop.withAspectRatio(1f, 1f);
        // NONE on all three tabs turns off scale, rotate and both-gesture modes alike.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.NONE);//设置在缩放，旋转，滑动过程中，设置图片是否随意改变。
        options.setToolbarTitle("裁剪图片");
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3);//最大放大比例
        options.setHideBottomControls(true);//设置是否显示底部控制条
        options.setShowCropGrid(false);//设置是否显示网格（宫格）
        options.setCircleDimmedLayer(true);//圆形显示层
        options.setShowCropFrame(false);//设置是否显示裁剪边框
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));//设置工具栏文字的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));//设置暗淡层的颜色,默认有一点透明度的黑色
        options.setToolbarColor(Color.parseColor("#000000"));//设置工具栏的颜色
        options.setStatusBarColor(Color.parseColor("#000000"));//设置状态栏颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));//设置网格（宫格）颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));//设置裁剪边框颜色
        options.withMaxResultSize(300, 300);//最大图片的分辨率
        uCrop.withOptions(options);
        uCrop.start(PersonalInfoActivity.this);
    }


    /**
     * Deletes the crop output only when it exists as a regular file.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(getExternalCacheDir(), "uCrop.jpg");
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }
}
