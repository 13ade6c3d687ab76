/*
 * Binds AddComSpecifications' four view fields and routes clicks on the AddNewComSpecifications
 * view to onViewClicked. The clicked view is kept in addNewComSpecificationsView so that unbind
 * can remove its listener. unbind nulls the activity fields and that reference, and it may run
 * only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AddComSpecifications_ViewBinding implements Unbinder {
  private AddComSpecifications target;

  /**
   * This reference is kept only so that unbind can detach the click listener set in the
   * constructor.
   */
  private View addNewComSpecificationsView;

  @UiThread
  public AddComSpecifications_ViewBinding(AddComSpecifications target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComSpecifications_ViewBinding(final AddComSpecifications target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.specificationNameEdit = Utils.findRequiredViewAsType(source, R.id.specification_name_edit, "field 'specificationNameEdit'", EditText.class);
    // The description string names the method being bound and shows up in the error when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.AddNewComSpecifications, "method 'onViewClicked'");
    addNewComSpecificationsView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddComSpecifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;
    target.specificationNameEdit = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    addNewComSpecificationsView.setOnClickListener(null);
    addNewComSpecificationsView = null;
  }
}
