/*
 * Drives the withdrawal screens with Robolectric against the app's API, building each activity
 * from the Intent the previous one started, so they run in the order wallet, amount, Alipay form,
 * details. Each test first makes, through WalletTestSupport, a logged-in anchor whose one paid
 * sale leaves 30.00 in the wallet. The second test starts the amount screen and the form directly
 * with hand-made extras and checks that nothing is withdrawn.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.AlipayAccountVerification;
import com.zalrolio.live.mall.ui.menu.mine.activity.CashDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.WalletCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing from the wallet: the amount clamped to what is withdrawable with fee and payout shown,
 * the Alipay account form recording the withdrawal, and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawFromWalletThroughAlipayForm() throws Exception {
        // The 30.00 balance made here is what the wallet text, the clamp to 30.0 and the final
        // balance checks all rest on.
        LoginEntity.DataBean anchor = WalletTestSupport.anchorWithSale();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet fills itself asynchronously, so the test waits for the view and then for its
        // text.
        TestUtil.waitFor("money shown", () -> wallet.findViewById(R.id.money) != null);
        TextView money = wallet.findViewById(R.id.money);
        TestUtil.waitFor("wallet", () -> money.getText().toString().equals("￥ 30.0"));
        TestUtil.click(wallet.findViewById(R.id.cash_btn));
        Intent next = TestUtil.started(wallet);
        assertEquals(WalletCashActivity.class.getName(), next.getComponent().getClassName());

        WalletCashActivity cash = Robolectric.buildActivity(WalletCashActivity.class, next).setup().get();
        EditText amount = cash.findViewById(R.id.editCashMoney);
        TextView payout = cash.findViewById(R.id.actualMoney);
        assertEquals("平台服务费：1.0%", payout.getText().toString());
        assertEquals("提现金额(30.0)", ((TextView) cash.findViewById(R.id.cashMoney)).getText().toString());
        // "." is not a number, so the line keeps showing only the fee rate.
        amount.setText(".");
        assertEquals("平台服务费：1.0%", payout.getText().toString());
        // 50 is above the 30.0 that can be withdrawn, so the field is rewritten to that maximum.
        amount.setText("50");
        assertEquals("30.0", amount.getText().toString());
        // With the 1.0% rate, 10 gives a fee of 0.10 and a payout of 10 − 0.10 = 9.90.
        amount.setText("10");
        assertEquals("实际到账金额:￥9.90（收取平台服务费￥0.10）", payout.getText().toString());
        TestUtil.click(cash.findViewById(R.id.cash_btn));
        next = TestUtil.started(cash);
        assertEquals(AlipayAccountVerification.class.getName(), next.getComponent().getClassName());
        // The amount travels as the text typed, not as the payout.
        assertEquals("10", next.getStringExtra("money"));

        AlipayAccountVerification form = Robolectric.buildActivity(AlipayAccountVerification.class, next).setup().get();
        ((EditText) form.findViewById(R.id.user_alipay_account)).setText("alipay@example.com");
        ((EditText) form.findViewById(R.id.user_alipay_name)).setText("张三");
        TestUtil.click(form.findViewById(R.id.confirm_Info));
        // The toast appears only after the server has answered.
        TestUtil.waitFor("withdrawn", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper lets work posted with a delay run before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        next = TestUtil.started(form);
        assertEquals(CashDetailsActivity.class.getName(), next.getComponent().getClassName());
        CashDetailsActivity details = Robolectric.buildActivity(CashDetailsActivity.class, next).setup().get();
        TestUtil.waitFor("cashMoney shown", () -> details.findViewById(R.id.cashMoney) != null);
        TextView cashMoney = details.findViewById(R.id.cashMoney);
        TestUtil.waitFor("details", () -> cashMoney.getText().toString().equals("￥10.00"));
        assertEquals("提现成功", ((TextView) details.findViewById(R.id.cashState)).getText().toString());
        // 30.00 − 10 = 20.00: the balance drops by the amount asked, not by the 9.90 paid out.
        assertEquals(20.0, TestUtil.api().requestWalletInfo(anchor.getUserId()).blockingFirst().getData().getBalance(), 0.001);
    }

    @Test
    public void emptyFieldsAndShortBalanceAreRefused() throws Exception {
        LoginEntity.DataBean anchor = WalletTestSupport.anchorWithSale();
        // A withdrawable 30.0 and a rate of 0.01 are given directly, without the wallet.
        Intent start = new Intent().putExtra("cashMoney", 30.0).putExtra("cashRate", 0.01);
        WalletCashActivity cash = Robolectric.buildActivity(WalletCashActivity.class, start).setup().get();
        TestUtil.click(cash.findViewById(R.id.cash_btn));
        assertEquals("请输入要提现的金额", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started.
        assertNull(TestUtil.started(cash));

        AlipayAccountVerification form = Robolectric.buildActivity(AlipayAccountVerification.class,
                new Intent().putExtra("money", "31")).setup().get();
        int toasts = ShadowToast.shownToastCount();
        TestUtil.click(form.findViewById(R.id.confirm_Info));
        // With both fields empty, two toasts are shown, and the last one asks for the name.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.user_alipay_account)).setText("alipay@example.com");
        ((EditText) form.findViewById(R.id.user_alipay_name)).setText("张三");
        // 31 is more than the 30.00 balance, so the server refuses.
        TestUtil.click(form.findViewById(R.id.confirm_Info));
        TestUtil.waitFor("short balance", () -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open and the balance is unchanged.
        assertFalse(form.isFinishing());
        assertEquals(30.0, TestUtil.api().requestWalletInfo(anchor.getUserId()).blockingFirst().getData().getBalance(), 0.001);
    }
}
