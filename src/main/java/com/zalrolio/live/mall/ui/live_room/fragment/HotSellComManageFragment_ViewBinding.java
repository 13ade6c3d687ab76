/*
 * Fills HotSellComManageFragment's list field and empty-text field from the fragment's view by id,
 * and nulls both fields on unbind. Binding throws if either id is missing or has the wrong type.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class HotSellComManageFragment_ViewBinding implements Unbinder {
  private HotSellComManageFragment target;

  @UiThread
  public HotSellComManageFragment_ViewBinding(HotSellComManageFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSellComManageFragment target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.dataNull = null;
  }
}
