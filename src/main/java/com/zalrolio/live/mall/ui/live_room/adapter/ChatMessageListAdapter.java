/*
 * Feeds a chat list whose first row is a fixed hint layout and whose remaining rows are chat
 * messages. getItemViewType maps position 0 to code 100001 and every other position to 100002, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only message rows,
 * reading the message at position minus one. Each message's type string picks one of three looks:
 * avatar with nickname, avatar with a coloured middle part, or text-only coloured content. The
 * list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;

import java.util.List;

/**
 * 聊天消息列表
 **/
public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;                            // 上下文对象

    /**
     * Messages in display order; list index i is shown at adapter position i + 1 because of the
     * hint row.
     */
    private List<RecMsgBean> recMsgBeans;        // 聊天消息列表

    /**
     * 聊天消息列表适配器
     **/
    public ChatMessageListAdapter(Context context, List<RecMsgBean> recMsgBeans) {
        this.context = context;
        this.recMsgBeans = recMsgBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the two codes returned by getItemViewType reach this switch, so each call takes one
        // of the two cases below.
        switch (viewType) {

            case 100002: {

                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_chat_message_list, parent, false);

                return new ItemViewHolder(view);

            }
            case 100001: {

                View view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_chat_message_list_top, parent, false);

                return new HintMessageLayout(view);

            }
        }

        // Reached only for a view type code other than the two handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ///判断当前的holder是否是ItemViewHolder类型
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // ---若消息类别为#0---
            if (recMsgBeans.get(position - 1).getType().equals("#0")) {

                // Visibility is set on every branch because holders are recycled; a row reused
                // from a #2 message would otherwise keep its avatar and name hidden.
                itemViewHolder.itemChatMessageListImage.setVisibility(View.VISIBLE);                    // 显示聊天消息图像
                itemViewHolder.itemChatMessageListName.setVisibility(View.VISIBLE);                     // 显示聊天消息昵称

                RequestOptions requestOptions = new RequestOptions();
                RequestOptions.bitmapTransform(new CenterCrop());                                  // 图像缩放为中心裁剪
                requestOptions.placeholder(R.mipmap.blank_image);                                  // 设置加载中占位图
                // The circle crop is the shape the avatar load applies, and the placeholder stays
                // visible until the load finishes.
                requestOptions.transform(new CircleCrop());                                         // 圆形裁剪

                // 设置聊天消息图像
                Glide.with(context)
                        .load(recMsgBeans.get(position - 1).getUserImage())
                        .apply(requestOptions)
                        .into(itemViewHolder.itemChatMessageListImage);

                // 设置聊天消息姓名
                itemViewHolder.itemChatMessageListName.setText(recMsgBeans.get(position - 1).getUserName());
                // 设置聊天消息内容
                itemViewHolder.itemChatMessageListMessage.setText(recMsgBeans.get(position - 1).getMessage());

                // ---若消息类别为#1---
            } else if (recMsgBeans.get(position - 1).getType().equals("#1")) {

                itemViewHolder.itemChatMessageListImage.setVisibility(View.VISIBLE);                    // 显示聊天消息图像
                // The avatar is shown but the nickname is hidden; the name text left over from a
                // recycled row stays set but cannot be seen.
                itemViewHolder.itemChatMessageListName.setVisibility(View.GONE);                        // 隐藏聊天消息昵称

                RequestOptions requestOptions = new RequestOptions();
                RequestOptions.bitmapTransform(new CenterCrop());                                  // 图像缩放为中心裁剪
                requestOptions.placeholder(R.mipmap.blank_image);                                  // 设置加载中占位图
                requestOptions.transform(new CircleCrop());                                         // 圆形裁剪

                // 设置聊天消息图像
                Glide.with(context)
                        .load(recMsgBeans.get(position - 1).getUserImage())
                        .apply(requestOptions)
                        .into(itemViewHolder.itemChatMessageListImage);

                // The span runs from index 2 up to five characters before the end. For a
                // 20-character message, characters 2 through 14 are coloured, while the first two
                // and last five keep the default colour. The message needs at least 7 characters
                // so that the end is not before the start.
                SpannableStringBuilder style = new SpannableStringBuilder(recMsgBeans.get(position - 1).getMessage());
                // 将消息中第2个字符起至末尾5个字符前的内容变色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FD78B4"))
                        , 2, recMsgBeans.get(position - 1).getMessage().length() - 5
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置聊天消息内容
                itemViewHolder.itemChatMessageListMessage.setText(style);

                // ---若消息类别为#2---
            } else if (recMsgBeans.get(position - 1).getType().equals("#2")) {

                // Neither avatar nor name is shown and no image is loaded, so the row is just the
                // coloured text.
                itemViewHolder.itemChatMessageListImage.setVisibility(View.GONE);                       // 隐藏聊天消息图像
                itemViewHolder.itemChatMessageListName.setVisibility(View.GONE);                        // 隐藏聊天消息昵称

                // Colours from the first character up to five before the end, so characters 0 to 9
                // of a 15-character message. The message needs at least 5 characters.
                SpannableStringBuilder style = new SpannableStringBuilder(recMsgBeans.get(position - 1).getMessage());
                // 将消息开头至末尾5个字符前的内容变色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FD78B4"))
                        , 0, recMsgBeans.get(position - 1).getMessage().length() - 5
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置聊天消息内容
                itemViewHolder.itemChatMessageListMessage.setText(style);
            }

        }

    }

    /**
     * 获取Item总数量（含顶部提示）
     **/
    @Override
    public int getItemCount() {
        // One more than the message count to make room for the hint row, so an empty list still
        // shows the hint.
        return recMsgBeans.size() + 1;
    }

    /**
     * 获取Item布局样式
     **/
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the hint. These codes must match the cases in onCreateViewHolder.
        if (position == 0) {
            return 100001;                  // 该样式为聊天室顶部提示
        } else {
            return 100002;                  // 该样式为聊天消息
        }
    }

    /**
     * Holder for the hint row; it keeps no view fields because nothing in it is bound.
     */
    public class HintMessageLayout extends RecyclerView.ViewHolder {
        public HintMessageLayout(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_message_list_image)
        ImageView itemChatMessageListImage;                 // 聊天消息图像
        @BindView(R.id.item_chat_message_list_name)
        TextView itemChatMessageListName;                   // 聊天消息昵称
        @BindView(R.id.item_chat_message_list_message)
        TextView itemChatMessageListMessage;                // 聊天消息内容

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
