/*
 * Feeds a list of images that always ends with an "add image" tile. Image rows load their string
 * source with Glide, showing a blank placeholder until it arrives. The tile row calls
 * AddImagesClickListener.addImage when tapped. The image list starts null, so at first the tile is
 * the only row. changeImages creates the list, puts each new batch in front of the earlier images
 * and refreshes every row. getItemViewType, getImageCount and onBindViewHolder all rely on the
 * tile sitting at index images.size().
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;

import java.util.ArrayList;
import java.util.List;

public class ComAddImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Null until the first changeImages call, which means no images yet.
     */
    private List<String> images = null;
    public AddImagesClickListener addImagesClickListener;

    public ComAddImagesAdapter(Context context) {
        this.context = context;
    }

    // 10001: trailing "add image" footer, 10002: image item
    @Override
    public int getItemViewType(int position) {
        if (images == null) {
            return 10001;
        } else {
            // The tile's position equals the image count, one past the last image. For example,
            // with 2 images, positions 0 and 1 are images and position 2 is the tile.
            if (position == images.size()) {
                return 10001;
            }

            return 10002;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class, and onBindViewHolder tells them
        // apart with instanceof.
        if (10002 == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_com_add_images, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        } else {
            if (10001 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_com_add_images_end, parent, false);
                AddViewHolder addViewHolder = new AddViewHolder(view);
                return addViewHolder;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            // Indexing images by position is valid here, since image rows occur only at positions
            // below images.size().
            Glide.with(context).load(images.get(position)).apply(options).into(itemHolder.itemAddImage);
        }
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // A new click listener is attached on every bind. addImagesClickListener must be set
            // before the tile is tapped, since onClick calls it without a check.
            addViewHolder.layoutAddImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addImagesClickListener.addImage();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return getImageCount();
    }

    private int getImageCount() {
        // The count is the number of images plus one for the tile: 1 while no list exists, and 3
        // for two images.
        if (images == null) {
            return 1;
        } else if (images != null) {
            return images.size() + 1;
        }

        return -1;
    }

    public void setAddImagesClickListener(AddImagesClickListener addImagesClickListener) {
        this.addImagesClickListener = addImagesClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_add_image)
        ImageView itemAddImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_add_images)
        LinearLayout layoutAddImages;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddImagesClickListener {
        void addImage();
    }

    //添加加载返回的图片
    public void changeImages(List<String> getImages) {
        if (images == null) {
            images = new ArrayList<>();
        }
        // addAll at index 0 prepends the batch in its own order. For example, [a, b] followed by
        // changeImages([c, d]) gives [c, d, a, b], and the tile moves to position 4.
        images.addAll(0, getImages);
        // A full refresh is used because every earlier image shifts position when a batch is
        // prepended.
        this.notifyDataSetChanged();
    }

}
