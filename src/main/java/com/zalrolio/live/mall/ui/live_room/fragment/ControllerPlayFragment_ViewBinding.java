/*
 * Attaches the live-room controller layout to ControllerPlayFragment. Eighteen views are looked up
 * by id and stored in the fragment's fields, and six views get a click listener that forwards to
 * the fragment's single onViewClicked handler. Two of the clickable views are also stored as
 * fields; the other four are kept only in this class. unbind reverses all of it by nulling the
 * fragment's fields and removing each listener, and it may run only once per binding.
 */
package com.zalrolio.live.mall.ui.live_room.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.widget.ChangeTextViewSpace;

public class ControllerPlayFragment_ViewBinding implements Unbinder {
  private ControllerPlayFragment target;

  /**
   * The six click views are held here, not in the fragment, so unbind can still detach their
   * listeners after the fragment's fields are cleared.
   */
  private View sendEditMessageClick;

  private View iconAddAttentClick;

  private View moreSetImgClick;

  private View messageImgClick;

  private View hotCommodityImgClick;

  private View anchorCloseLiveClick;

  @UiThread
  public ControllerPlayFragment_ViewBinding(final ControllerPlayFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. A layout change therefore shows up as a failure during binding, not as a null field
    // later.
    target.chatMessageRecycler = Utils.findRequiredViewAsType(source, R.id.chat_message_recycler, "field 'chatMessageRecycler'", RecyclerView.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.mBottomMenu, "field 'mBottomMenu'", LinearLayout.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    // anchorTitle is bound as the app's ChangeTextViewSpace class, so the layout must declare that
    // type or a subclass of it.
    target.anchorTitle = Utils.findRequiredViewAsType(source, R.id.anchor_title, "field 'anchorTitle'", ChangeTextViewSpace.class);
    target.mBottomBarHeight = Utils.findRequiredViewAsType(source, R.id.mBottomBarHeight, "field 'mBottomBarHeight'", LinearLayout.class);
    target.buyHintText = Utils.findRequiredViewAsType(source, R.id.buyHintText, "field 'buyHintText'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast to its
    // field type with castView, and then given its listener. The description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.send_edit_message, "field 'sendEditMessage' and method 'onViewClicked'");
    target.sendEditMessage = Utils.castView(view, R.id.send_edit_message, "field 'sendEditMessage'", TextView.class);
    sendEditMessageClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick. All six
    // listeners pass the clicked view on, so the fragment tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'anchorImg'", ImageView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
    target.anchorRoomNumber = Utils.findRequiredViewAsType(source, R.id.anchor_room_number, "field 'anchorRoomNumber'", TextView.class);
    target.watchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field 'watchNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_add_attent, "field 'iconAddAttent' and method 'onViewClicked'");
    target.iconAddAttent = Utils.castView(view, R.id.icon_add_attent, "field 'iconAddAttent'", TextView.class);
    iconAddAttentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconDianZan = Utils.findRequiredViewAsType(source, R.id.icon_dian_zan, "field 'iconDianZan'", ImageButton.class);
    target.hotComImage = Utils.findRequiredViewAsType(source, R.id.hot_com_image, "field 'hotComImage'", ImageView.class);
    target.hotComPrice = Utils.findRequiredViewAsType(source, R.id.hot_com_price, "field 'hotComPrice'", TextView.class);
    target.hotComWindow = Utils.findRequiredViewAsType(source, R.id.hot_com_Window, "field 'hotComWindow'", RelativeLayout.class);
    // This view and the next three are click-only: no fragment field receives them, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.more_set_img, "method 'onViewClicked'");
    moreSetImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_img, "method 'onViewClicked'");
    messageImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_commodity_img, "method 'onViewClicked'");
    hotCommodityImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_close_live, "method 'onViewClicked'");
    anchorCloseLiveClick = view;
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
    ControllerPlayFragment target = this.target;
    // Calling unbind twice throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the fragment no longer references these views.
    target.chatMessageRecycler = null;
    target.mBottomMenu = null;
    target.editMessage = null;
    target.chatLayout = null;
    target.mStatusBarHeight = null;
    target.anchorTitle = null;
    target.mBottomBarHeight = null;
    target.buyHintText = null;
    target.sendEditMessage = null;
    target.anchorImg = null;
    target.anchorName = null;
    target.anchorRoomNumber = null;
    target.watchNum = null;
    target.iconAddAttent = null;
    target.iconDianZan = null;
    target.hotComImage = null;
    target.hotComPrice = null;
    target.hotComWindow = null;

    // Each listener is removed before its reference is dropped. The listener holds the fragment,
    // so this stops the views from pointing back to it.
    sendEditMessageClick.setOnClickListener(null);
    sendEditMessageClick = null;
    iconAddAttentClick.setOnClickListener(null);
    iconAddAttentClick = null;
    moreSetImgClick.setOnClickListener(null);
    moreSetImgClick = null;
    messageImgClick.setOnClickListener(null);
    messageImgClick = null;
    hotCommodityImgClick.setOnClickListener(null);
    hotCommodityImgClick = null;
    anchorCloseLiveClick.setOnClickListener(null);
    anchorCloseLiveClick = null;
  }
}
