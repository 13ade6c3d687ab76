/*
 * Connects a record row holder to its views. The constructor finds the clickable row layout and
 * the name, time, state and money text views by id inside the row, and stores each in the holder.
 * unbind clears all five fields. Any lookup fails when its id is missing or the view found has
 * another type.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class DrawRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DrawRecordAdapter.ItemViewHolder target;

  @UiThread
  public DrawRecordAdapter$ItemViewHolder_ViewBinding(DrawRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemDrawRecordLayout = Utils.findRequiredViewAsType(source, R.id.item_draw_record_layout, "field 'itemDrawRecordLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecordAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDrawRecordLayout = null;
    target.name = null;
    target.time = null;
    target.state = null;
    target.money = null;
  }
}
