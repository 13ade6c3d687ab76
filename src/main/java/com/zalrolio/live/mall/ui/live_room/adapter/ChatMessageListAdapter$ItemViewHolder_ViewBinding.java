/*
 * Binds a chat message row's holder to its avatar image, nickname text and message text, looking
 * each one up by id under the source view. unbind releases them and may be called only once per
 * binding.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * Butter Knife生成的用于ChatMessageListAdapter的数据绑定
 **/
public class ChatMessageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind reads and clears it, so it is null once the views have
     * been released.
     */
    private ChatMessageListAdapter.ItemViewHolder target;           // ItemViewHolder

    /**
     * ChatMessageListAdapter构造方法参数
     **/
    @UiThread
    public ChatMessageListAdapter$ItemViewHolder_ViewBinding(ChatMessageListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // ---根据布局查找绑定相应的控件---
        target.itemChatMessageListImage = Utils.findRequiredViewAsType(source, R.id.item_chat_message_list_image, "field 'itemChatMessageListImage'", ImageView.class);
        // Each lookup throws if the id is missing from the row layout or the view found has
        // another class.
        target.itemChatMessageListName = Utils.findRequiredViewAsType(source, R.id.item_chat_message_list_name, "field 'itemChatMessageListName'", TextView.class);
        target.itemChatMessageListMessage = Utils.findRequiredViewAsType(source, R.id.item_chat_message_list_message, "field 'itemChatMessageListMessage'", TextView.class);
    }

    /**
     * ChatMessageListAdapter的数据解绑
     **/
    @Override
    @CallSuper
    public void unbind() {
        ChatMessageListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeat call fails at the check above instead of clearing the
        // fields twice.
        this.target = null;

        // ---解绑控件---
        target.itemChatMessageListImage = null;
        target.itemChatMessageListName = null;
        target.itemChatMessageListMessage = null;
    }
}
