/*
 * Connects a PersonalHomePage to the views of its layout and later releases them. The constructor
 * writes each required view into the matching activity field. It also attaches one debouncing
 * click listener to editing_personal_info that calls the activity's no-argument onViewClicked();
 * that view is kept here only so unbind can detach the listener. unbind clears the target first,
 * then the activity's view fields, then the listener, and throws if the binding was already
 * cleared.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;

public class PersonalHomePage_ViewBinding implements Unbinder {
    private PersonalHomePage target;
    /**
     * The editing_personal_info view, which has no field on the activity; it is the only view this
     * binding gives a listener.
     */
    private View view7f0800cc;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    @UiThread
    public PersonalHomePage_ViewBinding(PersonalHomePage target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An ID missing under source, or one bound to a view of another type, makes ButterKnife throw,
     * so the layout must contain every view listed here.
     */
    @UiThread
    public PersonalHomePage_ViewBinding(final PersonalHomePage target, View source) {
        this.target = target;

        View view;
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
        target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
        target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userLiveNum = Utils.findRequiredViewAsType(source, R.id.user_liveNum, "field 'userLiveNum'", TextView.class);
        target.userFans = Utils.findRequiredViewAsType(source, R.id.user_fans, "field 'userFans'", TextView.class);
        target.userLike = Utils.findRequiredViewAsType(source, R.id.user_like, "field 'userLike'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.userAttention = Utils.findRequiredViewAsType(source, R.id.user_attention, "field 'userAttention'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.changeImage = Utils.findRequiredViewAsType(source, R.id.changeImage, "field 'changeImage'", ImageView.class);
        target.changeTxt = Utils.findRequiredViewAsType(source, R.id.changeTxt, "field 'changeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.editing_personal_info, "method 'onViewClicked'");
        view7f0800cc = view;
        // The clicked view is dropped because the handler takes no argument; the activity decides
        // what the click does from CURRENT_USER and the label text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * At most one call per binding: clearing target first makes a second call throw instead of
     * repeating the cleanup, and afterwards the activity's view fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalHomePage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarHeight = null;
        target.mToolbar = null;
        target.userImage = null;
        target.userSex = null;
        target.userAge = null;
        target.userAddress = null;
        target.userName = null;
        target.userLiveNum = null;
        target.userFans = null;
        target.userLike = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.userAttention = null;
        target.content = null;
        target.changeImage = null;
        target.changeTxt = null;

        // Removing the listener stops later clicks from reaching the activity once it is unbound.
        view7f0800cc.setOnClickListener(null);
        view7f0800cc = null;
    }
}
