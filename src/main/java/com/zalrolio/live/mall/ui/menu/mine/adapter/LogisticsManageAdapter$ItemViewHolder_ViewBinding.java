/*
 * Connects a LogisticsManageAdapter.ItemViewHolder to the views of its row. The constructor finds
 * each view by id in the row root and stores it in the matching holder field, and unbind later
 * clears those fields. ButterKnife.bind in the holder constructor finds this class by its name, so
 * the name and constructor signature must stay as they are.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class LogisticsManageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LogisticsManageAdapter.ItemViewHolder target;

  @UiThread
  public LogisticsManageAdapter$ItemViewHolder_ViewBinding(LogisticsManageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so removing one of these ids from the layout breaks row creation.
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.lookComDetails = Utils.findRequiredViewAsType(source, R.id.lookComDetails, "field 'lookComDetails'", TextView.class);
    target.comImg = Utils.findRequiredViewAsType(source, R.id.comImg, "field 'comImg'", ImageView.class);
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logisticsState, "field 'logisticsState'", TextView.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.expressCompany, "field 'expressCompany'", TextView.class);
    target.expressCode = Utils.findRequiredViewAsType(source, R.id.expressCode, "field 'expressCode'", TextView.class);
    target.lookLogistics = Utils.findRequiredViewAsType(source, R.id.lookLogistics, "field 'lookLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsManageAdapter.ItemViewHolder target = this.target;
    // target also marks whether the holder is still bound: it is set to null before the fields are
    // cleared, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comName = null;
    target.lookComDetails = null;
    target.comImg = null;
    target.logisticsState = null;
    target.expressCompany = null;
    target.expressCode = null;
    target.lookLogistics = null;
  }
}
