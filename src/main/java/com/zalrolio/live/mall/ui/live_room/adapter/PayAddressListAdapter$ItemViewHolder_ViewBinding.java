/*
 * Connects the checkbox, name, phone, address and edit-button fields of
 * PayAddressListAdapter.ItemViewHolder to the views of one inflated address row, and nulls them
 * again on unbind. Each lookup is by id under source and throws if the view is missing or of
 * another class. unbind clears the target first and throws if it is called a second time.
 */
package com.zalrolio.live.mall.ui.live_room.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PayAddressListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PayAddressListAdapter.ItemViewHolder target;

  @UiThread
  public PayAddressListAdapter$ItemViewHolder_ViewBinding(
      PayAddressListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each class argument must match the holder's field type, because findRequiredViewAsType casts
    // the found view to it.
    target.itemPayAddressCheckbox = Utils.findRequiredViewAsType(source, R.id.item_pay_address_checkbox, "field 'itemPayAddressCheckbox'", CheckBox.class);
    target.itemPayAddressUserName = Utils.findRequiredViewAsType(source, R.id.item_pay_address_user_name, "field 'itemPayAddressUserName'", TextView.class);
    target.itemPayAddressUserPhone = Utils.findRequiredViewAsType(source, R.id.item_pay_address_user_phone, "field 'itemPayAddressUserPhone'", TextView.class);
    target.itemPayAddressUserAddress = Utils.findRequiredViewAsType(source, R.id.item_pay_address_user_address, "field 'itemPayAddressUserAddress'", TextView.class);
    target.itemPayAddressEditing = Utils.findRequiredViewAsType(source, R.id.item_pay_address_editing, "field 'itemPayAddressEditing'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAddressListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind fail the check above, so each binder releases its
    // holder only once.
    this.target = null;

    target.itemPayAddressCheckbox = null;
    target.itemPayAddressUserName = null;
    target.itemPayAddressUserPhone = null;
    target.itemPayAddressUserAddress = null;
    target.itemPayAddressEditing = null;
  }
}
