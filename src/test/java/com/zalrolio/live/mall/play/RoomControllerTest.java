/*
 * Before each test, a new anchor goes on air with no products, a new viewer logs in, and the room
 * opens. Setup is finished only when the overlay shows the welcome line with the viewer's name.
 * The tests drive the overlay by clicks and feed IM messages straight into
 * TIMManager.receiveMessages. ReflectionHelpers reaches private fields of the player and of the
 * like animation. Rooms are closed after each test; one test also closes its room early on
 * purpose.
 */
package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePlayFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * In a live room (ControllerPlayFragment over the player): chat, likes, following, others' messages
 * and the stream stopping.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomControllerTest {
    private LiveRoomTestSupport.Anchor anchor;
    private LoginEntity.DataBean me;
    private LivePlayFragment page;
    private ControllerPlayFragment controller;
    /**
     * The controller's root view. Text checks go through TestUtil.texts over all of it.
     */
    private View overlay;

    @After
    public void closeRooms() {
        LiveRoomTestSupport.closeRooms();
    }

    @Before
    public void openRoom() throws Exception {
        anchor = LiveRoomTestSupport.anchor(true);
        me = TestUtil.loginAs(LiveRoomTestSupport.phone());
        page = LiveRoomTestSupport.playPage(LiveRoomTestSupport.open(anchor.liveNum));
        controller = LiveRoomTestSupport.controller(page);
        overlay = controller.getView();
        // The welcome line shows that joining has finished. Without this wait, the sends and
        // injected messages in the tests could arrive before the room is ready.
        TestUtil.waitFor("joined", () -> TestUtil.texts(overlay).contains("欢迎" + me.getName() + "加入直播间"));
    }

    @Test
    public void chatMessageShowsOnceSentAndEmptyIsRefused() throws Exception {
        View chat = overlay.findViewById(R.id.chat_layout);
        TestUtil.click(overlay.findViewById(R.id.message_img));
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.mBottomMenu).getVisibility());

        // Sending with an empty input only shows a toast.
        TestUtil.click(overlay.findViewById(R.id.send_edit_message));
        assertEquals("请输入你要咨询的问题", ShadowToast.getTextOfLatestToast());

        EditText edit = overlay.findViewById(R.id.edit_message);
        edit.setText("这支口红有几个色号？");
        TestUtil.click(overlay.findViewById(R.id.send_edit_message));
        TestUtil.waitFor("sent", () -> TestUtil.texts(overlay).contains("这支口红有几个色号？"));
        // After a send, the chat input hides, the bottom menu returns and the input is cleared.
        assertEquals(View.GONE, chat.getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.mBottomMenu).getVisibility());
        assertEquals("", edit.getText().toString());

        edit.setText("还有货吗？");
        Thread.sleep(510);
        // Sends a second message and closes the room at once, so the group's answer arrives after
        // the room is destroyed. Draining the looper then shows that this late answer does not
        // break the test.
        overlay.findViewById(R.id.send_edit_message).performClick();
        LiveRoomTestSupport.closeRooms(); // the viewer leaves before the group answers
        LiveRoomTestSupport.idle();
    }

    @Test
    public void likesFlyWithAllSixPicturesInTurn() {
        View divergeView = overlay.findViewById(R.id.divergeView);
        View like = overlay.findViewById(R.id.icon_dian_zan);
        // Seven clicks: the picture ids run 0 to 5 and then start again at 0, so six pictures are
        // used in turn.
        for (int i = 0; i < 7; i++) {
            like.performClick();
        }
        List<Object> ids = new ArrayList<>();
        // Reads the private "flying" list of the like view, and the "id" field of each entry in
        // it.
        for (Object flying : ReflectionHelpers.<List<?>>getField(divergeView, "flying")) {
            ids.add(ReflectionHelpers.getField(flying, "id"));
        }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 0), ids);
    }

    @Test
    public void followingTheAnchorHidesTheButtonAndTellsTheRoom() throws Exception {
        View follow = overlay.findViewById(R.id.icon_add_attent);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // Clears the log, so the "SendMsg ok" line matched below can only come from this follow.
        ShadowLog.clear();
        TestUtil.click(follow);
        TestUtil.waitFor("followed", () -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow also sends a message to the room, which logs "SendMsg ok" under the tag
        // "======" once it has gone out.
        TestUtil.waitFor("#2 sent", () -> ShadowLog.getLogsForTag("======").stream().anyMatch(l -> l.msg.equals("SendMsg ok")));
        // The viewer's followed list on the server (page 1) now starts with the anchor.
        assertEquals(anchor.userId, RetrofitProvider.getInstance().API().requestAttentionUserList(me.getUserId(), 1, 0)
                .blockingFirst().getData().getObjectLists().get(0).getAnchorId());
    }

    @Test
    public void othersMessagesJoinTheChatAndSystemNoticesShowAsHint() throws Exception {
        // One batch holds three messages: a custom element whose bytes are not JSON, a "#0" chat
        // message as JSON, and a group system notice. The garbled one comes first, so the test
        // also shows that it does not stop the others from being handled.
        RecMsgBean other = new RecMsgBean();
        other.setUserName("路人甲");
        other.setMessage("主播好漂亮");
        other.setType("#0");
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(new Gson().toJson(other).getBytes());
        TIMMessage chat = new TIMMessage();
        chat.addElement(custom);
        TIMMessage notice = new TIMMessage();
        notice.addElement(new TIMGroupSystemElem("KMT#3路人甲刚刚下单了".getBytes()));
        TIMCustomElem notJson = new TIMCustomElem();
        notJson.setData("主播好".getBytes());
        TIMMessage garbled = new TIMMessage();
        garbled.addElement(notJson);
        TIMManager.getInstance().receiveMessages(List.of(garbled, chat, notice));

        TestUtil.waitFor("others' message", () -> TestUtil.texts(overlay).contains("主播好漂亮"));
        TextView hint = overlay.findViewById(R.id.buyHintText);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The notice "KMT#3路人甲刚刚下单了" shows in the hint as "路人甲刚刚下单了", without its "KMT#3" prefix.
        assertEquals("路人甲刚刚下单了", hint.getText().toString());
    }

    @Test
    public void streamStoppingShowsTheStopPanelAndLeavesTheRoom() throws Exception {
        // Takes the page's private player and that player's listener. A network-disconnect event
        // passed to the listener acts as the stream dropping.
        TXLivePlayer player = ReflectionHelpers.getField(page, "txLivePlayer");
        ITXLivePlayListener listener = ReflectionHelpers.getField(player, "listener");
        listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
        LiveRoomTestSupport.idle();

        View root = page.getView();
        // The stop panel shows the anchor's name and a "关注" button, and the player is no longer
        // playing.
        assertEquals(View.VISIBLE, root.findViewById(R.id.anchor_stop_broadcasting_layout).getVisibility());
        assertEquals(anchor.name, ((TextView) root.findViewById(R.id.anchorName)).getText().toString());
        assertEquals("关注", ((TextView) root.findViewById(R.id.attention_live)).getText().toString());
        assertFalse(player.isPlaying());
        // Left the IM group: others' messages no longer reach the chat.
        RecMsgBean late = new RecMsgBean();
        // A "#0" chat message sent after the stop must not appear in the overlay.
        late.setMessage("还在吗");
        late.setType("#0");
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(new Gson().toJson(late).getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(custom);
        TIMManager.getInstance().receiveMessages(Collections.singletonList(msg));
        LiveRoomTestSupport.idle();
        assertFalse(TestUtil.texts(overlay).contains("还在吗"));
    }
}
