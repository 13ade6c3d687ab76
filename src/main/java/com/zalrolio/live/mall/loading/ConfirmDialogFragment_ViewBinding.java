/*
 * Connects the confirm and cancel views of a ConfirmDialogFragment layout to its onViewClicked
 * handler, and later removes those connections. The constructor looks up both views by id, keeps
 * each one in a field and gives it a debouncing click listener. unbind must then be called exactly
 * once to remove both listeners and drop the target.
 */
package com.zalrolio.live.mall.loading;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    private ConfirmDialogFragment target;

    private View view2131230874;
    private View view2131230825;

    @UiThread
    public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id. The message names the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.confirm_txt, "method 'onViewClicked'");
        view2131230874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onViewClicked'");
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131230874.setOnClickListener(null);
        view2131230874 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
    }
}
