/*
 * Lists presale commodities in a RecyclerView with a checkbox on each row. Image, name, quantity,
 * postage label and price come from the entry at each position. Checked state lives in
 * checkedComIds rather than in the views, and onBindViewHolder restores each box from that set, so
 * recycled rows show the right state. A checkbox tap updates the set before calling the listener,
 * and a tap on the row layout sends the comId to OnItemLayoutClick. setPreSellOnItemClickListener
 * must be called before any tap.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the presale commodity management list. The adapter remembers which comIds are checked and
 * reports each checkbox change with the item's comId.
 */
public class PreSellComManageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommodityListBean.DataBean.ObjectListsBean> objectLists;
    /**
     * Keyed by comId, so entries sharing a comId share one checked state. A null comId is accepted
     * by HashSet like any other key.
     */
    private final Set<String> checkedComIds = new HashSet<>();

    public PreSellComManageListAdapter(Context context, List<CommodityListBean.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pre_sell_com_manage, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder mHolder = (ItemViewHolder) holder;
            // A placeholder is set on each bind so a recycled row shows blank_image, not the
            // previous commodity's picture, while Glide loads getImg().
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(objectLists.get(position).getImg()).apply(options).into(mHolder.itemPreSellComImg);
            mHolder.itemPreSellComName.setText(objectLists.get(position).getName());
            mHolder.itemPreSellComStock.setText("数量  " + objectLists.get(position).getAmount());
            // Positive postage shows 不包邮 (postage extra); zero or less shows 包邮 (free postage).
            // For example, a postage of 0 gives 包邮.
            if (objectLists.get(position).getPostage() > 0) {
                mHolder.itemPreSellComDiscounts.setText("不包邮");
            } else {
                mHolder.itemPreSellComDiscounts.setText("包邮");
            }
            mHolder.itemPreSellComPrice.setText("￥" + objectLists.get(position).getPrice());
            //Checkbox
            mHolder.itemPreSellComCheckbox.setChecked(checkedComIds.contains(objectLists.get(position).getComId()));
            mHolder.itemPreSellComCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled when onClick runs, so isChecked() gives the
                    // new state. For example, tapping an unchecked box adds the comId and reports
                    // true.
                    if (mHolder.itemPreSellComCheckbox.isChecked()) {
                        checkedComIds.add(objectLists.get(position).getComId());
                        onItemClickListener.OnItemClick(objectLists.get(position).getComId(), true);
                    } else {
                        checkedComIds.remove(objectLists.get(position).getComId());
                        onItemClickListener.OnItemClick(objectLists.get(position).getComId(), false);
                    }
                }
            });

            //商品详情
            mHolder.itemPerSellComLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the comId is passed for a row tap, and the checkbox and checkedComIds
                    // are left unchanged.
                    onItemClickListener.OnItemLayoutClick(objectLists.get(position).getComId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pre_sell_com_checkbox)
        CheckBox itemPreSellComCheckbox;
        @BindView(R.id.item_pre_sell_com_img)
        ImageView itemPreSellComImg;
        @BindView(R.id.item_pre_sell_com_name)
        TextView itemPreSellComName;
        @BindView(R.id.item_pre_sell_com_stock)
        TextView itemPreSellComStock;
        @BindView(R.id.item_pre_sell_com_discounts)
        TextView itemPreSellComDiscounts;
        @BindView(R.id.item_pre_sell_com_price)
        TextView itemPreSellComPrice;
        @BindView(R.id.item_per_sell_com_layout)
        LinearLayout itemPerSellComLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPreSellOnItemClickListener(PreSellOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private PreSellOnItemClickListener onItemClickListener;

    /**
     * Callbacks for a row: OnItemClick receives the comId and the box's new checked state, and
     * OnItemLayoutClick receives the comId of the tapped row.
     */
    public interface PreSellOnItemClickListener {
        //点击CheckBox
        void OnItemClick(String comId, boolean isChecked);

        //点击商品布局
        void OnItemLayoutClick(String comId);
    }
}
