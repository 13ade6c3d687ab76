/*
 * Attaches click handlers for five views, found by id under a source view, that all forward the
 * clicked view to the adapter's onViewClicked, and removes them again in unbind. Each handler is a
 * DebouncingOnClickListener, which ignores further clicks on any debounced view until a reset it
 * posts to the main thread has run. The found views are kept in fields only so unbind can detach
 * the listeners it attached.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorOrderListAdapter_ViewBinding implements Unbinder {
  private AnchorOrderListAdapter target;

  /**
   * Kept for unbind; set once in the constructor and nulled after its listener is removed.
   */
  private View anchorDetailsLayoutView;

  private View commodityDetailsLayoutView;

  private View orderOperation1View;

  private View orderOperation2View;

  private View orderOperation3View;

  @UiThread
  public AnchorOrderListAdapter_ViewBinding(final AnchorOrderListAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the handler method that
    // needed the view in its message.
    view = Utils.findRequiredView(source, R.id.AnchorDetailsLayout, "method 'onViewClicked'");
    anchorDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell the five sources apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodityDetailsLayout, "method 'onViewClicked'");
    commodityDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderOperation1, "method 'onViewClicked'");
    orderOperation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderOperation2, "method 'onViewClicked'");
    orderOperation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderOperation3, "method 'onViewClicked'");
    orderOperation3View = view;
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
    // A null target means unbind already ran, so a second call throws. Each listener is removed
    // before its view reference is dropped, so the views stop calling into the adapter.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    anchorDetailsLayoutView.setOnClickListener(null);
    anchorDetailsLayoutView = null;
    commodityDetailsLayoutView.setOnClickListener(null);
    commodityDetailsLayoutView = null;
    orderOperation1View.setOnClickListener(null);
    orderOperation1View = null;
    orderOperation2View.setOnClickListener(null);
    orderOperation2View = null;
    orderOperation3View.setOnClickListener(null);
    orderOperation3View = null;
  }
}
