/*
 * Routes clicks on the views with ids item_live_play_linear_2 and item_live_play_linear_3 to
 * PlayMoreSetDialogFragment.onViewClicked(View), passing the clicked view so the handler can
 * switch on its id. unbind detaches both listeners and throws if called twice.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PlayMoreSetDialogFragment_ViewBinding implements Unbinder {
  private PlayMoreSetDialogFragment target;

  private View linear2View;

  private View linear3View;

  @UiThread
  public PlayMoreSetDialogFragment_ViewBinding(final PlayMoreSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming onViewClicked, when the dialog's view is bound.
    view = Utils.findRequiredView(source, R.id.item_live_play_linear_2, "method 'onViewClicked'");
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_play_linear_3, "method 'onViewClicked'");
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target marks the binding as cleared; the listeners use the constructor's target
    // parameter, not this field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
  }
}
