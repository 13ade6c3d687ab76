/*
 * Lists hot-selling products for management, one row per product with image, name, quantity,
 * postage note, price and a 1-based index. onBindViewHolder fills each row from the entry at its
 * position and attaches three listeners: the removal button, the whole row and the window button.
 * Each listener passes that position to the matching method of HomeSellComOnItemClickListener. The
 * list is held by reference, so the caller edits it and notifies the adapter, and the listener
 * must be set before any tap.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;

import java.util.List;

/**
 * 热销商品管理列表适配器
 **/
public class HotSellComManageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;                                            // 赋值上下文对象
    /**
     * The caller's list, kept as passed; row i shows entry i.
     */
    private List<CommodityListBean.DataBean.ObjectListsBean> objectLists;         // 商品列表

    /**
     * Single receiver for all three row actions, set through setOnItemClickListener.
     */
    private HomeSellComOnItemClickListener onItemClickListener;          // 热销商品列表Item点击监听

    public HotSellComManageListAdapter(Context context, List<CommodityListBean.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_sell_com_manage, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // A fresh options object per bind, so one row's settings do not carry into another.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.blank_image);           // 设置加载中占位图
            // ---商品图像---
            Glide.with(context).load(objectLists.get(position).getImg()).apply(requestOptions).into(itemViewHolder.itemHotSellComImg);
            // ---商品名称---
            itemViewHolder.itemHotSellComName.setText(objectLists.get(position).getName());
            // ---商品数量---
            itemViewHolder.itemHotSellComStock.setText("数量  " + objectLists.get(position).getAmount());
            // ---是否包邮---
            if (objectLists.get(position).getPostage() > 0.0) {
                itemViewHolder.itemHotSellComDiscounts.setText("不包邮");
            } else {
                itemViewHolder.itemHotSellComDiscounts.setText("包邮");
            }
            // ---商品价格---
            itemViewHolder.itemHotSellComPrice.setText("￥" + objectLists.get(position).getPrice());
            // ---序号---
            itemViewHolder.itemHotSellComIndex.setText("" + (position + 1));

            // 点击下架按钮监听事件
            itemViewHolder.itemHotSellComCancel.setOnClickListener(new View.OnClickListener() {
                // The position captured here comes from this bind. Every bind replaces all three
                // listeners, so a recycled row reports its new position.
                @Override
                public void onClick(View v) {
                    // ---调用回调接口进行商品下架操作---
                    onItemClickListener.lowerShelfCom(position);
                }
            });

            // 点击商品列表Item监听事件
            itemViewHolder.itemHotSellComLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ---调用回调接口处理Item点击---
                    onItemClickListener.OnItemClick(position);
                }
            });

            // 点击橱窗监听事件
            itemViewHolder.itemHotSellComWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.comWindowClick(position);               // 调用橱窗操作回调接口
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Row count matches the list size, so an empty list shows no rows.
        return objectLists.size();
    }

    /**
     * 设置热销商品列表Item点击监听方法
     **/
    public void setOnItemClickListener(HomeSellComOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 热销商品列表Item点击监听回调接口
     **/
    public interface HomeSellComOnItemClickListener {
        /**
         * Called with the row's position when the row container is tapped.
         */
        void OnItemClick(int position);
        /**
         * Called with the position when the removal button is tapped; the adapter itself neither
         * removes the entry nor notifies.
         */
        void lowerShelfCom(int position);
        /**
         * Called with the position when the window button is tapped.
         */
        void comWindowClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hot_sell_com_layout)
        RelativeLayout itemHotSellComLayout;
        @BindView(R.id.item_hot_sell_com_price)
        TextView itemHotSellComPrice;
        @BindView(R.id.item_hot_sell_com_img)
        ImageView itemHotSellComImg;
        @BindView(R.id.item_hot_sell_com_name)
        TextView itemHotSellComName;
        @BindView(R.id.item_hot_sell_com_stock)
        TextView itemHotSellComStock;
        @BindView(R.id.item_hot_sell_com_discounts)
        TextView itemHotSellComDiscounts;
        @BindView(R.id.item_hot_sell_com_index)
        TextView itemHotSellComIndex;
        @BindView(R.id.item_hot_sell_com_cancel)
        Button itemHotSellComCancel;
        @BindView(R.id.item_hot_sell_com_window)
        Button itemHotSellComWindow;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the nine annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
