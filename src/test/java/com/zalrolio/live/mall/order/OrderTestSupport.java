package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.api;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Order tests' own data made through the app's API: fresh buyers (phones 1391300xxxx) with an
 * address, orders of a seed anchor's product in each state, and a look at list rows.
 */
final class OrderTestSupport {
    /** Seed anchor 数码阿杰 (user 1003, room 880003) sells the earphones 2006 (stock 30). */
    static final String SELLER_PHONE = "13800000003";
    static final String SELLER_ID = "1003";
    static final String ROOM = "880003";
    static final String COM_ID = "2006";

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private OrderTestSupport() {
    }

    /** Logs a new buyer in (stored as the app's user); answers the userId. */
    static String newBuyer() {
        return TestUtil.loginAs(String.format("1391300%04d", NEXT.getAndIncrement())).getUserId();
    }

    /** Adds an address for the user and answers its id. */
    static String addAddress(String userId) {
        api().uploadUserAddress(userId, "测试买家", "13913000000", "上海市徐汇区漕溪北路1号", 1).blockingFirst();
        return api().requestUserAddress(userId).blockingFirst().getData().getObjectLists().get(0).getAddId();
    }

    /** An unpaid order of the seller's product (Alipay chosen), answering its orderId. */
    static String buy(String userId, String addId, String comId, int number) {
        return api().aliPayCommodity(userId, comId, addId, number, 2, "请尽快发货").blockingFirst().getData().getOrderId();
    }

    /** An order in the given state (0 unpaid, 1 paid, 2 shipped, 16 cancelled) for a buyer with an address. */
    static String order(String userId, String addId, int state) {
        String orderId = buy(userId, addId, COM_ID, 1);
        if (state == 16) {
            api().cancelOrder(orderId).blockingFirst();
        } else if (state >= 1) {
            TestUtil.server().markPaid(orderId);
            if (state >= 2) {
                api().commodityDelivery(orderId, "SF13913000" + orderId, "顺丰", "shunfeng").blockingFirst();
            }
        }
        return orderId;
    }

    static OrderDetailEntity.DataBean detail(String orderId) {
        return api().requestOrderDetail(orderId).blockingFirst().getData();
    }

    /** The product as the profile's list gives it to PaymentActivity. */
    static CommodityListBean.DataBean.ObjectListsBean product(String comId) {
        for (CommodityListBean.DataBean.ObjectListsBean p
                : api().requestCommodityList(ROOM, 1).blockingFirst().getData().getObjectLists()) {
            if (p.getComId().equals(comId)) {
                return p;
            }
        }
        throw new AssertionError("no product " + comId);
    }

    /** The list's row at pos, built and bound by its adapter as the list would. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Clicks a view and answers the screen that the activity opened. */
    static Intent open(Activity from, View view) throws InterruptedException {
        TestUtil.click(view);
        Intent next = TestUtil.started(from);
        if (next == null) {
            throw new AssertionError("nothing opened");
        }
        return next;
    }

    /** Lets frames (layout) and short delays run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
