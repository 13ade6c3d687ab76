/*
 * Connects the push fragment's annotated fields and click handler to views in the inflated layout.
 * The constructor finds each required view, casts it to the field's type and stores it on the
 * target. It also gives the five menu and close views a debouncing click listener that forwards to
 * onViewClicked, and keeps those five views in fields. unbind reverses all of this once: it nulls
 * the target's fields and removes each stored listener.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.widget.ChangeTextViewSpace;

public class LivePushFragment_ViewBinding implements Unbinder {
    private LivePushFragment target;

    /**
     * These fields keep the five clickable views so that unbind can remove their listeners later.
     */
    private View view2131231158;
    private View view2131231157;
    private View view2131231156;
    private View view2131230778;
    private View view2131231129;

    @UiThread
    public LivePushFragment_ViewBinding(final LivePushFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // given type, so every field is non-null after construction.
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.mBottomMenu, "field 'mBottomMenu'", LinearLayout.class);
        target.anchorTitle = Utils.findRequiredViewAsType(source, R.id.anchor_title, "field 'anchorTitle'", ChangeTextViewSpace.class);
        target.chatMessageRecycler = Utils.findRequiredViewAsType(source, R.id.chat_message_recycler, "field 'chatMessageRecycler'", RecyclerView.class);
        target.anchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'anchorImg'", ImageView.class);
        target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
        target.anchorRoomNumber = Utils.findRequiredViewAsType(source, R.id.anchor_room_number, "field 'anchorRoomNumber'", TextView.class);
        target.buyHintText = Utils.findRequiredViewAsType(source, R.id.buyHintText, "field 'buyHintText'", TextView.class);
        target.watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field 'watchNum'", TextView.class);
        target.liveOrderNum = Utils.findRequiredViewAsType(source, R.id.live_order_num, "field 'liveOrderNum'", TextView.class);
        target.hotComImage = Utils.findRequiredViewAsType(source, R.id.hot_com_image, "field 'hotComImage'", ImageView.class);
        target.hotComPrice = Utils.findRequiredViewAsType(source, R.id.hot_com_price, "field 'hotComPrice'", TextView.class);
        target.hotComWindow = Utils.findRequiredViewAsType(source, R.id.hot_com_Window, "field 'hotComWindow'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.manage_more_set_img, "method 'onViewClicked'");

        view2131231158 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before doClick
        // runs, and onViewClicked adds its own double-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manage_commodity_img, "method 'onViewClicked'");

        view2131231157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manage_com_upload_img, "method 'onViewClicked'");

        view2131231156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_close_live, "method 'onViewClicked'");

        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_user_order, "method 'onViewClicked'");

        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local variable first, because the field is cleared just below
        // and the local copy is still needed to null the views.
        LivePushFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the cleanup means any later unbind call sees null and throws
        // IllegalStateException instead of running twice.
        this.target = null;

        target.mStatusBarHeight = null;
        target.mBottomMenu = null;
        target.anchorTitle = null;
        target.chatMessageRecycler = null;
        target.anchorImg = null;
        target.anchorName = null;
        target.anchorRoomNumber = null;
        target.buyHintText = null;
        target.watchNum = null;
        target.liveOrderNum = null;
        target.hotComImage = null;
        target.hotComPrice = null;
        target.hotComWindow = null;

        // Removing each listener breaks the view's reference to the anonymous listener and,
        // through it, to the fragment.
        view2131231158.setOnClickListener(null);
        view2131231158 = null;
        view2131231157.setOnClickListener(null);
        view2131231157 = null;
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
    }
}
