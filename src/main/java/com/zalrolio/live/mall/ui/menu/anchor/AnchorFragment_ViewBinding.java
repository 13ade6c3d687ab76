/*
 * Connects AnchorFragment's view fields to the views of an inflated layout and sends clicks from
 * five views to the fragment's onViewClicked(View). The constructor looks up each required id in
 * source and casts it when the field has a specific type. It also keeps every clickable view in
 * its own field so that unbind can detach the listeners after clearing the fragment's fields.
 * unbind works only once, and a second call throws.
 */
package com.zalrolio.live.mall.ui.menu.anchor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class AnchorFragment_ViewBinding implements Unbinder {
  private AnchorFragment target;

  /**
   * These five views are kept only so unbind can detach their listeners. Three of them (cover
   * layout, manage system, type layout) have no matching fragment field.
   */
  private View checkbox1View;

  private View startLiveView;

  private View anchorLiveCoverLayoutView;

  private View liveManageSystemView;

  private View anchorLiveTypeLayoutView;

  @UiThread
  public AnchorFragment_ViewBinding(final AnchorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // text names the member in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.anchorLiveTitle = Utils.findRequiredViewAsType(source, R.id.anchor_live_title, "field 'anchorLiveTitle'", EditText.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast on its
    // own.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onViewClicked'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    // Each listener passes the clicked view, so one handler, onViewClicked, serves all five views
    // and has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", Button.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.anchorLiveCoverPicture = Utils.findRequiredViewAsType(source, R.id.anchor_live_cover_picture, "field 'anchorLiveCoverPicture'", ImageView.class);
    target.anchorLiveType = Utils.findRequiredViewAsType(source, R.id.anchor_live_type, "field 'anchorLiveType'", TextView.class);
    // This view gets no fragment field and is used only as a click source.
    view = Utils.findRequiredView(source, R.id.anchor_live_cover_layout, "method 'onViewClicked'");
    anchorLiveCoverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_manage_system, "method 'onViewClicked'");
    liveManageSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_live_type_layout, "method 'onViewClicked'");
    anchorLiveTypeLayoutView = view;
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
    AnchorFragment target = this.target;
    // Clearing target first makes any repeat call fail here, before a later line dereferences a
    // listener view that has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mStatusBarHeight = null;
    target.anchorLiveTitle = null;
    target.checkbox1 = null;
    target.startLive = null;
    target.linear = null;
    target.anchorLiveCoverPicture = null;
    target.anchorLiveType = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    anchorLiveCoverLayoutView.setOnClickListener(null);
    anchorLiveCoverLayoutView = null;
    liveManageSystemView.setOnClickListener(null);
    liveManageSystemView = null;
    anchorLiveTypeLayoutView.setOnClickListener(null);
    anchorLiveTypeLayoutView = null;
  }
}
