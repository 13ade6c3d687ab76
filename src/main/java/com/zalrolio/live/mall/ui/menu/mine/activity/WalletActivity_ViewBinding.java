/*
 * Binds WalletActivity's views and click handling. The constructor looks up six views by id and
 * stores them in the activity's fields. It then gives four clickable views a debounced listener,
 * and all four forward to onViewClicked. Each clickable view is also kept in a private field so
 * that unbind can detach its listener. unbind clears every field the constructor set and may run
 * only once per binding; a second call throws.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills in; it is set to null by unbind, which marks the
     * binding as cleared.
     */
    private WalletActivity target;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * content are found.
     */
    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; its value is copied into the matching viewN field before
        // the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. A layout change that drops or retypes one of these views therefore fails
        // here, not later in the activity.
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.cashRate = Utils.findRequiredViewAsType(source, R.id.cash_rate, "field 'cashRate'", TextView.class);
        // The four click targets share one handler; onViewClicked receives the clicked view and
        // can tell them apart by its id.
        view = Utils.findRequiredView(source, R.id.bankCard, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transactionRecord, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CashRecord, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_btn, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the check below detect a second call, because the
        // field is nulled right after.
        WalletActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mStatusBarHeight = null;
        target.mToolbar = null;
        target.content = null;
        target.cashMoney = null;
        target.money = null;
        target.cashRate = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity, from
        // the views.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
