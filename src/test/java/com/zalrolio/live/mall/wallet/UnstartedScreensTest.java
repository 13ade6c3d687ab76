/*
 * Runs screens that nothing in the app starts, handing them the extras or results a caller would
 * give. The first test creates a product through the backend, edits it in
 * EditingCommodityActivity, then adds a second one, and checks both through the list and info
 * calls. The second test walks the specification screens. A group is built in AddComSpecifications
 * and shows up in the still-open ComSpecifications list. Creating then hands each group to
 * ComSpecificationsEditing as a serializable extra named by its index.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.AddComSpecifications;
import com.zalrolio.live.mall.ui.menu.mine.activity.ComSpecifications;
import com.zalrolio.live.mall.ui.menu.mine.activity.ComSpecificationsEditing;
import com.zalrolio.live.mall.ui.menu.mine.activity.EditingCommodityActivity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComSpecificationEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.widget.photo.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens that no code starts, run with the extras their callers would give: the older product
 * editor (updateGood, addGood) and the specification screens (groups handed on by EventBus and extras).
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void editingCommodityEditsAndUploads() throws Exception {
        WalletTestSupport.newAnchor();
        WalletTestSupport.addProduct("老款", "8", "0", 4);
        // The list row bean is passed unchanged as the "objectListsBean" extra, which puts the
        // screen into edit mode with its fields prefilled.
        CommodityAllListEntity.DataBean.ObjectListsBean row = TestUtil.api()
                .requestAllComList(WalletTestSupport.liveNum()).blockingFirst().getData().getObjectLists().get(0);

        EditingCommodityActivity edit = Robolectric.buildActivity(EditingCommodityActivity.class,
                new Intent().putExtra("objectListsBean", row)).setup().get();
        EditText name = edit.findViewById(R.id.upload_com_name_edit);
        assertEquals("老款", name.getText().toString());
        assertEquals("4", ((TextView) edit.findViewById(R.id.payment_order_com_num)).getText().toString());
        name.setText("新款");
        // The minus button steps the count from 4 to 3, the amount checked after saving.
        TestUtil.click(edit.findViewById(R.id.payment_order_com_num_less));
        TestUtil.click(edit.findViewById(R.id.uploadNewComBtn));
        TestUtil.waitFor("edited", () -> edit.isFinishing());
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        ComInfo.DataBean saved = TestUtil.api().requestCommodityInfo(row.getComId()).blockingFirst().getData();
        assertEquals("新款", saved.getName());
        assertEquals(3, saved.getAmount());

        // Without the extra, the same screen adds a new product.
        EditingCommodityActivity add = Robolectric.buildActivity(EditingCommodityActivity.class).setup().get();
        TestUtil.click(add.findViewById(R.id.upload_com_img));
        ShadowActivity.IntentForResult photo = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), photo.intent.getComponent().getClassName());
        // This screen reads the picked file's path from an "img" extra of the result, so the
        // answer is given directly without running PhotoActivity.
        shadowOf(add).receiveResult(photo.intent, Activity.RESULT_OK,
                new Intent().putExtra("img", WalletTestSupport.picture(50, 50).getAbsolutePath()));
        ((EditText) add.findViewById(R.id.upload_com_name_edit)).setText("追加款");
        ((EditText) add.findViewById(R.id.upload_com_price)).setText("19.9");
        ((EditText) add.findViewById(R.id.comPostage)).setText("3");
        // One press of add gives the amount of 2 asserted below, so the count starts from 1 in add
        // mode.
        TestUtil.click(add.findViewById(R.id.payment_order_com_num_add));
        TestUtil.click(add.findViewById(R.id.uploadNewComBtn));
        TestUtil.waitFor("uploaded", () -> add.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<CommodityAllListEntity.DataBean.ObjectListsBean> all = TestUtil.api()
                .requestAllComList(WalletTestSupport.liveNum()).blockingFirst().getData().getObjectLists();
        assertEquals(2, all.size());
        // The first product is at index 0, so the one just added is the second row.
        CommodityAllListEntity.DataBean.ObjectListsBean added = all.get(1);
        assertEquals("追加款", added.getName());
        assertEquals(2, added.getAmount());
        assertEquals(3.0, added.getPostage(), 0.001);
        // State 0 for a product added here, where NewComUploadActivity's upload gives 1.
        assertEquals(0, added.getState());
    }

    @Test
    public void specificationGroupIsAddedAndHandedToEditing() throws Exception {
        ActivityController<ComSpecifications> controller = Robolectric.buildActivity(ComSpecifications.class).setup();
        ComSpecifications specs = controller.get();
        TestUtil.click(specs.findViewById(R.id.createNewComSpecifications));
        // Creating with no group is refused in the screen itself, and no activity is started.
        assertEquals("请至少添加一个规格", ShadowToast.getTextOfLatestToast());
        assertNull(TestUtil.started(specs));

        RecyclerView groups = specs.findViewById(R.id.mRecycler);
        // Row 0 of an empty group list is the add cell, which starts AddComSpecifications.
        TestUtil.click(WalletTestSupport.row(groups, 0).findViewById(R.id.add_specifications_layout));
        Intent next = TestUtil.started(specs);
        assertEquals(AddComSpecifications.class.getName(), next.getComponent().getClassName());

        AddComSpecifications add = Robolectric.buildActivity(AddComSpecifications.class, next).setup().get();
        TestUtil.click(add.findViewById(R.id.AddNewComSpecifications));
        // The name is checked before the values, so each missing field gets its own toast in turn.
        assertEquals("请输入要添加的规格名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.specification_name_edit)).setText("颜色");
        TestUtil.click(add.findViewById(R.id.AddNewComSpecifications));
        assertEquals("请输入要添加的规格属性", ShadowToast.getTextOfLatestToast());
        RecyclerView values = add.findViewById(R.id.mRecycler);
        ((EditText) WalletTestSupport.row(values, 0).findViewById(R.id.item_specification_ed)).setText("红");
        // The second value goes into row 1 after row 1's add control is tapped.
        TestUtil.click(WalletTestSupport.row(values, 1).findViewById(R.id.item_specification_add_layout));
        ((EditText) WalletTestSupport.row(values, 1).findViewById(R.id.item_specification_ed)).setText("蓝");
        TestUtil.click(add.findViewById(R.id.AddNewComSpecifications));
        // Both fields are filled, so the screen finishes at once with no request.
        assertTrue(add.isFinishing());

        // The group arrives in the first screen without any activity result being delivered; two
        // rows are the new group plus the add cell.
        assertEquals(2, WalletTestSupport.rows(groups));
        // The row's "编辑" and "删除" button labels are removed so only the group name and its values
        // are compared.
        assertEquals("颜色|红|蓝", WalletTestSupport.text(WalletTestSupport.row(groups, 0)).replace("|编辑|删除", ""));
        TestUtil.click(specs.findViewById(R.id.createNewComSpecifications));
        next = TestUtil.started(specs);
        assertEquals(ComSpecificationsEditing.class.getName(), next.getComponent().getClassName());
        // Each group is put under "specifications" plus its index, so the first one is
        // "specifications0".
        ComSpecificationEntity group = (ComSpecificationEntity) next.getSerializableExtra("specifications0");
        assertEquals("颜色", group.getSpecificationName());
        assertEquals(List.of("红", "蓝"), group.getSpecifications());
        ComSpecificationsEditing editing = Robolectric.buildActivity(ComSpecificationsEditing.class, next).setup().get();
        assertFalse(editing.isFinishing());
        // The specifications screen was left resumed by setup(), so its lifecycle is ended here.
        controller.destroy();
    }
}
