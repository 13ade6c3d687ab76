/*
 * Creates an anchor with one earlier paid sale, then sells a new product twice: once paid, once
 * unpaid. It checks the totals the data screen loads. The screen fills its fields after a request,
 * so the test waits for the first field before reading the others.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorDataManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sales data: totals of all time, today and this month, from the anchor's paid orders only. */
@RunWith(RobolectricTestRunner.class)
public class SalesDataTest {

    @Test
    public void salesDataCountsPaidOrders() throws Exception {
        WalletTestSupport.anchorWithSale();
        // Price 12.5, postage 4, amount 9 in stock.
        String comId = WalletTestSupport.addProduct("数据测试商品", "12.5", "4", 9);
        WalletTestSupport.sell(comId, 2, true);
        // The unpaid order is the one the totals must leave out.
        WalletTestSupport.sell(comId, 1, false);

        AnchorDataManage data = Robolectric.buildActivity(AnchorDataManage.class).setup().get();
        TestUtil.waitFor("total shown", () -> data.findViewById(R.id.totalNum) != null);
        TextView total = data.findViewById(R.id.totalNum);
        TestUtil.waitFor("sales data", () -> total.getText().toString().equals("2"));
        // ￥59.00 matches the earlier ￥30 sale plus 2 × 12.5 + 4 postage for the paid order. The
        // count of 2 is those two paid orders, all made today and thus this month.
        assertEquals("￥59.00", ((TextView) data.findViewById(R.id.todayMoney)).getText().toString());
        assertEquals("2", ((TextView) data.findViewById(R.id.todayNum)).getText().toString());
        assertEquals("￥59.00", ((TextView) data.findViewById(R.id.monthMoney)).getText().toString());
        assertEquals("2", ((TextView) data.findViewById(R.id.monthNum)).getText().toString());
    }
}
