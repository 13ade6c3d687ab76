/*
 * Connects a bank-card row holder to its views. The constructor finds the bank-name text view and
 * the check box by id inside the row view and stores them in the holder's fields, and unbind
 * clears them again. Each lookup fails when its id is missing from the row layout or the view
 * found there has another type.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class CashBankCardListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CashBankCardListAdapter.ItemViewHolder target;

  @UiThread
  public CashBankCardListAdapter$ItemViewHolder_ViewBinding(
      CashBankCardListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.itemCashBankName = Utils.findRequiredViewAsType(source, R.id.item_cash_bank_name, "field 'itemCashBankName'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBankCardListAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCashBankName = null;
    target.mCheckBox = null;
  }
}
