/*
 * Collects a new commodity's picture, name, price, count, postage and remarks in a bottom sheet
 * and sends them as one multipart request. Tapping the image starts PhotoActivity, and its result
 * sets comImage. The confirm button runs upload, which checks the inputs and passes the form parts
 * and the picture to a ComInfoPresenter. The answer comes back in uploadComInfo, which on success
 * dismisses and calls startComManage on the parent fragment, so the dialog has to be shown as a
 * child of LivePushFragment.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.live_room.listener.DialogVisibleListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.presenter.ComInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.ComUploadView;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lets the anchor add a commodity, with its picture from PhotoActivity, during the live through
 * uploadCommodityInfo. It is added off
 * the shelf (state 0), and on success LivePushFragment.startComManage shows it among the
 * pre-sell commodities.
 */
public class UploadCommodityDialogFragment extends DialogFragment implements ComUploadView {
    /**
     * Request code that onActivityResult matches, so only the picture result is taken.
     */
    private static final int REQUEST_IMAGE = 1;

    private EditText comName;
    private EditText comPrice;
    private EditText comNumber;
    private EditText comPostage;
    private EditText comRemarks;
    private ImageView comImg;
    /**
     * Null until a picture comes back; upload will not send without it.
     */
    private File comImage;
    private ComInfoPresenter presenter;
    private DialogVisibleListener visibleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_upload_commodity, container, false);
        if (visibleListener != null) {
            visibleListener.isDialogVisible(true);
        }
        comName = view.findViewById(R.id.upload_com_name);
        comPrice = view.findViewById(R.id.upload_com_price);
        comNumber = view.findViewById(R.id.upload_com_number);
        comPostage = view.findViewById(R.id.upload_com_postage);
        comRemarks = view.findViewById(R.id.upload_com_remarks);
        comImg = view.findViewById(R.id.upload_com_img);
        comImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment, so the result arrives in this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQUEST_IMAGE);
            }
        });
        view.findViewById(R.id.upload_com_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        presenter = new ComInfoPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick or a null intent leaves the previous picture in place.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // PhotoActivity returns the picture's file path in the "img" extra.
            comImage = new File(data.getStringExtra("img"));
            Glide.with(this).load(comImage).into(comImg);
        }
    }

    private void upload() {
        // Checks run in this order, picture then name then price, and stop at the first failure
        // with its toast; count, postage and remarks may be empty.
        if (comImage == null) {
            T.show("商品图片不能为空");
            return;
        }
        String name = comName.getText().toString().trim();
        String price = comPrice.getText().toString().trim();
        if (name.isEmpty()) {
            T.show("商品名称不能为空");
            return;
        }
        if (price.isEmpty()) {
            T.show("商品价格不能为空");
            return;
        }
        String number = comNumber.getText().toString().trim();
        String postage = comPostage.getText().toString().trim();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("name", text(name));
        params.put("price", text(price));
        // An empty count is sent as "1" and an empty postage as "0"; values that are not empty are
        // sent as typed, so a count of "3" stays "3".
        params.put("number", text(number.isEmpty() ? "1" : number));
        params.put("postage", text(postage.isEmpty() ? "0" : postage));
        // The return policy is a fixed text, and detail is always sent empty.
        params.put("policy", text("7天无理由退换 72小时发货"));
        params.put("comment", text(comRemarks.getText().toString().trim()));
        params.put("detail", text(""));
        // The live room number comes from stored preferences under "userLiveRoomId".
        params.put("liveNum", text(BaseApplication.getApp().getSpUtils().getString("userLiveRoomId")));
        // State 0 adds the commodity off the shelf.
        params.put("state", text("0"));
        // The picture travels as the "img" part and is named after its file.
        MultipartBody.Part img = MultipartBody.Part.createFormData("img", comImage.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), comImage));
        presenter.uploadCommodityInfo(params, img, null);
    }

    /**
     * Wraps one form value as a text/plain part of the multipart body.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public void uploadComInfo(BaseEntity baseEntity) {
        // State 1 means success. Any other state only shows a failure toast and keeps the dialog
        // open with its input.
        if (baseEntity.getState() == 1) {
            T.show("商品添加成功");
            LivePushFragment livePushFragment = (LivePushFragment) getParentFragment();
            // The parent is read before dismiss, and startComManage runs once the dialog is
            // closing.
            dismiss();
            livePushFragment.startComManage();
        } else {
            T.show("商品添加失败");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // The height follows the content, and the width spans the screen.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView, then reports the dialog as hidden if a listener
        // is set.
        presenter.detachView();
        if (visibleListener != null) {
            visibleListener.isDialogVisible(false);
        }
    }

    public void setVisibleListener(DialogVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Empty, because this dialog only adds commodities and never loads or edits one.
     */
    @Override
    public void requestCommodityInfo(ComInfo comInfo) {
    }

    @Override
    public void editingComInfo(BaseEntity baseEntity) {
    }
}
