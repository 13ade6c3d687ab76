/*
 * Binds a list of order records to rows. Each row gets the buyer's avatar and name, a state label
 * and button text chosen by state code, the commodity image, name, price and count, the creation
 * time, and the total with postage. The row and its first button share one listener that opens the
 * order's details screen. changeDataList grows the same list for paging and redraws it.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.OrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PayOrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

/**
 * Lists a buyer's orders in item_order_view rows. Tapping a row or its button opens the order by
 * its orderId: an unpaid order (state 0) in PayOrderDetailsActivity, any other in
 * OrderDetailsActivity.
 */
public class UserOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; changeDataList appends the next page into it.
     */
    private List<OrderManageEntity.DataBean.ObjectListsBean> objectLists;

    /**
     * The list must not be null, because getItemCount and changeDataList use it directly.
     */
    public UserOrderListAdapter(Context context, List<OrderManageEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final OrderManageEntity.DataBean.ObjectListsBean order = objectLists.get(position);
        // One options object serves both images. It gets the blank placeholder here, and the
        // rounded-corner transform only after the avatar's request has been set up further below.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.blank_image);
        Glide.with(context).load(order.getUserImg()).apply(options).into(itemHolder.userImage);
        itemHolder.userName.setText(order.getUserName());
        // State codes as the order screens read them: 0 unpaid, 1 to ship, 2 shipped, 3 done,
        // 16 cancelled.
        switch (order.getState()) {
            case 0:
                itemHolder.orderState.setText("待付款");
                itemHolder.orderOperation1.setText("去付款");
                break;
            case 1:
                itemHolder.orderState.setText("等待卖家发货");
                itemHolder.orderOperation1.setText("查看详情");
                break;
            case 2:
                itemHolder.orderState.setText("待收货");
                itemHolder.orderOperation1.setText("查看详情");
                break;
            case 3:
                itemHolder.orderState.setText("交易完成");
                itemHolder.orderOperation1.setText("查看详情");
                break;
            case 16:
                itemHolder.orderState.setText("交易已取消");
                itemHolder.orderOperation1.setText("查看详情");
                break;
            default:
                // An unknown code clears the label, so a recycled row does not keep the state text
                // of the order it showed before.
                itemHolder.orderState.setText("");
                itemHolder.orderOperation1.setText("查看详情");
                break;
        }
        // Hidden on every bind because rows are reused; only the first button is used here.
        itemHolder.orderOperation2.setVisibility(View.GONE);
        itemHolder.orderOperation3.setVisibility(View.GONE);
        // GlideRoundTransform with 5 gives the commodity image rounded corners.
        options.transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(order.getComImg()).apply(options).into(itemHolder.commodityImage);
        itemHolder.commodityName.setText(order.getComName());
        // Shows the unit price, then the count: price 39.9 and number 2 show as "￥39.9x2". Nothing
        // is multiplied here.
        itemHolder.commodityPrice.setText("￥" + order.getComPrice() + "x" + order.getNumber());
        itemHolder.orderTime.setText(order.getCreateTime());
        // The total and postage are shown as sent, so total 89.8 and postage 10 give
        // "合计：￥89.8（含邮费￥10）".
        itemHolder.orderTotalPrice.setText("合计：￥" + order.getTotalPrice() + "（含邮费￥" + order.getPostage() + "）");

        // The listener keeps the bound order and checks its state at tap time to choose the
        // screen.
        View.OnClickListener openOrder = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, order.getState() == 0 ? PayOrderDetailsActivity.class : OrderDetailsActivity.class);
                // The order id travels under the "orderId" key.
                intent.putExtra("orderId", order.getOrderId());
                context.startActivity(intent);
            }
        };
        // Both the whole row and the first button open the order.
        itemHolder.itemView.setOnClickListener(openOrder);
        itemHolder.orderOperation1.setOnClickListener(openOrder);
    }

    @Override
    public int getItemCount() {
        return objectLists.size();
    }

    /**
     * Appends the next page's orders and redraws the list.
     */
    public void changeDataList(List<OrderManageEntity.DataBean.ObjectListsBean> newData) {
        // Adds to the list passed to the constructor, so the caller's list grows too. Duplicates
        // are kept, so a page loaded twice shows twice.
        this.objectLists.addAll(newData);
        // Redraws every row rather than only the newly added range.
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView orderState;
        ImageView commodityImage;
        TextView commodityName;
        TextView commodityPrice;
        TextView orderTime;
        TextView orderTotalPrice;
        TextView orderOperation1;
        TextView orderOperation2;
        TextView orderOperation3;

        ItemViewHolder(@NonNull View view) {
            super(view);
            userImage = view.findViewById(R.id.userImage);
            userName = view.findViewById(R.id.userName);
            orderState = view.findViewById(R.id.orderState);
            commodityImage = view.findViewById(R.id.commodityImage);
            commodityName = view.findViewById(R.id.commodityName);
            commodityPrice = view.findViewById(R.id.commodityPrice);
            orderTime = view.findViewById(R.id.orderTime);
            orderTotalPrice = view.findViewById(R.id.orderTotalPrice);
            orderOperation1 = view.findViewById(R.id.orderOperation1);
            orderOperation2 = view.findViewById(R.id.orderOperation2);
            orderOperation3 = view.findViewById(R.id.orderOperation3);
        }
    }
}
