/*
 * Binds the logistics-details screen's nine views into a LogisticsDetailsActivity, and sends
 * clicks on the product-details view to its no-argument onViewClicked. unbind clears every bound
 * field and detaches that listener, and it may run only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  /**
   * Kept only for unbind; the activity has no field for the details button.
   */
  private View lookComDetailsClickView;

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    // The decor view is the search root, so every id below must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, with the quoted field name in the error.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comImg = Utils.findRequiredViewAsType(source, R.id.comImg, "field 'comImg'", ImageView.class);
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logisticsState, "field 'logisticsState'", TextView.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.expressCompany, "field 'expressCompany'", TextView.class);
    target.expressCode = Utils.findRequiredViewAsType(source, R.id.expressCode, "field 'expressCode'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.receiptAddress = Utils.findRequiredViewAsType(source, R.id.receiptAddress, "field 'receiptAddress'", TextView.class);
    // Only a click is bound; the handler takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.lookComDetails, "method 'onViewClicked'");
    lookComDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // A repeated unbind throws rather than working on the cleared click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the detached views.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.comName = null;
    target.comImg = null;
    target.logisticsState = null;
    target.expressCompany = null;
    target.expressCode = null;
    target.mRecycler = null;
    target.receiptAddress = null;

    // Detaching the listener drops its captured reference to the activity.
    lookComDetailsClickView.setOnClickListener(null);
    lookComDetailsClickView = null;
  }
}
