/*
 * Connects PersonalInfoActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view in the source view and assigns it to the activity's field. It also
 * gives each of the five row layouts a debouncing listener that forwards to onViewClicked. Those
 * five views are kept so unbind can detach their listeners; unbind also nulls the activity's
 * fields and works only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the bindings as cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these five views.
     */
    private View view2131231176;
    private View view2131231178;
    private View view2131231182;
    private View view2131231174;
    private View view2131231180;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Searching from the window's decor view lets every view in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException if the view is missing or has the wrong
        // type. The description string names the field in that error.
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.minePersonalInfoImage = Utils.findRequiredViewAsType(source, R.id.mine_personal_info_image, "field 'minePersonalInfoImage'", ImageView.class);
        target.minePersonalInfoName = Utils.findRequiredViewAsType(source, R.id.mine_personal_info_name, "field 'minePersonalInfoName'", TextView.class);
        target.minePersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.mine_personal_info_sex, "field 'minePersonalInfoSex'", TextView.class);
        target.minePersonalInfoAge = Utils.findRequiredViewAsType(source, R.id.mine_personal_info_age, "field 'minePersonalInfoAge'", TextView.class);
        target.minePersonalInfoPhone = Utils.findRequiredViewAsType(source, R.id.mine_personal_info_phone, "field 'minePersonalInfoPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_personal_info_image_layout, "method 'onViewClicked'");
        view2131231176 = view;
        // The debouncing listener ignores a click that comes before its reset, so a quick double
        // tap opens one dialog instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_personal_info_name_layout, "method 'onViewClicked'");
        view2131231178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_personal_info_sex_layout, "method 'onViewClicked'");
        view2131231182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_personal_info_birth_layout, "method 'onViewClicked'");
        view2131231174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_personal_info_phone_layout, "method 'onViewClicked'");
        view2131231180 = view;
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
        // The target is read and cleared before anything else, so a second unbind finds null and
        // throws.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarHeight = null;
        target.mToolbar = null;
        target.content = null;
        target.minePersonalInfoImage = null;
        target.minePersonalInfoName = null;
        target.minePersonalInfoSex = null;
        target.minePersonalInfoAge = null;
        target.minePersonalInfoPhone = null;

        // Removing each listener drops the anonymous class that refers to the activity, so the
        // views no longer keep it alive.
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131231178.setOnClickListener(null);
        view2131231178 = null;
        view2131231182.setOnClickListener(null);
        view2131231182 = null;
        view2131231174.setOnClickListener(null);
        view2131231174 = null;
        view2131231180.setOnClickListener(null);
        view2131231180 = null;
    }
}
