/*
 * Tests UserOrderManage, whose ViewPager holds four order tabs: one for all orders and three
 * filtered by state. Orders are created directly through OrderTestSupport.order with a state code.
 * Each tab is then selected, its fragment found by the tag that FragmentPagerAdapter gives pager
 * pages, and its rows read. rows() turns each row into its state label plus the activity and
 * orderId that its operation button opens, so one list comparison checks filtering, ordering and
 * navigation together. The second test covers paging: 11 orders show as 10, then 11 after a
 * scroll, and a further scroll adds nothing.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.count;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.open;
import static com.zalrolio.live.mall.order.OrderTestSupport.order;
import static com.zalrolio.live.mall.order.OrderTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.OrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PayOrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserOrderManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My orders: the four tabs' filters, rows opening the order, load more. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * Selects the page without animation, then waits until its fragment has a view whose list
     * shows exactly rows items. A tab showing any other count never meets the condition.
     */
    private static RecyclerView tab(UserOrderManage screen, int position, int rows) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        pager.setCurrentItem(position, false);
        OrderTestSupport.settle();
        // FragmentPagerAdapter tags its page fragments as android:switcher:<pager id>:<position>,
        // and this lookup relies on that tag.
        String tag = "android:switcher:" + R.id.mViewPager + ":" + position;
        TestUtil.waitFor("tab " + position, () -> {
            androidx.fragment.app.Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && count(f.getView().findViewById(R.id.order_recycler)) == rows;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.order_recycler);
    }

    /** "state text -> opened screen orderId" of each row. */
    private static List<String> rows(UserOrderManage screen, RecyclerView list) throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            // Clicks each row's first operation button and captures the intent it started. The
            // regex keeps what follows the last dot, so
            // .ui.menu.mine.activity.OrderDetailsActivity becomes OrderDetailsActivity.
            Intent next = open(screen, row.findViewById(R.id.orderOperation1));
            out.add(((TextView) row.findViewById(R.id.orderState)).getText() + " -> "
                    + next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("orderId"));
        }
        return out;
    }

    @Test
    public void tabsShowTheirStatesAndRowsOpenPayOrDetails() throws Exception {
        String buyer = newBuyer();
        String addId = addAddress(buyer);
        String unpaid = order(buyer, addId, 0);
        String paid = order(buyer, addId, 1);
        String shipped = order(buyer, addId, 2);
        String cancelled = order(buyer, addId, 16);
        UserOrderManage screen = Robolectric.buildActivity(UserOrderManage.class).setup().get();

        String pay = PayOrderDetailsActivity.class.getSimpleName();
        String details = OrderDetailsActivity.class.getSimpleName();
        // The all-orders tab lists the newest first: cancelled, created last, is at the top, and
        // unpaid, created first, is at the bottom. Only the unpaid row opens the pay screen.
        assertEquals(List.of("交易已取消 -> " + details + " " + cancelled, "待收货 -> " + details + " " + shipped,
                "等待卖家发货 -> " + details + " " + paid, "待付款 -> " + pay + " " + unpaid), rows(screen, tab(screen, 0, 4)));
        // Tabs 1 to 3 each hold one order, and the cancelled order (state 16) appears in none of
        // them.
        assertEquals(List.of("待付款 -> " + pay + " " + unpaid), rows(screen, tab(screen, 1, 1)));
        assertEquals(List.of("等待卖家发货 -> " + details + " " + paid), rows(screen, tab(screen, 2, 1)));
        assertEquals(List.of("待收货 -> " + details + " " + shipped), rows(screen, tab(screen, 3, 1)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoneIsLeft() throws Exception {
        String buyer = newBuyer();
        String addId = addAddress(buyer);
        for (int i = 0; i < 11; i++) {
            order(buyer, addId, 16);
        }
        UserOrderManage screen = Robolectric.buildActivity(UserOrderManage.class).setup().get();
        // Eleven orders with a first page of 10 rows leave one order for page 2.
        RecyclerView list = tab(screen, 0, 10);
        OrderTestSupport.settle();
        // Scrolling far past the end triggers the load of page 2, which brings the one remaining
        // order.
        list.scrollBy(0, 100_000);
        TestUtil.waitFor("page 2", () -> count(list) == 11);
        OrderTestSupport.settle();
        list.scrollBy(0, 100_000);
        // After the last page, another scroll must add no rows. The sleep and settle give any
        // extra load time to land before the count is checked.
        Thread.sleep(300);
        OrderTestSupport.settle();
        assertEquals(11, count(list));
    }
}
