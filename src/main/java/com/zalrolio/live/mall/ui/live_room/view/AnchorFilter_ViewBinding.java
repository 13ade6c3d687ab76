/*
 * Connects AnchorFilter's fields to views in the inflated layout and routes taps on the three
 * style labels to onViewClicked. The constructor looks up each required view, casts it to the
 * field's type and stores it on the target. For the three style views it also installs a debounced
 * click listener and keeps the View so unbind can remove that listener. unbind clears every field
 * it set, and a second call throws IllegalStateException.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorFilter_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private AnchorFilter target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View mpStyle1;

  private View mpStyle2;

  private View mpStyle3;

  @UiThread
  public AnchorFilter_ViewBinding(AnchorFilter target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView; the string
    // names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mpStyle1, "field 'mpStyle1' and method 'onViewClicked'");
    target.mpStyle1 = Utils.castView(view, R.id.mpStyle1, "field 'mpStyle1'", TextView.class);
    mpStyle1 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpStyle2, "field 'mpStyle2' and method 'onViewClicked'");
    target.mpStyle2 = Utils.castView(view, R.id.mpStyle2, "field 'mpStyle2'", TextView.class);
    mpStyle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpStyle3, "field 'mpStyle3' and method 'onViewClicked'");
    target.mpStyle3 = Utils.castView(view, R.id.mpStyle3, "field 'mpStyle3'", TextView.class);
    mpStyle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.currentProgress1 = Utils.findRequiredViewAsType(source, R.id.currentProgress1, "field 'currentProgress1'", TextView.class);
    target.mSeekBar1 = Utils.findRequiredViewAsType(source, R.id.mSeekBar1, "field 'mSeekBar1'", SeekBar.class);
    target.currentProgress2 = Utils.findRequiredViewAsType(source, R.id.currentProgress2, "field 'currentProgress2'", TextView.class);
    target.mSeekBar2 = Utils.findRequiredViewAsType(source, R.id.mSeekBar2, "field 'mSeekBar2'", SeekBar.class);
    target.currentProgress3 = Utils.findRequiredViewAsType(source, R.id.currentProgress3, "field 'currentProgress3'", TextView.class);
    target.mSeekBar3 = Utils.findRequiredViewAsType(source, R.id.mSeekBar3, "field 'mSeekBar3'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorFilter target = this.target;
    // Guards against unbinding twice, for example if onDestroyView ran again on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mpStyle1 = null;
    target.mpStyle2 = null;
    target.mpStyle3 = null;
    target.currentProgress1 = null;
    target.mSeekBar1 = null;
    target.currentProgress2 = null;
    target.mSeekBar2 = null;
    target.currentProgress3 = null;
    target.mSeekBar3 = null;

    mpStyle1.setOnClickListener(null);
    mpStyle1 = null;
    mpStyle2.setOnClickListener(null);
    mpStyle2 = null;
    mpStyle3.setOnClickListener(null);
    mpStyle3 = null;
  }
}
