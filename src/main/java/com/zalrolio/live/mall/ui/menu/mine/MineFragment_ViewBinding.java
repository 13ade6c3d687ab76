/*
 * Binds MineFragment's views from the inflated root and attaches two click targets, the avatar and
 * the personal home page entry. Both targets call onViewClicked with the clicked view, and the
 * fragment then switches on its id. unbind clears every bound field and removes both listeners.
 * unbind must run only once, because a second call throws.
 */
package com.zalrolio.live.mall.ui.menu.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * These two stored views let unbind remove the click listeners that were set here.
     */
    private View view7f0800d6;

    private View view7f0800c6;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mineManageRecycler = Utils.findRequiredViewAsType(source, R.id.mine_manage_recycler, "field 'mineManageRecycler'", RecyclerView.class);
        target.mineManageRecycler1 = Utils.findRequiredViewAsType(source, R.id.mine_manage_recycler1, "field 'mineManageRecycler1'", RecyclerView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
        // userImage is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onViewClicked'");
        target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", ImageView.class);
        view7f0800d6 = view;
        // DebouncingOnClickListener ignores clicks that come in rapid succession and forwards the
        // others to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.mineSwitchUser = Utils.findRequiredViewAsType(source, R.id.mine_switch_user, "field 'mineSwitchUser'", LinearLayout.class);
        target.anchorTitle = Utils.findRequiredViewAsType(source, R.id.anchor_title, "field 'anchorTitle'", TextView.class);
        // The personal home page entry has no field; it is looked up only so the click handler can
        // be attached.
        view = Utils.findRequiredView(source, R.id.mine_personal_home_page, "method 'onViewClicked'");
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineManageRecycler = null;
        target.mineManageRecycler1 = null;
        target.userType = null;
        target.userImage = null;
        target.userName = null;
        target.mineSwitchUser = null;
        target.anchorTitle = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // fragment through the anonymous listeners that capture it.
        view7f0800d6.setOnClickListener(null);
        view7f0800d6 = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
    }
}
