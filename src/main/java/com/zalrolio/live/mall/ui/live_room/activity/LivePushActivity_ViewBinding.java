/*
 * Binds and clears the two views LivePushActivity uses. The constructor looks them up by id in the
 * given root, which defaults to the window's decor view, and fails if either is missing or of the
 * wrong type. unbind sets both fields to null and throws if it is called a second time.
 */
package com.zalrolio.live.mall.ui.live_room.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.mTXCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mViewPager = null;
  }
}
