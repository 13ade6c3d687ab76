/*
 * Shows live-room orders as rows with the buyer's avatar and name, the product's image and name,
 * unit price with count, order time, and the total with postage. onCreateViewHolder inflates the
 * same layout for every row, and onBindViewHolder fills each row from the entry at the same index.
 * changeDataList appends a further page of entries and redraws the whole list. There is only one
 * view type, so every holder reaching onBindViewHolder is an ItemViewHolder.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.bean.AnchorLiveOrderEntity;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class AnchorLiveOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;                                            // 赋值上下文对象
    /**
     * The constructor stores the list it is given without copying it. Appends made through
     * changeDataList therefore also appear in the caller's list, and the caller's own edits show
     * only after a notify call.
     */
    private List<AnchorLiveOrderEntity.DataBean.ObjectListsBean> objectLists;   // 赋值列表数据对象

    public AnchorLiveOrderAdapter(Context context, List<AnchorLiveOrderEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_live_order_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // A fresh options object is made per bind, and the placeholder shows until the image
            // finishes loading.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.blank_image);           // 设置加载中占位图

            // ---用户图像加载
            Glide.with(context).load(objectLists.get(position).getUserImg()).apply(requestOptions).into(itemHolder.userImage);
            // ---用户名称
            itemHolder.userName.setText(objectLists.get(position).getUserName());

            // Added after the avatar request has already taken its options, so only the product
            // image gets the rounded-corner transform.
            requestOptions.transform(new GlideRoundTransform(context, 5));    // 设置圆角参数
            // ---商品图像加载
            Glide.with(context).load(objectLists.get(position).getComImg()).apply(requestOptions).into(itemHolder.commodityImage);
            // ---商品名称
            itemHolder.commodityName.setText(objectLists.get(position).getComName());
            // ---商品价格以及数量
            itemHolder.commodityPrice.setText("￥" + objectLists.get(position).getComPrice() + "x" + objectLists.get(position).getNumber());
            // ---订单时间
            itemHolder.orderTime.setText(objectLists.get(position).getCreateTime());
            // ---订单合计
            itemHolder.orderTotalPrice.setText("合计：￥" + objectLists.get(position).getTotalPrice() + "（含邮费￥" + objectLists.get(position).getPostage() + "）");
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals entry count, so an empty list shows no rows.
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImage)
        ImageView userImage;                // 用户图像
        @BindView(R.id.userName)
        TextView userName;                  // 用户名称
        @BindView(R.id.commodityImage)
        ImageView commodityImage;           // 商品图像
        @BindView(R.id.commodityPrice)
        TextView commodityPrice;            // 商品价格
        @BindView(R.id.commodityName)
        TextView commodityName;             // 商品名称

        @BindView(R.id.orderTime)
        TextView orderTime;                 // 订单时间
        @BindView(R.id.orderTotalPrice)
        TextView orderTotalPrice;           // 订单合计

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; the holder's views
            // are usable only after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends rather than replaces, so a first page of 10 and a second page of 10 give 20 rows.
     * notifyDataSetChanged then rebinds every visible row rather than only the inserted range.
     */
    public void changeDataList(List<AnchorLiveOrderEntity.DataBean.ObjectListsBean> resp) {

        objectLists.addAll(resp);
        notifyDataSetChanged();

    }
}
