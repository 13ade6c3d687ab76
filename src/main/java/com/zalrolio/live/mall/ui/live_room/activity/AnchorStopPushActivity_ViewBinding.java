/*
 * Connects AnchorStopPushActivity's annotated view fields and its onViewClicked handler to views
 * found under a source view, and later undoes that. The constructor looks up each required id,
 * casts the field views to their declared types and gives five clickable views a debouncing
 * listener that forwards to the activity. It keeps those five views so that unbind can detach
 * their listeners. unbind then clears the activity's fields and this object's references.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class AnchorStopPushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  private AnchorStopPushActivity target;

  /**
   * The clickable views are kept here, including those with no matching activity field, because
   * unbind needs them to remove their listeners.
   */
  private View againPushView;

  private View closeLiveView;

  private View backView;

  private View anchorMoneyLayoutView;

  private View anchorOrderLayoutView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups throw.
   */
  @UiThread
  public AnchorStopPushActivity_ViewBinding(AnchorStopPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorStopPushActivity_ViewBinding(final AnchorStopPushActivity target, View source) {
    this.target = target;

    View view;
    // Each description string only appears in the exception message thrown when the id is missing
    // or the view has the wrong type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.livePersons = Utils.findRequiredViewAsType(source, R.id.live_persons, "field 'livePersons'", TextView.class);
    target.liveAttention = Utils.findRequiredViewAsType(source, R.id.live_attention, "field 'liveAttention'", TextView.class);
    target.liveMoney = Utils.findRequiredViewAsType(source, R.id.live_money, "field 'liveMoney'", TextView.class);
    target.liveOrder = Utils.findRequiredViewAsType(source, R.id.live_order, "field 'liveOrder'", TextView.class);
    // again_push is both a bound field and a click source, so it is looked up once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.again_push, "field 'againPush' and method 'onViewClicked'");
    target.againPush = Utils.castView(view, R.id.again_push, "field 'againPush'", TextView.class);
    againPushView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing the view
    // to onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_live, "method 'onViewClicked'");
    closeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_money_layout, "method 'onViewClicked'");
    anchorMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_order_layout, "method 'onViewClicked'");
    anchorOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException.
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnchorStopPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.livePersons = null;
    target.liveAttention = null;
    target.liveMoney = null;
    target.liveOrder = null;
    target.againPush = null;

    // Removing each listener stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    againPushView.setOnClickListener(null);
    againPushView = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    anchorMoneyLayoutView.setOnClickListener(null);
    anchorMoneyLayoutView = null;
    anchorOrderLayoutView.setOnClickListener(null);
    anchorOrderLayoutView = null;
  }
}
