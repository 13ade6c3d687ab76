/*
 * Fills a RecyclerView with a fixed list of five share targets, each row showing an icon loaded
 * through Glide and a text label. Rows are inflated from item_share_im_txt and wired through
 * ItemViewHolder. A tap on a row's layout reports the row position to the listener given to
 * setOnItemClickListener, which must be set before any row is clicked.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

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

public class ShareDialogIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The icon resources and the names below are parallel arrays: entry i of one belongs with
     * entry i of the other. The item count comes from this array, so names must be at least as
     * long.
     */
    private int[] imageViews = {R.mipmap.icon_wechat, R.mipmap.icon_qq, R.mipmap.icon_moments, R.mipmap.icon_qq_space, R.mipmap.icon_microblog};
    private String[] names = {"微信", "QQ", "朋友圈", "QQ空间", "微博"};
    private OnItemClickListener onItemClickListener;

    public ShareDialogIconAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_im_txt, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            RequestOptions options = new RequestOptions();
            // The blank image shows while Glide loads the icon.
            options.placeholder(R.mipmap.blank_image);
            Glide.with(context).load(imageViews[position]).apply(options).into(itemViewHolder.itemMenuImg);

            itemViewHolder.itemMenuTxt.setText(names[position]);

            itemViewHolder.itemMenuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position given at bind time, so tapping the third row reports 2.
                    onItemClickListener.OnItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return imageViews.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_menu_layout)
        LinearLayout itemMenuLayout;
        @BindView(R.id.item_menu_img)
        ImageView itemMenuImg;
        @BindView(R.id.item_menu_txt)
        TextView itemMenuTxt;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
