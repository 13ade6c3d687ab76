/*
 * Fills an address row holder of UserAddressListAdapter from its row view. It sets three TextViews
 * for name, phone and address, and two ImageButtons that the adapter uses for delete and edit.
 * unbind nulls all five fields and can run only once per binding.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class UserAddressListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserAddressListAdapter.ItemViewHolder target;

  @UiThread
  public UserAddressListAdapter$ItemViewHolder_ViewBinding(
      UserAddressListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the stated class. The five assignments are
    // independent, so their order does not matter.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    target.userDeleteAddress = Utils.findRequiredViewAsType(source, R.id.userDeleteAddress, "field 'userDeleteAddress'", ImageButton.class);
    target.userEditAddress = Utils.findRequiredViewAsType(source, R.id.userEditAddress, "field 'userEditAddress'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, which reports a double release of
    // the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, onBindViewHolder would fail on this holder until it is bound
    // again.
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.userDeleteAddress = null;
    target.userEditAddress = null;
  }
}
