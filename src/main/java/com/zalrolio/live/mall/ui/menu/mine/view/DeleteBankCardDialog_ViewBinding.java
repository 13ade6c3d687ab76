/*
 * Binds the bankCard field of DeleteBankCardDialog and routes clicks on the release view to its
 * onViewClicked. The constructor fails if either id is missing or if bank_card_ is not a TextView.
 * unbind clears the field and the listener, and may run only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class DeleteBankCardDialog_ViewBinding implements Unbinder {
  private DeleteBankCardDialog target;

  private View releaseBankCardView;

  @UiThread
  public DeleteBankCardDialog_ViewBinding(DeleteBankCardDialog target, View source) {
    this.target = target;

    View view;
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card_, "field 'bankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.releaseBankCard, "method 'onViewClicked'");
    releaseBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so the fragment's field can still be nulled after this.target
    // is cleared, which makes any later unbind throw.
    DeleteBankCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCard = null;

    releaseBankCardView.setOnClickListener(null);
    releaseBankCardView = null;
  }
}
