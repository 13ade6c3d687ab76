/*
 * Shows the user's orders as four swipeable tabs, with each page an order-list fragment built from
 * its tab index. initView pads for the status bar, sets up the toolbar, and wires a ViewPager to a
 * fragment adapter and a TabLayout. It also slides a separate indicator line under the tabs as
 * pages scroll. The title array sets both the adapter's page count and each tab's width, so adding
 * a title adds a page and narrows every tab.
 */
package com.zalrolio.live.mall.ui.menu.mine.activity;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseActivity;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.mine.fragment.UserOrderManageFragment;
import com.zalrolio.live.mall.utils.ScreenUtils;

public class UserOrderManage extends BaseActivity {

  @BindView(R.id.mStatusBarHeight)
  LinearLayout mStatusBarHeight;
  @BindView(R.id.mToolbar)
  Toolbar mToolbar;
  @BindView(R.id.mTabLayout)
  TabLayout mTabLayout;
  @BindView(R.id.indication_line)
  LinearLayout indicationLine;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;

  /**
   * Its length is the page count and the divisor that splits the screen width into tabs.
   */
  private String[] strings = {"全部", "待付款", "待发货", "待收货"};

  /**
   * Pixel width of one tab, computed once in initView.
   */
  private int tabWidth;
  /**
   * The indicator line's own params object, changed in place and reapplied on every scroll
   * callback.
   */
  private LinearLayout.LayoutParams layoutParams;

  @Override
  protected void initView() {
    // Top padding equal to the status bar height keeps the toolbar below the status bar.
    mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
    ScreenUtils.setLightStatusBar(this, false);
    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.arrow_left_w);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);


    // The cast needs the indicator line to sit directly inside a LinearLayout.
    layoutParams = (LinearLayout.LayoutParams) indicationLine.getLayoutParams();
    // Integer division, for example a 1080px screen over 4 titles gives 270px per tab.
    tabWidth = ScreenUtils.getScreenWidth(mContext) / strings.length;


    mViewPager.setAdapter(new TabViewAdapter(getSupportFragmentManager()));
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Half of what a tab has left after 35dp, plus the distance scrolled in whole and partial
        // tabs. For example, with tabWidth 270, 35dp as 105px, position 1 and offset 0.5, this
        // gives 82 + 135 + 270, which is about 487px.
        int leftMargin =
            (int)
                ((tabWidth - ScreenUtils.dp2px(35.0F, mContext)) / 2 + positionOffset * tabWidth + position * tabWidth);
        layoutParams.leftMargin = leftMargin;
        indicationLine.setLayoutParams(layoutParams);

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // The tab titles are read from the adapter's getPageTitle, so the adapter has to be set before
    // this call.
    mTabLayout.setupWithViewPager(mViewPager);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow closes the screen, and the super call still runs afterwards.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int layoutId() {
    return R.layout.at_order_manage;
  }

  private class TabViewAdapter extends FragmentPagerAdapter {

    private TabViewAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // The pager asks for each page index, from 0 to 3, and each one gets a new fragment built
      // for that index.
      return UserOrderManageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
      return strings.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return strings[position];
    }


  }

}
