/*
 * Fills the three view fields of a bank-card row holder from the row view by id, failing at once
 * if an id is missing or has another view class, and nulls them again on unbind.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class BankCardListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BankCardListAdapter.ItemViewHolder target;

  @UiThread
  public BankCardListAdapter$ItemViewHolder_ViewBinding(BankCardListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemBankName = Utils.findRequiredViewAsType(source, R.id.item_bank_name, "field 'itemBankName'", TextView.class);
    target.itemBankNum = Utils.findRequiredViewAsType(source, R.id.item_bank_num, "field 'itemBankNum'", TextView.class);
    target.itemBankCardLayout = Utils.findRequiredViewAsType(source, R.id.item_bank_card_layout, "field 'itemBankCardLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied before this.target is cleared so the fields can still be nulled. A
    // repeated unbind finds null here and throws.
    BankCardListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBankName = null;
    target.itemBankNum = null;
    target.itemBankCardLayout = null;
  }
}
