/*
 * Shows followed live streams as cards. Each card is built from one ObjectListsBean: a status icon
 * and label chosen by state, a round avatar, a cover image, the nickname, the watch count, the
 * title, and a horizontal strip of images taken from getComs. Tapping a card opens
 * LivePlayActivity with the row's position, a type and the stream's liveNum. changeDataList
 * appends further items to the same list and redraws every row.
 */
package com.zalrolio.live.mall.ui.menu.attention.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.home.adapter.ImageAdapter;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class AttentionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied. changeDataList adds to this same list object, so the caller's
     * list grows with it.
     */
    private List<AttentionEntity.DataBean.ObjectListsBean> objectListsBeans;

    public AttentionListAdapter(Context context, List<AttentionEntity.DataBean.ObjectListsBean> objectListsBeans) {
        this.context = context;
        this.objectListsBeans = objectListsBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recom_live_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // A single options object is shared by every Glide load in this row. The order of the
            // transform calls below decides which settings each load is built with.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            // State 0 shows the resting icon and "休息中", and state 1 shows the live icon and "直播中".
            // Any other state leaves the icon and label exactly as they were.
            if (objectListsBeans.get(position).getState() == 0) {
                Glide.with(context)
                        .load(R.mipmap.no_broadcasting)
                        .apply(options)
                        .into(itemViewHolder.itemLiveViewBroadcast);
                itemViewHolder.itemLiveViewState.setText("休息中");
            }
            if (objectListsBeans.get(position).getState() == 1) {
                Glide.with(context)
                        .load(R.mipmap.broadcasting)
                        .apply(options)
                        .into(itemViewHolder.itemLiveViewBroadcast);
                itemViewHolder.itemLiveViewState.setText("直播中");
            }
            options.transform(new CircleCrop());
            Glide.with(context)
                    .load(objectListsBeans.get(position).getImg())
                    .apply(options)
                    .into(itemViewHolder.itemLiveUserImg);
            // The value 5 is passed to GlideRoundTransform as is, and the result is used for the
            // cover image.
            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context)
                    .load(objectListsBeans.get(position).getCoverImg())
                    .apply(options)
                    .into(itemViewHolder.itemLiveBgImg);
            itemViewHolder.itemLiveUserName.setText(objectListsBeans.get(position).getNickName());
            // The numeric watch count is turned into a string, so that setText gets text rather
            // than an int.
            itemViewHolder.itemLiveHotNum.setText(String.valueOf(objectListsBeans.get(position).getWatchNum()));
            itemViewHolder.itemLiveTitle.setText(objectListsBeans.get(position).getTitle());


            // The nested list's layout manager is rebuilt on every bind and scrolls horizontally.
            itemViewHolder.mRecycler.setHasFixedSize(true);
            itemViewHolder.mRecycler.setItemAnimator(null);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemViewHolder.mRecycler.setLayoutManager(manager);

            // An adapter is attached only when the list is non-null and has at least one entry.
            // Otherwise the adapter is cleared, so a recycled row does not keep the previous row's
            // images.
            if (objectListsBeans.get(position).getComs() != null
                    && objectListsBeans.get(position).getComs().size() > 0) {
                ImageAdapter adapter = new ImageAdapter(context, objectListsBeans.get(position).getComs());
                itemViewHolder.mRecycler.setAdapter(adapter);
            } else {
                itemViewHolder.mRecycler.setAdapter(null);
            }
            // The click listener is replaced on every bind and captures the position at bind time.
            // ClickUtils.isFastDoubleClick filters out a quick second tap.
            itemViewHolder.itemLiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(context, LivePlayActivity.class);
                        Bundle bundle = new Bundle();
                        // The position is sent one-based, so the first row (index 0) sends 1. Type
                        // 2 is passed as is.
                        bundle.putInt("position", position + 1);
                        bundle.putInt("type", 2);
                        bundle.putString("liveNum", objectListsBeans.get(position).getLiveNum());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is the row count.
        return objectListsBeans.size();
    }

    /**
     * Appends rather than replaces: for example, 10 current rows plus 10 new ones give 20 rows.
     * notifyDataSetChanged then rebinds all of them.
     */
    public void changeDataList(List<AttentionEntity.DataBean.ObjectListsBean> dataBeans) {
        objectListsBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * The constructor binds every annotated field to views inside the given row view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_live_view_state)
        TextView itemLiveViewState;
        @BindView(R.id.item_live_layout)
        FrameLayout itemLiveLayout;
        @BindView(R.id.item_live_bg_img)
        ImageView itemLiveBgImg;
        @BindView(R.id.item_live_userImg)
        ImageView itemLiveUserImg;
        @BindView(R.id.item_live_userName)
        TextView itemLiveUserName;
        @BindView(R.id.item_live_view_broadcast)
        ImageView itemLiveViewBroadcast;
        @BindView(R.id.item_live_hot_num)
        TextView itemLiveHotNum;
        @BindView(R.id.item_live_title)
        TextView itemLiveTitle;
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
