/*
 * Wires six views of PaymentOrderDialogFragment's layout, with ids address_more, pay_style_more,
 * payment_order_com_num_add, payment_order_com_num_less, checkbox_pay_style_1 and
 * checkbox_pay_style_2, to its single onViewClicked(View) handler. No fields are injected, so the
 * fragment tells the sources apart by v.getId(). Each view is kept in a field only so unbind can
 * detach its listener. unbind nulls the target first, so a second call throws.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PaymentOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag checked by unbind; clicks reach the fragment through the
   * constructor's final target parameter, which each listener captures.
   */
  private PaymentOrderDialogFragment target;

  private View addressMoreView;

  private View payStyleMoreView;

  private View paymentOrderComNumAddView;

  private View paymentOrderComNumLessView;

  private View checkboxPayStyle1View;

  private View checkboxPayStyle2View;

  @UiThread
  public PaymentOrderDialogFragment_ViewBinding(final PaymentOrderDialogFragment target,
      View source) {
    this.target = target;

    // view is reused for every lookup; the per-view fields keep the references that unbind needs.
    View view;
    // findRequiredView throws, naming the handler, if the layout lacks the id, so all six ids must
    // exist in any layout bound to this fragment.
    view = Utils.findRequiredView(source, R.id.address_more, "method 'onViewClicked'");
    addressMoreView = view;
    // Every listener passes the clicked view through, which lets one handler serve all six ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_style_more, "method 'onViewClicked'");
    payStyleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_add, "method 'onViewClicked'");
    paymentOrderComNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_less, "method 'onViewClicked'");
    paymentOrderComNumLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pay_style_1, "method 'onViewClicked'");
    checkboxPayStyle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pay_style_2, "method 'onViewClicked'");
    checkboxPayStyle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the views no longer hold the fragment through the captured
    // target.
    addressMoreView.setOnClickListener(null);
    addressMoreView = null;
    payStyleMoreView.setOnClickListener(null);
    payStyleMoreView = null;
    paymentOrderComNumAddView.setOnClickListener(null);
    paymentOrderComNumAddView = null;
    paymentOrderComNumLessView.setOnClickListener(null);
    paymentOrderComNumLessView = null;
    checkboxPayStyle1View.setOnClickListener(null);
    checkboxPayStyle1View = null;
    checkboxPayStyle2View.setOnClickListener(null);
    checkboxPayStyle2View = null;
  }
}
