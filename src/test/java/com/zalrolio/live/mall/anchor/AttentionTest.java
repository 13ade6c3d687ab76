/*
 * Checks the attention tab and the followed-users screen against the shared test backend. Users
 * and follows are made through the app's API with TestUtil, then the screens are built under
 * Robolectric and their lists, counts, toasts and started intents are read. Each test logs in a
 * fresh phone from AnchorTestSupport.newPhone, so follows made by other tests do not show up.
 */
package com.zalrolio.live.mall.anchor;

import static com.zalrolio.live.mall.TestUtil.api;
import static com.zalrolio.live.mall.TestUtil.count;
import static com.zalrolio.live.mall.anchor.AnchorTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.TabActivity;
import com.zalrolio.live.mall.ui.menu.attention.AttentionFragment;
import com.zalrolio.live.mall.ui.menu.attention.activity.AttentionUserActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The attention tab and the followed-users screen (attenHome, attenList, delAtten). */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    @Test
    public void attentionTabRecommendsThenShowsFollowedRoomsAndOpensThem() throws Exception {
        String me = TestUtil.loginAs(AnchorTestSupport.newPhone()).getUserId();
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity tab = controller.get();
        // Tapping the third tab label opens the attention fragment, which is found below by its
        // class-name tag.
        TestUtil.click(tab.findViewById(R.id.menu_bar_txt_2));
        AttentionFragment fragment = (AttentionFragment) tab.getSupportFragmentManager()
                .findFragmentByTag(AttentionFragment.class.getName());
        View root = fragment.getView();
        // The recycler is absent while a loading view stands in its place, hence the wait before
        // reading it.
        TestUtil.waitFor("rooms shown", () -> root.findViewById(R.id.attention_recycler) != null);
        RecyclerView rooms = root.findViewById(R.id.attention_recycler);
        TestUtil.waitFor("recommended rooms", () -> count(rooms) > 0);
        // A user who follows nobody sees recommended rooms and no followed-users strip.
        assertEquals(View.VISIBLE, root.findViewById(R.id.recommendLives).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.userAttentionList).getVisibility());

        // eleven followed anchors: page 1 holds ten rooms, load-more brings the eleventh
        List<LoginEntity.DataBean> stars = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Each anchor is a new certified user, which gives it a room number to follow.
            stars.add(TestUtil.certifiedAnchor(AnchorTestSupport.newPhone()));
            api().addAttention(me, stars.get(i).getUserId(), 0).blockingFirst();
        }
        // Cycling the activity back to resumed lets the tab fetch again, now with eleven follows.
        // The waits below depend on that.
        controller.pause().stop().restart().start().resume();
        TestUtil.waitFor("num shown", () -> root.findViewById(R.id.attentionNum) != null);
        TextView num = root.findViewById(R.id.attentionNum);
        TestUtil.waitFor("followed rooms", () -> "11".equals(num.getText().toString()));
        assertEquals(View.GONE, root.findViewById(R.id.recommendLives).getVisibility());
        RecyclerView avatars = root.findViewById(R.id.mRecycler);
        // All eleven avatars come in one list, while rooms come ten to a page.
        assertEquals(11, count(avatars));
        assertEquals(10, count(rooms));
        // Scrolling to the end and dragging up asks for the next page, which holds the eleventh
        // room.
        AnchorTestSupport.loadMore(root.findViewById(R.id.refreshLayout));
        TestUtil.waitFor("page 2", () -> count(rooms) == 11);

        TestUtil.click(row(rooms, 0).findViewById(R.id.item_live_layout));
        Intent play = TestUtil.started(tab);
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        // Type 2 and the room number of the first anchor followed are expected, so rooms are
        // expected in the order followed.
        assertEquals(2, play.getIntExtra("type", -1));
        assertEquals(stars.get(0).getLiveNum(), play.getStringExtra("liveNum"));

        TestUtil.click(row(avatars, 1).findViewById(R.id.item_recommend_new_anchor_img));
        Intent home = TestUtil.started(tab);
        assertEquals(PersonalHomePage.class.getName(), home.getComponent().getClassName());
        // The second avatar opens the profile of the second anchor followed.
        assertEquals(stars.get(1).getUserId(), home.getStringExtra("userId"));

        TestUtil.click(num);
        // The follow count itself opens the followed-users screen.
        assertEquals(AttentionUserActivity.class.getName(), TestUtil.started(tab).getComponent().getClassName());
    }

    @Test
    public void followedUsersListUnfollowsReloadsAndOpensProfile() throws Exception {
        String me = TestUtil.loginAs(AnchorTestSupport.newPhone()).getUserId();
        // These are two user ids the backend already holds; no new users are made for this test.
        api().addAttention(me, "1001", 0).blockingFirst();
        api().addAttention(me, "1003", 0).blockingFirst();
        AttentionUserActivity screen = Robolectric.buildActivity(AttentionUserActivity.class).setup().get();
        TestUtil.waitFor("list shown", () -> screen.findViewById(R.id.mRecycler) != null);
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        TestUtil.waitFor("two followed", () -> count(list) == 2);

        // Unfollowing the first row makes the screen load the list again, which leaves the other
        // user.
        TestUtil.click(row(list, 0).findViewById(R.id.attention_btn));
        TestUtil.waitFor("list reloaded", () -> count(list) == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());

        TestUtil.click(row(list, 0).findViewById(R.id.item_attention_layout));
        Intent home = TestUtil.started(screen);
        assertEquals(PersonalHomePage.class.getName(), home.getComponent().getClassName());
        // 1003 is left, so the first row was 1001 and the list keeps follow order.
        assertEquals("1003", home.getStringExtra("userId"));

        // unfollowing the last one: the list answers state 4 and is hidden
        TestUtil.click(row(list, 0).findViewById(R.id.attention_btn));
        // The list is hidden rather than shown empty, and the empty-data toast appears.
        TestUtil.waitFor("empty list", () -> list.getVisibility() == View.GONE);
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
    }
}
