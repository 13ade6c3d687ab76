/*
 * Binds LivePlayFragment's annotated view fields and click handlers to the views of an inflated
 * layout, and clears them again. The constructor looks up each required view by id, casts it to
 * the field's type, and sends clicks on the follow, close and home-page views through debouncing
 * listeners into onViewClicked. unbind nulls the fields, detaches those listeners and drops the
 * references, and it may run only once.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a repeated unbind can be detected.
   */
  private LivePlayFragment target;

  /**
   * The clickable views are held so that unbind can remove their listeners.
   */
  private View attentionLiveView;

  private View closeLiveView;

  private View goHomePageView;

  @UiThread
  public LivePlayFragment_ViewBinding(final LivePlayFragment target, View source) {
    this.target = target;

    View view;
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mPlayViewPager = Utils.findRequiredViewAsType(source, R.id.mPlayViewPager, "field 'mPlayViewPager'", ViewPager.class);
    target.anchorStopBroadcastingLayout = Utils.findRequiredViewAsType(source, R.id.anchor_stop_broadcasting_layout, "field 'anchorStopBroadcastingLayout'", LinearLayout.class);
    target.anchorStartBroadcastingLayout = Utils.findRequiredViewAsType(source, R.id.anchor_start_broadcasting_layout, "field 'anchorStartBroadcastingLayout'", LinearLayout.class);
    target.anchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'anchorImg'", ImageView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchorName, "field 'anchorName'", TextView.class);
    // attention_live is both a bound field and a click target, so it is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.attention_live, "field 'attentionLive' and method 'onViewClicked'");
    target.attentionLive = Utils.castView(view, R.id.attention_live, "field 'attentionLive'", TextView.class);
    attentionLiveView = view;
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
    view = Utils.findRequiredView(source, R.id.goHomePage, "method 'onViewClicked'");
    goHomePageView = view;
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
    LivePlayFragment target = this.target;
    // A second unbind finds the target already cleared and throws, instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mPlayViewPager = null;
    target.anchorStopBroadcastingLayout = null;
    target.anchorStartBroadcastingLayout = null;
    target.anchorImg = null;
    target.anchorName = null;
    target.attentionLive = null;

    attentionLiveView.setOnClickListener(null);
    attentionLiveView = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
    goHomePageView.setOnClickListener(null);
    goHomePageView = null;
  }
}
