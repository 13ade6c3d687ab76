/*
 * Attaches LivePlayActivity's annotated view fields and its onViewClicked handler to views found
 * under a source view, and later detaches them. The constructor looks up each required id and
 * casts the field views to their declared types. It also registers debouncing click listeners on
 * attention_live, close_live and goHomePage that forward to the activity. unbind clears the fields
 * and listeners.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and throws on any later call.
   */
  private LivePlayActivity target;

  private View attentionLiveView;

  private View closeLiveView;

  private View goHomePageView;

  /**
   * Uses the decor view as the search root, so it must run after the activity's layout is
   * inflated; otherwise the required lookups throw.
   */
  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.mVerticalViewPager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.noPlayLayout = Utils.findRequiredViewAsType(source, R.id.noPlayLayout, "field 'noPlayLayout'", LinearLayout.class);
    // attention_live is both a field and a click source, so one lookup serves the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.attention_live, "field 'attentionLive' and method 'onViewClicked'");
    target.attentionLive = Utils.castView(view, R.id.attention_live, "field 'attentionLive'", TextView.class);
    attentionLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchorName, "field 'anchorName'", TextView.class);
    target.anchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'anchorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_live, "method 'onViewClicked'");
    closeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goHomePage, "method 'onViewClicked'");
    goHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The order matters: the target is cleared before the views, so a repeated call fails fast
   * instead of calling methods on null views. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
    target.noPlayLayout = null;
    target.attentionLive = null;
    target.anchorName = null;
    target.anchorImg = null;

    // Only the three clickable views have listeners to remove; the pager, placeholder, name and
    // avatar fields are simply set to null above.
    attentionLiveView.setOnClickListener(null);
    attentionLiveView = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
    goHomePageView.setOnClickListener(null);
    goHomePageView = null;
  }
}
