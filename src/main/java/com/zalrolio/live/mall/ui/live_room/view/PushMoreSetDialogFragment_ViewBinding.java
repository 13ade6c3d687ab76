/*
 * Binds PushMoreSetDialogFragment's ten icon and label views and attaches one click listener to
 * each of its five row containers, all forwarding to the fragment's onViewClicked. The row
 * containers are not stored in the fragment; this binding keeps them so unbind can detach their
 * listeners. ButterKnife.bind creates this binding in the fragment's onCreateView, and the
 * fragment calls unbind in onDestroyView.
 */
package com.zalrolio.live.mall.ui.live_room.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class PushMoreSetDialogFragment_ViewBinding implements Unbinder {
  private PushMoreSetDialogFragment target;

  /**
   * One field per row container, 0 to 4, held only for detaching listeners in unbind.
   */
  private View itemLivePushLinear0View;

  private View itemLivePushLinear1View;

  private View itemLivePushLinear2View;

  private View itemLivePushLinear3View;

  private View itemLivePushLinear4View;

  @UiThread
  public PushMoreSetDialogFragment_ViewBinding(final PushMoreSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view is not of the given
    // class, so the layout must supply all ten views with these types.
    target.itemLivePushSettingImg0 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_img_0, "field 'itemLivePushSettingImg0'", ImageView.class);
    target.itemLivePushSettingTxt0 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_txt_0, "field 'itemLivePushSettingTxt0'", TextView.class);
    target.itemLivePushSettingImg1 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_img_1, "field 'itemLivePushSettingImg1'", ImageView.class);
    target.itemLivePushSettingTxt1 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_txt_1, "field 'itemLivePushSettingTxt1'", TextView.class);
    target.itemLivePushSettingImg2 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_img_2, "field 'itemLivePushSettingImg2'", ImageView.class);
    target.itemLivePushSettingTxt2 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_txt_2, "field 'itemLivePushSettingTxt2'", TextView.class);
    target.itemLivePushSettingImg3 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_img_3, "field 'itemLivePushSettingImg3'", ImageView.class);
    target.itemLivePushSettingTxt3 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_txt_3, "field 'itemLivePushSettingTxt3'", TextView.class);
    target.itemLivePushSettingImg4 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_img_4, "field 'itemLivePushSettingImg4'", ImageView.class);
    target.itemLivePushSettingTxt4 = Utils.findRequiredViewAsType(source, R.id.item_live_push_setting_txt_4, "field 'itemLivePushSettingTxt4'", TextView.class);
    // Row containers are looked up as plain Views and never assigned to the fragment; only their
    // clicks reach it.
    view = Utils.findRequiredView(source, R.id.item_live_push_linear_0, "method 'onViewClicked'");
    itemLivePushLinear0View = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the one already delivered, on top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Rows 1 to 4 repeat row 0's pattern; the clicked view is passed through so onViewClicked can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.item_live_push_linear_1, "method 'onViewClicked'");
    itemLivePushLinear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_push_linear_2, "method 'onViewClicked'");
    itemLivePushLinear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_push_linear_3, "method 'onViewClicked'");
    itemLivePushLinear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_push_linear_4, "method 'onViewClicked'");
    itemLivePushLinear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMoreSetDialogFragment target = this.target;
    // Throws on a second call, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the fragment, so fragment code that touches them after
    // onDestroyView gets a NullPointerException rather than a stale view.
    target.itemLivePushSettingImg0 = null;
    target.itemLivePushSettingTxt0 = null;
    target.itemLivePushSettingImg1 = null;
    target.itemLivePushSettingTxt1 = null;
    target.itemLivePushSettingImg2 = null;
    target.itemLivePushSettingTxt2 = null;
    target.itemLivePushSettingImg3 = null;
    target.itemLivePushSettingTxt3 = null;
    target.itemLivePushSettingImg4 = null;
    target.itemLivePushSettingTxt4 = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the
    // detached views no longer reference it.
    itemLivePushLinear0View.setOnClickListener(null);
    itemLivePushLinear0View = null;
    itemLivePushLinear1View.setOnClickListener(null);
    itemLivePushLinear1View = null;
    itemLivePushLinear2View.setOnClickListener(null);
    itemLivePushLinear2View = null;
    itemLivePushLinear3View.setOnClickListener(null);
    itemLivePushLinear3View = null;
    itemLivePushLinear4View.setOnClickListener(null);
    itemLivePushLinear4View = null;
  }
}
