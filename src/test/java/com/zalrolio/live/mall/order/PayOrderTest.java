/*
 * Drives the buyer's pay screen for an unpaid order under Robolectric, and every test first makes
 * its own buyer, address and order through the API. Alipay answers come from a fake PayTask whose
 * result status the tests set. A WeChat payment is completed by starting the app's WeChat entry
 * activity with a built answer. Each outcome is checked on screen and then read back from the
 * server: order state, pay mode, stock and the seller's wallet.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.api;
import static com.zalrolio.live.mall.order.OrderTestSupport.COM_ID;
import static com.zalrolio.live.mall.order.OrderTestSupport.SELLER_ID;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.detail;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.menu.mine.activity.OrderDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.PayOrderDetailsActivity;
import com.zalrolio.live.mall.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an unpaid order by Alipay or WeChat, and cancelling it, on PayOrderDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @After
    public void tearDown() {
        // Restores the fake Alipay status that the tests start from, so a 9000 set in one test
        // cannot make a later test's first payment succeed.
        PayTask.setResultStatusForTests("6001");
    }

    /**
     * Opens the pay screen for orderId and returns only once it shows that order's display number,
     * so no click lands before the order has loaded.
     */
    private static PayOrderDetailsActivity openUnpaid(String orderId) throws InterruptedException {
        Intent intent = new Intent().putExtra("orderId", orderId);
        PayOrderDetailsActivity screen = Robolectric.buildActivity(PayOrderDetailsActivity.class, intent).setup().get();
        String showId = "订单编号：" + detail(orderId).getShowId();
        TestUtil.waitFor("order shown", () -> showId.equals(((TextView) screen.findViewById(R.id.showId)).getText().toString()));
        return screen;
    }

    private static double balance(String userId) {
        return api().requestWalletInfo(userId).blockingFirst().getData().getBalance();
    }

    @Test
    public void alipayUnpaidKeepsTheOrderAndPaidOpensDetailsAndBooksTheSale() throws Exception {
        String buyer = newBuyer();
        String orderId = OrderTestSupport.order(buyer, addAddress(buyer), 0);
        // The balance is taken before paying, so the final check can add the order total to this
        // exact figure.
        double before = balance(SELLER_ID);
        PayOrderDetailsActivity screen = openUnpaid(orderId);
        // Picks the second pay style, which the later pay-mode text shows is Alipay.
        TestUtil.click(screen.findViewById(R.id.checkbox_pay_style_2));

        TestUtil.click(screen.findViewById(R.id.btn_payment_order));
        // The sleep lets the background payment call return, and settle runs what it posts on the
        // main looper; only after both does the absence of a new screen mean anything.
        Thread.sleep(500);
        OrderTestSupport.settle();
        assertNull(TestUtil.started(screen));
        assertFalse(screen.isFinishing());
        assertEquals(0, detail(orderId).getOrderState());

        // This is the status the tests use for a completed Alipay payment.
        PayTask.setResultStatusForTests("9000");
        TestUtil.click(screen.findViewById(R.id.btn_payment_order));
        TestUtil.waitFor("details", screen::isFinishing);
        Intent next = TestUtil.started(screen);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));

        assertTrue(TestUtil.server().markPaid(orderId)); // the provider's notification of the payment
        // The details screen is built from the intent the pay screen started, so it opens with the
        // orderId extra that was just checked.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        TestUtil.waitFor("paid", () -> "等待卖家发货".equals(((TextView) details.findViewById(R.id.orderDetailsState)).getText().toString()));
        assertEquals("支付方式：支付宝支付", ((TextView) details.findViewById(R.id.payMode)).getText().toString());
        // For example, a balance of 100.0 and an order total of 199.0 must give 299.0; the 0.001
        // tolerance absorbs double rounding.
        assertEquals(before + Double.parseDouble(detail(orderId).getTotalPrice()), balance(SELLER_ID), 0.001);
    }

    @Test
    public void wechatSuccessAnswerOpensTheOrderDetails() throws Exception {
        String buyer = newBuyer();
        String orderId = OrderTestSupport.order(buyer, addAddress(buyer), 0);
        PayOrderDetailsActivity screen = openUnpaid(orderId);
        // Clearing the stored appId lets the wait below tell when the WeChat prepay answer has
        // arrived and been stored again.
        BaseApplication.getApp().getSpUtils().put("appId", null);

        // No pay style is clicked here, so the screen's default is used; the pay-mode check shows
        // that default is WeChat.
        TestUtil.click(screen.findViewById(R.id.btn_payment_order));
        TestUtil.waitFor("app id", () -> BaseApplication.getApp().getSpUtils().getString("appId") != null);
        assertEquals("微信支付", detail(orderId).getPayMode());
        // The order is already recorded as a WeChat payment, yet the screen stays open until
        // WeChat's answer comes.
        assertFalse(screen.isFinishing());

        // WeChat's answer, as WeChat opens the app's entry activity with it
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Bundle answer = new Bundle();
        paid.toBundle(answer);
        // Besides the answer bundle, the intent carries the token, SDK version, package and
        // checksum extras of a launch by WeChat.
        Intent intent = new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, Build.SDK_INT, "com.tencent.mm"));
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        // The next screen is read from the pay screen, not from the entry activity, so the answer
        // must travel back to the pay screen for this check to pass.
        Intent next = TestUtil.started(screen);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payingOrCancellingAGoneOrderIsRefused() throws Exception {
        String buyer = newBuyer();
        String orderId = OrderTestSupport.order(buyer, addAddress(buyer), 0);
        PayOrderDetailsActivity screen = openUnpaid(orderId);

        // The order is cancelled behind the screen after it has loaded, so the screen still offers
        // to pay an order the server no longer holds open.
        api().cancelOrder(orderId).blockingFirst(); // meanwhile the order has gone (cancelled)
        TestUtil.click(screen.findViewById(R.id.btn_payment_order));
        TestUtil.waitFor("refused", () -> "该商品已售罄，请选择其他商品购买".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestUtil.started(screen));

        TestUtil.click(screen.findViewById(R.id.btn_cancel_order));
        // The dialog is looked up by its tag right after the click, so it must be shown at once
        // and not after a request.
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("cancelDialogFragment");
        TestUtil.click(ask.getView().findViewById(R.id.confirm_txt));
        // Once the loading dialog is gone, the cancel call has finished; unlike a successful
        // cancel, this one leaves the screen open.
        TestUtil.waitFor("spinner closed", () -> screen.getSupportFragmentManager().findFragmentByTag("loadingDialogFragment") == null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancelAsksFirstThenReturnsTheStockAndTheOrderShowsCancelled() throws Exception {
        String buyer = newBuyer();
        int stock = product(COM_ID).getAmount();
        // buy takes a quantity, and ordering 2 makes the stock change differ from a single unit;
        // for example, a stock of 30 becomes 28.
        String orderId = OrderTestSupport.buy(buyer, addAddress(buyer), COM_ID, 2);
        assertEquals(stock - 2, product(COM_ID).getAmount());
        PayOrderDetailsActivity screen = openUnpaid(orderId);

        TestUtil.click(screen.findViewById(R.id.btn_cancel_order));
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("cancelDialogFragment");
        // Choosing the dialog's cancel option only closes the dialog; the order stays unpaid at
        // state 0.
        TestUtil.click(ask.getView().findViewById(R.id.cancel_txt));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("cancelDialogFragment"));
        assertEquals(0, detail(orderId).getOrderState());

        TestUtil.click(screen.findViewById(R.id.btn_cancel_order));
        ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("cancelDialogFragment");
        TestUtil.click(ask.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("cancelled", screen::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(16, detail(orderId).getOrderState());
        // Cancelling returns both units, so the stock is back where it was, for example from 28 to
        // 30.
        assertEquals(stock, product(COM_ID).getAmount());
    }
}
