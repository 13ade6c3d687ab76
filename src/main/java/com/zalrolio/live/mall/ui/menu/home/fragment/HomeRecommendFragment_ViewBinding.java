/*
 * Binds HomeRecommendFragment's annotated fields to views in its layout and wires up the search
 * bar click. The constructor looks up seven views by id and type, failing if any is missing, and
 * attaches a listener that calls onViewClicked. unbind clears the target, every bound field and
 * that listener, and it may run only once.
 */
package com.zalrolio.live.mall.ui.menu.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    private HomeRecommendFragment target;

    /**
     * Search bar view, kept so unbind can remove its click listener.
     */
    private View view7f08023a;

    @UiThread
    public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type. The string
        // names the field in that error.
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.fr_recommend_billboard, "field 'mXBanner'", XBanner.class);
        target.frRecommendRecycler3 = Utils.findRequiredViewAsType(source, R.id.fr_recommend_recycler_3, "field 'frRecommendRecycler3'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mMenuPager = Utils.findRequiredViewAsType(source, R.id.viewPager_muenu, "field 'mMenuPager'", ViewPager.class);
        target.liveBgLayout = Utils.findRequiredViewAsType(source, R.id.live_bg_layout, "field 'liveBgLayout'", RelativeLayout.class);
        target.liveGbImg = Utils.findRequiredViewAsType(source, R.id.live_gb_img, "field 'liveGbImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view7f08023a = view;
        // The debouncing listener filters rapid repeat clicks on top of the fragment's own
        // double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendFragment target = this.target;
        // The target is cleared first, so a second unbind fails here and never touches the
        // already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXBanner = null;
        target.frRecommendRecycler3 = null;
        target.refreshLayout = null;
        target.mTXCloudVideoView = null;
        target.mMenuPager = null;
        target.liveBgLayout = null;
        target.liveGbImg = null;

        view7f08023a.setOnClickListener(null);
        view7f08023a = null;
    }
}
