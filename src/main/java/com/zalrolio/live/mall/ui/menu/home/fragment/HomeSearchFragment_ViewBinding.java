/*
 * Binds the search fragment's tab layout, view pager and indication line from the inflated root
 * view, and sends clicks on the search area to the fragment's onViewClicked; unbind undoes each of
 * these steps.
 */
package com.zalrolio.live.mall.ui.menu.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;

public class HomeSearchFragment_ViewBinding implements Unbinder {
    private HomeSearchFragment target;

    /**
     * Kept so that unbind can remove the click listener from the search layout.
     */
    private View view7f0800ef;

    @UiThread
    public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type throws here and the field
        // is never left null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.indicationLine = Utils.findRequiredViewAsType(source, R.id.indication_line, "field 'indicationLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchFragment target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.indicationLine = null;

        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
    }
}
