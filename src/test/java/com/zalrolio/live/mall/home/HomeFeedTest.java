/*
 * Tests the home tab's recommend feed against the shared MallServer. openHome builds TabActivity
 * and waits for rooms, and feed() fetches the same first page from the API so views can be
 * compared with data. Tests that change the server record what to undo in fields. tearDown stops
 * the anchor's live if anchor is set and puts offAir rooms back if offAir is set, so later tests
 * see the usual feed. A reload is detected when the room list's adapter is replaced, compared by
 * identity.
 */
package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.stx.xhb.xbanner.XBanner;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.home.activity.ComDetailsH5Activity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendMoreEntity;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.MallServer;

/** The home feed of the home tab: live preview or banner, category grid, rooms, paging and the 30-second check. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Shared backend whose clock and on-air rooms the tests change.
     */
    private MallServer server;
    /**
     * Rooms a test took off air; null unless a test did, and put back on air in tearDown.
     */
    private List<String> offAir;
    /**
     * User id of the anchor whose live a test started; tearDown stops that live.
     */
    private String anchor;
    private TabActivity tabs;
    private HomeRecommendFragment home;

    @Before
    public void setUp() {
        server = TestUtil.server();
        HomeTestSupport.loginNewUser();
    }

    @After
    public void tearDown() {
        if (anchor != null) {
            TestUtil.api().requestStopLiveInfo(anchor).blockingFirst();
        }
        if (offAir != null) {
            server.putOnAir(offAir);
        }
    }

    /**
     * Builds the tab activity and waits for the recommend fragment, its room list and at least one
     * row; the fragment is kept in home.
     */
    private RecyclerView openHome() throws InterruptedException {
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        TestUtil.waitFor("home fragment", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class) != null);
        home = HomeTestSupport.find(tabs, HomeRecommendFragment.class);
        TestUtil.waitFor("rooms shown", () -> home.getView().findViewById(R.id.fr_recommend_recycler_3) != null);
        RecyclerView rooms = home.getView().findViewById(R.id.fr_recommend_recycler_3);
        TestUtil.waitFor("rooms", () -> TestUtil.count(rooms) > 0);
        return rooms;
    }

    /**
     * Page 1 of the recommend feed for the logged-in user, fetched directly so the UI can be
     * checked against it.
     */
    private HomeRecommendEntity.DataBean feed() {
        return RetrofitProvider.getInstance().API()
                .requestHomeRecommend(1, BaseApplication.getApp().getSpUtils().getString("userId")).blockingFirst().getData();
    }

    @Test
    public void feedShowsLivePreviewCategoriesAndRoomsThatOpen() throws Exception {
        RecyclerView rooms = openHome();
        HomeRecommendEntity.DataBean data = feed();
        View view = home.getView();
        // With a room on air the live preview shows and the banner is hidden; the banner test
        // takes rooms off air for the opposite.
        assertEquals(View.VISIBLE, view.findViewById(R.id.live_bg_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fr_recommend_billboard).getVisibility());
        ViewPager menu = view.findViewById(R.id.viewPager_muenu);
        int sorts = data.getManageSort().size();
        // Menu pages hold eight tiles each, so the page count is the ceiling of sorts / 8: for 10
        // categories, (10 + 7) / 8 = 2 pages, the first with min(8, 10) = 8 tiles.
        assertEquals((sorts + 7) / 8, menu.getAdapter().getCount());
        assertEquals(Math.min(8, sorts), ((GridView) menu.getChildAt(0)).getAdapter().getCount());
        assertEquals(data.getRecomLive().size(), TestUtil.count(rooms));
        assertNull("same version: no update prompt", home.getChildFragmentManager().findFragmentByTag("updateTipDialog"));

        TestUtil.click(view.findViewById(R.id.live_bg_layout));
        // The preview opens its room at position 1; list row 1 opens at position 2.
        HomeTestSupport.assertOpensRoom(TestUtil.started(tabs), 1, data.getBgImg().getLiveNum());
        HomeTestSupport.tapRow(rooms, 1);
        HomeTestSupport.assertOpensRoom(TestUtil.started(tabs), 2, data.getRecomLive().get(1).getLiveNum());
    }

    @Test
    public void pullRefreshesAndLoadMoreAddsPagesUntilNoMore() throws Exception {
        // At least 11 rooms in category 6 make sure the feed has a second page.
        HomeTestSupport.ensureRooms(6, 11);
        RecyclerView rooms = openHome();
        View refresh = home.getView().findViewById(R.id.refreshLayout);
        assertEquals(10, TestUtil.count(rooms));
        int total = 10;
        // Counts every further page through the API until state is no longer 1, adding each page's
        // rooms to the first page's ten.
        for (int page = 2; ; page++) {
            HomeRecommendMoreEntity more = RetrofitProvider.getInstance().API().requestHomeRecommendMore(page, "").blockingFirst();
            if (more.getState() != 1) {
                break;
            }
            total += more.getData().getObjectLists().size();
        }
        while (TestUtil.count(rooms) < total) {
            int before = TestUtil.count(rooms);
            HomeTestSupport.pull(refresh, false);
            TestUtil.waitFor("next page", () -> TestUtil.count(rooms) > before);
        }
        assertEquals(total, TestUtil.count(rooms));
        RecyclerView.Adapter<?> loaded = rooms.getAdapter();

        HomeTestSupport.pull(refresh, true);
        // A refresh installs a new adapter, so waiting for a different adapter object marks the
        // reload before the count is checked.
        TestUtil.waitFor("page 1 again", () -> rooms.getAdapter() != loaded);
        assertEquals(10, TestUtil.count(rooms));
    }

    @Test
    public void changedFeedReloadsBothFeedsAtTheThirtySecondCheck() throws Exception {
        openHome();
        // the home tab holds two feeds (its first page and the first tab of its second page); both poll
        List<HomeRecommendFragment> feeds = HomeTestSupport.findAll(tabs.getSupportFragmentManager(), HomeRecommendFragment.class);
        server.advanceClock(31_000); // the feed's last change is over 30 s old
        // Adapters before the check; with the feed unchanged, the poll after 30 s must leave both
        // in place.
        List<Object> first = adapters(feeds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        HomeTestSupport.settle();
        assertEquals("state 1: no reload", first, adapters(feeds));

        // Taking rooms off air changes the feed, so the next poll must reload both feeds and swap
        // the preview for the banner.
        offAir = server.takeOffAir();
        List<Object> reloaded = pollUntilBothReload(feeds, first);
        for (HomeRecommendFragment feed : feeds) {
            assertEquals(View.GONE, feed.getView().findViewById(R.id.live_bg_layout).getVisibility());
            assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.fr_recommend_billboard).getVisibility());
        }

        // A new live changes the feed again, and after the next poll the preview must be back.
        anchor = TestUtil.certifiedAnchor(HomeTestSupport.newPhone()).getUserId();
        TestUtil.openLive(anchor, "好物直播", 1);
        pollUntilBothReload(feeds, reloaded);
        for (HomeRecommendFragment feed : feeds) {
            assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.live_bg_layout).getVisibility());
        }
    }

    /**
     * Advances the main looper by one 30-second interval, waits until the first two feeds both
     * have new adapters, and returns the current adapters as the baseline for the next check.
     */
    private static List<Object> pollUntilBothReload(List<HomeRecommendFragment> feeds, List<Object> before) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestUtil.waitFor("state 10: both reload", () -> {
            List<Object> now = adapters(feeds);
            return now.get(0) != before.get(0) && now.get(1) != before.get(1);
        });
        return adapters(feeds);
    }

    /**
     * Adapters of each feed's room list, in feed order; a changed object marks a reload.
     */
    private static List<Object> adapters(List<HomeRecommendFragment> feeds) {
        List<Object> out = new ArrayList<>();
        for (HomeRecommendFragment feed : feeds) {
            out.add(((RecyclerView) feed.getView().findViewById(R.id.fr_recommend_recycler_3)).getAdapter());
        }
        return out;
    }

    @Test
    public void bannerSlidesOpenTheTopRoomAndThePromoPages() throws Exception {
        // Rooms go off air before the tab opens, so the feed starts on the banner.
        offAir = server.takeOffAir();
        openHome();
        HomeRecommendEntity.DataBean data = feed();
        XBanner banner = home.getView().findViewById(R.id.fr_recommend_billboard);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's pager holds one page per comImgs entry.
        assertEquals(data.getComImgs().size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Slide 0 is the top room, which must still have a live number and opens at position 1
        // while off air.
        assertNotNull("the top room, off air", data.getBgImg().getLiveNum());
        TestUtil.click(HomeTestSupport.slide(banner, 0));
        HomeTestSupport.assertOpensRoom(TestUtil.started(tabs), 1, data.getBgImg().getLiveNum());
        // Expected targets of slides 1 and 2; each opens ComDetailsH5Activity, whose WebView must
        // load that same URL.
        String[] promos = {"http://mall.example/f", "http://mall.example/m"};
        for (int i = 1; i <= 2; i++) {
            TestUtil.click(HomeTestSupport.slide(banner, i));
            Intent promo = TestUtil.started(tabs);
            assertEquals(ComDetailsH5Activity.class.getName(), promo.getComponent().getClassName());
            assertEquals(promos[i - 1], promo.getStringExtra("url"));
            ComDetailsH5Activity page = Robolectric.buildActivity(ComDetailsH5Activity.class, promo).setup().get();
            assertEquals(promos[i - 1], shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        }
    }
}
