/*
 * Covers the products dialog of the push screen while a live runs. One test adds a product through
 * the on-screen form, checking its validations in order. It then moves the product from the
 * pre-sell page to the hot-sell page and into the showcase card. The other test seeds one product
 * on the shelf and one off it through the API, opens details, takes the shelved one off and
 * deletes a ticked one. The static helpers are shared with other push tests: addProduct seeds the
 * room directly, while manage, page and row find the dialog, a page's view and a list row by tag,
 * class and text.
 */
package com.zalrolio.live.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.live_room.activity.LivePushActivity;
import com.zalrolio.live.mall.ui.live_room.bean.HotComMessage;
import com.zalrolio.live.mall.ui.live_room.fragment.HotSellComManageFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.LivePushFragment;
import com.zalrolio.live.mall.ui.live_room.fragment.PreSellComManageFragment;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The room's products during the live: add, pre-sell, hot-sell, showcase, details, off the shelf, delete. */
@RunWith(RobolectricTestRunner.class)
public class PushComManageTest {

    /**
     * The form checks the image before the name. With nothing filled, the first confirm must
     * complain of the image; after a picture is picked, the second must complain of the name.
     */
    @Test
    public void addedProductGoesOnShelfAndIntoShowcase() throws Exception {
        PushTestSupport.newAnchor();
        LivePushActivity push = PushTestSupport.startLive("上新直播");
        LivePushFragment overlay = PushTestSupport.fragment(push);

        TestUtil.click(overlay.getView().findViewById(R.id.manage_com_upload_img));
        TestUtil.waitFor("add dialog", () -> PushMoreSetTest.dialog(overlay, "uploadCommodityDialogFragment") != null);
        DialogFragment add = PushMoreSetTest.dialog(overlay, "uploadCommodityDialogFragment");
        View form = add.getView();
        TestUtil.click(form.findViewById(R.id.upload_com_confirm));
        assertEquals("商品图片不能为空", ShadowToast.getTextOfLatestToast());
        TestUtil.click(form.findViewById(R.id.upload_com_img));
        // Tapping the image slot starts PhotoActivity; its result is handed back with the cover's
        // path under "img".
        Intent pick = TestUtil.started(push);
        assertEquals(PhotoActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("img", PushTestSupport.cover().getAbsolutePath()));
        TestUtil.click(form.findViewById(R.id.upload_com_confirm));
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.upload_com_name)).setText("直播特供围巾");
        ((EditText) form.findViewById(R.id.upload_com_price)).setText("66.5");
        TestUtil.click(form.findViewById(R.id.upload_com_confirm));
        TestUtil.waitFor("added", () -> "商品添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // A product added from the form shows on the pre-sell page first.
        View pre = page(overlay, PreSellComManageFragment.class);
        TestUtil.waitFor("pre-sell row", () -> TestUtil.texts(pre).contains("直播特供围巾"));
        // Putting on the shelf with nothing ticked only toasts.
        TestUtil.click(pre.findViewById(R.id.sell_com));
        assertEquals("请选择要上架的商品", ShadowToast.getTextOfLatestToast());
        TestUtil.click(row(pre, "直播特供围巾").findViewById(R.id.item_pre_sell_com_checkbox));
        TestUtil.click(pre.findViewById(R.id.sell_com));
        // Either check passes: the page may show its empty view or just drop the row.
        TestUtil.waitFor("pre-sell empty", () -> pre.findViewById(R.id.data_null).getVisibility() == View.VISIBLE
                || !TestUtil.texts(pre).contains("直播特供围巾"));

        // The hot-sell tab is switched from the products dialog itself, then its page is looked
        // up.
        TestUtil.click(manage(overlay).getView().findViewById(R.id.hot_sell_com_txt));
        View hot = page(overlay, HotSellComManageFragment.class);
        TestUtil.waitFor("hot-sell row", () -> TestUtil.texts(hot).contains("直播特供围巾"));
        // The typed price of 66.5 shows as ￥66.5 on the row and later on the showcase card.
        assertTrue(TestUtil.texts(row(hot, "直播特供围巾")).contains("￥66.5"));
        TestUtil.click(row(hot, "直播特供围巾").findViewById(R.id.item_hot_sell_com_window));
        // The card's price view is looked up only once it exists, then the wait is on its text.
        TestUtil.waitFor("cardPrice shown", () -> overlay.getView().findViewById(R.id.hot_com_price) != null);
        TextView cardPrice = overlay.getView().findViewById(R.id.hot_com_price);
        TestUtil.waitFor("showcase card", () -> "￥66.5".equals(cardPrice.getText().toString()));
        assertEquals(View.VISIBLE, overlay.getView().findViewById(R.id.hot_com_Window).getVisibility());

        EventBus.getDefault().post(new HotComMessage(null, 66.5, 0)); // a showcase pick, as the hot-sell list posts it
        push.getSupportFragmentManager().beginTransaction().remove(overlay).commitNow(); // gone before the group answers
        // No assertion follows; the test only needs the work queued by the post to run, with the
        // overlay removed, without failing.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only the product added with state 1 may show on the hot-sell page; the state 0 one stays on
     * the pre-sell page.
     */
    @Test
    public void detailsTakeOffShelfAndDeleteTicked() throws Exception {
        LoginEntity.DataBean anchor = PushTestSupport.newAnchor();
        addProduct(anchor, "真丝方巾", "1");
        addProduct(anchor, "羊绒披肩", "0");
        LivePushActivity push = PushTestSupport.startLive("丝巾专场");
        LivePushFragment overlay = PushTestSupport.fragment(push);

        TestUtil.click(overlay.getView().findViewById(R.id.manage_commodity_img));
        View hot = page(overlay, HotSellComManageFragment.class);
        TestUtil.waitFor("hot-sell row", () -> TestUtil.texts(hot).contains("真丝方巾"));
        assertFalse(TestUtil.texts(hot).contains("羊绒披肩"));
        TestUtil.click(row(hot, "真丝方巾").findViewById(R.id.item_hot_sell_com_layout));
        // The hot-sell page is taken as the dialog's first child fragment, because the details
        // dialog is opened in that page's own child manager.
        Fragment hotPage = manage(overlay).getChildFragmentManager().getFragments().get(0);
        TestUtil.waitFor("details", () -> {
            DialogFragment d = (DialogFragment) hotPage.getChildFragmentManager().findFragmentByTag("liveComDetailsDialog");
            // Details show the seeded price, sent as "128", as ￥128.0.
            return d != null && d.getView() != null && TestUtil.texts(d.getView()).contains("￥128.0");
        });
        DialogFragment details = (DialogFragment) hotPage.getChildFragmentManager().findFragmentByTag("liveComDetailsDialog");
        assertTrue(TestUtil.texts(details.getView()).contains("真丝方巾"));
        details.dismiss();

        // Taking the only hot-sell product off the shelf leaves that page empty and puts it back
        // beside the other on the pre-sell page.
        TestUtil.click(row(hot, "真丝方巾").findViewById(R.id.item_hot_sell_com_cancel));
        TestUtil.waitFor("hot-sell empty", () -> hot.findViewById(R.id.data_null).getVisibility() == View.VISIBLE);

        TestUtil.click(manage(overlay).getView().findViewById(R.id.pre_sell_com_txt));
        View pre = page(overlay, PreSellComManageFragment.class);
        TestUtil.waitFor("both pre-sell", () -> TestUtil.texts(pre).contains("真丝方巾") && TestUtil.texts(pre).contains("羊绒披肩"));
        TestUtil.click(pre.findViewById(R.id.delete_com));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Only the ticked product may go; the other must remain.
        TestUtil.click(row(pre, "羊绒披肩").findViewById(R.id.item_pre_sell_com_checkbox));
        TestUtil.click(pre.findViewById(R.id.delete_com));
        TestUtil.waitFor("deleted", () -> !TestUtil.texts(pre).contains("羊绒披肩"));
        assertTrue(TestUtil.texts(pre).contains("真丝方巾"));
    }

    /** Adds a product of 128.0 to the anchor's room through the add-product API, on (1) or off (0) the shelf. */
    static void addProduct(LoginEntity.DataBean anchor, String name, String state) throws Exception {
        // Each field goes as its own text/plain part of the multipart request.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("name", text(name));
        params.put("price", text("128"));
        params.put("number", text("20"));
        params.put("postage", text("0"));
        params.put("liveNum", text(anchor.getLiveNum()));
        params.put("state", text(state));
        // The image part reuses the test cover file under the form name "img".
        MultipartBody.Part img = MultipartBody.Part.createFormData("img", "com.png",
                RequestBody.create(MediaType.parse("image/png"), PushTestSupport.cover()));
        // A reply state of 1 is taken as the product being stored; any other value fails the
        // calling test at once.
        assertEquals(1, RetrofitProvider.getInstance().API().uploadCommodityInfo(params, img, null).blockingFirst().getState());
    }

    private static RequestBody text(String v) {
        return RequestBody.create(MediaType.parse("text/plain"), v);
    }

    /** The dialog opened from the products button (or after adding one). */
    static DialogFragment manage(LivePushFragment overlay) {
        return PushMoreSetTest.dialog(overlay, "pushComManageDialogFragment");
    }

    /** The shown view of a page of the products dialog, once it is there. */
    static View page(LivePushFragment overlay, Class<? extends Fragment> cls) throws Exception {
        // A one-slot array lets the lambda hand out the view it found.
        View[] found = new View[1];
        TestUtil.waitFor(cls.getSimpleName(), () -> {
            DialogFragment d = manage(overlay);
            if (d == null) {
                return false;
            }
            // All child fragments are scanned and the last match with a view wins; a page without
            // a view yet is skipped because it cannot be searched.
            for (Fragment f : d.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list row (a child of the page's RecyclerView) that shows the text. */
    static View row(View page, String text) {
        // The text must be on the page and inside a RecyclerView row; otherwise the walk ends in
        // an exception instead of returning null.
        View v = PushMoreSetTest.textView(page, text);
        // Climbs from the matching TextView until the parent is the RecyclerView, so v ends as the
        // row itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
