/*
 * Binds a filter row's holder to its single text view, found by id under the source view, and
 * clears it in unbind, which throws if called a second time.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class FilterListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind nulls it; null means the binding was already released.
     */
    private FilterListAdapter.ItemViewHolder target;                // ItemViewHolder

    /**
     * FilterListAdapter的ItemViewHolder构造方法参数
     **/
    @UiThread
    public FilterListAdapter$ItemViewHolder_ViewBinding(FilterListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks filter_txt or that view is not a TextView.
        target.filterTxt = Utils.findRequiredViewAsType(source, R.id.filter_txt, "field 'filterTxt'", TextView.class);
    }

    /**
     * FilterListAdapter的ItemViewHolder数据解绑
     **/
    @Override
    @CallSuper
    public void unbind() {
        FilterListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterTxt = null;
    }
}
