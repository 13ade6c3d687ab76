/*
 * Shows order entries in a RecyclerView, with one row per element of objectLists inflated from
 * item_order_view. onBindViewHolder reads the entry at the bound position and fills the row:
 * avatar and product image through Glide, state label, product name, price line, time and total.
 * The state code picks the label and the action of the first button, and taps on the button or the
 * product area open a delivery or details screen with the entry's order id. The caller's list is
 * kept by reference and changeDataList appends to it, so the caller and the adapter share one
 * growing list.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.CommodityDelivery;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class AnchorOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Used for inflating rows, for Glide and resource lookups, and for starting the delivery and
     * details activities from click handlers.
     */
    private Context context;
    /**
     * Stored by reference, so entries added through changeDataList also show up in the caller's
     * list. It must be non-null because getItemCount calls size on it.
     */
    private List<OrderManageEntity.DataBean.ObjectListsBean> objectLists;

    public AnchorOrderListAdapter(Context context, List<OrderManageEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout parameters from the row XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_view, parent, false);
        return new AnchorOrderListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this check passes for every holder
        // the adapter creates.
        if (holder instanceof AnchorOrderListAdapter.ItemViewHolder) {
            AnchorOrderListAdapter.ItemViewHolder itemHolder = (AnchorOrderListAdapter.ItemViewHolder) holder;
            // This options object is shared by both image loads and is changed between them, so
            // its order of calls matters.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            //用户头像
            Glide.with(context)
                    .load(objectLists.get(position).getUserImg())
                    .apply(options)
                    .into(itemHolder.userImage);
            //用户昵称
            itemHolder.userName.setText(objectLists.get(position).getUserName());
            //订单状态
            switch (objectLists.get(position).getState()) {
                // State codes handled are 0, 1, 2, 3 and 16. Any other value matches no case and
                // sets neither the state text nor the buttons. State 0 is the only case that
                // restyles orderOperation1 as a grey outlined label, and it clears the click
                // listener.
                case 0:
                    itemHolder.orderState.setText("等待买家付款");
                    itemHolder.orderOperation1.setOnClickListener(null);
                    itemHolder.orderOperation1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_order_state_frame_line));
                    itemHolder.orderOperation1.setTextColor(ContextCompat.getColor(context, R.color._868691));
                    itemHolder.orderOperation1.setText("等待买家付款");
                    itemHolder.orderOperation2.setVisibility(View.GONE);
                    itemHolder.orderOperation3.setVisibility(View.GONE);
                    break;
                case 1:
                    itemHolder.orderState.setText("发货");
                    itemHolder.orderOperation1.setText("发货");
                    itemHolder.orderOperation2.setVisibility(View.GONE);
                    itemHolder.orderOperation3.setVisibility(View.GONE);
                    itemHolder.orderOperation1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommodityDelivery.class);
                            intent.putExtra("orderId", objectLists.get(position).getOrderId());
                            context.startActivity(intent, null);
                        }
                    });
                    break;
                case 2:
                    itemHolder.orderState.setText("等待买家收货");
                    itemHolder.orderOperation1.setText("查看物流");
                    itemHolder.orderOperation2.setVisibility(View.GONE);
                    itemHolder.orderOperation3.setVisibility(View.GONE);
                    itemHolder.orderOperation1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到订单详情界面
                            Intent intent = new Intent(context, AnchorOrderDetailsActivity.class);
                            intent.putExtra("orderId", objectLists.get(position).getOrderId());
                            context.startActivity(intent, null);
                        }
                    });
                    break;
                case 3:
                    itemHolder.orderState.setText("交易完成");
                    itemHolder.orderOperation1.setText("查看详情");
                    itemHolder.orderOperation2.setVisibility(View.GONE);
                    itemHolder.orderOperation3.setVisibility(View.GONE);
                    itemHolder.orderOperation1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到订单详情界面
                            Intent intent = new Intent(context, AnchorOrderDetailsActivity.class);
                            intent.putExtra("orderId", objectLists.get(position).getOrderId());
                            context.startActivity(intent, null);
                        }
                    });
                    break;
                case 16:
                    itemHolder.orderState.setText("订单已取消");
                    itemHolder.orderOperation1.setText("查看详情");
                    itemHolder.orderOperation2.setVisibility(View.GONE);
                    itemHolder.orderOperation3.setVisibility(View.GONE);
                    itemHolder.orderOperation1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到订单详情界面
                            Intent intent = new Intent(context, AnchorOrderDetailsActivity.class);
                            intent.putExtra("orderId", objectLists.get(position).getOrderId());
                            context.startActivity(intent, null);
                        }
                    });
                    break;
            }
            //商品图片
            options.transform(new GlideRoundTransform(context, 5));
            // The text fields below join the getter values with no number formatting. For example,
            // price 12.5 and number 2 give ￥12.5x2, and total 30 with postage 5 give
            // 合计：￥30（含邮费￥5）.
            Glide.with(context)
                    .load(objectLists.get(position).getComImg())
                    .apply(options)
                    .into(itemHolder.commodityImage);
            //商品名称
            itemHolder.commodityName.setText(objectLists.get(position).getComName());
            //商品价格
            itemHolder.commodityPrice.setText("￥" + objectLists.get(position).getComPrice() + "x" + objectLists.get(position).getNumber());
            //订单时间
            itemHolder.orderTime.setText(objectLists.get(position).getCreateTime());
            //订单总价
            itemHolder.orderTotalPrice.setText("合计：￥" + objectLists.get(position).getTotalPrice() + "（含邮费￥" + objectLists.get(position).getPostage() + "）");
            //订单信息

            itemHolder.commodityDetailsLayout.setOnClickListener(new View.OnClickListener() {
                // This listener is set for every state code, including 0 and 1, so the product
                // area always opens the details screen, unlike the first button, whose target
                // depends on the state.
                @Override
                public void onClick(View view) {
                    //跳转到订单详情界面
                    Intent intent = new Intent(context, AnchorOrderDetailsActivity.class);
                    // position is the value captured at bind time, and objectLists is read when
                    // the click happens, so the order id comes from whatever entry sits at that
                    // index then.
                    intent.putExtra("orderId", objectLists.get(position).getOrderId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it includes entries appended by
        // changeDataList.
        return objectLists.size();
    }

    /**
     * The holder is an inner class, so each instance keeps a reference to the adapter that created
     * it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.orderState)
        TextView orderState;
        @BindView(R.id.AnchorDetailsLayout)
        RelativeLayout AnchorDetailsLayout;
        @BindView(R.id.commodityImage)
        ImageView commodityImage;
        @BindView(R.id.commodityPrice)
        TextView commodityPrice;
        @BindView(R.id.commodityName)
        TextView commodityName;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.orderTotalPrice)
        TextView orderTotalPrice;
        @BindView(R.id.commodityDetailsLayout)
        LinearLayout commodityDetailsLayout;
        @BindView(R.id.orderOperation1)
        TextView orderOperation1;
        @BindView(R.id.orderOperation2)
        TextView orderOperation2;
        @BindView(R.id.orderOperation3)
        TextView orderOperation3;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching binding class for this holder, which fills every
            // @BindView field from itemView. The returned Unbinder is not kept, so the fields stay
            // set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    @OnClick({R.id.AnchorDetailsLayout, R.id.commodityDetailsLayout, R.id.orderOperation1, R.id.orderOperation2, R.id.orderOperation3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.AnchorDetailsLayout:
                break;
            case R.id.commodityDetailsLayout:
                break;
            case R.id.orderOperation1:
                break;
            case R.id.orderOperation2:
                break;
            case R.id.orderOperation3:
                break;
            default:
                break;
        }
    }

    /**
     * 注册接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows its rows twice. A null
     * newData makes addAll throw. notifyDataSetChanged redraws every visible row because no
     * changed range is given.
     */
    public void changeDataList(List<OrderManageEntity.DataBean.ObjectListsBean> newData) {
        this.objectLists.addAll(newData);
        notifyDataSetChanged();
    }
}
