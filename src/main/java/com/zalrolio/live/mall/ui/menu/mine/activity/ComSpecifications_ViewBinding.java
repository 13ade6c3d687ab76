/*
 * Looks up the views of a ComSpecifications screen, stores them in its fields and routes clicks on
 * the create button to onViewClicked. unbind clears the fields and detaches the click listener,
 * and a second call throws.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComSpecifications_ViewBinding implements Unbinder {
  private ComSpecifications target;

  private View createNewComSpecificationsView;

  @UiThread
  public ComSpecifications_ViewBinding(ComSpecifications target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComSpecifications_ViewBinding(final ComSpecifications target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also kept
    // for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.createNewComSpecifications, "field 'createNewComSpecifications' and method 'onViewClicked'");
    target.createNewComSpecifications = Utils.castView(view, R.id.createNewComSpecifications, "field 'createNewComSpecifications'", Button.class);
    createNewComSpecificationsView = view;
    // The debouncing listener drops further clicks until a re-enable, posted to the main thread
    // after the previous click, has run; this sits on top of the screen's own fast-click check.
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
    ComSpecifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.mRecycler = null;
    target.createNewComSpecifications = null;

    // Removing the listener stops the button from calling into the activity after it is unbound.
    createNewComSpecificationsView.setOnClickListener(null);
    createNewComSpecificationsView = null;
  }
}
