/*
 * Assigns LiveTypeListActivity's five annotated view fields from the layout by id and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set; a missing id or a view of another type makes the lookup throw.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveTypeListActivity_ViewBinding implements Unbinder {
    private LiveTypeListActivity target;

    @UiThread
    public LiveTypeListActivity_ViewBinding(LiveTypeListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveTypeListActivity_ViewBinding(LiveTypeListActivity target, View source) {
        this.target = target;
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.liveTypeTitle = Utils.findRequiredViewAsType(source, R.id.live_type_title, "field 'liveTypeTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws; the first one nulls every bound field so the
        // activity no longer reaches those views after unbinding.
        LiveTypeListActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mStatusBarHeight = null;
            target.mToolbar = null;
            target.liveTypeTitle = null;
            target.mRecycler = null;
            target.refreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
