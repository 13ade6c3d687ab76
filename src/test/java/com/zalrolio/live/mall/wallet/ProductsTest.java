/*
 * Exercises the anchor's product screens against the test backend. Each test starts with a new
 * anchor, and most first create a product through WalletTestSupport.addProduct. They then open the
 * screens with Robolectric, act on views, and check toasts, row texts and the product as the
 * backend returns it afterwards. Screens started by a click are read from the intent
 * TestUtil.started returns and then built from that intent. Picture picking is answered by the
 * helper pick. It replays the PhotoActivity and gallery results by hand, because no activity
 * result is delivered on its own. mainPicture adds the crop round trip for the main picture.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.AnchorComManageActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.ComDetailsActivity;
import com.zalrolio.live.mall.ui.menu.mine.activity.NewComUploadActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor's products: the list, a row's details, the long-press actions (shelve, unshelve, edit,
 * delete) and uploading a new product with its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Test
    public void rowOpensDetailsAndLongPressShelvesAndDeletes() throws Exception {
        WalletTestSupport.newAnchor();
        // The arguments are name, price, postage and amount: the details screen below shows 25.5
        // as the price, 6 as the postage, and 3 as the row's count.
        String comId = WalletTestSupport.addProduct("手工茶杯", "25.5", "6", 3);
        AnchorComManageActivity manage = Robolectric.buildActivity(AnchorComManageActivity.class).setup().get();
        TestUtil.waitFor("list shown", () -> manage.findViewById(R.id.mRecycler) != null);
        RecyclerView list = manage.findViewById(R.id.mRecycler);
        TestUtil.waitFor("products", () -> WalletTestSupport.rows(list) == 1);
        // The row shows name, shipping text, count, price and state; a product made by addProduct
        // starts on sale ("热卖中").
        assertEquals("手工茶杯|不包邮|数量  3|￥25.5|热卖中", WalletTestSupport.text(WalletTestSupport.row(list, 0)));

        TestUtil.click(WalletTestSupport.row(list, 0));
        // Clicking the row only starts an activity, so the intent is checked and the details
        // screen is built from it by hand.
        Intent next = TestUtil.started(manage);
        assertEquals(ComDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(comId, next.getStringExtra("comId"));
        ComDetailsActivity details = Robolectric.buildActivity(ComDetailsActivity.class, next).setup().get();
        TestUtil.waitFor("name shown", () -> details.findViewById(R.id.comName) != null);
        TextView name = details.findViewById(R.id.comName);
        TestUtil.waitFor("details", () -> name.getText().toString().equals("手工茶杯"));
        assertEquals("25.5元", ((TextView) details.findViewById(R.id.comPrice)).getText().toString());
        // Postage comes back as a decimal: "6" shows as "6.0元".
        assertEquals("6.0元", ((TextView) details.findViewById(R.id.comPostage)).getText().toString());

        // While on sale, the dialog's shelf action reads "下架" (take off sale); after it, the row's
        // state text changes to presale.
        choose(manage, list, "下架", R.id.com_manage_shelf);
        TestUtil.waitFor("unshelved", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor("presale", () -> WalletTestSupport.text(WalletTestSupport.row(list, 0)).endsWith("预售"));
        // Now off sale, the same action reads "上架" and puts the product back on sale.
        choose(manage, list, "上架", R.id.com_manage_shelf);
        TestUtil.waitFor("shelved", () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor("on sale", () -> WalletTestSupport.text(WalletTestSupport.row(list, 0)).endsWith("热卖中"));

        // The product is on sale again, so the dialog still reads "下架" while the delete action is
        // tapped.
        choose(manage, list, "下架", R.id.com_manage_delete);
        TestUtil.waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // With no products left, the screen shows its empty-shop text instead of rows.
        TestUtil.waitFor("empty shop", () -> WalletTestSupport.hasText(manage.getWindow().getDecorView(), "暂无商品,请及时添加哦～"));
        // State 4 is the same state the list call returns in uploadWithoutPriceIsRefused when the
        // anchor has no products.
        assertEquals(4, TestUtil.api().requestCommodityInfo(comId).blockingFirst().getState());
    }

    @Test
    public void editPrefillsFormAndSaves() throws Exception {
        WalletTestSupport.newAnchor();
        // Postage "0" here; the edit form below shows checkbox_3 checked for this product.
        String comId = WalletTestSupport.addProduct("旧名字", "10", "0", 2);
        AnchorComManageActivity manage = Robolectric.buildActivity(AnchorComManageActivity.class).setup().get();
        TestUtil.waitFor("list shown", () -> manage.findViewById(R.id.mRecycler) != null);
        RecyclerView list = manage.findViewById(R.id.mRecycler);
        TestUtil.waitFor("products", () -> WalletTestSupport.rows(list) == 1);
        choose(manage, list, "下架", R.id.com_manage_edit);
        // Edit starts NewComUploadActivity with the product's comId; that extra switches the
        // upload form into editing and prefilling.
        Intent next = TestUtil.started(manage);
        assertEquals(NewComUploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(comId, next.getStringExtra("comId"));

        NewComUploadActivity edit = Robolectric.buildActivity(NewComUploadActivity.class, next).setup().get();
        TestUtil.waitFor("name shown", () -> edit.findViewById(R.id.editConName) != null);
        EditText name = edit.findViewById(R.id.editConName);
        TestUtil.waitFor("prefilled", () -> name.getText().toString().equals("旧名字"));
        // The price comes back as a decimal, so "10" is prefilled as "10.0".
        assertEquals("10.0", ((EditText) edit.findViewById(R.id.upload_com_price)).getText().toString());
        assertEquals("2", ((EditText) edit.findViewById(R.id.payment_order_com_num)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.checkbox_3)).isChecked());
        RecyclerView pictures = edit.findViewById(R.id.mRecycler);
        // Two rows are the product's one kept picture plus the trailing add cell, so the add cell
        // sits at index 1.
        TestUtil.waitFor("kept picture and add cell", () -> WalletTestSupport.rows(pictures) == 2);
        TestUtil.click(WalletTestSupport.row(pictures, 1).findViewById(R.id.layout_add_images));
        pick(edit, WalletTestSupport.picture(30, 30));

        // An empty name is refused by the form before any request, so the toast is asserted
        // without waiting.
        name.setText("");
        TestUtil.click(edit.findViewById(R.id.uploadNewComBtn));
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("新名字");
        ((EditText) edit.findViewById(R.id.upload_com_price)).setText("12.5");
        TestUtil.click(edit.findViewById(R.id.uploadNewComBtn));
        // On success the form finishes itself, which is what this waits for before reading the
        // toast.
        TestUtil.waitFor("saved", () -> edit.isFinishing());
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        ComInfo.DataBean saved = TestUtil.api().requestCommodityInfo(comId).blockingFirst().getData();
        assertEquals("新名字", saved.getName());
        assertEquals(12.5, saved.getPrice(), 0.001);
        assertEquals(2, saved.getAmount());
        // getImgs holds the detail pictures: the kept one plus the one picked above.
        assertEquals("the kept picture and the new one", 2, saved.getImgs().size());
    }

    @Test
    public void uploadNewProductWithPictures() throws Exception {
        WalletTestSupport.newAnchor();
        AnchorComManageActivity manage = Robolectric.buildActivity(AnchorComManageActivity.class).setup().get();
        // A new anchor has no products, so the screen shows its empty-shop text.
        TestUtil.waitFor("empty shop", () -> WalletTestSupport.hasText(manage.getWindow().getDecorView(), "暂无商品,请及时添加哦～"));
        TestUtil.click(manage.findViewById(R.id.uploadNewComBtn));
        Intent next = TestUtil.started(manage);
        assertEquals(NewComUploadActivity.class.getName(), next.getComponent().getClassName());
        NewComUploadActivity upload = Robolectric.buildActivity(NewComUploadActivity.class, next).setup().get();

        EditText name = upload.findViewById(R.id.editConName);
        name.setText("青花瓷盘");
        // With a name but no picture, the form reports the missing picture first and sends
        // nothing.
        TestUtil.click(upload.findViewById(R.id.uploadNewComBtn));
        assertEquals("商品图片不能为空", ShadowToast.getTextOfLatestToast());

        mainPicture(upload);

        // One detail picture from the add cell of the pictures row.
        RecyclerView pictures = upload.findViewById(R.id.mRecycler);
        // With no detail pictures yet, the add cell is row 0; after one pick it moves to row 1,
        // giving two rows.
        TestUtil.click(WalletTestSupport.row(pictures, 0).findViewById(R.id.layout_add_images));
        pick(upload, WalletTestSupport.picture(30, 30));
        assertEquals(2, WalletTestSupport.rows(pictures));

        ((EditText) upload.findViewById(R.id.upload_com_price)).setText("88");
        EditText count = upload.findViewById(R.id.payment_order_com_num);
        // Pressing add on an empty count leaves it empty. Only from "1" does add step it to 2, the
        // amount checked after saving.
        count.setText("");
        TestUtil.click(upload.findViewById(R.id.payment_order_com_num_add));
        assertEquals("", count.getText().toString());
        count.setText("1");
        TestUtil.click(upload.findViewById(R.id.payment_order_com_num_add));
        ((EditText) upload.findViewById(R.id.editComPostage)).setText("5");
        ((EditText) upload.findViewById(R.id.editComRemarks)).setText("易碎");
        ((EditText) upload.findViewById(R.id.editComDescription)).setText("景德镇手绘");
        ((CheckBox) upload.findViewById(R.id.checkbox_3)).setChecked(true);
        TestUtil.click(upload.findViewById(R.id.uploadNewComBtn));
        TestUtil.waitFor("uploaded", () -> upload.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        List<CommodityAllListEntity.DataBean.ObjectListsBean> all = TestUtil.api()
                .requestAllComList(WalletTestSupport.liveNum()).blockingFirst().getData().getObjectLists();
        assertEquals(1, all.size());
        // A product uploaded from this form comes back with state 1, where
        // EditingCommodityActivity's addGood gives 0.
        assertEquals(1, all.get(0).getState());
        ComInfo.DataBean saved = TestUtil.api().requestCommodityInfo(all.get(0).getComId()).blockingFirst().getData();
        assertEquals("青花瓷盘", saved.getName());
        assertEquals(2, saved.getAmount());
        assertEquals(5.0, saved.getPostage(), 0.001);
        assertEquals("易碎", saved.getComment());
        assertEquals("景德镇手绘", saved.getDetail());
        // Only the one detail picture is in getImgs; the main picture set through mainPicture is
        // not counted there.
        assertEquals(1, saved.getImgs().size());
    }

    @Test
    public void uploadWithoutPriceIsRefused() throws Exception {
        WalletTestSupport.newAnchor();
        // Built without an intent, so the form is in upload mode with no comId.
        NewComUploadActivity upload = Robolectric.buildActivity(NewComUploadActivity.class).setup().get();
        ((EditText) upload.findViewById(R.id.editConName)).setText("无价之宝");
        mainPicture(upload);
        TestUtil.click(upload.findViewById(R.id.uploadNewComBtn));
        // Name and main picture pass the form's own checks. The missing price is refused by the
        // backend ("参数为空"), so this waits for the reply.
        TestUtil.waitFor("refused", () -> "参数为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
        // Nothing was created, so the list call still answers with state 4, the no-products state.
        assertEquals(4, TestUtil.api().requestAllComList(WalletTestSupport.liveNum()).blockingFirst().getState());
    }

    /** Main picture: the picker, then the 1:1 crop (uCrop), then compression (Luban) into the form. */
    private static void mainPicture(NewComUploadActivity upload) throws Exception {
        ImageView main = upload.findViewById(R.id.editComImage);
        Drawable before = main.getDrawable();
        TestUtil.click(main);
        // A 120 × 60 picture is not square, so the screen sends it on to the 1:1 crop before using
        // it.
        pick(upload, WalletTestSupport.picture(120, 60));
        ShadowActivity.IntentForResult crop = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // In this test setup, UCropActivity ends with RESULT_OK as soon as it is set up. Its
        // result is then forwarded to the form by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(upload).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The drawable changes only after compression finishes, so the check waits rather than
        // asserting at once. It compares by reference against the drawable taken before the click.
        TestUtil.waitFor("main picture", () -> main.getDrawable() != before);
    }

    /** Long-presses the first row, checks the shelf action's text and taps the given action. */
    private static void choose(AnchorComManageActivity manage, RecyclerView list, String shelfText, int action) throws Exception {
        WalletTestSupport.row(list, 0).performLongClick();
        // Idling the main looper commits the dialog fragment, so the tag lookup below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) manage.getSupportFragmentManager().findFragmentByTag("commodityManageDialog");
        // The shelf action's text tells whether the first product is currently on sale ("下架") or
        // off sale ("上架").
        assertEquals(shelfText, ((TextView) dialog.getView().findViewById(R.id.com_manage_shelf)).getText().toString());
        TestUtil.click(dialog.getView().findViewById(action));
    }

    /** Answers the picker that the screen started with the picture, through PhotoActivity. */
    private static void pick(Activity screen, File picture) {
        ShadowActivity.IntentForResult photo = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), photo.intent.getComponent().getClassName());
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class, photo.intent).setup().get();
        // PhotoActivity starts the gallery on setup. Answering that intent with the file's Uri
        // makes it set its own result, which is then handed on to the screen that started it.
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(photo.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
