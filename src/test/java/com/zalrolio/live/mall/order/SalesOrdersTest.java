/*
 * Checks the seller's order management screen and the seller's order details screen under
 * Robolectric. The orders come from a fresh buyer who buys the seed anchor's product; the test
 * then logs in as that anchor. Pager tabs are switched directly, and each tab's fragment is found
 * by the tag its pager adapter gives it. Rows are then built through the list's adapter and their
 * buttons clicked, and each click is judged by the activity it starts and the orderId it passes.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.count;
import static com.zalrolio.live.mall.order.OrderTestSupport.SELLER_PHONE;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.open;
import static com.zalrolio.live.mall.order.OrderTestSupport.order;
import static com.zalrolio.live.mall.order.OrderTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorOrderManage;
import com.zalrolio.live.mall.ui.menu.mine.activity.CommodityDelivery;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntPredicate;

/** The seller's sales orders: tabs, their rows' buttons, load more, and the seller's order details. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrdersTest {

    /**
     * Shows the tab at position without animation and waits until that tab's fragment has a view
     * whose order list row count satisfies rows; it then returns that list.
     */
    private static RecyclerView tab(AnchorOrderManage screen, int position, IntPredicate rows) throws InterruptedException {
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(position, false);
        OrderTestSupport.settle();
        // "android:switcher:<pager id>:<position>" is the tag that FragmentPagerAdapter gives the
        // fragments it adds, so any page can be reached without a handle on the adapter.
        String tag = "android:switcher:" + R.id.mViewPager + ":" + position;
        TestUtil.waitFor("tab " + position, () -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            // Right after the switch the fragment or its view may not exist yet, so both are
            // checked before the rows are counted.
            return f != null && f.getView() != null && rows.test(count(f.getView().findViewById(R.id.order_recycler)));
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.order_recycler);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Class<? extends Activity> cls, String orderId, Intent next) {
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
    }

    @Test
    public void toShipRowOpensDeliveryAndOtherRowsOpenDetails() throws Exception {
        String buyer = newBuyer();
        String addId = addAddress(buyer);
        String paid = order(buyer, addId, 1);
        String shipped = order(buyer, addId, 2);
        // The orders are made as the buyer first; only then does the seller become the app's user,
        // because the screen lists the logged-in user's sales.
        TestUtil.loginAs(SELLER_PHONE);
        AnchorOrderManage screen = Robolectric.buildActivity(AnchorOrderManage.class).setup().get();

        // Tab 2 holds orders waiting to ship; its first row is expected to be the paid order just
        // made, with a ship button.
        View row = row(tab(screen, 2, n -> n > 0), 0);
        assertEquals("发货", text(row, R.id.orderOperation1));
        assertOpens(CommodityDelivery.class, paid, open(screen, row.findViewById(R.id.orderOperation1)));

        // On tab 3, which holds shipped orders, the first button opens the seller's details
        // instead of shipping.
        row = row(tab(screen, 3, n -> n > 0), 0);
        assertEquals("等待买家收货", text(row, R.id.orderState));
        assertOpens(AnchorOrderDetailsActivity.class, shipped, open(screen, row.findViewById(R.id.orderOperation1)));

        // Tab 0 lists every state, and the test expects the shipped order, the last one created,
        // as its first row; tapping the product area opens details.
        row = row(tab(screen, 0, n -> n > 0), 0);
        assertOpens(AnchorOrderDetailsActivity.class, shipped, open(screen, row.findViewById(R.id.commodityDetailsLayout)));
    }

    @Test
    public void scrollingToTheEndLoadsMoreSales() throws Exception {
        String buyer = newBuyer();
        String addId = addAddress(buyer);
        // Eleven orders are one more than the first page's ten, so a second page has rows to load.
        for (int i = 0; i < 11; i++) {
            order(buyer, addId, 16);
        }
        TestUtil.loginAs(SELLER_PHONE);
        AnchorOrderManage screen = Robolectric.buildActivity(AnchorOrderManage.class).setup().get();
        // The wait needs exactly 10 rows, one full first page; more rows would mean the list
        // loaded further without any scroll.
        RecyclerView list = tab(screen, 0, n -> n == 10);
        OrderTestSupport.settle();
        // A scroll far past the content reaches the end of the list, and that is what must fetch
        // the next page.
        list.scrollBy(0, 100_000);
        TestUtil.waitFor("page 2", () -> count(list) > 10);
    }

    @Test
    public void detailsShipPaidTrackShippedAndDeleteCancelled() throws Exception {
        String buyer = newBuyer();
        String addId = addAddress(buyer);
        String paid = order(buyer, addId, 1);
        String shipped = order(buyer, addId, 2);
        String cancelled = order(buyer, addId, 16);
        TestUtil.loginAs(SELLER_PHONE);

        AnchorOrderDetailsActivity screen = details(paid, "待发货");
        assertOpens(CommodityDelivery.class, paid, open(screen, screen.findViewById(R.id.btn_payment_order_1)));
        // Going on to ship closes the details screen.
        assertTrue(screen.isFinishing());

        screen = details(shipped, "等待买家收货");
        assertOpens(LogisticsDetailsActivity.class, shipped, open(screen, screen.findViewById(R.id.btn_payment_order_1)));

        AnchorOrderDetailsActivity gone = details(cancelled, "交易已取消");
        // For a cancelled order, the same button deletes the order.
        TestUtil.click(gone.findViewById(R.id.btn_payment_order_1));
        TestUtil.waitFor("deleted", gone::isFinishing);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        // The deleted order is also missing from the buyer's first page of orders, so the deletion
        // happened on the server and not only on screen.
        assertTrue(TestUtil.api().requestMyOrder(buyer, 1, null).blockingFirst().getData().getObjectLists()
                .stream().noneMatch(o -> o.getOrderId().equals(cancelled)));
    }

    /**
     * Opens the seller's details for orderId and waits until its state text reads state, so
     * callers act on a loaded order.
     */
    private static AnchorOrderDetailsActivity details(String orderId, String state) throws InterruptedException {
        AnchorOrderDetailsActivity screen = Robolectric.buildActivity(AnchorOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        TestUtil.waitFor(state, () -> state.equals(text(screen.getWindow().getDecorView(), R.id.orderDetailsState)));
        return screen;
    }
}
