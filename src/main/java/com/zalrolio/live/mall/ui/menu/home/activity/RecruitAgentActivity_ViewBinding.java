/*
 * Binds RecruitAgentActivity's status bar spacer field and sends taps on the back button to its
 * no-argument onViewClicked through a listener that drops rapid repeat taps. The back button view
 * is kept only so unbind can detach that listener and release the activity.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class RecruitAgentActivity_ViewBinding implements Unbinder {
    private View btnBackView;
    private RecruitAgentActivity target;

    @UiThread
    public RecruitAgentActivity_ViewBinding(RecruitAgentActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RecruitAgentActivity_ViewBinding(final RecruitAgentActivity target, View source) {
        this.target = target;
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        // Only the click method is bound here; the back button has no field in the activity, so
        // the view is not cast.
        View findRequiredView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.btnBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitAgentActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mStatusBarHeight = null;
            // Removing the listener drops its captured reference to the activity.
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
