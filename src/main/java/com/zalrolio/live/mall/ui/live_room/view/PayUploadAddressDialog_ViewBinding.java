/*
 * Binds PayUploadAddressDialog's three text fields and its checkbox to the views with matching ids
 * in the inflated layout, and routes clicks on the uploadAddressInfo view to its onViewClicked.
 * unbind reverses this by nulling the fields and removing the click listener; a second unbind
 * throws.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PayUploadAddressDialog_ViewBinding implements Unbinder {
  private PayUploadAddressDialog target;

  private View uploadAddressInfoView;

  @UiThread
  public PayUploadAddressDialog_ViewBinding(final PayUploadAddressDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.uploadAddressInfo, "method 'onViewClicked'");
    uploadAddressInfoView = view;
    // The debouncing listener drops further clicks that arrive in the same main-thread pass as one
    // already handled.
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
    PayUploadAddressDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.mCheckBox = null;

    uploadAddressInfoView.setOnClickListener(null);
    uploadAddressInfoView = null;
  }
}
