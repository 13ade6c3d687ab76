/*
 * Each test makes an anchor on air with the eight PRODUCTS and enters the room as a new viewer
 * through enter. The first test checks the hot-sell rows against the uploaded values, then opens a
 * row's details. The second sets 手链 as the showcase product before entering, so the card comes
 * from the room's data. It then injects a "#3" IM message that changes the card's price, and opens
 * the list from the card.
 */
package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.gson.Gson;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.live_room.bean.HotComMessage;
import com.zalrolio.live.mall.ui.live_room.bean.RecMsgBean;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.view.HotSellCommodityDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.LiveComDetailsDialog;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room's products: the hot-sell list, a product's details and the showcase card.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomProductsTest {
    /**
     * Each entry is name|price|stock|postage, uploaded in this order, so the rows are numbered 1,
     * 2 and so on in the same order, and 腰带 is at position 7. A postage of 0 shows as "包邮", and
     * 丝巾's 6.00 shows as "不包邮" with "邮费 ￥6.0".
     */
    private static final String[] PRODUCTS = {"丝巾|59.00|10|6.00", "手链|99.00|5|0", "发夹|19.90|30|0",
            "耳环|29.00|8|0", "胸针|39.00|6|0", "戒指|199.00|2|0", "项链|299.00|4|0", "腰带|89.00|9|0"};

    @After
    public void closeRooms() {
        LiveRoomTestSupport.closeRooms();
    }

    @Test
    public void hotSellListShowsTheRoomsProductsAndARowOpensItsDetails() throws Exception {
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true, PRODUCTS);
        ControllerPlayFragment controller = enter(anchor);
        TestUtil.click(controller.getView().findViewById(R.id.hot_commodity_img));
        HotSellCommodityDialogFragment list = LiveRoomTestSupport.dialog(controller, "hotSellCommodityDialogFragment");
        TestUtil.waitFor("rows", () -> TestUtil.texts(list.getView()).contains("丝巾"));
        List<String> texts = TestUtil.texts(list.getView());
        // Prices show with one decimal, so 59.00 shows as "￥59.0". The stock shows after "数量" and
        // two spaces.
        assertTrue(texts.containsAll(List.of("1", "丝巾", "数量  10", "不包邮", "￥59.0")));
        assertTrue(texts.containsAll(List.of("2", "手链", "数量  5", "包邮", "￥99.0")));

        // Clicking the first row's layout, not its buy button, opens the detail dialog.
        TestUtil.click(list.getView().findViewById(R.id.item_hot_sell_com_layout));
        LiveComDetailsDialog details = LiveRoomTestSupport.dialog(controller, "liveComDetailsDialog");
        TestUtil.waitFor("details", () -> TestUtil.texts(details.getView()).contains("丝巾的详情"));
        // The detail text "丝巾的详情" and the return policy are the values that anchor() uploads with
        // every product.
        assertTrue(TestUtil.texts(details.getView()).containsAll(List.of("丝巾", "￥59.0", "数量  10", "邮费 ￥6.0", "七天无理由退换")));
    }

    @Test
    public void showcaseCardFromRoomDataOpensListAndA3MessageScrollsToItsProduct() throws Exception {
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true, PRODUCTS);
        // Looks up 手链's comId by its name and sets it as the showcase before the room opens.
        RetrofitProvider.getInstance().API().uploadGoodWindowInfo(anchor.userId, LiveRoomTestSupport.comId(anchor, "手链"))
                .blockingFirst();
        ControllerPlayFragment controller = enter(anchor);
        View card = controller.getView().findViewById(R.id.hot_com_Window);
        TextView price = controller.getView().findViewById(R.id.hot_com_price);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("￥99.0", price.getText().toString());

        RecMsgBean shown = new RecMsgBean();
        shown.setType("#3");
        // The "#3" message carries a HotComMessage as JSON with price 89.0. Once the looper is
        // drained, the card's price shows as "￥89.0".
        shown.setMessage(new Gson().toJson(new HotComMessage("img", 89.0, 7)));
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new Gson().toJson(shown).getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().receiveMessages(List.of(msg));
        LiveRoomTestSupport.idle();
        assertEquals("￥89.0", price.getText().toString());

        TestUtil.click(card);
        HotSellCommodityDialogFragment list = LiveRoomTestSupport.dialog(controller, "hotSellCommodityDialogFragment");
        // 腰带 is the eighth product. The wait passes once the list shows it, matching the 7 sent in
        // the message.
        TestUtil.waitFor("scrolled to the 8th", () -> TestUtil.texts(list.getView()).contains("腰带"));
        RecyclerView rows = list.getView().findViewById(R.id.mRecycler);
        LinearLayoutManager lm = (LinearLayoutManager) rows.getLayoutManager();
        // Position 7, the last of the eight rows, is the last one visible.
        assertEquals(7, lm.findLastVisibleItemPosition());
    }

    private static ControllerPlayFragment enter(LiveRoomTestSupport.Anchor anchor) throws InterruptedException {
        // A new viewer logs in after the anchor is made, so the room is opened under the viewer's
        // login. The method waits for the play page and then for the controller.
        TestUtil.loginAs(LiveRoomTestSupport.phone());
        return LiveRoomTestSupport.controller(LiveRoomTestSupport.playPage(LiveRoomTestSupport.open(anchor.liveNum)));
    }
}
