/*
 * Binds WalletCashActivity's views and clicks. The constructor finds eight views by id and assigns
 * them to the activity's fields. It then gives the two pay-option checkboxes and the cash button a
 * debounced listener that forwards to onViewClicked. Those three clickable views are remembered so
 * that unbind can remove their listeners, and unbind nulls every field the constructor assigned. A
 * binding can be unbound only once; a second call throws IllegalStateException.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class WalletCashActivity_ViewBinding implements Unbinder {
    private WalletCashActivity target;

    /**
     * Searches the activity's decor view, so ids anywhere in the window's content are found.
     */
    @UiThread
    public WalletCashActivity_ViewBinding(WalletCashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from source or the view has another type, so the
        // layout ids and the field types must stay in step.
        target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.editCashMoney = Utils.findRequiredViewAsType(source, R.id.editCashMoney, "field 'editCashMoney'", EditText.class);
        target.actualMoney = Utils.findRequiredViewAsType(source, R.id.actualMoney, "field 'actualMoney'", TextView.class);
        target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cashMoney, "field 'cashMoney'", TextView.class);
        // The checkboxes are both fields and click targets. findRequiredView locates the view
        // once, and castView checks that it is a CheckBox before it is stored.
        view = Utils.findRequiredView(source, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1' and method 'onViewClicked'");
        target.checkboxPayStyle1 = Utils.castView(view, R.id.checkbox_pay_style_1, "field 'checkboxPayStyle1'", CheckBox.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2' and method 'onViewClicked'");
        target.checkboxPayStyle2 = Utils.castView(view, R.id.checkbox_pay_style_2, "field 'checkboxPayStyle2'", CheckBox.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cash button is only a click target, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.cash_btn, "method 'onViewClicked'");
        view4 = view;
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

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field is what lets a repeated call be
        // detected.
        WalletCashActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mStatusBarHeight = null;
        target.mToolbar = null;
        target.content = null;
        target.editCashMoney = null;
        target.actualMoney = null;
        target.cashMoney = null;
        target.checkboxPayStyle1 = null;
        target.checkboxPayStyle2 = null;

        // Listeners are detached so that the views no longer hold the anonymous listeners, which
        // reference the activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
