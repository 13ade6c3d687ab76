/*
 * Supplies a RecyclerView with a fixed four rows, each inflated from item_live_view and filled
 * from bundled images rather than from data. onCreateViewHolder inflates the row, and the holder
 * binds its views through ButterKnife. onBindViewHolder then loads a live-status icon and a
 * rounded cover with Glide, the same for every position.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;

public class RecommendTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;

    public RecommendTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder mHolder = (ItemViewHolder) holder;

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(R.mipmap.broadcasting).apply(options).into(mHolder.itemLiveViewBroadcast);

            // This is the same options object as above, so the cover load keeps the blank_image
            // placeholder and adds corners rounded by 20 pixels.
            options.transform(new RoundedCorners(20));
            Glide.with(context).load(R.mipmap.test_img).apply(options).into(mHolder.itemLiveViewImage);

        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so nothing outside this class changes the row count, and all
        // four rows show identical images.
        return 4;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_live_view_img)
        ImageView itemLiveViewImg;
        @BindView(R.id.item_live_view_image)
        ImageView itemLiveViewImage;
        @BindView(R.id.item_live_view_broadcast)
        ImageView itemLiveViewBroadcast;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
