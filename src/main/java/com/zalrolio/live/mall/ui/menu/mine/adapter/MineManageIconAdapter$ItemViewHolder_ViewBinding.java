package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

/**
 * Binds the icon, label and tile layout of a MineManageIconAdapter row to the holder fields by id,
 * and unbind sets them back to null. ButterKnife.bind in the holder finds this class by its name.
 */
public class MineManageIconAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineManageIconAdapter.ItemViewHolder target;

  @UiThread
  public MineManageIconAdapter$ItemViewHolder_ViewBinding(MineManageIconAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the field. The layout
    // must therefore contain all three ids.
    target.itemManageImg = Utils.findRequiredViewAsType(source, R.id.item_manage_img, "field 'itemManageImg'", ImageView.class);
    target.itemManageTxt = Utils.findRequiredViewAsType(source, R.id.item_manage_txt, "field 'itemManageTxt'", TextView.class);
    target.itemManageLayout = Utils.findRequiredViewAsType(source, R.id.item_manage_layout, "field 'itemManageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineManageIconAdapter.ItemViewHolder target = this.target;
    // target is set to null first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemManageImg = null;
    target.itemManageTxt = null;
    target.itemManageLayout = null;
  }
}
