/*
 * Lets the user edit an existing item or create a new one. When the starting intent carries
 * extras, initView fills the form from the serialized "objectListsBean" and the submit button
 * sends editingCommodity; otherwise it sends uploadCommodity. A picture picked in PhotoActivity
 * comes back through onActivityResult into upload_img. That field decides whether a submit must
 * first compress the image with Luban and attach it as the multipart part "img". Each request
 * shows a LoadingDialogFragment when it starts, dismisses it on success or failure, and closes the
 * screen only when the response state is 1.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.loading.LoadingDialogFragment;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.utils.ScreenUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditingCommodityActivity extends BaseActivity {


    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.payment_order_com_num)
    TextView paymentOrderComNum;
    @BindView(R.id.upload_com_img)
    ImageView uploadComImg;
    @BindView(R.id.upload_com_name_edit)
    EditText uploadComNameEdit;
    @BindView(R.id.upload_com_price)
    EditText uploadComPrice;
    @BindView(R.id.comPostage)
    EditText comPostage;
    /**
     * Path of a newly picked image, null until onActivityResult sets it. Null means the edit path
     * keeps the existing picture and the create path refuses to submit.
     */
    private String upload_img = null;
    /**
     * Item being edited, set only when the intent has extras; its comId identifies the item in
     * edit requests.
     */
    private CommodityAllListEntity.DataBean.ObjectListsBean objectListsBean;
    /**
     * Replaced by a new instance at each request start, so the success and failure callbacks
     * dismiss the dialog of the request they belong to.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    protected int layoutId() {
        return R.layout.at_editing_commodity;
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, true);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.back_arrow);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        // Any extras at all count as edit mode, both here and at submit, so a caller starting the
        // create flow must pass none.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Numeric values are turned into text with String.valueOf; the submit code reads these
            // same views back.
            objectListsBean = (CommodityAllListEntity.DataBean.ObjectListsBean) getIntent().getSerializableExtra("objectListsBean");
            RequestOptions options = new RequestOptions();
            // The placeholder shows until Glide has loaded the item's image.
            options.placeholder(R.mipmap.blank_image);
            Glide.with(mContext).load(objectListsBean.getImg()).apply(options).into(uploadComImg);
            uploadComNameEdit.setText(objectListsBean.getName());
             uploadComPrice.setText(String.valueOf(objectListsBean.getPrice()));
             paymentOrderComNum.setText(String.valueOf(objectListsBean.getAmount()));
             comPostage.setText(String.valueOf(objectListsBean.getPostage()));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; requests go through RetrofitProvider directly from this class.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home closes the screen without sending anything, and the event is still passed to
            // the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * All six views share this handler and are told apart by view id.
     */
    @OnClick({R.id.upload_com_img, R.id.payment_order_com_num_add, R.id.payment_order_com_num_less, R.id.checkbox_1, R.id.checkbox_2, R.id.uploadNewComBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each checkbox click leaves exactly one of the two checked. If the clicked box is now
            // checked, the other is cleared; if it is now unchecked, the other is checked. For
            // example, unchecking checkbox_1 checks checkbox_2.
            case R.id.checkbox_1:
                if (checkbox1.isChecked()) {
                    checkbox2.setChecked(false);
                }
                if (!checkbox1.isChecked()) {
                    checkbox2.setChecked(true);
                }
                break;
            case R.id.checkbox_2:
                if (checkbox2.isChecked()) {
                    checkbox1.setChecked(false);
                }
                if (!checkbox2.isChecked()) {
                    checkbox1.setChecked(true);
                }
                break;
            case R.id.payment_order_com_num_add:
                // The quantity is parsed from the displayed text, so that text must hold an
                // integer; for example, "3" becomes "4".
                paymentOrderComNum.setText("" + (Integer.parseInt(paymentOrderComNum.getText().toString()) + 1));
                break;
            case R.id.payment_order_com_num_less:
                // The decrement stops at 1: "3" becomes "2", while "1" or anything lower is reset
                // to "1".
                if (Integer.parseInt(paymentOrderComNum.getText().toString()) > 1) {
                    paymentOrderComNum.setText("" + (Integer.parseInt(paymentOrderComNum.getText().toString()) - 1));
                } else {
                    paymentOrderComNum.setText("1");
                }

                break;
            case R.id.uploadNewComBtn:
                // Uses the same extras test as initView to choose between edit and create.
                if (getIntent().getExtras() != null) {
                    // With no new picture, the edit sends only text parts and passes null as the
                    // image part.
                    if (upload_img == null) {
                        //商品图片没改变
                        Map<String, RequestBody> map = new HashMap<>();
                        // comId ties the request to the item loaded in initView. Name and price
                        // are trimmed, and the quantity is sent exactly as displayed.
                        RequestBody comId = RequestBody.create(MediaType.parse("text/plain"), objectListsBean.getComId());
                        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), uploadComNameEdit.getText().toString().trim());//商品名称
                        RequestBody price = RequestBody.create(MediaType.parse("text/plain"), uploadComPrice.getText().toString().trim());//商品价格

                        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), paymentOrderComNum.getText().toString());//商品数量
                        // The policy and comment are fixed texts, not taken from the form.
                        RequestBody policy = RequestBody.create(MediaType.parse("text/plain"), "7天无理由退换 72小时发货");//商品政策
                        String comPostageStr = comPostage.getText().toString().isEmpty() ? "0.00" : comPostage.getText().toString();
                        RequestBody postage = RequestBody.create(MediaType.parse("text/plain"), comPostageStr);//邮费
                        RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), "无备注");//备注
                        map.put("comId", comId);
                        map.put("name", name);
                        map.put("price", price);
                        map.put("number", number);
                        map.put("policy", policy);
                        map.put("postage", postage);
                        map.put("comment", comment);
                        // onRequestStart shows the dialog that onSuccess and onFailure dismiss;
                        // onRequestEnd does nothing here.
                        RetrofitProvider.getInstance().API().editingCommodity(map, null).compose(RxSchedulers.setThread())
                                .subscribe(new BaseObserver<BaseEntity>() {
                                    @Override
                                    protected void onRequestStart() {
                                        loadingDialogFragment = new LoadingDialogFragment();
                                        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                    }

                                    @Override
                                    protected void onSuccess(BaseEntity entity) {
                                        loadingDialogFragment.dismiss();
                                        // With any other state the dialog closes, but the screen
                                        // stays open and no message appears.
                                        if (entity.getState() == 1) {
                                            finish();
                                            T.show("编辑成功");
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean netWork) {
                                        loadingDialogFragment.dismiss();
                                        // The failure message is the same whether or not the
                                        // netWork flag is set.
                                        T.show("编辑失败");
                                    }

                                    @Override
                                    protected void onRequestEnd() {

                                    }
                                });
                    } else {
                        //商品图片改变
                        Luban.with(mContext)
                                .load(upload_img) //传入要压缩的图片
                                .ignoreBy(100) //不压缩的阈值，单位为K
                                .setTargetDir(getCacheDir().getAbsolutePath()) //缓存压缩图片路径
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {

                                        // The text parts match the no-image edit path. They are
                                        // read when compression finishes, so any typing done in
                                        // the meantime is included.
                                        Map<String, RequestBody> map = new HashMap<>();
                                        RequestBody comId = RequestBody.create(MediaType.parse("text/plain"), objectListsBean.getComId());
                                        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), uploadComNameEdit.getText().toString().trim());//商品名称
                                        RequestBody price = RequestBody.create(MediaType.parse("text/plain"), uploadComPrice.getText().toString().trim());//商品价格

                                        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), paymentOrderComNum.getText().toString());//商品数量
                                        RequestBody policy = RequestBody.create(MediaType.parse("text/plain"), "7天无理由退换 72小时发货");//商品政策
                                        String comPostageStr = comPostage.getText().toString().isEmpty() ? "0.00" : comPostage.getText().toString();
                                        RequestBody postage = RequestBody.create(MediaType.parse("text/plain"), comPostageStr);//邮费
                                        RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), "无备注");//备注
                                        map.put("comId", comId);
                                        map.put("name", name);
                                        map.put("price", price);
                                        map.put("number", number);
                                        map.put("policy", policy);
                                        map.put("postage", postage);
                                        map.put("comment", comment);

                                        // The compressed file is sent as form part "img" under its
                                        // own file name, alongside the text map.
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        MultipartBody.Part img = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
                                        RetrofitProvider.getInstance().API().editingCommodity(map, img).compose(RxSchedulers.setThread())
                                                .subscribe(new BaseObserver<BaseEntity>() {
                                                    @Override
                                                    protected void onRequestStart() {
                                                        loadingDialogFragment = new LoadingDialogFragment();
                                                        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                                    }

                                                    @Override
                                                    protected void onSuccess(BaseEntity entity) {
                                                        loadingDialogFragment.dismiss();
                                                        // As in the no-image path, a state other than 1
                                                        // dismisses the dialog and leaves the screen open
                                                        // silently.
                                                        if (entity.getState() == 1) {
                                                            finish();
                                                            T.show("编辑成功");
                                                        }
                                                    }

                                                    @Override
                                                    protected void onFailure(Throwable e, boolean netWork) {
                                                        loadingDialogFragment.dismiss();
                                                        T.show("编辑失败");
                                                    }

                                                    @Override
                                                    protected void onRequestEnd() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Compression failed, so no request is made and the
                                        // loading dialog never appears.
                                        T.show("压缩图片异常");
                                    }
                                }).launch();
                    }
                } else {
                    // New items are always sent with an image, so without a picked one nothing
                    // is sent.
                    if (upload_img == null) {
                        T.show("请选择商品图片");
                        break;
                    }
                    // The create path also compresses first and builds its request only in
                    // onSuccess.
                    Luban.with(mContext)
                            .load(upload_img) //传入要压缩的图片
                            .ignoreBy(100) //不压缩的阈值，单位为K
                            .setTargetDir(getCacheDir().getAbsolutePath()) //缓存压缩图片路径
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The create map has no comId, quantity or postage text parts.
                                    // Quantity and postage go as separate typed arguments, and
                                    // liveNum is read from the stored value "userLiveRoomId".
                                    Map<String, RequestBody> map = new HashMap<>();
                                    RequestBody name = RequestBody.create(MediaType.parse("text/plain"), uploadComNameEdit.getText().toString().trim());//商品名称
                                    RequestBody policy = RequestBody.create(MediaType.parse("text/plain"), "7天无理由退换 72小时发货");//商品政策
                                    RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), "无备注");//备注
                                    RequestBody price = RequestBody.create(MediaType.parse("text/plain"), uploadComPrice.getText().toString().trim());//商品价格
                                    RequestBody liveNum = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getApp().getSpUtils().getString("userLiveRoomId"));//直播间id
                                    map.put("name", name);
                                    map.put("policy", policy);
                                    map.put("comment", comment);
                                    map.put("price", price);
                                    map.put("liveNum", liveNum);
                                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part img = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
                                    // Empty postage becomes 0.00; non-numeric text is refused
                                    // here, whereas the edit paths send the text as typed.
                                    double postage;
                                    try {
                                        // For example, "" gives 0.0 and "8.5" gives 8.5, while
                                        // "abc" shows a message and returns before any request is
                                        // sent.
                                        postage = comPostage.getText().toString().isEmpty() ? 0.00 : Double.parseDouble(comPostage.getText().toString());
                                    } catch (NumberFormatException e) {
                                        T.show("邮费格式不正确");
                                        return;
                                    }
                                    // The quantity is parsed from the displayed count that the
                                    // plus and minus handlers keep as integer text.
                                    int amount = Integer.parseInt(paymentOrderComNum.getText().toString());
                                    // The arguments after img are the parsed quantity, a fixed 0
                                    // and the parsed postage.
                                    RetrofitProvider.getInstance().API().uploadCommodity(map, img, amount, 0, postage).compose(RxSchedulers.setThread())
                                            .subscribe(new BaseObserver<BaseEntity>() {
                                                @Override
                                                protected void onRequestStart() {
                                                    loadingDialogFragment = new LoadingDialogFragment();
                                                    loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment");
                                                }

                                                @Override
                                                protected void onSuccess(BaseEntity entity) {
                                                    loadingDialogFragment.dismiss();
                                                    // Only state 1 closes the screen; any other state
                                                    // just dismisses the dialog.
                                                    if (entity.getState() == 1) {
                                                        finish();
                                                        T.show("上传成功");
                                                    }
                                                }

                                                @Override
                                                protected void onFailure(Throwable e, boolean netWork) {
                                                    loadingDialogFragment.dismiss();
                                                    T.show("上传失败");
                                                }

                                                @Override
                                                protected void onRequestEnd() {

                                                }
                                            });

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Compression failed, so nothing is uploaded and the form
                                    // stays as it was.
                                    T.show("压缩图片异常");
                                }
                            }).launch();
                }
                break;
            case R.id.upload_com_img:
                // The picker is started with request code 1, which onActivityResult checks.
                Intent intent = new Intent(mContext, PhotoActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled pick leaves upload_img and
        // the shown image unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The "img" extra is a path string. Storing it switches the next submit to the
                // compress-and-attach branch, and Glide previews it at once.
                upload_img = bundle.getString("img");
                Glide.with(mContext).load(upload_img).into(uploadComImg);
            }
        }
    }
}
