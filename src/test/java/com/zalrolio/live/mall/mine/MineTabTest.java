/*
 * Checks the mine tab for a plain user and for a certified anchor. Each test logs in a fresh user,
 * builds TabActivity and opens the tab through openMineTab, which clicks the fourth label and
 * waits for MineFragment's view. Menu rows are tapped through opens, which answers the class name
 * of the next activity TabActivity started. Each assertion thus pairs a row position with the
 * screen that row must open.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.mine.MineFragment;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorComManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorDataManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.KmtServiceActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.ui.menu.mine.activity.SettingActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserAddressManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;
import com.zalrolio.live.mall.ui.login.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: the stored user, the user menu, and the anchor menu only for certified anchors. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The fragment is found by its class name used as tag; its view may not exist right after the
     * click, hence the wait before returning it.
     */
    private MineFragment openMineTab(TabActivity tabs) throws InterruptedException {
        TestUtil.click(tabs.findViewById(R.id.menu_bar_txt_3));
        TestUtil.waitFor("mine tab", () -> {
            MineFragment f = (MineFragment) tabs.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
            return f != null && f.getView() != null;
        });
        return (MineFragment) tabs.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    /**
     * Reads the next intent started by TabActivity, because a fragment starts activities through
     * its host activity.
     */
    private String opens(TabActivity tabs, RecyclerView menu, int position) throws InterruptedException {
        TestUtil.click(MineTestSupport.row(menu, position));
        return TestUtil.started(tabs).getComponent().getClassName();
    }

    @Test
    public void userMenuOpensItsScreensAndNoAnchorMenu() throws Exception {
        LoginEntity.DataBean me = TestUtil.loginAs(MineTestSupport.newPhone());
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        MineFragment tab = openMineTab(tabs);
        View mine = tab.getView();

        // The header shows the name from the login answer, and for a plain user the anchor title
        // and the second menu stay hidden.
        assertEquals(me.getName(), ((TextView) mine.findViewById(R.id.userName)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_manage_recycler1).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.anchor_title).getVisibility());

        RecyclerView menu = mine.findViewById(R.id.mine_manage_recycler);
        // Five user rows: the first four open screens, while row 4 shows a share dialog in the
        // fragment's child fragment manager instead.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals(UserOrderManage.class.getName(), opens(tabs, menu, 0));
        assertEquals(UserAddressManage.class.getName(), opens(tabs, menu, 1));
        assertEquals(KmtServiceActivity.class.getName(), opens(tabs, menu, 2));
        assertEquals(SettingActivity.class.getName(), opens(tabs, menu, 3));
        TestUtil.click(MineTestSupport.row(menu, 4));
        assertNotNull(MineTestSupport.dialog(tab.getChildFragmentManager(), "shareDialogFragment"));

        // Tapping the avatar opens the user's own PersonalHomePage, carrying their userId extra.
        TestUtil.click(mine.findViewById(R.id.userImage));
        android.content.Intent home = TestUtil.started(tabs);
        assertEquals(PersonalHomePage.class.getName(), home.getComponent().getClassName());
        assertEquals(me.getUserId(), home.getStringExtra("userId"));
    }

    @Test
    public void anchorMenuShowsForCertifiedAnchorOnly() throws Exception {
        TestUtil.loginAs(MineTestSupport.newPhone());
        // userAuthentication is stored as 3 before TabActivity is built, so the tab already sees
        // the anchor status when it first shows.
        BaseApplication.getApp().getSpUtils().put("userAuthentication", 3);
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        View mine = openMineTab(tabs).getView();

        // With that status the anchor title and second menu are visible, and each of its five rows
        // opens an anchor screen in this order.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.anchor_title).getVisibility());
        RecyclerView anchorMenu = mine.findViewById(R.id.mine_manage_recycler1);
        assertEquals(View.VISIBLE, anchorMenu.getVisibility());
        assertEquals(AnchorOrderManage.class.getName(), opens(tabs, anchorMenu, 0));
        assertEquals(WalletActivity.class.getName(), opens(tabs, anchorMenu, 1));
        assertEquals(AnchorComManageActivity.class.getName(), opens(tabs, anchorMenu, 2));
        assertEquals(LogisticsManageActivity.class.getName(), opens(tabs, anchorMenu, 3));
        assertEquals(AnchorDataManage.class.getName(), opens(tabs, anchorMenu, 4));
    }
}
