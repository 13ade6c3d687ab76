/*
 * Shows the live rooms held in a SearchEntity, one row per element of its data's objectLists. Each
 * bind reads that element to set a status icon and text, a circle-cropped avatar, a cover, the
 * nickname, watch count and title. It also fills a horizontal nested RecyclerView with an
 * ImageAdapter over the element's coms. Clicks on the row's layout report the bound position to
 * the listener given through setOnItemClickListener. The entity is fixed at construction and no
 * method replaces it, so the row count follows whatever its objectLists holds.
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
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SearchEntity searchEntity;
    private OnItemClickListener onItemClickListener;

    public SearchAdapter(Context context, SearchEntity searchEntity) {
        this.context = context;
        this.searchEntity = searchEntity;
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
            ItemViewHolder mHolder = (ItemViewHolder) holder;

            // A fresh options object is made per bind; it is reused below for the avatar and the
            // cover, each time with one more setting added.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);

            // State 0 picks the no_broadcasting icon with 休息中, and state 1 picks the broadcasting
            // icon with 直播中. Any other state sets neither, so a recycled row keeps the icon and
            // text of the room it showed before.
            if (searchEntity.getData().getObjectLists().get(position).getState() == 0){
                Glide.with(context).load(R.mipmap.no_broadcasting).apply(options).into(mHolder.itemLiveViewBroadcast);
                mHolder.itemLiveViewState.setText("休息中");
            }

            if (searchEntity.getData().getObjectLists().get(position).getState() == 1){
                Glide.with(context).load(R.mipmap.broadcasting).apply(options).into(mHolder.itemLiveViewBroadcast);
                mHolder.itemLiveViewState.setText("直播中");
            }

            // These options still carry the blank_image placeholder, now with a circle crop for
            // the avatar.
            options.transform(new CircleCrop());
            Glide.with(context).load(searchEntity.getData().getObjectLists().get(position).getImg()).apply(options).into(mHolder.itemLiveUserImg);

            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(searchEntity.getData().getObjectLists().get(position).getCoverImg()).apply(options).into(mHolder.itemLiveBgImg);

            mHolder.itemLiveUserName.setText(searchEntity.getData().getObjectLists().get(position).getNickName());
            // String.valueOf turns the count into text; an int passed straight to TextView.setText
            // would be taken as a string resource id.
            mHolder.itemLiveHotNum.setText(String.valueOf(searchEntity.getData().getObjectLists().get(position).getWatchNum()));
            mHolder.itemLiveTitle.setText(searchEntity.getData().getObjectLists().get(position).getTitle());

            // The nested list gets a new horizontal LinearLayoutManager on every bind, including
            // rebinds of a recycled row; with the animator removed, swapping its adapter runs no
            // item animations.
            mHolder.mRecycler.setHasFixedSize(true);
            mHolder.mRecycler.setItemAnimator(null);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolder.mRecycler.setLayoutManager(manager);
            // Without the null adapter in the else branch, a recycled row whose room has no coms
            // would still show the previous room's images.
            if (searchEntity.getData().getObjectLists().get(position).getComs() != null && searchEntity.getData().getObjectLists().get(position).getComs().size() > 0){
                ImageAdapter imageAdapter = new ImageAdapter(context, searchEntity.getData().getObjectLists().get(position).getComs());
                mHolder.mRecycler.setAdapter(imageAdapter);
            } else {
                mHolder.mRecycler.setAdapter(null);
            }

            mHolder.itemLiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the row is bound. A click before
                    // setOnItemClickListener throws NullPointerException because the field is
                    // still null.
                    onItemClickListener.OnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count reads through getData() on every call, so a null data or objectLists fails
        // here before any row is created.
        return searchEntity.getData().getObjectLists().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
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
}
