/*
 * Connects a CommodityDelivery screen to its layout through ButterKnife. The constructor looks up
 * seven views by id and stores them in the target's fields. It then attaches click listeners to
 * three more views, and each listener forwards the clicked view to the target's onViewClicked,
 * which tells them apart by id. Those three views are kept in fields so that unbind can later
 * detach their listeners. unbind may run only once: it clears the target reference first, then
 * nulls each bound field and removes each listener.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class CommodityDelivery_ViewBinding implements Unbinder {
  private CommodityDelivery target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor; the next two
   * fields serve the same purpose for their views.
   */
  private View view7f0800d8;

  private View view7f0802a0;

  private View view7f08022c;

  @UiThread
  public CommodityDelivery_ViewBinding(CommodityDelivery target) {
    // With no root given, the lookups search the window's decor view, so every id used below must
    // be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDelivery_ViewBinding(final CommodityDelivery target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.expressOrderNumber = Utils.findRequiredViewAsType(source, R.id.express_order_number, "field 'expressOrderNumber'", EditText.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.express_company, "field 'expressCompany'", TextView.class);
    target.expressCompanyLayout = Utils.findRequiredViewAsType(source, R.id.express_company_layout, "field 'expressCompanyLayout'", RelativeLayout.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    // The quoted text names the target method in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.express_company_more, "method 'onViewClicked'");
    view7f0800d8 = view;
    // The debouncing listener filters clicks made in close succession, so a quick double tap on
    // this view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadExpressInfo, "method 'onViewClicked'");
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view7f08022c = view;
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
    CommodityDelivery target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.expressOrderNumber = null;
    target.expressCompany = null;
    target.expressCompanyLayout = null;
    target.qrCodeImg = null;

    // Removing the listener drops its reference to the target, so a detached view no longer calls
    // back into the screen.
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
    view7f08022c.setOnClickListener(null);
    view7f08022c = null;
  }
}
