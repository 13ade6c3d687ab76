/*
 * Shows a row of anchors from a list of UsersBean entries. Each item gets a round avatar loaded
 * with Glide and a name cut to four characters. Tapping the avatar opens PersonalHomePage with
 * that user's id in the extras under "userId", but only when ClickUtils.isFastDoubleClick returns
 * false. changeDataList appends a further batch to the same list and redraws every item.
 */
package com.zalrolio.live.mall.ui.menu.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.utils.ClickUtils;

import java.util.List;

public class RecommendNewAnchorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AttentionEntity.DataBean.UsersBean> attentionEntity;

    public RecommendNewAnchorAdapter(Context context, List<AttentionEntity.DataBean.UsersBean> attentionEntity) {
        this.context = context;
        this.attentionEntity = attentionEntity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_new_anchor, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The options are built fresh on each bind, and the avatar load below uses them with
            // the placeholder and the crop transforms.
            RequestOptions options = new RequestOptions();
            options.transform(new CenterCrop());//强制为中心剪裁
            options.placeholder(R.mipmap.blank_image);
            //圆形头像
            options.transform(new CircleCrop());
            Glide.with(context).load(attentionEntity.get(position).getUrl()).apply(options).into(itemViewHolder.itemRecommendNewAnchorImg);

            // Names longer than four characters are cut, so "abcdefg" shows as "abcd..."; a name
            // of four characters or fewer shows whole. The length counts Java chars.
            if (attentionEntity.get(position).getName().length() > 4) {
                itemViewHolder.itemRecommendNewAnchorTxt.setText(attentionEntity.get(position).getName().substring(0, 4) + "...");
            }
            if (attentionEntity.get(position).getName().length() <= 4) {
                itemViewHolder.itemRecommendNewAnchorTxt.setText(attentionEntity.get(position).getName());
            }

            itemViewHolder.itemRecommendNewAnchorImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击间隔时间
                    if (!ClickUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(context, PersonalHomePage.class);
                        Bundle bundle = new Bundle();
                        // Reads the entry at the position captured when the row was bound and
                        // sends its user id as a string in a Bundle.
                        bundle.putString("userId", attentionEntity.get(position).getUserId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return attentionEntity.size();
    }

    /**
     * Appends to the list held since construction, so 5 anchors followed by 3 more gives 8, and
     * all rows redraw.
     */
    public void changeDataList(List<AttentionEntity.DataBean.UsersBean> list) {
        attentionEntity.addAll(list);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recommend_new_anchor_img)
        ImageView itemRecommendNewAnchorImg;
        @BindView(R.id.item_recommend_new_anchor_txt)
        TextView itemRecommendNewAnchorTxt;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills both fields here, before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
