/*
 * Lists followed users as rows. Each row shows a round avatar, the name, and "直播号:" followed by
 * the live id. Tapping the row's button only reports its position to the listener set through
 * setOnItemClickListener, and the activity decides what happens next. Tapping anywhere else on the
 * row opens PersonalHomePage for that user.
 */
package com.zalrolio.live.mall.ui.menu.attention.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.live_room.listener.OnItemClickListener;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;

import java.util.List;

public class AttentionUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AttentionUserEntity.DataBean.ObjectListsBean> objectLists;
    /**
     * Nothing sets this by default. It must be set before any button tap, because the button calls
     * it directly.
     */
    private OnItemClickListener onItemClickListener;

    public AttentionUserAdapter(Context context, List<AttentionUserEntity.DataBean.ObjectListsBean> objectLists) {
        this.context = context;
        this.objectLists = objectLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            RequestOptions options = new RequestOptions();
            options.transform(new CenterCrop());
            options.placeholder(R.mipmap.blank_image);
            options.transform(new CircleCrop());
            Glide.with(context).load(objectLists.get(position).getImg()).apply(options).into(itemViewHolder.userImage);

            itemViewHolder.userName.setText(objectLists.get(position).getName());
            // The prefix is joined with the live id. For example, live id 123 produces "直播号:123".
            itemViewHolder.userLiveNum.setText("直播号:" + objectLists.get(position).getLiveId());
            itemViewHolder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the position captured when the row was bound. The listener uses
                    // it to index its own copy of the same list.
                    onItemClickListener.OnItemClick(position);
                }
            });
            itemViewHolder.itemAttentionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalHomePage.class);
                    // The profile opened is the listed user's, because the anchorId is sent under
                    // the "userId" key.
                    intent.putExtra("userId", objectLists.get(position).getAnchorId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is the row count.
        return objectLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_live_num)
        TextView userLiveNum;
        @BindView(R.id.attention_btn)
        TextView attentionBtn;
        @BindView(R.id.item_attention_layout)
        LinearLayout itemAttentionLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
