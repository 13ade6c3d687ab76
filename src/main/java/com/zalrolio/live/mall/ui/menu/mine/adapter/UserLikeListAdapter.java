/*
 * Lists entries, one row each, showing a cover image and a circular avatar loaded with Glide, a
 * nickname, a title, and a live-state icon and text chosen from the element's state. The whole row
 * is clickable and reports its position to the OnItemClickListener set through
 * setOnItemClickListener. There is a single view type, and onBindViewHolder reads every value from
 * the list element at the bound position.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserLikeEntity;
import com.zalrolio.live.mall.widget.RoundRectImageView;

import java.util.List;

public class UserLikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserLikeEntity.DataBean.ObjectListsBean> objectLists;

    public UserLikeListAdapter(Context context, List<UserLikeEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_like_live, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // One RequestOptions object serves both loads. Both loads use the blank_image
            // placeholder while they load.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(objectLists.get(position).getCoverImg()).apply(options).into(itemViewHolder.itemUserLikeCoverImg);

            // CircleCrop is added only after the cover request has already been started with into,
            // so only the avatar is cropped round. Moving this line above the cover load would
            // crop the cover too.
            options.transform(new CircleCrop());
            Glide.with(context).load(objectLists.get(position).getFaceUrl()).apply(options).into(itemViewHolder.itemUserLikeImg);
            itemViewHolder.itemUserLikeName.setText(objectLists.get(position).getNickName());
            itemViewHolder.itemUserLikeLiveTitle.setText(objectLists.get(position).getTitle());

            // Only states 0 and 1 set the icon and text. For example, a state of 2 changes neither
            // view, so a recycled holder keeps what it showed for its earlier position.
            if (objectLists.get(position).getState() == 0) {
                Glide.with(context).load(R.mipmap.no_broadcasting).into(itemViewHolder.itemUserLikeBroadcasting);
                itemViewHolder.itemUserLikeLiveState.setText("暂无直播");
            }
            if (objectLists.get(position).getState() == 1) {
                Glide.with(context).load(R.mipmap.broadcasting).into(itemViewHolder.itemUserLikeBroadcasting);
                itemViewHolder.itemUserLikeLiveState.setText("直播中");
            }

            // The tap passes the position captured at this bind, and the listener field is read at
            // tap time, so the listener must be set before a row is tapped.
            itemViewHolder.itemUserLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; unlike SpecificationsListAdapter, there is no extra
        // row.
        return objectLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_like_layout)
        RelativeLayout itemUserLikeLayout;
        @BindView(R.id.item_user_like_coverImg)
        RoundRectImageView itemUserLikeCoverImg;
        @BindView(R.id.item_user_like_img)
        ImageView itemUserLikeImg;
        @BindView(R.id.item_user_like_name)
        TextView itemUserLikeName;
        @BindView(R.id.item_user_like_broadcasting)
        ImageView itemUserLikeBroadcasting;
        @BindView(R.id.item_user_like_live_state)
        TextView itemUserLikeLiveState;
        @BindView(R.id.item_user_like_live_title)
        TextView itemUserLikeLiveTitle;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared listener type from the live-room package; its OnItemClick gets the tapped row's
     * position.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
