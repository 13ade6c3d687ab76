/*
 * Drives PaymentActivity, the checkout screen that a profile's buy button opens, with the product
 * bean passed as the objectListsBean extra. The first test takes a buyer who has no address
 * through adding one, raising the quantity to the stock limit, typing a quantity and a note,
 * choosing a payment box and confirming twice. It then checks through the order API that exactly
 * one order holds those values, and cancels that order to give the stock back. The second test
 * shows that a product with zero stock is refused and that no order is made.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.api;
import static com.zalrolio.live.mall.order.OrderTestSupport.COM_ID;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.detail;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.product;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.menu.mine.activity.PaymentActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Buying a product from a profile on PaymentActivity: address, quantity, note, payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyFromProfileTest {

    /**
     * Returns the controller rather than the activity, so a test can later drive lifecycle steps
     * such as pause, stop and restart.
     */
    private static ActivityController<PaymentActivity> open(CommodityListBean.DataBean.ObjectListsBean bean) {
        return Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("objectListsBean", bean)).setup();
    }

    private static String text(PaymentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerAddsAnAddressPicksQuantityUpToStockAndPaysByAlipay() throws Exception {
        // The returned buyer id is what the order list is queried by later.
        String buyer = newBuyer();
        CommodityListBean.DataBean.ObjectListsBean bean = product(COM_ID);
        ActivityController<PaymentActivity> shown = open(bean);
        PaymentActivity screen = shown.get();
        // A new buyer has no address, so the add-address layout shows, and confirming is refused
        // with a toast.
        TestUtil.waitFor("no address", () -> screen.findViewById(R.id.add_address_layout).getVisibility() == View.VISIBLE);
        TestUtil.click(screen.findViewById(R.id.payment_order_confirm));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        TestUtil.click(screen.findViewById(R.id.add_address_btn));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("payUploadAddressDialog");
        View form = dialog.getView();
        ((EditText) form.findViewById(R.id.editName)).setText("李四");
        ((EditText) form.findViewById(R.id.editPhone)).setText("13913009999");
        ((EditText) form.findViewById(R.id.editAddress)).setText("南京市鼓楼区中山路2号");
        form.findViewById(R.id.uploadAddressInfo).performClick();
        // The screen is paused, stopped and its state saved while the address upload is still in
        // flight. This covers an answer that arrives while the screen is stopped: the name
        // appears, and after resume the address line is filled.
        shown.pause().stop().saveInstanceState(new Bundle()); // the buyer leaves the app before the answer
        TestUtil.waitFor("address", () -> "李四".equals(text(screen, R.id.payment_order_user_name)));
        shown.restart().resume();
        assertEquals("地址：南京市鼓楼区中山路2号", text(screen, R.id.payment_order_user_address));

        View add = screen.findViewById(R.id.payment_order_com_num_add);
        // Quantity starts at 1, so amount - 1 taps reach the full stock; for example, stock 5
        // takes 4 taps to show 5. settle runs between taps.
        for (int i = 1; i < bean.getAmount(); i++) {
            add.performClick();
            OrderTestSupport.settle();
        }
        assertEquals(String.valueOf(bean.getAmount()), text(screen, R.id.payment_order_com_num));
        // One more tap past the stock is refused with a toast and leaves the quantity unchanged.
        TestUtil.click(add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(bean.getAmount()), text(screen, R.id.payment_order_com_num));
        TestUtil.click(screen.findViewById(R.id.payment_order_com_num_less));
        // The price line reads ￥price x quantity, so after one decrement it shows the stock minus
        // one.
        assertEquals("￥" + bean.getPrice() + " x " + (bean.getAmount() - 1), text(screen, R.id.payment_order_com_price));

        ((EditText) screen.findViewById(R.id.payment_order_com_num)).setText("2");
        // Typing straight into the quantity field updates the price line too, without a click.
        assertEquals("￥" + bean.getPrice() + " x 2", text(screen, R.id.payment_order_com_price));
        ((EditText) screen.findViewById(R.id.LeaveMessage)).setText("工作日送货");
        // The second payment box is the one whose pay mode is checked below as the Alipay mode.
        TestUtil.click(screen.findViewById(R.id.checkbox_pay_style_2));
        View confirm = screen.findViewById(R.id.payment_order_confirm);
        TestUtil.click(confirm);
        // An immediate second tap; the check below for exactly one order depends on it not making
        // a second order.
        confirm.performClick(); // a quick second tap
        // State 1 shows that at least one order exists. The sleep then gives a duplicate from the
        // second tap time to appear before the orders are counted.
        TestUtil.waitFor("order made", () -> api().requestMyOrder(buyer, 1, null).blockingFirst().getState() == 1);
        Thread.sleep(300);
        List<OrderManageEntity.DataBean.ObjectListsBean> orders = api().requestMyOrder(buyer, 1, null).blockingFirst().getData().getObjectLists();
        assertEquals(1, orders.size());
        OrderManageEntity.DataBean.ObjectListsBean made = orders.get(0);
        assertEquals(0, made.getState());
        assertEquals(2, made.getNumber());
        assertEquals("工作日送货", detail(made.getOrderId()).getComment());
        assertEquals("支付宝支付", detail(made.getOrderId()).getPayMode());
        assertEquals("南京市鼓楼区中山路2号", detail(made.getOrderId()).getConAdress());
        // Cancelling the order puts its 2 units back, so the shared product COM_ID keeps its stock
        // for later runs.
        api().cancelOrder(made.getOrderId()).blockingFirst(); // give the stock back
    }

    @Test
    public void soldOutProductIsRefused() throws Exception {
        String buyer = newBuyer();
        // The address is added first, so the refusal comes from the stock and not from a missing
        // address.
        addAddress(buyer);
        CommodityListBean.DataBean.ObjectListsBean bean = product("2007");
        // Guards the premise that product 2007 has no stock left.
        assertEquals(0, bean.getAmount());
        PaymentActivity screen = open(bean).get();
        TestUtil.waitFor("address", () -> "测试买家".equals(text(screen, R.id.payment_order_user_name)));
        TestUtil.click(screen.findViewById(R.id.payment_order_confirm));
        TestUtil.waitFor("sold out", () -> "该商品已售罄，请选择其他商品购买".equals(ShadowToast.getTextOfLatestToast()));
        // The order list answers with state 4, not the 1 seen once an order exists.
        assertEquals(4, api().requestMyOrder(buyer, 1, null).blockingFirst().getState());
    }
}
