/*
 * Binds the feedback screen's status-bar spacer, toolbar and text field into a FeedbackActivity,
 * and sends clicks on the submit view to its no-argument onViewClicked. unbind clears those
 * fields, detaches the listener and may run only once.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.live.mall.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the listener; the submit view has no field on the activity.
   */
  private View uploadFeedBackMessageClickView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.editFeedbackContent = Utils.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'editFeedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.uploadFeedBackMessage, "method 'onViewClicked'");
    uploadFeedBackMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of reaching the already-nulled click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.editFeedbackContent = null;

    // Removing the listener releases the target that the anonymous listener captured.
    uploadFeedBackMessageClickView.setOnClickListener(null);
    uploadFeedBackMessageClickView = null;
  }
}
