/*
 * Opens OrderDetailsActivity for an order created directly in a given state and checks the buttons
 * that state offers. A shipped order (state 2) shows its logistics text, opens the logistics
 * screen, and moves to state 3 when receipt is confirmed. A cancelled order (state 16) can be
 * deleted, after which the screen finishes and the buyer's order list answers with state 4, as it
 * does for a buyer with no orders.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.api;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.detail;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.order;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The buyer's order details: logistics and receipt of a shipped order, deleting a cancelled one. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * Waits on the state label because the details arrive after setup. The expected label also
     * confirms that the order loaded in that state.
     */
    private static OrderDetailsActivity open(String orderId, String state) throws InterruptedException {
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        TestUtil.waitFor(state, () -> state.equals(text(screen, R.id.orderDetailsState)));
        return screen;
    }

    private static String text(OrderDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderShowsLogisticsAndConfirmingReceiptCompletesIt() throws Exception {
        String buyer = newBuyer();
        String orderId = order(buyer, addAddress(buyer), 2);
        OrderDetailsActivity screen = open(orderId, "待收货");
        // The logistics line on screen matches the exContext that the API returns for the order.
        assertEquals(detail(orderId).getExContext(), text(screen, R.id.payment_order_com_logistics));

        // The second button opens the logistics screen for the same order id.
        Intent next = OrderTestSupport.open(screen, screen.findViewById(R.id.btn_payment_order_2));
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));

        assertEquals("确认收货", text(screen, R.id.btn_payment_order_1));
        // The first button's action depends on the order state; for a shipped order it confirms
        // receipt, and the state label then switches to the done text.
        TestUtil.click(screen.findViewById(R.id.btn_payment_order_1));
        TestUtil.waitFor("done", () -> "交易完成".equals(text(screen, R.id.orderDetailsState)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, detail(orderId).getOrderState());
    }

    @Test
    public void cancelledOrderIsDeletedFromMyOrders() throws Exception {
        String buyer = newBuyer();
        String orderId = order(buyer, addAddress(buyer), 16);
        OrderDetailsActivity screen = open(orderId, "交易已取消");

        assertEquals("删除订单", text(screen, R.id.btn_payment_order_1));
        TestUtil.click(screen.findViewById(R.id.btn_payment_order_1));
        // The wait ends when the activity finishes itself, and the success toast is checked after
        // that.
        TestUtil.waitFor("deleted", screen::isFinishing);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, api().requestMyOrder(buyer, 1, null).blockingFirst().getState());
    }
}
