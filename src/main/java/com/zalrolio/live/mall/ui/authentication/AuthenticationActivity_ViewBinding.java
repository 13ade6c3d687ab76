/*
 * Connects AuthenticationActivity's annotated fields and click handler to real views. The
 * constructor finds each required view by id and assigns it to the matching activity field. It
 * then puts a debouncing click listener on the four clickable views, each forwarding to
 * onViewClicked. Those four views are kept so unbind can detach their listeners. unbind clears
 * every reference and can run only once.
 */
package com.zalrolio.live.mall.ui.authentication;

import android.view.View;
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View photo1View;
  private View photo2View;
  private View photo3View;
  private View uploadPersonalInfoView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * content. The content view must therefore already be set.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted string
    // names the field in that error message.
    target.mStatusBarHeight = Utils.findRequiredViewAsType(source, R.id.mStatusBarHeight, "field 'mStatusBarHeight'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.authenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'authenticationName'", EditText.class);
    target.authenticationIdName = Utils.findRequiredViewAsType(source, R.id.authentication_idName, "field 'authenticationIdName'", EditText.class);
    target.userIdentityCardBefore = Utils.findRequiredViewAsType(source, R.id.user_identity_card_before, "field 'userIdentityCardBefore'", ImageView.class);
    target.userIdentityCardAfter = Utils.findRequiredViewAsType(source, R.id.user_identity_card_after, "field 'userIdentityCardAfter'", ImageView.class);
    target.userIdentityCardAll = Utils.findRequiredViewAsType(source, R.id.user_identity_card_all, "field 'userIdentityCardAll'", ImageView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one. This adds
    // to the ClickUtils check inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.photo_1, "method 'onViewClicked'");
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_2, "method 'onViewClicked'");
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_3, "method 'onViewClicked'");
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadPersonalInfo, "method 'onViewClicked'");
    uploadPersonalInfoView = view;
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
    AuthenticationActivity target = this.target;
    // target is cleared first, so a second call throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.mStatusBarHeight = null;
    target.mToolbar = null;
    target.authenticationName = null;
    target.authenticationIdName = null;
    target.userIdentityCardBefore = null;
    target.userIdentityCardAfter = null;
    target.userIdentityCardAll = null;
    target.userPhone = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    uploadPersonalInfoView.setOnClickListener(null);
    uploadPersonalInfoView = null;
  }
}
