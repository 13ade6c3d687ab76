/*
 * Drives the anchor's push screen end to end against a live server. A fresh buyer and anchor are
 * made through the API, the live is started via PushTestSupport, and orders are placed with the
 * buyer's ids so they count for this live. One test pages through the live's orders. One ends the
 * live from the Back key and checks the summary screen built from the intent the push screen
 * started. One feeds pusher network events straight into the push listener. The helpers call the
 * API synchronously with blockingFirst, so every order exists before the screen asks for it.
 */
package com.zalrolio.live.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.TXLiveConstants;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.live_room.activity.AnchorStopPushActivity;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The orders of this live, ending it (Back twice, confirm) with its summary, and the pusher's network events. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderAndEndTest {

    /**
     * Eleven orders need two pages: the first load must show ten rows, and scrolling past the end
     * must pull in the eleventh.
     */
    @Test
    public void liveOrdersListAndLoadMore() throws Exception {
        // The anchor is made second so the live runs under the anchor's session rather than the
        // buyer's.
        String[] buyer = buyer();
        LoginEntity.DataBean anchor = PushTestSupport.newAnchor();
        PushComManageTest.addProduct(anchor, "直播口红", "1");
        LivePushActivity push = PushTestSupport.startLive("订单直播");
        // comId reads the first product of the room, which here is the single product just added.
        String comId = comId(anchor);
        for (int i = 0; i < 11; i++) {
            order(buyer, comId);
        }
        LivePushFragment overlay = PushTestSupport.fragment(push);

        TestUtil.click(overlay.getView().findViewById(R.id.live_user_order));
        // list() gives null until the order dialog has a view, so this wait also covers the dialog
        // opening.
        TestUtil.waitFor("orders", () -> list(overlay) != null && list(overlay).getAdapter() != null);
        RecyclerView list = list(overlay);
        assertEquals(10, list.getAdapter().getItemCount());
        TestUtil.waitFor("rows", () -> TestUtil.texts(list).contains("直播口红"));
        // A 100000 pixel scroll is far beyond ten rows, so the list reaches its end and asks for
        // the next page.
        list.scrollBy(0, 100_000);
        TestUtil.waitFor("next page", () -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * The expected summary follows from the setup. One buyer who entered and followed gives
     * persons 1 and attention 1. Two orders give order 2. Only the paid one counts toward the
     * money: 128 from addProduct, shown as ￥128.0.
     */
    @Test
    public void backTwiceConfirmEndsLiveWithItsSummary() throws Exception {
        String[] buyer = buyer();
        LoginEntity.DataBean anchor = PushTestSupport.newAnchor();
        PushComManageTest.addProduct(anchor, "直播粉底", "1");
        LivePushActivity push = PushTestSupport.startLive("收官直播");
        ApiService api = RetrofitProvider.getInstance().API();
        api.requestAttentionLiveInfo(anchor.getLiveNum(), buyer[0]).blockingFirst();
        api.addAttention(buyer[0], anchor.getUserId(), 1).blockingFirst();
        String comId = comId(anchor);
        TestUtil.server().markPaid(order(buyer, comId));
        // A second order, left unpaid: counted in the order total but not in the money.
        order(buyer, comId);

        // The first Back only shows the press-again toast; the second opens the confirm dialog.
        back(push);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        back(push);
        TestUtil.waitFor("confirm dialog", () -> push.getSupportFragmentManager().findFragmentByTag("confirmCloseDialog") != null);
        DialogFragment confirm = (DialogFragment) push.getSupportFragmentManager().findFragmentByTag("confirmCloseDialog");
        TestUtil.click(confirm.getView().findViewById(R.id.confirm_close_txt));
        Intent next = TestUtil.started(push);
        assertEquals(AnchorStopPushActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(push.isFinishing());
        // By the time the summary screen has been started, the pusher's pushing flag must already
        // be false.
        assertFalse(ReflectionHelpers.<Boolean>getField(PushTestSupport.pusher(push), "pushing"));

        // The summary activity is built from the very intent the push screen started, so it reads
        // the extras passed to it.
        AnchorStopPushActivity stop = Robolectric.buildActivity(AnchorStopPushActivity.class, next).setup().get();
        TestUtil.waitFor("money shown", () -> stop.findViewById(R.id.live_money) != null);
        TextView money = stop.findViewById(R.id.live_money);
        // Waits on the prefix so the exact amount is asserted only once the summary request has
        // filled the field.
        TestUtil.waitFor("summary", () -> money.getText().toString().startsWith("￥1"));
        assertEquals("￥128.0", money.getText().toString());
        assertEquals("1", ((TextView) stop.findViewById(R.id.live_persons)).getText().toString());
        assertEquals("1", ((TextView) stop.findViewById(R.id.live_attention)).getText().toString());
        assertEquals("2", ((TextView) stop.findViewById(R.id.live_order)).getText().toString());
        TestUtil.click(stop.findViewById(R.id.anchor_money_layout));
        assertEquals(WalletActivity.class.getName(), TestUtil.started(stop).getComponent().getClassName());
        TestUtil.click(stop.findViewById(R.id.anchor_order_layout));
        assertEquals(AnchorOrderManage.class.getName(), TestUtil.started(stop).getComponent().getClassName());
    }

    /**
     * Only the disconnect error ends the live; the busy and reconnect warnings just toast and
     * leave the screen open.
     */
    @Test
    public void networkEventsWarnAndLostNetworkEndsLive() throws Exception {
        PushTestSupport.newAnchor();
        LivePushActivity push = PushTestSupport.startLive("弱网直播");
        PushTestSupport.pushListener(push).onPushEvent(TXLiveConstants.PUSH_WARNING_NET_BUSY, null);
        assertEquals("网络状况不佳", ShadowToast.getTextOfLatestToast());
        PushTestSupport.pushListener(push).onPushEvent(TXLiveConstants.PUSH_WARNING_RECONNECT, null);
        assertEquals("网络断开，已启动自动重连", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());
        PushTestSupport.pushListener(push).onPushEvent(TXLiveConstants.PUSH_ERR_NET_DISCONNECT, null);
        assertEquals("网络断连，且经三次重连无效,直播关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(AnchorStopPushActivity.class.getName(), TestUtil.started(push).getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    /**
     * Only a down event is dispatched; the test relies on the screen reacting to it.
     */
    private static void back(LivePushActivity push) {
        long now = SystemClock.uptimeMillis();
        push.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
    }

    private static RecyclerView list(LivePushFragment overlay) {
        DialogFragment d = PushMoreSetTest.dialog(overlay, "anchorLiveOrderDialog");
        return d == null ? null : d.getView().findViewById(R.id.mRecycler);
    }

    /** A new buyer (1391000xxxx) with an address: {userId, addId}. Log the anchor in after it. */
    private static String[] buyer() throws Exception {
        String phone = PushTestSupport.phone();
        String userId = TestUtil.loginAs(phone).getUserId();
        ApiService api = RetrofitProvider.getInstance().API();
        api.uploadUserAddress(userId, "买家", phone, "上海市徐汇区漕溪北路1号", 1).blockingFirst();
        // The new buyer has exactly one address, so index 0 is the one just uploaded.
        return new String[]{userId, api.requestUserAddress(userId).blockingFirst().getData().getObjectLists().get(0).getAddId()};
    }

    private static String comId(LoginEntity.DataBean anchor) {
        return RetrofitProvider.getInstance().API().requestCommodityList(anchor.getLiveNum(), 1).blockingFirst()
                .getData().getObjectLists().get(0).getComId();
    }

    /** The buyer orders one of the product (Alipay) during the live; returns the order id. */
    private static String order(String[] buyer, String comId) {
        // Returns the server's order id at once; the order stays unpaid unless the caller marks it
        // paid.
        return RetrofitProvider.getInstance().API().aliPayCommodity(buyer[0], comId, buyer[1], 1, 2, "").blockingFirst()
                .getData().getOrderId();
    }
}
