/*
 * Shows a list of image sources, one image per row, all sharing a single row type and layout.
 * Glide loads each string from the list into the row's image view and shows a blank placeholder
 * until the image arrives. The list passed to the constructor is held as is and sets the row
 * count.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;

import java.util.List;

public class ComImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> imgs;

    public ComImageAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_com_details_image, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The options, with the blank placeholder, are rebuilt on each bind. This means a
            // recycled row shows the placeholder rather than the previous image while the new one
            // loads.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(imgs.get(position)).apply(options).into(itemHolder.itemComDetailsImg);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return imgs.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_com_details_img)
        ImageView itemComDetailsImg;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
