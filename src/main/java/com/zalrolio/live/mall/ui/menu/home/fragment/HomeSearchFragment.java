/*
 * Hosts the product search screen's tabs: a TabLayout over a ViewPager whose five pages are the
 * recommend feed and ComSortFragment categories 1 to 4. Tab titles and the page count both come
 * from strings, so the fragment list built in initView must have exactly as many entries. While
 * the pager scrolls, a custom indicator line moves by changing its left margin. The fragment has
 * no presenter.
 */
package com.zalrolio.live.mall.ui.menu.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.home.activity.SearchActivity;
import com.zalrolio.live.mall.ui.menu.mine.fragment.ComSortFragment;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索页面
 */
public class HomeSearchFragment extends BaseFragment {

    @BindView(R.id.indication_line)
    LinearLayout indicationLine;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Layout params of the indicator line, kept and changed on every scroll callback.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Width of one tab in pixels, with the screen width split evenly over the titles.
     */
    private int tabWidth;

    private String[] strings = {"推荐", "美妆服饰", "时尚箱包", "古玩玉器", "电子产品"};

    @Override
    protected int layoutId() {
        return R.layout.fr_home_search;
    }

    @Override
    public void initView(View view) {
        //背景
        layoutParams = (LinearLayout.LayoutParams) indicationLine.getLayoutParams();
        //获取 tabLayout 的宽
        tabWidth = ScreenUtils.getScreenWidth(getActivity()) / strings.length;

        List<Fragment> list = new ArrayList<>();
        list.add(new HomeRecommendFragment());
        list.add(ComSortFragment.newInstance(1));
        list.add(ComSortFragment.newInstance(2));
        list.add(ComSortFragment.newInstance(3));
        list.add(ComSortFragment.newInstance(4));

        mViewPager.setAdapter(new TabViewAdapter(getChildFragmentManager(), list));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Centres a 50dp line inside the tab and slides it with the scroll. For example, a
                // 1080 px screen gives tabs of 216 px, and at 3x density 50dp is 150 px. On page 1
                // at offset 0.5 the margin is (216-150)/2 + 0.5*216 + 216 = 33 + 108 + 216 = 357.
                layoutParams.leftMargin = (int) ((tabWidth - ScreenUtils.dp2px(50, getActivity())) / 2 + positionOffset * tabWidth + position * tabWidth);
                //根据 positionOffset 更改 line 的位移
                indicationLine.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Linking after the adapter is set lets TabLayout build its tabs from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * 搜索框点击
     */
    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        if (!ClickUtils.isFastDoubleClick()) {
            startActivity(SearchActivity.class, null);
        }

    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the base class receives null.
        return null;
    }

    /**
     * Serves pages from the prebuilt fragment list, keeping it in the same order as strings.
     */
    private class TabViewAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        private TabViewAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the title array rather than fragmentList, so the two must stay the
            // same length or getItem will go out of range.
            return strings.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }

}
