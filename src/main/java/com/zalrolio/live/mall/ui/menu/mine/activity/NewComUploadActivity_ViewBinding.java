/*
 * Wires the NewComUploadActivity layout's views into the activity's fields. It also sends clicks
 * on four views (the editComImage image, the upload button and the quantity add and less buttons)
 * to the activity's one onViewClicked(View) handler. Each lookup needs the views to exist under
 * the source view, so binding must happen after the content view is in place. unbind later clears
 * the fields and removes every listener, and it may be called only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class NewComUploadActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewComUploadActivity target;

  /**
   * This and the three View fields below hold the clickable views, so unbind can remove their
   * listeners later.
   */
  private View view2131296798;

  private View view2131296264;

  private View view2131296648;

  private View view2131296649;

  @UiThread
  public NewComUploadActivity_ViewBinding(NewComUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComUploadActivity_ViewBinding(final NewComUploadActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // editComImage is both a field and a click target. It is fetched as a plain View first, then
    // cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.editComImage, "field 'editComImage' and method 'onViewClicked'");
    target.editComImage = Utils.castView(view, R.id.editComImage, "field 'editComImage'", ImageView.class);
    view2131296798 = view;
    // Every listener calls the same onViewClicked, so the activity must tell the four views apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editConName = Utils.findRequiredViewAsType(source, R.id.editConName, "field 'editConName'", EditText.class);
    target.editComPostage = Utils.findRequiredViewAsType(source, R.id.editComPostage, "field 'editComPostage'", EditText.class);
    target.editComRemarks = Utils.findRequiredViewAsType(source, R.id.editComRemarks, "field 'editComRemarks'", EditText.class);
    target.editComDescription = Utils.findRequiredViewAsType(source, R.id.editComDescription, "field 'editComDescription'", EditText.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.uploadComPrice = Utils.findRequiredViewAsType(source, R.id.upload_com_price, "field 'uploadComPrice'", EditText.class);
    target.paymentOrderComNum = Utils.findRequiredViewAsType(source, R.id.payment_order_com_num, "field 'paymentOrderComNum'", EditText.class);
    // The upload button and the two quantity buttons have no activity fields; they are looked up
    // only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.uploadNewComBtn, "method 'onViewClicked'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_add, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_less, "method 'onViewClicked'");
    view2131296649 = view;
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
    NewComUploadActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.editComImage = null;
    target.editConName = null;
    target.editComPostage = null;
    target.editComRemarks = null;
    target.editComDescription = null;
    target.checkbox3 = null;
    target.mRecycler = null;
    target.uploadComPrice = null;
    target.paymentOrderComNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
