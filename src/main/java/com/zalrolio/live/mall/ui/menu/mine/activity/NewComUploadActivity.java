/*
 * Screen for creating a commodity listing, or for editing one when the starting Intent carries a
 * "comId" extra. In edit mode the presenter is asked for the existing data, and the
 * requestCommodityInfo callback fills the form with it. A main image is picked through
 * PhotoActivity, cropped square by UCrop, compressed by Luban and kept as a file; detail images
 * are picked one at a time and kept as paths. On submit the form becomes multipart text parts, the
 * detail images are compressed asynchronously, and the presenter call goes out once all of them
 * are ready. The result callbacks dismiss the loading dialog, show a toast and close the screen on
 * state 1.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.adapter.ComAddImagesAdapter;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.presenter.ComInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.ComUploadView;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.FileUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;
import com.zalrolio.live.mall.utils.L;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view: the presenter calls back into uploadComInfo, editingComInfo and
 * requestCommodityInfo.
 */
public class NewComUploadActivity extends BaseActivity<ComUploadView, ComInfoPresenter>
    implements ComUploadView {
  @BindView(R.id.mStatusBarHeight)
  LinearLayout mStatusBarHeight;
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.editComImage)
  ImageView editComImage;
  @BindView(R.id.editConName)
  EditText editConName;
  @BindView(R.id.editComPostage)
  EditText editComPostage;
  @BindView(R.id.upload_com_price)
  EditText uploadComPrice;
  private ComAddImagesAdapter adapter;
  /**
   * Detail image paths in the order they were picked (request code 1). The list is created in
   * initView and compressed in full on every submit.
   */
  private List<String> images = null;
  @BindView(R.id.checkbox_3)
  CheckBox checkbox3;
  @BindView(R.id.payment_order_com_num)
  EditText paymentOrderComNum;
  @BindView(R.id.editComRemarks)
  EditText editComRemarks;
  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;
  @BindView(R.id.editComDescription)
  EditText editComDescription;
  /**
   * Compressed main image, set only after a crop and its compression both succeed. A new listing
   * cannot be submitted without it; an edit sends it only if it is set.
   */
  private File comImage = null;
  /**
   * Compressed detail files. The list is rebuilt on each submit and filled by Luban callbacks
   * until its size matches images.
   */
  private List<File> comDetailsImage = null;
  /**
   * Created just after each presenter request and dismissed in the result callbacks.
   */
  private LoadingDialogFragment loadingDialogFragment;
  /**
   * The "img" multipart part; it stays null during an edit when no new main image was chosen.
   */
  private MultipartBody.Part body = null;

  @Override
  protected int layoutId() {
    return R.layout.at_new_com_upload;
  }

  @Override
  protected void initView() {
    // Top padding equal to the status bar height keeps the toolbar from sitting under the status
    // bar.
    mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    ScreenUtils.setLightStatusBar(this, true);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();

    actionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    images = new ArrayList<>();

    // Detail images scroll horizontally in a single row.
    mRecycler.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecycler.setLayoutManager(layoutManager);
    adapter = new ComAddImagesAdapter(mContext);
    mRecycler.setAdapter(adapter);
    // The adapter's add tile opens the picker with request code 1; onActivityResult appends the
    // returned path.
    adapter.setAddImagesClickListener(
        new ComAddImagesAdapter.AddImagesClickListener() {
          @Override
          public void addImage() {
            // Fast repeated taps are ignored, so the picker is not opened twice.
            if (!ClickUtils.isFastDoubleClick()) {
              startActivityForResult(new Intent(mContext, PhotoActivity.class), 1);
            }
          }
        });
    // A "comId" extra puts the screen in edit mode; without it the form starts empty for a new
    // listing.
    if (getIntent() != null) {
      if (getIntent().getStringExtra("comId") != null) {
        getPresenter().requestCommodityInfo(getIntent().getStringExtra("comId"));
      }
    }
  }

  @Override
  protected ComInfoPresenter createPresenter() {
    return new ComInfoPresenter();
  }

  @Override
  public void uploadComInfo(BaseEntity baseEntity) {
    loadingDialogFragment.dismiss();
    switch (baseEntity.getState()) {
      case 1:
        {
          T.show("上传成功");
          finish();
          break;
        }
      case 2:
        {
          // 服务器异常
          T.show("服务器异常");
          break;
        }
      case 3:
        {
          // 参数为空
          T.show("参数为空");
          break;
        }
      case 4:
        {
          // 上传失败
          T.show("上传失败");
          break;
        }
    }
  }

  @Override
  public void requestCommodityInfo(ComInfo comInfo) {
    switch (comInfo.getState()) {
      case 1:
        {
          // 正确返回
          Glide.with(mContext).load(comInfo.getData().getImg()).into(editComImage);
          editConName.setText(comInfo.getData().getName());
          // Postage, price and amount are turned into text with String.valueOf before they go into
          // the EditTexts.
          editComPostage.setText(String.valueOf(comInfo.getData().getPostage()));
          uploadComPrice.setText(String.valueOf(comInfo.getData().getPrice()));
          paymentOrderComNum.setText(String.valueOf(comInfo.getData().getAmount()));
          if (comInfo.getData().getComment() != null) {
            editComRemarks.setText(comInfo.getData().getComment());
          }
          if (comInfo.getData().getDetail() != null) {
            editComDescription.setText(comInfo.getData().getDetail());
          }
          if (comInfo.getData().getImgs() != null) {
            adapter.changeImages(comInfo.getData().getImgs());
          }
          if (comInfo.getData().getState() == 1) {
            // 可售
            checkbox3.setChecked(true);
          }
          break;
        }
      case 2:
        {
          // 服务器异常
          T.show("服务器异常");
          break;
        }
      case 3:
        {
          // 参数为空
          T.show("参数为空");
          break;
        }
      case 4:
        {
          // 数据为空
          T.show("数据为空");
          break;
        }
    }
  }

  @Override
  public void editingComInfo(BaseEntity baseEntity) {
    loadingDialogFragment.dismiss();
    switch (baseEntity.getState()) {
      case 1:
        {
          T.show("编辑成功");
          finish();
          break;
        }
      case 2:
        {
          // 服务器异常
          T.show("服务器异常");
          break;
        }
      case 3:
        {
          // 参数为空
          T.show("参数为空");
          break;
        }
      case 4:
        {
          // 上传失败
          T.show("上传失败");
          break;
        }
    }
  }

  @OnClick({R.id.editComImage, R.id.uploadNewComBtn, R.id.payment_order_com_num_add,
      R.id.payment_order_com_num_less})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.editComImage: // 编辑商品照片
        {
          if (!ClickUtils.isFastDoubleClick()) {
            // Request code 2 routes the picked photo to cropping instead of to the detail list.
            startActivityForResult(new Intent(mContext, PhotoActivity.class), 2);
          }
          break;
        }
      case R.id.uploadNewComBtn: // 上传新商品
        {
          if (!ClickUtils.isFastDoubleClick()) {
            // A fresh list on each submit keeps files from an earlier attempt out of the
            // completion count.
            comDetailsImage = new ArrayList<>();
            Map<String, RequestBody> params = new HashMap<>();
            // Edit path. Every exit from it breaks out of the switch, so the create path below
            // runs only when there is no comId.
            if (getIntent() != null) {
              if (getIntent().getStringExtra("comId") != null) {
                // An edit requires only a name; the main image is optional.
                if (editConName.getText().toString().trim().isEmpty()) {
                  T.show("商品名称不能为空");
                  break;
                }
                // The image part is built only when a new main image exists.
                if (comImage != null) {
                  RequestBody small =
                      RequestBody.create(MediaType.parse("multipart/form-data"), comImage);
                  body = MultipartBody.Part.createFormData("img", comImage.getName(), small);
                }
                params.put(
                    "comId",
                    RequestBody.create(
                        MediaType.parse("text/plain"), getIntent().getStringExtra("comId")));
                params.put(
                    "name",
                    RequestBody.create(
                        MediaType.parse("text/plain"), editConName.getText().toString().trim()));
                params.put(
                    "price",
                    RequestBody.create(
                        MediaType.parse("text/plain"), uploadComPrice.getText().toString().trim()));
                params.put(
                    "number",
                    RequestBody.create(
                        MediaType.parse("text/plain"),
                        paymentOrderComNum.getText().toString().trim()));
                params.put(
                    "postage",
                    RequestBody.create(
                        MediaType.parse("text/plain"), editComPostage.getText().toString().trim()));
                // A fixed policy text goes with every request.
                params.put(
                    "policy",
                    RequestBody.create(MediaType.parse("text/plain"), "7天无理由退换 72小时发货"));
                params.put(
                    "comment",
                    RequestBody.create(
                        MediaType.parse("text/plain"), editComRemarks.getText().toString().trim()));
                // The live room id comes from stored preferences under the key "userLiveRoomId".
                params.put(
                    "liveNum",
                    RequestBody.create(
                        MediaType.parse("text/plain"),
                        BaseApplication.getApp().getSpUtils().getString("userLiveRoomId")));
                params.put(
                    "detail",
                    RequestBody.create(
                        MediaType.parse("text/plain"),
                        editComDescription.getText().toString().trim()));
                // The sale state is sent as "1" when the checkbox is ticked and "0" otherwise.
                if (checkbox3.isChecked()) {
                  params.put("state", RequestBody.create(MediaType.parse("text/plain"), "1"));
                } else {
                  params.put("state", RequestBody.create(MediaType.parse("text/plain"), "0"));
                }
                // With detail images, the request is sent from inside the compression callback,
                // and this break skips the image-free send below.
                if (images.size() > 0) {
                  Luban.with(mContext)
                      .load(images)
                      .ignoreBy(100)
                      .setTargetDir(getCacheDir().getAbsolutePath())
                      .setCompressListener(
                          new OnCompressListener() {
                            @Override
                            public void onStart() {}

                            @Override
                            public void onSuccess(File file) {
                              // 图片压缩成功后回调
                              comDetailsImage.add(file);
                              // 多图上传
                              if (comDetailsImage.size() == images.size()) {
                                MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
                                int i = 0;
                                for (File image : comDetailsImage) {
                                  RequestBody requestFile =
                                      RequestBody.create(
                                          MediaType.parse("multipart/form-data"), image);
                                  parts[i] =
                                      MultipartBody.Part.createFormData(
                                          "imgs", image.getName(), requestFile);
                                  i++;
                                }
                                // The dialog is shown after the request is queued; editingComInfo
                                // dismisses it.
                                getPresenter().edittingCommodityInfo(params, body, parts);
                                loadingDialogFragment = new LoadingDialogFragment();
                                loadingDialogFragment.show(
                                    getSupportFragmentManager(), "loadingDialogFragment");
                              }
                            }

                            @Override
                            public void onError(Throwable e) {
                              // 当压缩过程出现问题时调用
                              T.show("压缩图片异常");
                            }
                          })
                      .launch(); // 启动压缩
                  break;
                }
                // With no detail images, null is passed in place of the parts array.
                getPresenter().edittingCommodityInfo(params, body, null);
                loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                break;
              }
            }
            // A new listing is checked for a main image first and for a name second, and one toast
            // is shown for the first field that is missing.
            if (comImage == null) {
              T.show("商品图片不能为空");
              break;
            }
            if (editConName.getText().toString().trim().isEmpty()) {
              T.show("商品名称不能为空");
              break;
            }
            // Unlike the edit path, comImage is known to be non-null here, so the "img" part is
            // always attached.
            RequestBody small =
                RequestBody.create(MediaType.parse("multipart/form-data"), comImage);
            body = MultipartBody.Part.createFormData("img", comImage.getName(), small);
            params.put(
                "price",
                RequestBody.create(
                    MediaType.parse("text/plain"), uploadComPrice.getText().toString().trim()));
            params.put(
                "number",
                RequestBody.create(
                    MediaType.parse("text/plain"), paymentOrderComNum.getText().toString().trim()));
            params.put(
                "name",
                RequestBody.create(
                    MediaType.parse("text/plain"), editConName.getText().toString().trim()));
            params.put(
                "postage",
                RequestBody.create(
                    MediaType.parse("text/plain"), editComPostage.getText().toString().trim()));
            params.put(
                "policy",
                RequestBody.create(MediaType.parse("text/plain"), "7天无理由退换 72小时发货"));
            params.put(
                "comment",
                RequestBody.create(
                    MediaType.parse("text/plain"), editComRemarks.getText().toString().trim()));
            params.put(
                "liveNum",
                RequestBody.create(
                    MediaType.parse("text/plain"),
                    BaseApplication.getApp().getSpUtils().getString("userLiveRoomId")));
            params.put(
                "detail",
                RequestBody.create(
                    MediaType.parse("text/plain"), editComDescription.getText().toString().trim()));
            if (checkbox3.isChecked()) {
              // 可售
              params.put("state", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
              // 停售
              params.put("state", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
            // Same compress-then-send flow as the edit path, but it ends in uploadComInfo.
            if (images.size() > 0) {
              Luban.with(mContext)
                  .load(images)
                  .ignoreBy(100)
                  .setTargetDir(getCacheDir().getAbsolutePath())
                  .setCompressListener(
                      new OnCompressListener() {
                        @Override
                        public void onStart() {}

                        @Override
                        public void onSuccess(File file) {
                          // 图片压缩成功后回调
                          comDetailsImage.add(file);
                          // 多图上传
                          if (comDetailsImage.size() == images.size()) {
                            MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
                            int i = 0;
                            for (File image : comDetailsImage) {
                              RequestBody requestFile =
                                  RequestBody.create(MediaType.parse("multipart/form-data"), image);
                              parts[i] =
                                  MultipartBody.Part.createFormData(
                                      "imgs", image.getName(), requestFile);
                              i++;
                            }
                            getPresenter().uploadCommodityInfo(params, body, parts);
                            loadingDialogFragment = new LoadingDialogFragment();
                            loadingDialogFragment.show(
                                getSupportFragmentManager(), "loadingDialogFragment");
                          }
                        }

                        @Override
                        public void onError(Throwable e) {
                          // 当压缩过程出现问题时调用
                          T.show("压缩图片异常");
                        }
                      })
                  .launch(); // 启动压缩
              break;
            }
            // Without detail images the upload is sent at once.
            getPresenter().uploadCommodityInfo(params, body, null);
            loadingDialogFragment = new LoadingDialogFragment();
            loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
          }
          break;
        }
      case R.id.payment_order_com_num_add:
        {
          // Empty or non-numeric text is left as it is. Example: "3" becomes "4".
          int number;
          try {
            number = Integer.parseInt(paymentOrderComNum.getText().toString()) + 1;
          } catch (NumberFormatException e) {
            break;
          }
          paymentOrderComNum.setText(number + "");
          break;
        }
      case R.id.payment_order_com_num_less:
        {
          // Text that does not parse leaves the field unchanged. Any value of 1 or less becomes
          // "1": "5" becomes "4", while "1", "0" and "-3" all become "1".
          int current;
          try {
            current = Integer.parseInt(paymentOrderComNum.getText().toString());
          } catch (NumberFormatException e) {
            break;
          }
          if (current > 1) {
            int number = current - 1;
            paymentOrderComNum.setText(number + "");
          } else {
            paymentOrderComNum.setText("1");
          }
          break;
        }
      default:
        {
          break;
        }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
      // The crop output is resolved to a file path and compressed before it becomes comImage.
      final Uri resultUri = UCrop.getOutput(data);
      L.i("===", "resultUri====" + resultUri.getPath());
      Luban.with(mContext)
          .load(FileUtils.getFilePathByUri(mContext, resultUri))
          .ignoreBy(100)
          .setTargetDir(getCacheDir().getAbsolutePath())
          .setCompressListener(
              new OnCompressListener() {
                @Override
                public void onStart() {}

                @Override
                public void onSuccess(File file) {
                  // 图片压缩成功后回调
                  comImage = file;

                  RequestOptions options = new RequestOptions();
                  options.placeholder(R.mipmap.blank_image);
                  // The preview gets rounded corners of radius 5 and a blank placeholder.
                  options.transform(new GlideRoundTransform(mContext, 5));
                  // 防止缓冲
                  options.skipMemoryCache(true);
                  options.diskCacheStrategy(DiskCacheStrategy.NONE);
                  Glide.with(mContext).load(file).apply(options).into(editComImage);
                }

                @Override
                public void onError(Throwable e) {
                  // 当压缩过程出现问题时调用
                  T.show("压缩图片异常");
                }
              })
          .launch(); // 启动压缩
    }
    if (requestCode == 1 && resultCode == RESULT_OK) {
      // The picker returns its path in the "img" extra.
      String img = data.getExtras().getString("img");
      // The path goes into images for upload, and a one-item list holding only the new path goes
      // to the adapter.
      images.add(img);
      List<String> s = new ArrayList<>();
      s.add(img);
      adapter.changeImages(s);
    }
    if (requestCode == 2 && resultCode == RESULT_OK) {
      String img = data.getExtras().getString("img");
      // The picked main image is handed to startCrop; its result comes back under
      // UCrop.REQUEST_CROP.
      startCrop(Uri.fromFile(new File(img)));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the screen without saving.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Opens UCrop on the given image with a fixed 1:1 ratio. The output goes to uCrop.jpg in the
   * external cache dir, which each crop overwrites; gestures are disabled and the bottom controls
   * hidden.
   */
  private void startCrop(Uri uri) {
    UCrop.Options options = new UCrop.Options();
    UCrop uCrop =
        UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")))
            // 设置裁剪比例
            .withAspectRatio(1, 1);

    // 手势缩放选择
    options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.NONE);
    // 裁剪界面标题
    options.setToolbarTitle("裁剪图片");
    // 裁剪网格线的宽度(px)
    options.setCropGridStrokeWidth(2);
    // 表示的裁剪框的线宽 (px)
    options.setCropFrameStrokeWidth(10);
    // 设置最大缩放比例
    options.setMaxScaleMultiplier(3);
    // 隐藏底部容器，默认显示
    options.setHideBottomControls(true);
    // 显示网格线
    options.setShowCropGrid(false);
    // 圆形/矩形
    options.setCircleDimmedLayer(false);
    // 是否显示裁剪框
    options.setShowCropFrame(false);

    // 设置toolbar标题颜色
    options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
    // 设置裁剪区域外遮罩颜色
    options.setDimmedLayerColor(Color.parseColor("#AA000000"));
    // 设置toolbar背景颜色
    options.setToolbarColor(Color.parseColor("#000000"));
    // 设置 状态栏背景颜色
    options.setStatusBarColor(Color.parseColor("#000000"));
    // 裁剪框网格线的颜色
    options.setCropGridColor(Color.parseColor("#ffffff"));
    // 裁剪框的颜色
    options.setCropFrameColor(Color.parseColor("#ffffff"));
    // The crop output is capped at 500 by 500 pixels before Luban compresses it.
    options.withMaxResultSize(500, 500);

    uCrop.withOptions(options);
    uCrop.start(NewComUploadActivity.this);
  }
}
