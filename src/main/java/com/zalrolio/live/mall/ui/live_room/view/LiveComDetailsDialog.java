/*
 * Shows one commodity's details in a bottom sheet during the live. newInstance stores the id in
 * the arguments, and onCreateView binds the views and attaches a ComInfoPresenter.
 * onActivityCreated then asks that presenter for the commodity, and the answer comes back through
 * requestCommodityInfo, which fills the views. The presenter is attached when the view is built
 * and detached in onDestroyView.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.presenter.ComInfoPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.ComUploadView;
import com.zalrolio.live.mall.utils.T;

/**
 * Bottom sheet with one commodity's details, loaded by its id through requestCommodityInfo.
 */
public class LiveComDetailsDialog extends DialogFragment implements ComUploadView {
    /**
     * Argument key under which newInstance stores the commodity id and onActivityCreated reads it
     * back.
     */
    private static final String COM_ID = "comId";

    private ComInfoPresenter presenter;
    private ImageView comImg;
    private TextView comName;
    private TextView comPrice;
    private TextView comAmount;
    private TextView comPostage;
    private TextView comPolicy;
    private TextView comDetail;

    /**
     * Keeping the id in the arguments Bundle lets the framework hand it back when it recreates the
     * fragment.
     */
    public static LiveComDetailsDialog newInstance(String comId) {
        LiveComDetailsDialog dialog = new LiveComDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(COM_ID, comId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style; the sheet's gravity and size are set later, in onResume.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_live_com_details, container, false);
        comImg = view.findViewById(R.id.live_com_img);
        comName = view.findViewById(R.id.live_com_name);
        comPrice = view.findViewById(R.id.live_com_price);
        comAmount = view.findViewById(R.id.live_com_amount);
        comPostage = view.findViewById(R.id.live_com_postage);
        comPolicy = view.findViewById(R.id.live_com_policy);
        comDetail = view.findViewById(R.id.live_com_detail);
        view.findViewById(R.id.live_com_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        presenter = new ComInfoPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().setCanceledOnTouchOutside(true);
        // Runs only after onCreateView, so the views that requestCommodityInfo writes into are
        // bound and the presenter is attached.
        presenter.requestCommodityInfo(getArguments().getString(COM_ID));
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // Integer division runs first. For a 1920-pixel screen, 1920 / 5 = 384, and 384 * 3 = 1152
        // pixels, three fifths of the height; any remainder of the division is dropped before
        // multiplying.
        params.height = dm.heightPixels / 5 * 3;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void requestCommodityInfo(ComInfo comInfo) {
        // Any state other than 1 counts as a failed load: a toast is shown and the views keep
        // their layout defaults.
        if (comInfo.getState() != 1) {
            T.show("商品信息获取失败");
            return;
        }
        ComInfo.DataBean data = comInfo.getData();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        Glide.with(this).load(data.getImg()).apply(options).into(comImg);
        comName.setText(data.getName());
        comPrice.setText("￥" + data.getPrice());
        comAmount.setText("数量  " + data.getAmount());
        // Postage above zero is shown with its amount; zero or less shows the free-shipping label.
        comPostage.setText(data.getPostage() > 0 ? "邮费 ￥" + data.getPostage() : "包邮");
        comPolicy.setText(data.getPolicy());
        // Only a null detail gets the fallback text; an empty string is shown as it is.
        comDetail.setText(data.getDetail() != null ? data.getDetail() : "商家暂无商品详情");
    }

    /**
     * Empty, because this dialog only reads commodities, so the upload and edit callbacks of
     * ComUploadView do nothing.
     */
    @Override
    public void uploadComInfo(BaseEntity baseEntity) {
    }

    @Override
    public void editingComInfo(BaseEntity baseEntity) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
