/*
 * Tests the category screens reached from the home tab. A tile of the home grid opens
 * LiveTypeListActivity with the category name and position. That list pages ten rooms at a time as
 * the refresh layout is pulled up, and it returns to page one when pulled down. A category with no
 * rooms shows the empty placeholder. The home header's second label switches the home pager to the
 * category tabs, whose titles and room lists are compared with the API's own answer.
 */
package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.home.HomeFragment;
import com.zalrolio.live.mall.ui.menu.home.activity.LiveTypeListActivity;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeSearchFragment;
import com.zalrolio.live.mall.ui.menu.mine.fragment.ComSortFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Categories: a home grid tile opens the category's room list; the home header's second label opens the category tabs. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    /**
     * Set by openTabs; only the tests that need the home tab call it, after setUp's login.
     */
    private TabActivity tabs;

    @Before
    public void setUp() throws Exception {
        // The test server is obtained before a new user logs in for each test.
        TestUtil.server();
        HomeTestSupport.loginNewUser();
    }

    private void openTabs() throws InterruptedException {
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The recommend fragment sits in a child fragment manager, so the whole tree is searched
        // until it appears.
        TestUtil.waitFor("home", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class) != null);
    }

    @Test
    public void gridTileOpensTheCategoryListThatRefreshesAndLoadsMore() throws Exception {
        // At least 11 rooms in category 6 means more than one page of ten, so load-more runs at
        // least once.
        HomeTestSupport.ensureRooms(6, 11);
        int total = HomeTestSupport.roomsIn(6);
        openTabs();
        TestUtil.waitFor("menu shown", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class).getView().findViewById(R.id.viewPager_muenu) != null);
        ViewPager menu = HomeTestSupport.find(tabs, HomeRecommendFragment.class).getView().findViewById(R.id.viewPager_muenu);
        TestUtil.waitFor("grid", () -> menu.getChildCount() > 0);
        GridView grid = (GridView) menu.getChildAt(0);
        // Tile 5 of the first grid page is built by the adapter and clicked; it opens 家居生活 with
        // position 6, one more than its index.
        TestUtil.click(grid.getAdapter().getView(5, null, grid));
        Intent opened = TestUtil.started(tabs);
        assertEquals(LiveTypeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("家居生活", opened.getStringExtra("liveType"));
        assertEquals(6, opened.getIntExtra("position", -1));

        LiveTypeListActivity list = Robolectric.buildActivity(LiveTypeListActivity.class, opened).setup().get();
        assertEquals("家居生活", ((TextView) list.findViewById(R.id.live_type_title)).getText().toString());
        TestUtil.waitFor("rooms shown", () -> list.findViewById(R.id.mRecycler) != null);
        RecyclerView rooms = list.findViewById(R.id.mRecycler);
        TestUtil.waitFor("page 1", () -> TestUtil.count(rooms) == 10);
        // Each pull up must add rows; the loop ends once every room counted through the API is
        // shown.
        while (TestUtil.count(rooms) < total) {
            int before = TestUtil.count(rooms);
            HomeTestSupport.pull(list.findViewById(R.id.refreshLayout), false);
            TestUtil.waitFor("next page", () -> TestUtil.count(rooms) > before);
        }
        assertEquals(total, TestUtil.count(rooms));
        // Pulling down reloads only the first page of ten.
        HomeTestSupport.pull(list.findViewById(R.id.refreshLayout), true);
        TestUtil.waitFor("page 1 again", () -> TestUtil.count(rooms) == 10);
        HomeTestSupport.tapRow(rooms, 2);
        // Row 2 opens with position 3, again one more than its index.
        assertEquals(3, TestUtil.started(list).getIntExtra("position", -1));
    }

    @Test
    public void categoryWithoutRoomsShowsThePlaceholder() throws Exception {
        // The category 无 at position 99 lists no rooms, so only the placeholder text is expected.
        LiveTypeListActivity list = Robolectric.buildActivity(LiveTypeListActivity.class,
                new Intent().putExtra("liveType", "无").putExtra("position", 99)).setup().get();
        TestUtil.waitFor("placeholder", () -> TestUtil.texts(list.getWindow().getDecorView()).contains("暂无相关直播～"));
    }

    @Test
    public void secondHeaderLabelOpensTheRecommendAndCategoryTabs() throws Exception {
        openTabs();
        HomeFragment homeTab = HomeTestSupport.find(tabs, HomeFragment.class);
        TestUtil.click(homeTab.getView().findViewById(R.id.home_menu_search));
        // Clicking home_menu_search turns the header pager to item 1 and marks the label selected.
        assertEquals(1, ((ViewPager) homeTab.getView().findViewById(R.id.home_menu_viewPager)).getCurrentItem());
        assertTrue(homeTab.getView().findViewById(R.id.home_menu_search).isSelected());
        TestUtil.waitFor("search page", () -> HomeTestSupport.find(homeTab.getChildFragmentManager(), HomeSearchFragment.class) != null);
        HomeSearchFragment sorts = HomeTestSupport.find(homeTab.getChildFragmentManager(), HomeSearchFragment.class);
        TabLayout tabLayout = sorts.getView().findViewById(R.id.mTabLayout);
        String[] titles = {"推荐", "美妆服饰", "时尚箱包", "古玩玉器", "电子产品"};
        assertEquals(titles.length, tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabLayout.getTabAt(i).getText().toString());
        }

        // Tab 3 is 古玩玉器; its page is created only after selection, so it is polled for.
        tabLayout.getTabAt(3).select();
        TestUtil.waitFor("category 3", () -> sortPage(sorts, 3) != null);
        ComSortFragment jade = sortPage(sorts, 3);
        TestUtil.waitFor("rooms shown", () -> jade.getView().findViewById(R.id.mRecycler) != null);
        RecyclerView rooms = jade.getView().findViewById(R.id.mRecycler);
        // The expected row count comes straight from the API: page 1 of category 3, with an empty
        // keyword.
        int expected = RetrofitProvider.getInstance().API().requestHomeSearch(1, 3, "").blockingFirst().getData().getObjectLists().size();
        TestUtil.waitFor("category 3 rooms", () -> TestUtil.count(rooms) == expected);
        // The recommend tab of the category tabs is itself a HomeRecommendFragment.
        assertTrue(HomeTestSupport.find(sorts.getChildFragmentManager(), HomeRecommendFragment.class) != null);
    }

    /**
     * Returns the category page whose position argument matches and whose view exists, or null
     * while none does, so waitFor can poll on it.
     */
    private static ComSortFragment sortPage(HomeSearchFragment sorts, int position) {
        for (androidx.fragment.app.Fragment f : sorts.getChildFragmentManager().getFragments()) {
            if (f instanceof ComSortFragment && f.getArguments().getInt("position") == position && f.getView() != null) {
                return (ComSortFragment) f;
            }
        }
        return null;
    }
}
