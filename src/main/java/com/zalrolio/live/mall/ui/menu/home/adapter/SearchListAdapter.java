/*
 * Shows a growing list of LiveListEntity rooms, one row each, with the same item layout and
 * per-row filling as SearchAdapter. Each row gets a status icon and text, a circle-cropped avatar,
 * a cover, the nickname, watch count and title, and a horizontal nested list of coms images. The
 * list passed to the constructor is kept by reference, and changeDataList appends further pages to
 * it before refreshing the whole view. Clicks on a row's layout report its position through the
 * listener set with setOnItemClickListener.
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

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LiveListEntity> liveListEntities;
    private OnItemClickListener onItemClickListener;

    public SearchListAdapter(Context context, List<LiveListEntity> liveListEntities) {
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
            ItemViewHolder mHolder = (ItemViewHolder) holder;

            // One options object serves this bind. The placeholder goes on first, then a circle
            // crop for the avatar and GlideRoundTransform(context, 5) for the cover, added in that
            // order to the same object.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);

            // Only states 0 and 1 are handled. For any other value a recycled row keeps the
            // previous room's icon and text; for example, a row that showed state 1 still reads
            // 直播中.
            if (liveListEntities.get(position).getState() == 0){
                Glide.with(context).load(R.mipmap.no_broadcasting).apply(options).into(mHolder.itemLiveViewBroadcast);
                mHolder.itemLiveViewState.setText("休息中");
            }

            if (liveListEntities.get(position).getState() == 1){
                Glide.with(context).load(R.mipmap.broadcasting).apply(options).into(mHolder.itemLiveViewBroadcast);
                mHolder.itemLiveViewState.setText("直播中");
            }

            options.transform(new CircleCrop());
            Glide.with(context).load(liveListEntities.get(position).getImg()).apply(options).into(mHolder.itemLiveUserImg);

            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(liveListEntities.get(position).getCoverImg()).apply(options).into(mHolder.itemLiveBgImg);

            mHolder.itemLiveUserName.setText(liveListEntities.get(position).getNickName());
            // String.valueOf keeps the count from reaching setText as an int, which TextView would
            // treat as a string resource id.
            mHolder.itemLiveHotNum.setText(String.valueOf(liveListEntities.get(position).getWatchNum()));
            mHolder.itemLiveTitle.setText(liveListEntities.get(position).getTitle());

            // The layout manager is rebuilt on every bind, so a recycled row's nested list always
            // scrolls horizontally and starts with fresh scroll state.
            mHolder.mRecycler.setHasFixedSize(true);
            mHolder.mRecycler.setItemAnimator(null);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolder.mRecycler.setLayoutManager(manager);
            // An adapter is set only when coms is non-null and non-empty; otherwise it is cleared.
            if (liveListEntities.get(position).getComs() != null && liveListEntities.get(position).getComs().size() > 0){
                ImageAdapter imageAdapter = new ImageAdapter(context, liveListEntities.get(position).getComs());
                mHolder.mRecycler.setAdapter(imageAdapter);
            } else {
                // Clearing matters on recycled rows: a holder that last showed a room with coms
                // would otherwise keep those images.
                mHolder.mRecycler.setAdapter(null);
            }

            mHolder.itemLiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position as bound; positions stay valid after changeDataList
                    // because it adds only at the end. The listener must be set before any click,
                    // or this throws NullPointerException.
                    onItemClickListener.OnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return liveListEntities.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends rather than replaces: with 10 rooms and 5 new ones the list holds 15, and
     * notifyDataSetChanged rebinds all rows. Because the constructor's list is kept by reference,
     * the caller's list grows too.
     */
    public void changeDataList(List<LiveListEntity> entities){
        liveListEntities.addAll(entities);
        notifyDataSetChanged();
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
