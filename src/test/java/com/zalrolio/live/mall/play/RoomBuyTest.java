/*
 * Each test makes a new anchor who is on air with one product, logs in a new buyer, opens the
 * anchor's room and reaches the payment order dialog through the hot-sell list (buy, then
 * openBuy). buy sets the fields me and controller, which onlyOrder, the address check and the
 * second purchase in the Alipay test all read, so buy must be the first step of each test. Orders
 * are checked on the server through onlyOrder, which needs the buyer to have exactly one order.
 * Two @After hooks close the rooms opened during the test and reset the status that PayTask
 * answers with.
 */
package com.zalrolio.live.mall.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.api.ApiService;
import com.zalrolio.live.mall.ui.live_room.fragment.ControllerPlayFragment;
import com.zalrolio.live.mall.ui.live_room.view.BuyOrderDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.HotSellCommodityDialogFragment;
import com.zalrolio.live.mall.ui.live_room.view.PayUploadAddressDialog;
import com.zalrolio.live.mall.ui.live_room.view.PaymentOrderDialogFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying in a room: the order dialog from a product's buy button, its addresses, and paying.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomBuyTest {
    /**
     * The buyer that buy logs in; the order and address queries look up its userId.
     */
    private LoginEntity.DataBean me;
    /**
     * The overlay of the room that buy opened. openBuy clicks its hot-sell icon, and every dialog
     * in this class except the address dialog is found in its child fragment manager.
     */
    private ControllerPlayFragment controller;

    @After
    public void closeRooms() {
        // Pauses, stops and destroys every room the test opened, so a late network answer cannot
        // lay out a destroyed room while the next test is being set up.
        LiveRoomTestSupport.closeRooms();
    }

    @After
    public void unpaid() {
        // The Alipay test switches PayTask to "9000" partway through. This hook sets "6001" again,
        // so a test that runs after it does not inherit "9000".
        PayTask.setResultStatusForTests("6001");
    }

    @Test
    public void orderWithQuantityNoteAndNewEditedAddressPaidByWeChatIsMadeUnpaid() throws Exception {
        // The product string is name|price|stock|postage: price 59.00, stock 3, postage 6.00, and
        // the buyer has no saved address. For quantity 1 the total starts at 59.0 + 6.0 = 65.0.
        PaymentOrderDialogFragment pay = buy("丝巾|59.00|3|6.00", false);
        View v = pay.getView();
        TextView num = v.findViewById(R.id.payment_order_com_num);
        TextView total = v.findViewById(R.id.pay_totalPrice);
        assertEquals("65.0", total.getText().toString());
        // Three clicks from quantity 1: the first two reach 3, and the third would go over the
        // stock of 3. The count therefore stays at 3 and the "库存不足" toast shows. The total is then
        // 3 × 59 + 6 = 183.0.
        for (int i = 0; i < 3; i++) {
            TestUtil.click(v.findViewById(R.id.payment_order_com_num_add));
        }
        assertEquals("3", num.getText().toString());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("183.0", total.getText().toString());
        assertEquals("￥59.0 x 3", ((TextView) v.findViewById(R.id.payment_order_com_price)).getText().toString());
        // One step down gives 2 × 59 + 6 = 124.0. The amount of 2 is asserted again on the created
        // order.
        TestUtil.click(v.findViewById(R.id.payment_order_com_num_less));
        assertEquals("124.0", total.getText().toString());

        // The address list loads asynchronously. When it comes back empty, the add-address layout
        // is made visible.
        TestUtil.waitFor("no address yet", () -> v.findViewById(R.id.add_address_layout).getVisibility() == View.VISIBLE);
        TestUtil.click(v.findViewById(R.id.add_address_btn));
        // The address dialog is a child of the payment dialog, not of the controller, so it is
        // looked up under pay.
        fillAddress(LiveRoomTestSupport.dialog(pay, "payUploadAddressDialog"), "李雷", "上海市静安区南京西路1号");
        TestUtil.waitFor("added", () -> "李雷".contentEquals(((TextView) v.findViewById(R.id.payment_order_user_name)).getText()));
        assertEquals("地址：上海市静安区南京西路1号", ((TextView) v.findViewById(R.id.payment_order_user_address)).getText().toString());
        View chosen = v.findViewById(R.id.pay_selected_address_layout);
        // A getBottom() greater than 0 means the address row has been laid out. Only after that
        // does it make sense to compare its bottom with the top of the pay-style row.
        TestUtil.waitFor("pay row below the address", () -> chosen.getBottom() > 0
                && v.findViewById(R.id.pay_selected_pay_style_layout).getTop() >= chosen.getBottom());

        // address_more opens the saved-address rows. The editing icon of a row reopens the same
        // address dialog, filled with that address.
        TestUtil.click(v.findViewById(R.id.address_more));
        TestUtil.waitFor("address row", () -> v.findViewById(R.id.item_pay_address_editing) != null);
        TestUtil.click(v.findViewById(R.id.item_pay_address_editing));
        PayUploadAddressDialog edit = LiveRoomTestSupport.dialog(pay, "payUploadAddressDialog");
        assertEquals("李雷", ((EditText) edit.getView().findViewById(R.id.editName)).getText().toString());
        // Only the name changes here. The wait below passes once the payment dialog shows the
        // edited name.
        fillAddress(edit, "韩梅梅", "上海市静安区南京西路1号");
        TestUtil.waitFor("edited", () -> "韩梅梅".contentEquals(((TextView) v.findViewById(R.id.payment_order_user_name)).getText()));

        ((EditText) v.findViewById(R.id.LeaveMessage)).setText("请用礼盒包装");
        // The payment dialog is dismissed after confirming, so getDialog() becomes null.
        TestUtil.click(v.findViewById(R.id.payment_order_confirm));
        TestUtil.waitFor("ordered", () -> pay.getDialog() == null);
        // WeChat is not installed under Robolectric: the request goes nowhere and the order stays unpaid.
        OrderDetailEntity.DataBean order = onlyOrder();
        // No pay-style checkbox was clicked, so the order records "微信支付". It stays at state 0,
        // with amount 2 from the quantity step. The next assertion checks that an appId beginning
        // with "wx" was saved in the app's SpUtils.
        assertEquals(0, order.getOrderState());
        assertEquals(2, order.getAmount());
        assertEquals("韩梅梅", order.getConName());
        assertEquals("请用礼盒包装", order.getComment());
        assertEquals("微信支付", order.getPayMode());
        assertTrue(BaseApplication.getApp().getSpUtils().getString("appId").startsWith("wx"));
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaidAndPaidShowsIt() throws Exception {
        // Product 手链: price 99.00, stock 5, no postage. The address is saved before the room
        // opens, so the dialog shows it without the add flow.
        PaymentOrderDialogFragment pay = buy("手链|99.00|5|0", true);
        View v = pay.getView();
        TestUtil.waitFor("address", () -> "韩梅梅".contentEquals(((TextView) v.findViewById(R.id.payment_order_user_name)).getText()));
        // checkbox_pay_style_2 selects the second pay style, the path that PayTask answers in this
        // test.
        TestUtil.click(v.findViewById(R.id.checkbox_pay_style_2));
        TestUtil.click(v.findViewById(R.id.payment_order_confirm));
        TestUtil.waitFor("ordered", () -> pay.getDialog() == null);
        // With PayTask's current test status, the order is created but stays at state 0.
        assertEquals(0, onlyOrder().getOrderState());
        // Sleeps, then drains the main looper, so that a payment answer posted in the meantime is
        // handled before checking that no buy-order dialog was added.
        Thread.sleep(300);
        LiveRoomTestSupport.idle();
        assertNull(controller.getChildFragmentManager().findFragmentByTag("buyOrderDialogFragment"));

        // From here PayTask answers "9000", and the next payment ends with the buy-order dialog
        // showing the order. The @After hook sets the status back.
        PayTask.setResultStatusForTests("9000");
        // A second purchase from the same controller, whose hot-sell list is reopened.
        PaymentOrderDialogFragment again = openBuy(0);
        TestUtil.waitFor("address", () -> "韩梅梅".contentEquals(((TextView) again.getView().findViewById(R.id.payment_order_user_name)).getText()));
        TestUtil.click(again.getView().findViewById(R.id.checkbox_pay_style_2));
        TestUtil.click(again.getView().findViewById(R.id.payment_order_confirm));
        BuyOrderDialogFragment shown = LiveRoomTestSupport.dialog(controller, "buyOrderDialogFragment");
        TestUtil.waitFor("the order", () -> TestUtil.texts(shown.getView()).contains("手链"));
        // The dialog lists the product at its uploaded price with two decimals, followed by two
        // spaces and x1.
        assertTrue(TestUtil.texts(shown.getView()).contains("￥99.00  x1"));
    }

    @Test
    public void noAddressOrAnEmptyFieldSendsNothingAndSoldOutAnswers4() throws Exception {
        // Stock 0, so the server can only refuse the order. There is no address at first.
        PaymentOrderDialogFragment pay = buy("戒指|199.00|0|0", false);
        View v = pay.getView();
        TestUtil.waitFor("no address yet", () -> v.findViewById(R.id.add_address_layout).getVisibility() == View.VISIBLE);
        // Confirming without a chosen address only shows a toast.
        TestUtil.click(v.findViewById(R.id.payment_order_confirm));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        TestUtil.click(v.findViewById(R.id.add_address_btn));
        PayUploadAddressDialog add = LiveRoomTestSupport.dialog(pay, "payUploadAddressDialog");
        // A name of a single space counts as an empty field. The address dialog stays added, and
        // the server's address query for the buyer answers state 4.
        fillAddress(add, " ", "上海市静安区南京西路1号");
        // Gives any request the click might have started time to finish before the checks that
        // follow.
        Thread.sleep(300);
        LiveRoomTestSupport.idle();
        assertTrue(add.isAdded());
        assertEquals(4, RetrofitProvider.getInstance().API().requestUserAddress(me.getUserId()).blockingFirst().getState());

        // The same dialog instance is refilled with a real name and submitted again.
        fillAddress(add, "韩梅梅", "上海市静安区南京西路1号");
        TestUtil.waitFor("added", () -> "韩梅梅".contentEquals(((TextView) v.findViewById(R.id.payment_order_user_name)).getText()));
        // The sold-out toast is the answer to the order. The payment dialog stays open, so the
        // buyer can choose another product.
        TestUtil.click(v.findViewById(R.id.payment_order_confirm));
        TestUtil.waitFor("sold out", () -> "该商品已售罄，请选择其他商品购买".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isAdded());
    }

    /** A new buyer in a new anchor's room with this one product, its order dialog opened from the hot-sell list. */
    private PaymentOrderDialogFragment buy(String product, boolean withAddress) throws Exception {
        // The buyer logs in after the anchor is made, so the room is opened under the buyer's
        // login. Both phone numbers are new, so the order and address queries start empty.
        LiveRoomTestSupport.Anchor anchor = LiveRoomTestSupport.anchor(true, product);
        me = TestUtil.loginAs(LiveRoomTestSupport.phone());
        if (withAddress) {
            // Saves one address on the server before the room opens. The last argument is passed
            // exactly as the API takes it.
            RetrofitProvider.getInstance().API().uploadUserAddress(me.getUserId(), "韩梅梅", "13911000000", "上海市静安区南京西路1号", 1)
                    .blockingFirst();
        }
        // Opens the activity, then waits for the play page, then for the controller inside it.
        // Each step waits until the fragment has a view.
        controller = LiveRoomTestSupport.controller(LiveRoomTestSupport.playPage(LiveRoomTestSupport.open(anchor.liveNum)));
        return openBuy(0);
    }

    private PaymentOrderDialogFragment openBuy(int row) throws Exception {
        // findViewById returns the first matching view, so the buy button clicked is the one in
        // the list's first row.
        TestUtil.click(controller.getView().findViewById(R.id.hot_commodity_img));
        HotSellCommodityDialogFragment list = LiveRoomTestSupport.dialog(controller, "hotSellCommodityDialogFragment");
        // The rows arrive asynchronously after the list dialog opens.
        TestUtil.waitFor("rows", () -> list.getView().findViewById(R.id.item_hot_sell_com_buy) != null);
        TestUtil.click(list.getView().findViewById(R.id.item_hot_sell_com_buy));
        return LiveRoomTestSupport.dialog(controller, "paymentOrderDialogFragment");
    }

    private static void fillAddress(PayUploadAddressDialog dialog, String name, String address) throws Exception {
        // Always uses the same phone number. It clicks upload without waiting; each caller waits
        // or checks afterwards.
        View d = dialog.getView();
        ((EditText) d.findViewById(R.id.editName)).setText(name);
        ((EditText) d.findViewById(R.id.editPhone)).setText("13911000000");
        ((EditText) d.findViewById(R.id.editAddress)).setText(address);
        TestUtil.click(d.findViewById(R.id.uploadAddressInfo));
    }

    /** The new buyer's one order, in detail. */
    private OrderDetailEntity.DataBean onlyOrder() {
        // Fetches page 1 of the buyer's orders (third argument null), requires exactly one, and
        // fetches that order's detail by its orderId.
        ApiService api = RetrofitProvider.getInstance().API();
        List<OrderManageEntity.DataBean.ObjectListsBean> orders = api.requestMyOrder(me.getUserId(), 1, null)
                .blockingFirst().getData().getObjectLists();
        assertEquals(1, orders.size());
        return api.requestOrderDetail(orders.get(0).getOrderId()).blockingFirst().getData();
    }
}
