/*
 * Shows hot-selling commodities in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row has an image, name, quantity, postage label, price and a 1-based rank.
 * onCreateViewHolder inflates a row, ItemViewHolder binds its views, and onBindViewHolder fills
 * them from the entry at that position. The buy button passes the entry to OnItemClick and the row
 * layout passes it to itemClick on the HotSellCommodityDialogFragment listener, so
 * setOnItemClickListener must be called before any tap.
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
import com.zalrolio.live.mall.ui.live_room.view.HotSellCommodityDialogFragment;

import java.util.List;

/**
 * 热卖商品列表
 */
public class HotSellCommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, and getItemCount reads its size on every call. A change to
     * the list shows only after the adapter is notified.
     */
    private List<CommodityListBean.DataBean.ObjectListsBean> objectLists;

    public HotSellCommodityListAdapter(Context context, List<CommodityListBean.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_sell_com, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder mHolder = (ItemViewHolder) holder;
            // A new RequestOptions is made on each bind, showing blank_image until Glide finishes
            // loading getImg(). This also covers a recycled row that still shows the previous
            // commodity's picture.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(objectLists.get(position).getImg()).apply(options).into(mHolder.itemHotSellComImg);
            mHolder.itemHotSellComName.setText(objectLists.get(position).getName());
            mHolder.itemHotSellComStock.setText("数量  " + objectLists.get(position).getAmount());
            // Any positive postage shows 不包邮 (postage not included); zero or less shows 包邮
            // (postage included).
            if (objectLists.get(position).getPostage() > 0) {
                mHolder.itemHotSellComDiscounts.setText("不包邮");
            } else {
                mHolder.itemHotSellComDiscounts.setText("包邮");
            }
            mHolder.itemHotSellComPrice.setText("￥" + objectLists.get(position).getPrice());
            // Integer addition happens before string concatenation, so position 0 shows "1" and
            // position 2 shows "3".
            mHolder.itemHotSellComIndex.setText(position + 1 + "");
            //购买
            mHolder.itemHotSellComBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(objectLists.get(position));
                }
            });
            //商品详情
            mHolder.itemHotSellComLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.itemClick(objectLists.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objectLists.size();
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
        @BindView(R.id.item_hot_sell_com_buy)
        Button itemHotSellComBuy;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(HotSellCommodityDialogFragment.HotSellOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private HotSellCommodityDialogFragment.HotSellOnItemClickListener onItemClickListener;
}
