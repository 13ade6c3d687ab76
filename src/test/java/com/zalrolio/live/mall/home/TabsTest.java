/*
 * Checks the bottom tab bar of TabActivity and the double-Back exit. setUp starts the server, logs
 * a new user in and waits for the home recommend fragment, so every test starts on the home tab
 * with its feed loading. LABELS and TABS are parallel arrays: index i pairs a tab label view with
 * the fragment class whose name is that fragment's tag.
 */
package com.zalrolio.live.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.anchor.AnchorFragment;
import com.zalrolio.live.mall.ui.menu.attention.AttentionFragment;
import com.zalrolio.live.mall.ui.menu.home.HomeFragment;
import com.zalrolio.live.mall.ui.menu.home.fragment.HomeRecommendFragment;
import com.zalrolio.live.mall.ui.menu.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The four tabs of TabActivity and leaving the app with Back twice. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Index-aligned with TABS: clicking LABELS[i] should select that label and show the fragment
     * tagged with TABS[i]'s name.
     */
    private static final int[] LABELS = {R.id.menu_bar_txt_0, R.id.menu_bar_txt_1, R.id.menu_bar_txt_2, R.id.menu_bar_txt_3};
    private static final Class<?>[] TABS = {HomeFragment.class, AnchorFragment.class, AttentionFragment.class, MineFragment.class};
    private TabActivity tabs;

    @Before
    public void setUp() throws Exception {
        TestUtil.server();
        HomeTestSupport.loginNewUser();
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        TestUtil.waitFor("home", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class) != null);
    }

    @Test
    public void fourTabsSwitchAndKeepTheirState() throws Exception {
        // The room list exists in the recommend fragment's view only after loading, so the test
        // waits first for the view and then for its rows.
        TestUtil.waitFor("rooms shown", () -> HomeTestSupport.find(tabs, HomeRecommendFragment.class).getView().findViewById(R.id.fr_recommend_recycler_3) != null);
        RecyclerView rooms = HomeTestSupport.find(tabs, HomeRecommendFragment.class).getView().findViewById(R.id.fr_recommend_recycler_3);
        TestUtil.waitFor("rooms", () -> TestUtil.count(rooms) > 0);
        // The adapter and the HomeFragment instance are kept to prove at the end that switching
        // tabs hides and shows fragments instead of recreating them.
        RecyclerView.Adapter<?> shown = rooms.getAdapter();
        Fragment home = HomeTestSupport.find(tabs, HomeFragment.class);
        // Visits tabs 1, 2, 3 and then 0; after each click exactly one label is selected and only
        // its fragment is present and not hidden. For example, after clicking 2 only
        // AttentionFragment passes, and a tab never opened may have no fragment, which also counts
        // as not shown.
        for (int tab : new int[]{1, 2, 3, 0}) {
            TestUtil.click(tabs.findViewById(LABELS[tab]));
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, tabs.findViewById(LABELS[i]).isSelected());
                Fragment f = tabs.getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
                assertEquals(TABS[i].getName(), i == tab, f != null && !f.isHidden());
            }
        }
        assertSame(home, HomeTestSupport.find(tabs, HomeFragment.class));
        assertSame("the home feed kept its list", shown, rooms.getAdapter());
        assertEquals(View.VISIBLE, home.getView().getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        // The same ACTION_DOWN Back event is sent three times; only the time between sends changes
        // the outcome.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tabs.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting just past two seconds makes the second press count as a first press again, so it
        // shows the toast once more and does not finish.
        Thread.sleep(2100);
        ShadowToast.reset();
        tabs.dispatchKeyEvent(back);
        assertEquals("later than 2 s: asks again", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());

        // Installs a SecurityManager that permits everything except System.exit, which it turns
        // into an exception carrying the status, so the exit can be observed without ending the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // The third press comes within two seconds of the second, so it must finish the activity
        // and exit with status 0; reaching the AssertionError means no exit was attempted.
        try {
            tabs.dispatchKeyEvent(back);
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removing the manager in finally keeps exits from being blocked in later tests of the
            // same JVM.
            System.setSecurityManager(null);
        }
        assertTrue(tabs.isFinishing());
    }
}
