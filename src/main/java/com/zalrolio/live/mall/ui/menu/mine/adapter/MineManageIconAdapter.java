/*
 * Shows a row of tiles built from two parallel arrays: images holds drawable resource ids and txts
 * holds labels at the same index. The tile count comes from images alone. A tap on a tile passes
 * its position to the listener given to setOnItemClickListener, which must be set before the first
 * tap.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;

public class MineManageIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Index i of images and index i of txts describe the same tile, so txts needs at least
     * images.length entries.
     */
    private int[] images;
    private String[] txts;

    public MineManageIconAdapter(Context context, int[] images, String[] txts) {
        this.context = context;
        this.images = images;
        this.txts = txts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_manage_icon, parent, false);
        return new MineManageIconAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            // Glide treats an int argument as a resource id. The placeholder shows until that
            // resource loads.
            Glide.with(context).load(images[position]).apply(options).into(itemHolder.itemManageImg);
            itemHolder.itemManageTxt.setText(txts[position]);

            // The field is read when the tap happens, not at bind time, so setting the listener
            // after binding still works. It must not be null by then.
            itemHolder.itemManageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 images and 4 labels give 4 tiles. With only 3 labels, binding the fourth
        // tile indexes past the end of txts and throws.
        return images.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_manage_img)
        ImageView itemManageImg;
        @BindView(R.id.item_manage_txt)
        TextView itemManageTxt;
        @BindView(R.id.item_manage_layout)
        LinearLayout itemManageLayout;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
