/*
 * Connects a tracking-step row holder to its views. The constructor finds the connecting line, the
 * info and time text views and the dot by id in the row, and stores them in the holder. unbind
 * clears all four fields. Any lookup fails if its id is missing.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class LogisticsDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LogisticsDetailsAdapter.ItemViewHolder target;

  @UiThread
  public LogisticsDetailsAdapter$ItemViewHolder_ViewBinding(
      LogisticsDetailsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The line is kept as a plain View, so no type check is made for it, unlike the three text
    // views.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.logisticsInfo = Utils.findRequiredViewAsType(source, R.id.logisticsInfo, "field 'logisticsInfo'", TextView.class);
    target.logisticsInfoTime = Utils.findRequiredViewAsType(source, R.id.logisticsInfoTime, "field 'logisticsInfoTime'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.logisticsInfo = null;
    target.logisticsInfoTime = null;
    target.dot = null;
  }
}
