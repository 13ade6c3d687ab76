/*
 * Wires UploadAddressDialog to its layout. The constructor finds the three EditText fields, the
 * checkbox and the submit view in the inflated source, and routes submit clicks to onViewClicked.
 * unbind undoes all of it and may run only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class UploadAddressDialog_ViewBinding implements Unbinder {
  private UploadAddressDialog target;

  private View view2131231390;

  @UiThread
  public UploadAddressDialog_ViewBinding(UploadAddressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain each bound view.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.uploadAddressInfo, "method 'onViewClicked'");
    view2131231390 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap yields
    // one upload or update call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAddressDialog target = this.target;
    // A second unbind throws, so the dialog must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.mCheckBox = null;

    // Removing the listener drops its reference to the dialog, so the old view can no longer call
    // into it.
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
  }
}
