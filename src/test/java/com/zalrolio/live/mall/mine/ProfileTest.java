/*
 * Drives PersonalHomePage under Robolectric against the backend reached through RetrofitProvider,
 * in three situations: another anchor's profile seen by a separate login, an anchor's own profile,
 * and a plain user's liked-anchors tab. Each test makes its own users through MineTestSupport, so
 * fan counts and shelves start from known values. The helpers open the page with a userId extra
 * and then poll with TestUtil.waitFor, because the profile and tab data arrive after setup
 * returns. Tab lists are found by fragment type in the page's fragment manager, since every tab
 * uses the same mRecycler id.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PaymentActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalInfoActivity;
import com.zalrolio.live.mall.ui.menu.mine.fragment.PersonalHotSellFragment;
import com.zalrolio.live.mall.ui.menu.mine.fragment.PersonalLikeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profiles (PersonalHomePage): another's with follow and buy, one's own with take-off-shelf, edit and liked anchors. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Passes the userId extra and takes the activity through setup, which returns before the
     * profile request answers. It then waits until user_name holds text, so a profile whose name
     * is empty would keep the condition false.
     */
    private static PersonalHomePage open(String userId) throws InterruptedException {
        PersonalHomePage page = Robolectric.buildActivity(PersonalHomePage.class,
                new Intent().putExtra("userId", userId)).setup().get();
        TestUtil.waitFor("profile", () -> ((TextView) page.findViewById(R.id.user_name)).length() > 0);
        return page;
    }

    /**
     * Works for any TextView, Button included; an id that is missing from the page gives a
     * NullPointerException.
     */
    private static String text(PersonalHomePage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The list of the page's tab fragment of type cls, once filled. */
    private static RecyclerView list(PersonalHomePage page, Class<? extends Fragment> cls) throws InterruptedException {
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand the found list back out.
        RecyclerView[] found = new RecyclerView[1];
        TestUtil.waitFor(cls.getSimpleName(), () -> {
            // Rescans every fragment on each poll, because tab fragments may attach or create
            // their views after setup. If several fragments match, the last one that has a view
            // wins.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.mRecycler);
                }
            }
            // The list is ready once it has an adapter, even an empty one, so callers check item
            // counts themselves.
            return found[0] != null && found[0].getAdapter() != null;
        });
        return found[0];
    }

    @Test
    public void othersProfileBuysAndFollowsWithCounts() throws Exception {
        // The anchor owns one product with this name, and the viewer is a different fresh login,
        // so the page shows the controls for someone else's profile.
        LoginEntity.DataBean anchor = MineTestSupport.newAnchorWithProduct("资料页好物");
        TestUtil.loginAs(MineTestSupport.newPhone());
        PersonalHomePage page = open(anchor.getUserId());
        assertEquals(anchor.getName(), text(page, R.id.user_name));
        // A new anchor starts with 0 fans and with the follow button in its not-followed label.
        assertEquals("0", text(page, R.id.user_fans));
        assertEquals("关注", text(page, R.id.changeTxt));

        // On someone else's profile, the first hot-sell row's action button is the buy button.
        // Clicking it starts PaymentActivity with the row's product as a serializable extra.
        Button buy = MineTestSupport.row(list(page, PersonalHotSellFragment.class), 0).findViewById(R.id.item_hot_sell_com_cancel);
        assertEquals("购买", buy.getText().toString());
        TestUtil.click(buy);
        Intent payment = TestUtil.started(page);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("资料页好物", ((CommodityListBean.DataBean.ObjectListsBean) payment.getSerializableExtra("objectListsBean")).getName());

        // On another's profile, editing_personal_info acts as the follow toggle. Its label changes
        // only once the follow request returns.
        TestUtil.click(page.findViewById(R.id.editing_personal_info));
        TestUtil.waitFor("followed", () -> "已关注".equals(text(page, R.id.changeTxt)));
        // Reopening the page reloads the profile from the server, so the fan count goes from 0 to
        // 1 and the button opens in the followed state.
        PersonalHomePage again = open(anchor.getUserId());
        assertEquals("1", text(again, R.id.user_fans));
        assertEquals("已关注", text(again, R.id.changeTxt));

        TestUtil.click(again.findViewById(R.id.editing_personal_info));
        TestUtil.waitFor("unfollowed", () -> "关注".equals(text(again, R.id.changeTxt)));
        // After unfollowing, a fresh load brings the fan count back from 1 to 0.
        assertEquals("0", text(open(anchor.getUserId()), R.id.user_fans));
    }

    @Test
    public void ownAnchorProfileTakesProductOffShelfAndOpensEdit() throws Exception {
        // No other user logs in here, and the owner-only labels asserted below show that the page
        // treats the viewer as this anchor.
        LoginEntity.DataBean anchor = MineTestSupport.newAnchorWithProduct("下架好物");
        PersonalHomePage page = open(anchor.getUserId());

        Button off = MineTestSupport.row(list(page, PersonalHotSellFragment.class), 0).findViewById(R.id.item_hot_sell_com_cancel);
        assertEquals("下架", off.getText().toString());
        TestUtil.click(off);
        // Taking the only product off the shelf empties the tab. The empty-state text is searched
        // for anywhere in the window's view tree.
        TestUtil.waitFor("empty shelf", () -> TestUtil.texts(page.getWindow().getDecorView()).contains("暂无热卖商品～"));
        // Checks the backend directly: the commodity list for the anchor's live number, page 1,
        // now answers with state 4. That is the same state the order tests read when no order
        // exists.
        assertEquals(4, RetrofitProvider.getInstance().API().requestCommodityList(anchor.getLiveNum(), 1).blockingFirst().getState());

        // On one's own profile, the same editing_personal_info view opens the profile editor
        // instead of toggling a follow.
        TestUtil.click(page.findViewById(R.id.editing_personal_info));
        assertEquals(PersonalInfoActivity.class.getName(), TestUtil.started(page).getComponent().getClassName());
    }

    @Test
    public void likedAnchorRowOpensItsRoom() throws Exception {
        LoginEntity.DataBean me = TestUtil.loginAs(MineTestSupport.newPhone());
        // Follows the fixed live number 880001 through the API before the page loads, so the liked
        // tab holds exactly one row.
        RetrofitProvider.getInstance().API().requestAttentionLiveInfo("880001", me.getUserId()).blockingFirst();
        PersonalHomePage page = open(me.getUserId());

        RecyclerView liked = list(page, PersonalLikeFragment.class);
        assertEquals(1, liked.getAdapter().getItemCount());
        // Clicking the row layout starts LivePlayActivity with that live number in the liveNum
        // extra and 2 in the type extra.
        TestUtil.click(MineTestSupport.row(liked, 0).findViewById(R.id.item_user_like_layout));
        Intent room = TestUtil.started(page);
        assertEquals(LivePlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("880001", room.getStringExtra("liveNum"));
        assertEquals(2, room.getIntExtra("type", 0));
        // The own profile of a plain login attaches no hot-sell fragment at all.
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PersonalHotSellFragment));
    }
}
