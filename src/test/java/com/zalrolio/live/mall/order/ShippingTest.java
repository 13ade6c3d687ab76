/*
 * Covers the seller's shipping flow under Robolectric. It sends a shipment on CommodityDelivery,
 * checks that a shipment with no tracking number is not sent, and follows the seller's shipment
 * list to a tracking timeline. Each test makes a fresh buyer's order in the state it needs through
 * OrderTestSupport, then logs in as the seed anchor. Results are confirmed through the API as
 * well: order state, the stored logistics record and its tracking messages.
 */
package com.zalrolio.live.mall.order;

import static com.zalrolio.live.mall.TestUtil.api;
import static com.zalrolio.live.mall.order.OrderTestSupport.SELLER_PHONE;
import static com.zalrolio.live.mall.order.OrderTestSupport.addAddress;
import static com.zalrolio.live.mall.order.OrderTestSupport.detail;
import static com.zalrolio.live.mall.order.OrderTestSupport.newBuyer;
import static com.zalrolio.live.mall.order.OrderTestSupport.open;
import static com.zalrolio.live.mall.order.OrderTestSupport.order;
import static com.zalrolio.live.mall.order.OrderTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.CommodityDelivery;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.LogisticsManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.widget.CustomCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Shipping an order (CommodityDelivery), the seller's shipments and a shipment's tracking. */
@RunWith(RobolectricTestRunner.class)
public class ShippingTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the shipping screen for orderId and waits for its QR image, which the test takes as
     * the sign that the order has loaded.
     */
    private static CommodityDelivery delivery(String orderId) throws InterruptedException {
        CommodityDelivery screen = Robolectric.buildActivity(CommodityDelivery.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        TestUtil.waitFor("order loaded", () -> ((ImageView) screen.findViewById(R.id.qrCodeImg)).getDrawable() != null);
        return screen;
    }

    @Test
    public void sellerPicksCompanyScansNumberAndShips() throws Exception {
        String buyer = newBuyer();
        String orderId = order(buyer, addAddress(buyer), 1);
        TestUtil.loginAs(SELLER_PHONE);
        CommodityDelivery screen = delivery(orderId);
        assertEquals("顺丰", text(screen, R.id.express_company));
        // The QR bitmap is copied into ARGB pixels so that ZXing's reader, which works on
        // luminance data, can decode it on the JVM without a camera.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrCodeImg)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decoding as ISO-8859-1 maps each byte to one char, so the raw bytes survive and can be
        // read again as UTF-8 below.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.CHARACTER_SET, "ISO-8859-1")).getText();
        OrderDetailEntity.DataBean order = detail(orderId);
        // The QR must hold the consignee's name, phone and address joined by commas; reading the
        // bytes as UTF-8 lets the Chinese text match.
        assertEquals(order.getName() + "," + order.getConPhone() + "," + order.getConAdress(),
                new String(read.getBytes("ISO-8859-1"), "UTF-8"));

        TestUtil.click(screen.findViewById(R.id.express_company_more));
        // The company picker is a PopupWindow outside the activity's views, so it is fetched from
        // Robolectric's record of the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView companies = popup.getContentView().findViewById(R.id.mRecycler);
        // Row 3 of the picker is expected to be 中通; the row is built and bound through the
        // adapter, and clicking it must set the company text.
        View zhongtong = row(companies, 3);
        TestUtil.click(zhongtong);
        assertEquals("中通", text(screen, R.id.express_company));

        // The scan button must start the app's capture activity.
        Intent scan = open(screen, screen.findViewById(R.id.scan));
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result comes back as that activity would return it, with ZXing's result and
        // format extras, and the screen must copy the code into the number field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "ZT7391300001").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        assertEquals("ZT7391300001", ((EditText) screen.findViewById(R.id.express_order_number)).getText().toString());

        // Sending must close the screen with a success toast and move the order to state 2.
        TestUtil.click(screen.findViewById(R.id.uploadExpressInfo));
        TestUtil.waitFor("shipped", screen::isFinishing);
        assertEquals("发送货物成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, detail(orderId).getOrderState());
        ComLogisticsEntity.DataBean track = api().requestLogisticsInfo(orderId).blockingFirst().getData();
        assertEquals("中通", track.getLogistics());
        assertEquals("ZT7391300001", track.getExpressNum());
        // A freshly sent shipment has exactly one tracking message.
        assertEquals(1, track.getMessages().size());
    }

    @Test
    public void emptyNumberShipsNothing() throws Exception {
        String buyer = newBuyer();
        String orderId = order(buyer, addAddress(buyer), 1);
        TestUtil.loginAs(SELLER_PHONE);
        CommodityDelivery screen = delivery(orderId);
        TestUtil.click(screen.findViewById(R.id.uploadExpressInfo));
        // The sleep and settle give any request the click might start time to finish, so the
        // unchanged state checked below is not just a request still in flight.
        Thread.sleep(300);
        OrderTestSupport.settle();
        assertTrue(!screen.isFinishing());
        assertEquals(1, detail(orderId).getOrderState());
    }

    @Test
    public void shipmentsListOpensTrackingTimeline() throws Exception {
        String buyer = newBuyer();
        // State 2 is reached through the support's delivery call, which picks its own tracking
        // number, so the number is read back from the server rather than rebuilt.
        String orderId = order(buyer, addAddress(buyer), 2);
        String number = api().requestLogisticsInfo(orderId).blockingFirst().getData().getExpressNum();
        TestUtil.loginAs(SELLER_PHONE);
        LogisticsManageActivity list = Robolectric.buildActivity(LogisticsManageActivity.class).setup().get();
        TestUtil.waitFor("shipments", () -> TestUtil.count(list.findViewById(R.id.mRecycler)) > 0);
        RecyclerView rows = list.findViewById(R.id.mRecycler);
        View mine = row(rows, 0);
        assertEquals(number, ((TextView) mine.findViewById(R.id.expressCode)).getText().toString());
        // A shipment that the buyer has not yet received shows the collected state.
        assertEquals("已揽收", ((TextView) mine.findViewById(R.id.logisticsState)).getText().toString());
        Intent next = open(list, mine.findViewById(R.id.lookLogistics));
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));

        api().takeGood(orderId).blockingFirst(); // the buyer confirms receipt: a second step
        LogisticsDetailsActivity tracking = Robolectric.buildActivity(LogisticsDetailsActivity.class, next).setup().get();
        // After the buyer confirms receipt, the timeline holds two steps.
        TestUtil.waitFor("timeline", () -> TestUtil.count(tracking.findViewById(R.id.mRecycler)) == 2);
        RecyclerView steps = tracking.findViewById(R.id.mRecycler);
        assertEquals("已签收", text(tracking, R.id.logisticsState));
        assertEquals("顺丰", text(tracking, R.id.expressCompany));
        assertEquals(number, text(tracking, R.id.expressCode));
        // Row 0 is the newest step and must mention signing for the parcel; row 1, the oldest,
        // must carry the tracking number.
        List<String> newest = TestUtil.texts(row(steps, 0));
        List<String> oldest = TestUtil.texts(row(steps, 1));
        // The row's texts serve as the assertion message, so a failure shows what the row actually
        // held.
        assertTrue(newest.toString(), newest.stream().anyMatch(t -> t.contains("已签收")));
        assertTrue(oldest.toString(), oldest.stream().anyMatch(t -> t.contains(number)));
    }
}
