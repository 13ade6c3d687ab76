/*
 * Lists images in a RecyclerView, one row per string in coms. Each row inflates item_image_view,
 * and its ItemViewHolder has the image field filled by ButterKnife. onBindViewHolder loads the
 * string at that position with Glide, using a placeholder and a rounded-corner transform of radius
 * 5. RecommendListAdapter uses this adapter for the horizontal strip inside each live card.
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
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.utils.GlideRoundTransform;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> coms;

    public ImageAdapter(Context context, List<String> coms) {
        this.context = context;
        this.coms = coms;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ItemViewHolder, so this check always passes.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The options are built fresh on each bind, so one row's settings are not carried into
            // another.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.blank_image);
            //设置圆角,5为圆角弧度值
            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(coms.get(position)).apply(options).into(itemViewHolder.itemImage);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is held by reference.
        return coms.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills itemImage through the matching ViewBinding class before the holder is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
