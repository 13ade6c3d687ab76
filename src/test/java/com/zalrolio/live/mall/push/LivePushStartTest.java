/*
 * Checks how the anchor's push screen starts and what its overlay shows, against a live server and
 * the IM SDK. A started live must push to an rtmp address ending in the room's live number and
 * store the title and an uploaded cover on the room. It must also show title, name and room number
 * on the overlay and leave the anchor able to send to the room's group. Incoming IM elements are
 * fed through PushTestSupport.receive to check chat rows, the watcher count, the order badge and
 * the purchase hint. The last test starts the screen as the anchor page does and expects no pusher
 * without a cover, for a user who is not an anchor, or with the network down.
 */
package com.zalrolio.live.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;

import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.live_room.activity.AnchorStopPushActivity;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.anchor.bean.AnchorEntity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Starting the live: cover through Luban, startPlay.live, the pusher, the overlay and the room's IM group. */
@RunWith(RobolectricTestRunner.class)
public class LivePushStartTest {

    @Test
    public void startLivePushesToRoomAndJoinsItsGroup() throws Exception {
        LoginEntity.DataBean anchor = PushTestSupport.newAnchor();
        LivePushActivity push = PushTestSupport.startLive("开箱直播");

        // The pusher's address is read from its "url" field.
        String url = ReflectionHelpers.getField(PushTestSupport.pusher(push), "url");
        assertTrue(url, url.startsWith("rtmp://") && url.endsWith("/" + anchor.getLiveNum()));
        AnchorEntity room = RetrofitProvider.getInstance().API().requestAnchorTitle(anchor.getUserId()).blockingFirst();
        assertEquals("开箱直播", room.getData().getTitle());
        // The room's image must be a path under "/files/", which the test takes as the uploaded
        // cover.
        assertTrue(room.getData().getImg().contains("/files/"));

        LivePushFragment overlay = PushTestSupport.fragment(push);
        assertEquals("开箱直播", ((TextView) overlay.getView().findViewById(R.id.anchor_title)).getText().toString());
        assertEquals(anchor.getName(), ((TextView) overlay.getView().findViewById(R.id.anchor_name)).getText().toString());
        assertEquals("直播号：" + anchor.getLiveNum(), ((TextView) overlay.getView().findViewById(R.id.anchor_room_number)).getText().toString());

        // -1 means no answer yet; the callback sets 0 on success or the SDK's error code, so the
        // wait ends on either.
        AtomicInteger sent = new AtomicInteger(-1);
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hi");
        msg.addElement(text);
        // A successful send to the room's group with the anchor's session is taken as proof that
        // starting the live joined it.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, anchor.getGroupNum()).sendMessage(msg,
                new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        sent.set(code);
                    }

                    @Override
                    public void onSuccess(TIMMessage m) {
                        sent.set(0);
                    }
                });
        TestUtil.waitFor("group message", () -> sent.get() >= 0);
        assertEquals("joined the room's group", 0, sent.get());
    }

    @Test
    public void viewerMessagesShowInRoomAndPurchasesBumpOrderBadge() throws Exception {
        PushTestSupport.newAnchor();
        LivePushActivity push = PushTestSupport.startLive("聊天直播");
        View overlay = PushTestSupport.fragment(push).getView();
        TextView watchers = overlay.findViewById(R.id.watchNum);
        // Kept as text to compare with the count after the messages arrive.
        String before = watchers.getText().toString();

        // Five elements go in: four JSON messages of types #0 to #3 and one element whose bytes
        // are not JSON.
        PushTestSupport.receive(custom("#0", "小王", "主播好"));
        PushTestSupport.receive(custom("#1", "小李", "欢迎小李进入直播间"));
        PushTestSupport.receive(custom("#2", "小张", "小张关注了主播"));
        PushTestSupport.receive(custom("#3", "小赵", "{}"));
        TIMCustomElem notJson = new TIMCustomElem();
        notJson.setData("主播好".getBytes());
        PushTestSupport.receive(notJson);
        // Waits for the #2 row; the other rows and counts are checked right after.
        TestUtil.waitFor("chat rows", () -> TestUtil.texts(overlay).contains("小张关注了主播"));
        List<String> shown = TestUtil.texts(overlay);
        assertTrue(shown.toString(), shown.contains("主播好") && shown.contains("小王") && shown.contains("欢迎小李进入直播间"));
        // The adapter must hold four items after the five elements, so not every element becomes a
        // chat row.
        assertEquals(3, ((RecyclerView) overlay.findViewById(R.id.chat_message_recycler)).getAdapter().getItemCount() - 1);
        // Across all five elements the watcher count rises by one only.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), watchers.getText().toString());

        TextView badge = overlay.findViewById(R.id.live_order_num);
        TextView hint = overlay.findViewById(R.id.buyHintText);
        // Purchase notices are group system elements. The two "KMT#3" ones must each bump the
        // badge, and the later one sets the hint. The "KMT#2x" one changes neither.
        PushTestSupport.receive(new TIMGroupSystemElem("KMT#3小王购买了口红".getBytes()));
        PushTestSupport.receive(new TIMGroupSystemElem("KMT#3小李购买了粉底".getBytes()));
        PushTestSupport.receive(new TIMGroupSystemElem("KMT#2x".getBytes()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals("小李购买了粉底", hint.getText().toString());
        // Advancing the main looper five seconds lets the hint's delayed hide run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, hint.getVisibility());
    }

    /**
     * Each start that must fail is judged by the pusher field still being null after the start
     * request had time to answer.
     */
    @Test
    public void noPushWithoutCoverOrCertificationAndNoSummaryBeforeALive() throws Exception {
        PushTestSupport.newAnchor();
        assertNull("no cover yet", pusherAfterStart(null));
        // Logging in a fresh phone replaces the anchor with a plain user.
        TestUtil.loginAs(PushTestSupport.phone());
        assertNull("not an anchor", pusherAfterStart(PushTestSupport.cover().getAbsolutePath()));
        RetrofitProvider online = RetrofitProvider.getInstance();
        String baseUrl = System.getProperty("mall.baseUrl");
        System.setProperty("mall.baseUrl", "http://127.0.0.1:1/"); // nothing listens there: the network is down
        // Clearing the cached instance keeps getInstance from returning the provider already built
        // for the reachable server.
        ReflectionHelpers.setStaticField(RetrofitProvider.class, "instance", null);
        try {
            assertNull("network down", pusherAfterStart(null));
            assertTrue(ShadowToast.showedToast("网络异常"));
        } finally {
            // Both the property and the cached provider are put back so later tests reach the
            // server again.
            System.setProperty("mall.baseUrl", baseUrl);
            ReflectionHelpers.setStaticField(RetrofitProvider.class, "instance", online);
        }

        // Built with no intent, the summary screen has no live to load; the test expects the busy
        // toast and an order count of 0.
        AnchorStopPushActivity stop = Robolectric.buildActivity(AnchorStopPushActivity.class).setup().get();
        TestUtil.waitFor("no live to sum up", () -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", ((TextView) stop.findViewById(R.id.live_order)).getText().toString());
    }

    /** Starts the push screen as AnchorFragment does and gives its pusher once startPlay.live answered. */
    private static Object pusherAfterStart(String picture) throws Exception {
        // The extras match what the anchor page sends: a title, a manage sort of 1 and the cover
        // path, which may be null.
        Intent intent = new Intent(BaseApplication.getApp(), LivePushActivity.class)
                .putExtra("title", "试播").putExtra("manageSort", 1).putExtra("picture", picture);
        LivePushActivity push = Robolectric.buildActivity(LivePushActivity.class, intent).setup().get();
        // There is nothing positive to wait for when the push must not start. So it gives the
        // screen a fixed 1.5 s, calling waitFor with an always-true check between 50 ms sleeps.
        long deadline = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < deadline) {
            TestUtil.waitFor("idle", () -> true);
            Thread.sleep(50);
        }
        // mLivePusher is null when the screen never set up a pusher.
        return ReflectionHelpers.getField(push, "mLivePusher");
    }

    /**
     * Builds a viewer's message: a RecMsgBean with type, user name and text, serialized by Gson
     * into the element's bytes.
     */
    private static TIMCustomElem custom(String type, String name, String text) {
        RecMsgBean bean = new RecMsgBean();
        bean.setType(type);
        bean.setUserName(name);
        bean.setMessage(text);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new Gson().toJson(bean).getBytes());
        return elem;
    }
}
