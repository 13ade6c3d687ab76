/*
 * Looks up the views of a ComDetailsActivity by resource id and stores them in its fields, then
 * clears those fields again when unbind is called. Each lookup fails at bind time if the id is
 * missing from the layout or the view has a different class, so the layout and the field types
 * must agree.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class ComDetailsActivity_ViewBinding implements Unbinder {
  private ComDetailsActivity target;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window, and the content view must already be set when this runs.
   */
  @UiThread
  public ComDetailsActivity_ViewBinding(ComDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComDetailsActivity_ViewBinding(ComDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when a lookup fails.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comPrice = Utils.findRequiredViewAsType(source, R.id.comPrice, "field 'comPrice'", TextView.class);
    target.comNum = Utils.findRequiredViewAsType(source, R.id.comNum, "field 'comNum'", TextView.class);
    target.comPostage = Utils.findRequiredViewAsType(source, R.id.comPostage, "field 'comPostage'", TextView.class);
    target.comPolicy = Utils.findRequiredViewAsType(source, R.id.comPolicy, "field 'comPolicy'", TextView.class);
    target.comRemarks = Utils.findRequiredViewAsType(source, R.id.comRemarks, "field 'comRemarks'", TextView.class);
    target.comDescription = Utils.findRequiredViewAsType(source, R.id.comDescription, "field 'comDescription'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComDetailsActivity target = this.target;
    // A second unbind is rejected rather than ignored, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.content = null;
    target.comName = null;
    target.comPrice = null;
    target.comNum = null;
    target.comPostage = null;
    target.comPolicy = null;
    target.comRemarks = null;
    target.comDescription = null;
    target.mRecycler = null;
  }
}
