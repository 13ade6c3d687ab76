package com.zalrolio.live.mall.wallet;

import static com.zalrolio.live.mall.TestUtil.api;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Test data of the wallet tests made through the app's API: fresh users (phones 1391400xxxx), a
 * certified anchor logged in as LoginActivity stores it, its products and a fresh buyer's paid order.
 */
final class WalletTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private WalletTestSupport() {
    }

    static String newPhone() {
        return String.format("1391400%04d", NEXT.incrementAndGet());
    }

    /** Makes a new user a certified anchor (uploadId + auditState) and stores its login with its room. */
    static LoginEntity.DataBean newAnchor() {
        String phone = newPhone();
        assertEquals(3, TestUtil.certifiedAnchor(phone).getCertState());
        return TestUtil.loginAs(phone);
    }

    static String liveNum() {
        return BaseApplication.getApp().getSpUtils().getString("userLiveRoomId");
    }

    /** Adds a product on sale with one detail picture to the logged-in anchor's room (newAddGood) and answers its comId. */
    static String addProduct(String name, String price, String postage, int stock) throws IOException {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("name", text(name));
        params.put("price", text(price));
        params.put("number", text(String.valueOf(stock)));
        params.put("postage", text(postage));
        params.put("liveNum", text(liveNum()));
        params.put("state", text("1"));
        assertEquals(1, api().uploadCommodityInfo(params, TestUtil.picturePart("img", picture(40, 40)),
                new MultipartBody.Part[]{TestUtil.picturePart("imgs")}).blockingFirst().getState());
        List<CommodityAllListEntity.DataBean.ObjectListsBean> all = api().requestAllComList(liveNum()).blockingFirst().getData().getObjectLists();
        return all.get(all.size() - 1).getComId();
    }

    /** A fresh buyer orders number of the product by Alipay; if paid, the provider's notification marks it paid. */
    static void sell(String comId, int number, boolean paid) {
        String phone = newPhone();
        String buyerId = TestUtil.loginThroughApi(phone).getUserId();
        api().uploadUserAddress(buyerId, "李四", phone, "北京市海淀区1号", 1).blockingFirst();
        String addId = api().requestUserAddress(buyerId).blockingFirst().getData().getObjectLists().get(0).getAddId();
        String orderId = api().aliPayCommodity(buyerId, comId, addId, number, 2, "").blockingFirst().getData().getOrderId();
        if (paid && !TestUtil.server().markPaid(orderId)) {
            throw new AssertionError("order " + orderId + " not paid");
        }
    }

    /** A new anchor logged in with one paid sale of 30.00 (one piece, no postage): balance 30.00. */
    static LoginEntity.DataBean anchorWithSale() throws IOException {
        LoginEntity.DataBean anchor = newAnchor();
        sell(addProduct("钱包测试商品", "30", "0", 5), 1, true);
        return anchor;
    }

    /** A PNG picture file of the given size (written with the JDK, so Android can decode it). */
    static File picture(int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, x < width / 2 ? 0x3366cc : 0xeeeeee);
            }
        }
        File f = File.createTempFile("picture", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The row views of a list after layout (laid out at a phone's size first). */
    static View row(RecyclerView list, int index) {
        layout(list.getRootView());
        return list.getChildAt(index);
    }

    static int rows(RecyclerView list) {
        layout(list.getRootView());
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static String text(View v) {
        return String.join("|", TestUtil.texts(v));
    }

    static boolean hasText(View root, String t) {
        return TestUtil.texts(root).contains(t);
    }
}
