/*
 * Connects the mRecycler field of AnchorLiveTypeDialog to the RecyclerView with id mRecycler in
 * the inflated view, and clears that field again on unbind.
 */
package com.zalrolio.live.mall.ui.menu.anchor.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorLiveTypeDialog_ViewBinding implements Unbinder {
  private AnchorLiveTypeDialog target;

  @UiThread
  public AnchorLiveTypeDialog_ViewBinding(AnchorLiveTypeDialog target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLiveTypeDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
