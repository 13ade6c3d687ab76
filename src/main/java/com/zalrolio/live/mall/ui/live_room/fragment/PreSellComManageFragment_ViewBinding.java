/*
 * Connects PreSellComManageFragment's two view fields and its click handler to the inflated
 * layout, and releases them again on unbind. Both button clicks go through
 * DebouncingOnClickListener, which filters rapid repeated taps before they reach onViewClicked.
 * The constructor must run against a layout that holds every required id, and unbind may run only
 * once.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PreSellComManageFragment_ViewBinding implements Unbinder {
  /**
   * Set while bound. Once unbind has run it is null, which is how a second unbind is detected.
   */
  private PreSellComManageFragment target;

  /**
   * The two button views are kept so that unbind can detach their listeners.
   */
  private View sellComView;

  private View deleteComView;

  @UiThread
  public PreSellComManageFragment_ViewBinding(final PreSellComManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The message
    // names the field it was meant for.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sell_com, "method 'onViewClicked'");
    sellComView = view;
    // Each tap reaches the fragment's shared onViewClicked, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_com, "method 'onViewClicked'");
    deleteComView = view;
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
    PreSellComManageFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.dataNull = null;

    // Detaching the listeners means the views no longer hold references back to the fragment.
    sellComView.setOnClickListener(null);
    sellComView = null;
    deleteComView.setOnClickListener(null);
    deleteComView = null;
  }
}
