/*
 * Lets the anchor browse orders by status in four tabs. A ViewPager holds one
 * AnchorOrderManageFragment per entry of strings, created with the tab index, and TabLayout takes
 * its titles from the same array. An indicator line under the tabs follows the pager because its
 * left margin is recomputed on every scroll callback.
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
import com.zalrolio.live.mall.ui.menu.mine.fragment.AnchorOrderManageFragment;
import com.zalrolio.live.mall.utils.ScreenUtils;

/**
 * 订单管理
 */
public class AnchorOrderManage extends BaseActivity {

    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    //指示器
    @BindView(R.id.indication_line)
    LinearLayout indicationLine;

    /**
     * Tab titles; their count sets both the pager size and the tab width used for the indicator.
     */
    private String[] strings = new String[]{"全部", "待付款", "待发货", "待收货"};
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Screen width divided by the tab count; for example, 1080 px over 4 tabs gives 270.
     */
    private int tabWidth;

    @Override
    protected int layoutId() {
        return R.layout.at_order_manage;
    }

    @Override
    protected void initView() {
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ScreenUtils.setLightStatusBar(this, false);

        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.mipmap.arrow_left_w);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        // The same LayoutParams object is changed on each scroll and then set back on the line.
        layoutParams = (LinearLayout.LayoutParams) indicationLine.getLayoutParams();
        tabWidth = ScreenUtils.getScreenWidth(mContext) / strings.length;

        mViewPager.setAdapter(new TabViewAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Centres a 35 dp line inside tab i and moves it by the scrolled fraction v of a
                // tab. With tabWidth 270, a 105 px line, i 1 and v 0.5, this is 82 + 135 + 270,
                // which gives 487 px after the cast.
                layoutParams.leftMargin = (int) ((tabWidth - ScreenUtils.dp2px(35, mContext)) / 2 + v * tabWidth + i * tabWidth);
                indicationLine.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called after the adapter is set, so the tabs are built from the adapter's page count and
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen only hosts the tab fragments.
        return null;
    }

    private class TabViewAdapter extends FragmentPagerAdapter {

        private TabViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The page index is passed to the fragment, so page i matches title strings[i].
            return AnchorOrderManageFragment.newInstance(i);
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
