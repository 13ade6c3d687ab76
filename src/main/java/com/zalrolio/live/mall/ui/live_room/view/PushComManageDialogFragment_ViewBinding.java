/*
 * Binds the views of a PushComManageDialogFragment from its inflated layout and sends clicks on
 * its two text tabs to the fragment's onViewClicked. The constructor looks up each required view,
 * stores it in the fragment's fields and keeps the clickable views here. unbind later nulls those
 * fields and removes the listeners, and it can succeed only once per binding.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PushComManageDialogFragment_ViewBinding implements Unbinder {
  private PushComManageDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View hotSellComView;

  private View preSellComView;

  @UiThread
  public PushComManageDialogFragment_ViewBinding(final PushComManageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain both
    // tabs and the pager.
    view = Utils.findRequiredView(source, R.id.hot_sell_com_txt, "field 'hotSellComTxt' and method 'onViewClicked'");
    target.hotSellComTxt = Utils.castView(view, R.id.hot_sell_com_txt, "field 'hotSellComTxt'", TextView.class);
    hotSellComView = view;
    // Both tabs call the same onViewClicked and pass the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_sell_com_txt, "field 'preSellComTxt' and method 'onViewClicked'");
    target.preSellComTxt = Utils.castView(view, R.id.pre_sell_com_txt, "field 'preSellComTxt'", TextView.class);
    preSellComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushComManageDialogFragment target = this.target;
    // A second unbind on the same binding throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotSellComTxt = null;
    target.preSellComTxt = null;
    target.mViewPager = null;

    hotSellComView.setOnClickListener(null);
    hotSellComView = null;
    preSellComView.setOnClickListener(null);
    preSellComView = null;
  }
}
