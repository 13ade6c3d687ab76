/*
 * Home tab screen with two pages, recommended and search, shown in a ViewPager and switched either
 * by swiping or by tapping the two tab labels. initView pads the header by the status bar height,
 * fills the pager with a HomeRecommendFragment and a HomeSearchFragment, and listens for page
 * changes. Taps only move the pager, and the page listener calls changeTabState, so the
 * highlighted label follows the current page whichever way it changed.
 */
package com.zalrolio.live.mall.ui.menu.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseFragment;
import com.zalrolio.live.mall.base.BasePresenter;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeSearchFragment;
import com.zalrolio.live.mall.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.mStatusBarHeight)
    LinearLayout mStatusBarHeight;
    @BindView(R.id.home_menu_recommend)
    TextView homeMenuRecommend;
    @BindView(R.id.home_menu_search)
    TextView homeMenuSearch;
    @BindView(R.id.home_menu_viewPager)
    ViewPager homeMenuViewPager;


    /**
     * Returns null; nothing in this fragment calls a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fr_menu_home;
    }

    @Override
    protected void initView(View view) {
        // Top padding equals the status bar height so the header sits below the status bar rather
        // than under it.
        mStatusBarHeight.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);

        // List order sets the page index: 0 is recommend and 1 is search, matching the indices
        // used by onViewClicked and changeTabState.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeRecommendFragment());
        fragmentList.add(new HomeSearchFragment());

        // The child fragment manager is used because these pages are nested inside this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        homeMenuViewPager.setAdapter(fragmentAdapter);
        homeMenuViewPager.addOnPageChangeListener(onPageChangeListener);
        // onPageSelected does not fire for the page shown when the adapter is first set, so tab 0
        // is highlighted here directly.
        changeTabState(0);
    }

    @OnClick({R.id.home_menu_recommend, R.id.home_menu_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_menu_recommend:
                // Only moves the pager; the label styling changes when onPageSelected then calls
                // changeTabState.
                homeMenuViewPager.setCurrentItem(0);
                break;
            case R.id.home_menu_search:
                homeMenuViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected label gets the selected state and 16sp text, the other label 15sp; a position
     * other than 0 or 1 changes nothing.
     */
    private void changeTabState(int position) {
        switch (position) {
            case 0:
                homeMenuRecommend.setSelected(true);
                homeMenuRecommend.setTextSize(16);
                homeMenuSearch.setSelected(false);
                homeMenuSearch.setTextSize(15);
                break;
            case 1:
                homeMenuRecommend.setSelected(false);
                homeMenuRecommend.setTextSize(15);
                homeMenuSearch.setSelected(true);
                homeMenuSearch.setTextSize(16);
                break;
        }
    }

    /**
     * Only onPageSelected has work to do; the scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            changeTabState(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Serves fragments straight from the list in order, and getCount is the list size, so the
     * pager here has two pages.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        private FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
