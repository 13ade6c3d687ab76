/*
 * Connects HomeFragment's annotated fields and click handler to the views of an inflated layout,
 * and undoes that connection on unbind. The constructor looks up each required view by id in
 * source and assigns it to the fragment's field. On the two tab labels it also sets debouncing
 * click listeners that forward to onViewClicked. The two clickable views are kept so unbind can
 * detach their listeners.
 */
package com.zalrolio.live.mall.ui.menu.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View recommendView;
    private HomeFragment target;
    private View searchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is not found in source; the description string names
        // the field and method in that error.
        View findRequiredView = Utils.findRequiredView(source, R.id.home_menu_recommend, "field 'homeMenuRecommend' and method 'onViewClicked'");
        target.homeMenuRecommend = Utils.castView(findRequiredView, R.id.home_menu_recommend, "field 'homeMenuRecommend'", TextView.class);
        this.recommendView = findRequiredView;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, which
        // onViewClicked switches on by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.home_menu_search, "field 'homeMenuSearch' and method 'onViewClicked'");
        target.homeMenuSearch = Utils.castView(findRequiredView2, R.id.home_menu_search, "field 'homeMenuSearch'", TextView.class);
        this.searchView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also fails if the view found is not a ViewPager.
        target.homeMenuViewPager = Utils.findRequiredViewAsType(source, R.id.home_menu_viewPager, "field 'homeMenuViewPager'", ViewPager.class);
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before anything else, so a second unbind finds it null and reaches the
        // exception below.
        HomeFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.homeMenuRecommend = null;
            target.homeMenuSearch = null;
            target.homeMenuViewPager = null;
            target.mStatusBarHeight = null;
            // The anonymous listeners capture the fragment, so removing them stops these views
            // from holding it.
            this.recommendView.setOnClickListener(null);
            this.recommendView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
