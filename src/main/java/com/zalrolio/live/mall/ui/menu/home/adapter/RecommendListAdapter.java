/*
 * Feeds the recommended live list, turning each LiveListEntity into a card. Each card has a
 * broadcast-state badge, a viewer count, a round avatar, a rounded cover, a name, a title and a
 * horizontal strip of images served by a nested ImageAdapter. The list is held by reference, and
 * changeDataList appends to it, so callers grow the list batch by batch and the whole list
 * redraws. A tap on the card body is passed to the OnItemClickListener with the row's position.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.content.Context;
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
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.home.bean.LiveListEntity;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LiveListEntity> liveListEntities;
    /**
     * Set through setOnItemClickListener and read only when a card is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public RecommendListAdapter(Context context, List<LiveListEntity> liveListEntities) {
        this.context = context;
        this.liveListEntities = liveListEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recom_live_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // One options object is reused for every load below. The placeholder applies to all of
            // them, and each transform call changes what the loads after it receive.
            RequestOptions options = new RequestOptions();

            options.placeholder(R.mipmap.blank_image);
            //0未直播
            if (liveListEntities.get(position).getState() == 0) {
                Glide.with(context).load(R.mipmap.no_broadcasting).apply(options).into(itemViewHolder.itemLiveViewBroadcast);
                itemViewHolder.itemLiveViewState.setText("休息中");
                itemViewHolder.itemLiveHotNum.setText("0");
            }
            //1直播中
            if (liveListEntities.get(position).getState() == 1) {
                Glide.with(context).load(R.mipmap.broadcasting).apply(options).into(itemViewHolder.itemLiveViewBroadcast);
                itemViewHolder.itemLiveViewState.setText("直播中");
                // The watch count is shown only while the entry is live.
                itemViewHolder.itemLiveHotNum.setText(String.valueOf(liveListEntities.get(position).getWatchNum()));
            }

            //圆形头像
            options.transform(new CircleCrop());
            Glide.with(context).load(liveListEntities.get(position).getImg()).apply(options).into(itemViewHolder.itemLiveUserImg);

            //设置圆角,5为圆角弧度值
            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(liveListEntities.get(position).getCoverImg()).apply(options).into(itemViewHolder.itemLiveBgImg);

            itemViewHolder.itemLiveUserName.setText(liveListEntities.get(position).getNickName());
            itemViewHolder.itemLiveTitle.setText(liveListEntities.get(position).getTitle());

            itemViewHolder.mRecycler.setHasFixedSize(true);//固定宽高
            itemViewHolder.mRecycler.setItemAnimator(null);//去除动画
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemViewHolder.mRecycler.setLayoutManager(manager);

            // The previous strip adapter is cleared first, so a recycled row whose new entry has
            // no images shows an empty strip instead of the old entry's images.
            itemViewHolder.mRecycler.setAdapter(null);
            //判断图片不为null再加载
            if (liveListEntities.get(position).getComs() != null) {
                if (liveListEntities.get(position).getComs().size() > 0) {
                    itemViewHolder.mRecycler.setAdapter(new ImageAdapter(context, liveListEntities.get(position).getComs()));
                }
            }

            // The listener is reattached on every bind and reports the position this row was bound
            // at.
            itemViewHolder.itemLiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener set through setOnItemClickListener, which must be
                    // non-null by the time a card is tapped.
                    onItemClickListener.OnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return liveListEntities.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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

    /**
     * Appends instead of replacing: a first batch of 10 followed by a batch of 10 gives 20 cards.
     * The constructor's list grows too, since it is the same object, and notifyDataSetChanged then
     * rebinds every row.
     */
    public void changeDataList(List<LiveListEntity> list) {
        liveListEntities.addAll(list);
        notifyDataSetChanged();
    }
}
