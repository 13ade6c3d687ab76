/*
 * Checks the wallet screens for an anchor with one paid sale and one withdrawal made through the
 * API. The first test follows the links from the wallet to transactions, to withdrawals, and to
 * one withdrawal's details. Each screen is built from the intent the previous one started. The
 * second test uses a user with nothing in the ledger and checks that a withdrawal is refused and
 * that the lists stay without rows. Amounts load by request, so each screen is first waited on
 * before its texts are read.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.CashDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.DrawRecordActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.TransactionRecordActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet: balance, withdrawable amount and fee rate from the ledger of the anchor's paid sales
 * and withdrawals; its transactions; its withdrawals, a row opening the withdrawal's details.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsLedgerTransactionsAndWithdrawals() throws Exception {
        LoginEntity.DataBean anchor = WalletTestSupport.anchorWithSale();
        // Withdraws 10 through the API; state 1 means the backend accepted it. This row then
        // appears in the withdrawal list.
        assertEquals(1, TestUtil.api().walletCash(anchor.getUserId(), "10", "alipay@example.com", "张三", 1)
                .blockingFirst().getState());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TestUtil.waitFor("money shown", () -> wallet.findViewById(R.id.money) != null);
        TextView money = wallet.findViewById(R.id.money);
        // The balance is the ￥30 sale minus the ￥10 withdrawal, 20. All of it is shown as
        // withdrawable below.
        TestUtil.waitFor("wallet", () -> money.getText().toString().equals("￥ 20.0"));
        assertEquals("￥ 20.0", ((TextView) wallet.findViewById(R.id.cash_money)).getText().toString());
        assertEquals("平台服务费：1.0%", ((TextView) wallet.findViewById(R.id.cash_rate)).getText().toString());

        TestUtil.click(wallet.findViewById(R.id.transactionRecord));
        Intent next = TestUtil.started(wallet);
        assertEquals(TransactionRecordActivity.class.getName(), next.getComponent().getClassName());
        TransactionRecordActivity deals = Robolectric.buildActivity(TransactionRecordActivity.class, next).setup().get();
        TestUtil.waitFor("dealList shown", () -> deals.findViewById(R.id.mRecycler) != null);
        RecyclerView dealList = deals.findViewById(R.id.mRecycler);
        TestUtil.waitFor("transactions", () -> WalletTestSupport.rows(dealList) == 2);
        String shown = WalletTestSupport.text(dealList);
        // The two rows are the sale (+30.00) and the withdrawal (-10.00); the sale row names the
        // product and its quantity.
        assertTrue(shown, shown.contains("￥+30.00") && shown.contains("￥-10.00") && shown.contains("出售 钱包测试商品 x1"));

        TestUtil.click(wallet.findViewById(R.id.CashRecord));
        next = TestUtil.started(wallet);
        assertEquals(DrawRecordActivity.class.getName(), next.getComponent().getClassName());
        DrawRecordActivity draws = Robolectric.buildActivity(DrawRecordActivity.class, next).setup().get();
        TestUtil.waitFor("drawList shown", () -> draws.findViewById(R.id.mRecycler) != null);
        RecyclerView drawList = draws.findViewById(R.id.mRecycler);
        TestUtil.waitFor("withdrawals", () -> WalletTestSupport.rows(drawList) == 1);
        assertTrue(WalletTestSupport.text(drawList).contains("￥10.00"));
        // Clicking a withdrawal row starts CashDetailsActivity for that withdrawal.
        TestUtil.click(WalletTestSupport.row(drawList, 0));
        next = TestUtil.started(draws);
        assertEquals(CashDetailsActivity.class.getName(), next.getComponent().getClassName());

        CashDetailsActivity details = Robolectric.buildActivity(CashDetailsActivity.class, next).setup().get();
        TestUtil.waitFor("cash shown", () -> details.findViewById(R.id.cashMoney) != null);
        TextView cash = details.findViewById(R.id.cashMoney);
        TestUtil.waitFor("details", () -> cash.getText().toString().equals("￥10.00"));
        // With the 1.0% fee shown on the wallet, 10.00 splits into 9.90 paid out and 0.10 kept as
        // the service fee.
        assertEquals("￥9.90", ((TextView) details.findViewById(R.id.actualMoney)).getText().toString());
        assertEquals("￥0.10", ((TextView) details.findViewById(R.id.serverMoney)).getText().toString());
        // The account of the API call appears behind the method text, matching the 1 passed as its
        // last argument.
        assertEquals("支付宝(alipay@example.com)", ((TextView) details.findViewById(R.id.bankCardInfo)).getText().toString());
    }

    @Test
    public void emptyWalletRefusesWithdrawalAndShowsNoRecords() throws Exception {
        TestUtil.loginAs(WalletTestSupport.newPhone());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TestUtil.waitFor("money shown", () -> wallet.findViewById(R.id.money) != null);
        TextView money = wallet.findViewById(R.id.money);
        // A new user has no ledger entries, so the balance is 0.0.
        TestUtil.waitFor("wallet", () -> money.getText().toString().equals("￥ 0.0"));
        TestUtil.click(wallet.findViewById(R.id.cash_btn));
        // Zero is below the 1 yuan minimum, so the screen refuses before sending a request and
        // starts no activity.
        assertEquals("提现金额必须大于1元", ShadowToast.getTextOfLatestToast());
        assertNull(TestUtil.started(wallet));

        // Built without an intent, the transaction screen loads the logged-in user's records and
        // reports an empty result.
        TransactionRecordActivity deals = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        TestUtil.waitFor("no transactions", () -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        // No records came back, so the list was never given an adapter.
        assertNull(((RecyclerView) deals.findViewById(R.id.mRecycler)).getAdapter());
    }
}
