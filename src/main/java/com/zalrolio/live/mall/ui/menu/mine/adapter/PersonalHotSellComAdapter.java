/*
 * Shows one product card per entry: a rounded image, the name, the quantity, a postage label and
 * the price. The index text and window button are hidden on every row. The action button's label
 * depends on currentUserType, and tapping it passes the row position to the listener given to
 * setOnItemClickListener. Tapping the card starts ComDetailsActivity with the product's comId,
 * unless ClickUtils reports a fast double click. The list is kept by reference, and the rows
 * follow its size.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.activity.ComDetailsActivity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class PersonalHotSellComAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<CommodityListBean.DataBean.ObjectListsBean> objectLists;
    //主播端和商家端
    private int currentUserType;

    /**
     * currentUserType is fixed for the adapter's lifetime, so every row gets the same button
     * label.
     */
    public PersonalHotSellComAdapter(Context context, List<CommodityListBean.DataBean.ObjectListsBean> objectLists, int currentUserType) {
        this.context = context;
        this.objectLists = objectLists;
        this.currentUserType = currentUserType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_sell_com_manage, parent, false);
        return new PersonalHotSellComAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            // Besides the placeholder, a GlideRoundTransform built with 5 is applied to each
            // loaded image.
            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(objectLists.get(position).getImg()).apply(options).into(itemHolder.itemHotSellComImg);
            itemHolder.itemHotSellComName.setText(objectLists.get(position).getName());
            // For example, an amount of 12 gives "数量  12", with two spaces before the number.
            itemHolder.itemHotSellComStock.setText("数量  " + String.valueOf(objectLists.get(position).getAmount()));
            // Hidden on every bind, so the window button never appears in this list, even on
            // recycled holders.
            itemHolder.itemHotSellComWindow.setVisibility(View.GONE);
            // Postage above zero selects the first label, and zero or less selects the second. For
            // example, 8 gives "不包邮" and 0 gives "包邮".
            if (objectLists.get(position).getPostage() > 0) {
                itemHolder.itemHotSellComDiscounts.setText("不包邮");
            } else {
                itemHolder.itemHotSellComDiscounts.setText("包邮");
            }
            // The price uses the number's own String.valueOf form after the ￥ sign. For example,
            // 9.9 gives "￥9.9".
            itemHolder.itemHotSellComPrice.setText("￥" + String.valueOf(objectLists.get(position).getPrice()));
            itemHolder.itemHotSellComIndex.setVisibility(View.GONE);
            // These are two separate checks. Any currentUserType other than 10001 or 10002 leaves
            // the button's text as set in the layout.
            if (currentUserType == 10001) {
                itemHolder.itemHotSellComCancel.setText("购买");
            }
            if (currentUserType == 10002) {
                itemHolder.itemHotSellComCancel.setText("下架");
            }
            // The action is not handled here. Only the position is passed on, and the listener
            // decides what the tap does. The listener is read when the tap happens and must be set
            // by then.
            itemHolder.itemHotSellComCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(position);
                }
            });
            // The whole card opens the details screen. The comId is read at the captured position
            // when the click happens.
            itemHolder.itemHotSellComLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(context, ComDetailsActivity.class);
                        intent.putExtra("comId", objectLists.get(position).getComId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_hot_sell_com_img)
        ImageView itemHotSellComImg;
        @BindView(R.id.item_hot_sell_com_name)
        TextView itemHotSellComName;
        @BindView(R.id.item_hot_sell_com_stock)
        TextView itemHotSellComStock;
        @BindView(R.id.item_hot_sell_com_discounts)
        TextView itemHotSellComDiscounts;
        @BindView(R.id.item_hot_sell_com_price)
        TextView itemHotSellComPrice;
        @BindView(R.id.item_hot_sell_com_index)
        TextView itemHotSellComIndex;
        @BindView(R.id.item_hot_sell_com_cancel)
        Button itemHotSellComCancel;
        @BindView(R.id.item_hot_sell_com_layout)
        RelativeLayout itemHotSellComLayout;
        @BindView(R.id.item_hot_sell_com_window)
        Button itemHotSellComWindow;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so changes the caller makes to the shared list
        // show up after it notifies the adapter.
        return objectLists.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
