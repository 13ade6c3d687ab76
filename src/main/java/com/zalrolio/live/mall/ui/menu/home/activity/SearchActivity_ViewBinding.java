/*
 * Wires SearchActivity to its layout. Six annotated fields are filled with required views looked
 * up by id, and the back, goToSearch and clearContent buttons each get a debouncing listener. That
 * listener forwards the clicked view to onViewClicked, which branches on its id. Each button is
 * held in its own field so unbind can detach its listener, and unbind clears the target, the six
 * fields and the three button references, refusing a second call. Binding must happen after the
 * layout is inflated, because a missing id or a wrong view type makes the lookup fail.
 */
package com.zalrolio.live.mall.ui.menu.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.widget.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131230803;

  private View view2131230850;

  private View view2131230954;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // is of another type.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.homeSearchTag = Utils.findRequiredViewAsType(source, R.id.home_search_tag, "field 'homeSearchTag'", TagFlowLayout.class);
    target.hotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recommend, "field 'hotRecommend'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230803 = view;
    // Each of the three listeners passes the clicked view along, so one handler serves every
    // button by switching on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToSearch, "method 'onViewClicked'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearContent, "method 'onViewClicked'");
    view2131230850 = view;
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
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so requestSearch and the click handlers
    // must not run once unbind has happened.
    target.mStatusBarHeight = null;
    target.searchContent = null;
    target.mRecycler = null;
    target.homeSearchTag = null;
    target.hotRecommend = null;
    target.content = null;

    // Detaching each listener releases the anonymous listener, which holds a reference to the
    // target activity.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
