/*
 * Runs the search screen end to end under Robolectric against the server that setUp starts before
 * each test. Each test logs a user in and opens SearchActivity, either directly through open() or
 * by following the intent that the home feed's search box starts. It then submits a keyword by
 * typing or by tapping a hot tag, and waits through results() for rows. Expected rows come from
 * calling the same search API directly, so the assertions compare the screen with what the server
 * answers rather than with fixed data.
 */
package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.home.activity.SearchActivity;
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.widget.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching live rooms from the home search box: by keyword, by hot tag, none found, one's own room. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        // Every login and direct API call below needs this server running, so it starts before
        // each test.
        TestUtil.server();
    }

    /**
     * Builds SearchActivity with no intent and takes it through create, start and resume, for
     * tests that skip the path from the home tab.
     */
    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Blocks until the result list has at least one row, then answers that list; a search with no
     * hits would time out here, so only tests expecting results call it.
     */
    private static RecyclerView results(SearchActivity search) throws InterruptedException {
        TestUtil.waitFor("results", () -> TestUtil.count(search.findViewById(R.id.mRecycler)) > 0);
        return search.findViewById(R.id.mRecycler);
    }

    @Test
    public void typedKeywordListsRoomsAndARowOpensTheRoom() throws Exception {
        HomeTestSupport.loginNewUser();
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        TestUtil.waitFor("home", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class) != null);
        TestUtil.click(HomeTestSupport.find(tabs, HomeRecommendFragment.class).getView().findViewById(R.id.search_layout));
        Intent opened = TestUtil.started(tabs);
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();

        // Submitting while the keyword box is still empty must not search, so the hot-recommend
        // area stays visible.
        TestUtil.click(search.findViewById(R.id.goToSearch));
        assertEquals("empty keyword: nothing asked", View.VISIBLE, search.findViewById(R.id.hot_recommend).getVisibility());

        ((EditText) search.findViewById(R.id.searchContent)).setText("和田玉");
        TestUtil.click(search.findViewById(R.id.goToSearch));
        RecyclerView list = results(search);
        // Page 1 for the same keyword, fetched directly, gives the row count and the first room's
        // number that the screen must match.
        SearchEntity expected = RetrofitProvider.getInstance().API().requestSearch(1, "和田玉").blockingFirst();
        assertEquals(expected.getData().getObjectLists().size(), TestUtil.count(list));
        assertEquals(View.GONE, search.findViewById(R.id.hot_recommend).getVisibility());
        // Tapping the first row must start the room screen for that room; assertOpensRoom checks
        // the intent against the expected live number.
        HomeTestSupport.tapRow(list, 0);
        HomeTestSupport.assertOpensRoom(TestUtil.started(search), 1, expected.getData().getObjectLists().get(0).getLiveNum());
    }

    @Test
    public void hotTagSearchesItsWordAndNoResultShowsThePlaceholder() throws Exception {
        HomeTestSupport.loginNewUser();
        SearchActivity search = open();
        TagFlowLayout tags = search.findViewById(R.id.home_search_tag);
        // The tag at index 3 is expected to carry this word, and the next line checks through the
        // API that searching it answers state 4, the case the placeholder covers.
        TextView tag = (TextView) tags.getChildAt(3);
        assertEquals("珠宝", tag.getText().toString());
        assertEquals("state 4 expected", 4, RetrofitProvider.getInstance().API().requestSearch(1, "珠宝").blockingFirst().getState());
        // Tapping a tag copies its word into the search box and searches it; since that search
        // finds nothing, the test waits for the placeholder text in the window instead of calling
        // results().
        TestUtil.click(tag);
        assertEquals("珠宝", ((EditText) search.findViewById(R.id.searchContent)).getText().toString());
        TestUtil.waitFor("placeholder", () -> TestUtil.texts(search.getWindow().getDecorView()).contains("没有搜到相关的直播哦～"));
    }

    @Test
    public void ownRoomOpensTheOwnHomePage() throws Exception {
        TestUtil.loginAs("13800000003");
        // The logged-in user's own room number is read back from stored preferences and used as
        // the keyword.
        String liveNum = BaseApplication.getApp().getSpUtils().getString("userLiveRoomId");
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.searchContent)).setText(liveNum);
        TestUtil.click(search.findViewById(R.id.goToSearch));
        // Tapping one's own room must open PersonalHomePage with the stored userId rather than the
        // room screen.
        HomeTestSupport.tapRow(results(search), 0);
        Intent opened = TestUtil.started(search);
        assertEquals(PersonalHomePage.class.getName(), opened.getComponent().getClassName());
        assertEquals(BaseApplication.getApp().getSpUtils().getString("userId"), opened.getStringExtra("userId"));
    }
}
