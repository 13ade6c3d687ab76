/*
 * Shows product entries as rows with image, name, quantity, sale state, shipping label and price.
 * Taps and long presses go to an AnchorComOnItemClickListener as the row position. Every row uses
 * one layout and one holder type. The row count is the size of the list passed in, which the
 * adapter reads but never changes.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

import java.util.List;

public class AnchorComListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CommodityAllListEntity.DataBean.ObjectListsBean> objectLists;
    private AnchorComOnItemClickListener onItemClickListener;

    public AnchorComListAdapter(Context context, List<CommodityAllListEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same product row, without attaching it to the parent, since
        // RecyclerView attaches the row later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_anchor_com_manage, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The placeholder image shows while Glide loads the entry's image into the row.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(objectLists.get(position).getImg()).apply(requestOptions).into(itemHolder.itemPreSellComImg);
            itemHolder.itemPreSellComName.setText(objectLists.get(position).getName());
            itemHolder.itemPreSellComStock.setText("数量  " + String.valueOf(objectLists.get(position).getAmount()));
            // Only states 1 and 0 set a label, so any other state leaves the text the recycled
            // holder had from an earlier row.
            if (objectLists.get(position).getState() == 1) {
                itemHolder.itemPreSellComState.setText("热卖中");
            }
            if (objectLists.get(position).getState() == 0) {
                itemHolder.itemPreSellComState.setText("预售");
            }
            // Any postage above zero shows the not-free-shipping label, and zero or a negative
            // value shows the free-shipping label.
            if (objectLists.get(position).getPostage() > 0) {
                itemHolder.itemPreSellComDiscounts.setText("不包邮");
            } else {
                itemHolder.itemPreSellComDiscounts.setText("包邮");
            }
            // The price appears in its String.valueOf form after the currency sign, with no
            // rounding or formatting.
            itemHolder.itemPreSellComPrice.setText("￥"+String.valueOf(objectLists.get(position).getPrice()));
            // Returning true marks the long press as handled, so the same gesture does not also
            // fire the click listener set below. Both listener callbacks run without a null check,
            // so the listener must be set before the user interacts.
            itemHolder.itemAnchorComManageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.OnItemLongClick(position);
                    return true;
                }
            });
            itemHolder.itemAnchorComManageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no extra row, so an empty list shows nothing.
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pre_sell_com_price)
        TextView itemPreSellComPrice;
        @BindView(R.id.item_pre_sell_com_img)
        ImageView itemPreSellComImg;
        @BindView(R.id.item_pre_sell_com_name)
        TextView itemPreSellComName;
        @BindView(R.id.item_pre_sell_com_stock)
        TextView itemPreSellComStock;
        @BindView(R.id.item_pre_sell_com_discounts)
        TextView itemPreSellComDiscounts;
        @BindView(R.id.item_anchor_com_manage_layout)
        RelativeLayout itemAnchorComManageLayout;
        @BindView(R.id.item_pre_sell_com_state)
        TextView itemPreSellComState;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AnchorComOnItemClickListener {
        void OnItemLongClick(int position);

        void onItemClick(int position);
    }

    public void setAnchorComOnItemClickListener(AnchorComOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
