/*
 * Binds the commodity-editing screen's views into fields of an EditingCommodityActivity and routes
 * clicks from six views to its single onViewClicked(View) handler. The one-argument constructor
 * searches from the window's decor view and hands off to the two-argument one. That constructor
 * looks up each id, casts it, stores it on the target and, for clickable views, keeps the view in
 * a private field. unbind later uses those fields to detach the listeners. Every listener passes
 * the clicked view, so the activity has to tell the six sources apart by their ids. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class EditingCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; its being null is what marks the bindings as already
   * cleared.
   */
  private EditingCommodityActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners; uploadNewComBtn and the
   * two quantity buttons have no field on the activity, so this class holds their only reference.
   */
  private View uploadComImgClickView;

  private View checkbox1ClickView;

  private View checkbox2ClickView;

  private View uploadNewComBtnClickView;

  private View paymentOrderComNumAddClickView;

  private View paymentOrderComNumLessClickView;

  @UiThread
  public EditingCommodityActivity_ViewBinding(EditingCommodityActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditingCommodityActivity_ViewBinding(final EditingCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is of another type; the quoted text only feeds that message.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The image is both stored as a field and made clickable, so one lookup serves both and the
    // view is cast afterwards.
    view = Utils.findRequiredView(source, R.id.upload_com_img, "field 'uploadComImg' and method 'onViewClicked'");
    target.uploadComImg = Utils.castView(view, R.id.upload_com_img, "field 'uploadComImg'", ImageView.class);
    uploadComImgClickView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadComNameEdit = Utils.findRequiredViewAsType(source, R.id.upload_com_name_edit, "field 'uploadComNameEdit'", EditText.class);
    target.uploadComPrice = Utils.findRequiredViewAsType(source, R.id.upload_com_price, "field 'uploadComPrice'", EditText.class);
    target.paymentOrderComNum = Utils.findRequiredViewAsType(source, R.id.payment_order_com_num, "field 'paymentOrderComNum'", TextView.class);
    target.comPostage = Utils.findRequiredViewAsType(source, R.id.comPostage, "field 'comPostage'", EditText.class);
    // The checkbox is wired to the same handler as the image; the handler receives the CheckBox
    // itself as p0.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onViewClicked'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    checkbox1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox2' and method 'onViewClicked'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    checkbox2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound here, with no activity field, so the activity can reach this button
    // only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.uploadNewComBtn, "method 'onViewClicked'");
    uploadNewComBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add and less buttons around paymentOrderComNum share the handler as well, told apart
    // only by their ids.
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_add, "method 'onViewClicked'");
    paymentOrderComNumAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_order_com_num_less, "method 'onViewClicked'");
    paymentOrderComNumLessClickView = view;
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
    EditingCommodityActivity target = this.target;
    // Calling unbind twice fails here rather than dereferencing the click views, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the destroyed view tree.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.uploadComImg = null;
    target.uploadComNameEdit = null;
    target.uploadComPrice = null;
    target.paymentOrderComNum = null;
    target.comPostage = null;
    target.checkbox1 = null;
    target.checkbox2 = null;

    // The listeners are removed because each anonymous listener captures target; a view left with
    // its listener would keep the activity reachable.
    uploadComImgClickView.setOnClickListener(null);
    uploadComImgClickView = null;
    checkbox1ClickView.setOnClickListener(null);
    checkbox1ClickView = null;
    checkbox2ClickView.setOnClickListener(null);
    checkbox2ClickView = null;
    uploadNewComBtnClickView.setOnClickListener(null);
    uploadNewComBtnClickView = null;
    paymentOrderComNumAddClickView.setOnClickListener(null);
    paymentOrderComNumAddClickView = null;
    paymentOrderComNumLessClickView.setOnClickListener(null);
    paymentOrderComNumLessClickView = null;
  }
}
