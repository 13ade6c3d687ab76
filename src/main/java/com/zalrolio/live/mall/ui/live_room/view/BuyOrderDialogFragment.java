/*
 * Dialog built with newInstance, whose arguments carry the order id. onCreateView finds the views,
 * wires the details and close buttons, makes its own OrderDetailPresenter, attaches itself and
 * asks for the order. The answer comes back through requestOrderDetail, which fills the views. The
 * other OrderDetailView callbacks are left empty because this dialog asks for nothing else.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.OrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.presenter.OrderDetailPresenter;
import com.zalrolio.live.mall.ui.menu.mine.view.OrderDetailView;

/**
 * Shown after a successful payment: the order's summary from requestOrderDetail, with a way on to
 * OrderDetailsActivity for the same order.
 */
public class BuyOrderDialogFragment extends DialogFragment implements OrderDetailView {
    /**
     * The same key is used for the arguments and for the extra handed to OrderDetailsActivity.
     */
    private static final String ORDER_ID = "orderId";

    private OrderDetailPresenter presenter;
    private ImageView comImg;
    private TextView comName;
    private TextView comPrice;
    private TextView realPrice;
    private TextView showId;
    private TextView payTime;

    /**
     * The only way the order id gets into the arguments. A dialog made with the constructor has no
     * arguments, and the getString calls below would then throw.
     */
    public static BuyOrderDialogFragment newInstance(String orderId) {
        BuyOrderDialogFragment fragment = new BuyOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_buy_order, container, false);
        comImg = view.findViewById(R.id.buy_order_com_img);
        comName = view.findViewById(R.id.buy_order_com_name);
        comPrice = view.findViewById(R.id.buy_order_com_price);
        realPrice = view.findViewById(R.id.buy_order_real_price);
        showId = view.findViewById(R.id.buy_order_show_id);
        payTime = view.findViewById(R.id.buy_order_pay_time);
        view.findViewById(R.id.buy_order_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // Passes on the same order id; the dialog closes once the details screen has been
                // started.
                intent.putExtra(ORDER_ID, getArguments().getString(ORDER_ID));
                startActivity(intent);
                dismiss();
            }
        });
        view.findViewById(R.id.buy_order_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A new presenter is made on each onCreateView and detached again in onDestroyView.
        presenter = new OrderDetailPresenter();
        presenter.attachView(this);
        presenter.requestOrderDetail(getArguments().getString(ORDER_ID));
        return view;
    }

    @Override
    public void requestOrderDetail(OrderDetailEntity orderDetailEntity) {
        // Any state other than 1 leaves the views as inflated.
        if (orderDetailEntity.getState() != 1) {
            return;
        }
        OrderDetailEntity.DataBean data = orderDetailEntity.getData();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder shows until
        // the image arrives.
        Glide.with(this).load(data.getImg()).apply(options).into(comImg);
        comName.setText(data.getName());
        // Example: price 12.5 and amount 2 read as ￥12.5  x2.
        comPrice.setText("￥" + data.getPrice() + "  x" + data.getAmount());
        // The labels read as amount actually paid, order number and order time.
        realPrice.setText("实付款：￥" + data.getRealPrice());
        showId.setText("订单编号：" + data.getShowId());
        payTime.setText("下单时间：" + data.getPayTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter holding this dialog as its view once the views are gone.
        presenter.detachView();
    }

    @Override
    public void cancelOrder(BaseEntity baseEntity) {
    }

    @Override
    public void takeGood(BaseEntity baseEntity) {
    }

    @Override
    public void deleteOrder(BaseEntity baseEntity) {
    }

    @Override
    public void payWait(PaymentOrderEntity paymentOrderEntity) {
    }

    @Override
    public void payWxWait(WeChatPaymentEntity weChatPaymentEntity) {
    }
}
