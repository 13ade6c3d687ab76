/*
 * Binds the eight view fields of AttentionFragment to views by id in the fragment's layout, and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which throws with the field name
 * if the id is missing or the view has the wrong type. A mismatch between the layout and the
 * fields therefore fails at bind time, not later as a null.
 */
package com.zalrolio.live.mall.ui.menu.attention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.attentionRecycler = Utils.findRequiredViewAsType(source, R.id.attention_recycler, "field 'attentionRecycler'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recommendLives = Utils.findRequiredViewAsType(source, R.id.recommendLives, "field 'recommendLives'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.attentionNum = Utils.findRequiredViewAsType(source, R.id.attentionNum, "field 'attentionNum'", TextView.class);
    target.userAttentionList = Utils.findRequiredViewAsType(source, R.id.userAttentionList, "field 'userAttentionList'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // unbind may run only once. target is nulled first, so a second call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view without holding on to the view tree.
    // Any later use of these fields fails with a NullPointerException.
    target.mStatusBarHeight = null;
    target.attentionRecycler = null;
    target.content = null;
    target.recommendLives = null;
    target.mRecycler = null;
    target.attentionNum = null;
    target.userAttentionList = null;
    target.refreshLayout = null;
  }
}
