/*
 * Opens LivePlayActivity as a fresh viewer under Robolectric, using rooms that LiveRoomTestSupport
 * sets up either live or off air. The tests check what the play page, its controller overlay and
 * the off-air panel show. The waits poll for the view states that mark playing, an ended live, no
 * live and following, since these change as server and IM answers arrive. Rooms are closed after
 * each test so that none stays live into the next.
 */
package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.live_room.activity.LivePlayActivity;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePlayFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PersonalHomePage;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a room: a live one plays and joins its IM group; one off air shows the anchor with follow.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @After
    public void closeRooms() {
        // Runs after every test, whether it passed or failed.
        LiveRoomTestSupport.closeRooms();
    }

    @Test
    public void liveRoomPlaysJoinsGroupAndWelcomes() throws Exception {
        // true asks for an anchor who is live.
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true);
        String viewer = TestUtil.loginAs(LiveRoomTestSupport.phone()).getName();
        LivePlayActivity activity = LiveRoomTestSupport.open(anchor.liveNum);
        LivePlayFragment page = LiveRoomTestSupport.playPage(activity);
        // The cover exists only once the play page has built its view, so the test waits for it
        // before holding a reference.
        TestUtil.waitFor("cover shown", () -> page.getView().findViewById(R.id.anchor_start_broadcasting_layout) != null);
        View cover = page.getView().findViewById(R.id.anchor_start_broadcasting_layout);
        // The cover hides once playback starts.
        TestUtil.waitFor("play began", () -> cover.getVisibility() == View.GONE);

        ControllerPlayFragment controller = LiveRoomTestSupport.controller(page);
        View overlay = controller.getView();
        assertEquals(anchor.name, ((TextView) overlay.findViewById(R.id.anchor_name)).getText().toString());
        assertEquals("直播号：" + anchor.liveNum, ((TextView) overlay.findViewById(R.id.anchor_room_number)).getText().toString());
        TextView watchers = overlay.findViewById(R.id.watchNum);
        // The server answers the count before this viewer; the welcome (#1) sent after joining the group adds it on screen.
        TestUtil.waitFor("welcome", () -> TestUtil.texts(overlay).contains("欢迎" + viewer + "加入直播间"));
        assertEquals("1", watchers.getText().toString());
        // A non-empty IM login user shows that the viewer was signed in to IM.
        assertFalse(TIMManager.getInstance().getLoginUser().isEmpty());
    }

    @Test
    public void liveThatEndsShowsItsViewerTheEndedPanel() throws Exception {
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true);
        TestUtil.loginAs(LiveRoomTestSupport.phone());
        LivePlayFragment page = LiveRoomTestSupport.playPage(LiveRoomTestSupport.open(anchor.liveNum));
        TestUtil.waitFor("play began", () -> page.getView().findViewById(R.id.anchor_start_broadcasting_layout) != null
                && page.getView().findViewById(R.id.anchor_start_broadcasting_layout).getVisibility() == View.GONE);
        View ended = page.getView().findViewById(R.id.anchor_stop_broadcasting_layout);
        // While the live is playing, the ended panel stays hidden.
        assertEquals(View.GONE, ended.getVisibility());

        // The live is stopped through the API rather than from the anchor's screen, yet the viewer
        // must still see the panel with the anchor's name.
        TestUtil.api().requestStopLiveInfo(anchor.userId).blockingFirst();
        TestUtil.waitFor("ended panel", () -> ended.getVisibility() == View.VISIBLE);
        assertTrue(TestUtil.texts(ended).contains(anchor.name));
    }

    @Test
    public void unknownRoomShowsNoLivePanelAndRoomWithoutTypeComesByIndex() throws Exception {
        LoginEntity.DataBean me = TestUtil.loginAs(LiveRoomTestSupport.phone());
        // A room number the server does not know must show the no-live panel.
        LivePlayActivity none = LiveRoomTestSupport.open("no-such-room");
        TestUtil.waitFor("no live", () -> none.findViewById(R.id.noPlayLayout).getVisibility() == View.VISIBLE);

        // Without a room number, the position extra picks the room, and the room number shown must
        // match the server's live info for index 1.
        Intent byIndex = new Intent(none, LivePlayActivity.class).putExtra("position", 1);
        LivePlayActivity first = LiveRoomTestSupport.open(byIndex);
        ControllerPlayFragment controller = LiveRoomTestSupport.controller(LiveRoomTestSupport.playPage(first));
        // Asks the server directly with the same index and the same viewer.
        LiveInfoEntity.DataBean room = RetrofitProvider.getInstance().API().requestLiveInfo(1, me.getUserId()).blockingFirst().getData();
        assertEquals("直播号：" + room.getLiveNum(),
                ((TextView) controller.getView().findViewById(R.id.anchor_room_number)).getText().toString());
    }

    @Test
    public void roomOffAirShowsAnchorFollowFlipsAndAvatarOpensHomePage() throws Exception {
        // false gives an anchor who is not live.
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(false);
        TestUtil.loginAs(LiveRoomTestSupport.phone());
        LivePlayActivity activity = LiveRoomTestSupport.open(anchor.liveNum);
        TextView follow = activity.findViewById(R.id.attention_live);
        TestUtil.waitFor("off-air panel", () -> activity.findViewById(R.id.noPlayLayout).getVisibility() == View.VISIBLE
                && "关注".contentEquals(follow.getText()));
        assertEquals(anchor.name, ((TextView) activity.findViewById(R.id.anchorName)).getText().toString());

        // The follow button flips to followed and back, and each flip is awaited after the click.
        TestUtil.click(follow);
        TestUtil.waitFor("followed", () -> "已关注".contentEquals(follow.getText()));
        TestUtil.click(follow);
        TestUtil.waitFor("unfollowed", () -> "关注".contentEquals(follow.getText()));

        TestUtil.click(activity.findViewById(R.id.goHomePage));
        Intent home = TestUtil.started(activity);
        assertEquals(PersonalHomePage.class.getName(), home.getComponent().getClassName());
        // The avatar area opens the anchor's home page with their userId.
        assertEquals(anchor.userId, home.getExtras().getString("userId"));
    }
}
