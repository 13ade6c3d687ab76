/*
 * Exercises the address manager against the server with a fresh user per test, so each test starts
 * from the empty list that open() waits for. Adding and editing go through the dialog tagged
 * uploadAddressDialog: addDialog opens it, fill sets its four fields, and save clicks confirm.
 * save then waits for the expected toast and for the dialog to leave. Rows are read by laying the
 * list out and looking up a view inside a given row.
 */
package com.zalrolio.live.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.menu.mine.activity.UserAddressManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Addresses (UserAddressManage): list, add with or without default, edit, delete, an empty field refused. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The empty-list text shows only after the first load has answered; a user who already has
     * addresses would time out here.
     */
    private static ActivityController<UserAddressManage> open() throws InterruptedException {
        ActivityController<UserAddressManage> shown = Robolectric.buildActivity(UserAddressManage.class).setup();
        TestUtil.waitFor("empty list", () -> TestUtil.texts(shown.get().getWindow().getDecorView()).contains("暂无地址,赶紧上传哦～"));
        return shown;
    }

    /**
     * Overwrites all four fields, unchecking the default box when isDefault is false, and answers
     * the same dialog so that calls chain.
     */
    private static DialogFragment fill(DialogFragment dialog, String name, String phone, String address, boolean isDefault) {
        View v = dialog.getView();
        ((EditText) v.findViewById(R.id.editName)).setText(name);
        ((EditText) v.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) v.findViewById(R.id.editAddress)).setText(address);
        ((CheckBox) v.findViewById(R.id.mCheckBox)).setChecked(isDefault);
        return dialog;
    }

    private static void save(UserAddressManage manage, DialogFragment dialog, String toast) throws InterruptedException {
        // Resetting first means the wait below only matches a toast raised by this click.
        ShadowToast.reset();
        TestUtil.click(dialog.getView().findViewById(R.id.uploadAddressInfo));
        TestUtil.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor("reloaded", () -> manage.getSupportFragmentManager().findFragmentByTag("uploadAddressDialog") == null);
    }

    private static DialogFragment addDialog(UserAddressManage manage) throws InterruptedException {
        TestUtil.click(manage.findViewById(R.id.uploadAddressInfo));
        return MineTestSupport.dialog(manage, "uploadAddressDialog");
    }

    private static String cell(RecyclerView list, int position, int id) {
        return ((TextView) MineTestSupport.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void addWithAndWithoutDefaultEditAndDelete() throws Exception {
        TestUtil.loginAs(MineTestSupport.newPhone());
        ActivityController<UserAddressManage> shown = open();
        UserAddressManage manage = shown.get();
        // Reads the activity's UserAddressRecycler field by reflection to get the list that later
        // reloads fill.
        RecyclerView list = ReflectionHelpers.getField(manage, "UserAddressRecycler");

        // The first add is clicked directly instead of through save, because the activity is
        // paused, stopped and has its state saved before the server answers. The wait then checks
        // that the answer is still handled, with toast and dialog removal, while the activity is
        // in the background.
        fill(addDialog(manage), "张三", "13900000001", "西安市雁塔区", false).getView().findViewById(R.id.uploadAddressInfo).performClick();
        shown.pause().stop().saveInstanceState(new Bundle()); // left the app before the answer
        TestUtil.waitFor("added", () -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast())
                && manage.getSupportFragmentManager().findFragmentByTag("uploadAddressDialog") == null);
        // After the activity comes back, a second address marked as default is added.
        shown.restart().resume();
        save(manage, fill(addDialog(manage), "李四", "13900000002", "西安市碑林区", true), "添加地址成功");
        TestUtil.waitFor("two rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(list.isShown());
        // The address saved as default is expected at row 0, ahead of the earlier one at row 1.
        assertEquals("李四", cell(list, 0, R.id.userName));
        assertEquals("张三", cell(list, 1, R.id.userName));

        TestUtil.click(MineTestSupport.row(list, 1).findViewById(R.id.userEditAddress));
        DialogFragment edit = MineTestSupport.dialog(manage, "uploadAddressDialog");
        assertEquals("张三", ((EditText) edit.getView().findViewById(R.id.editName)).getText().toString());
        // Editing row 1 and marking it default moves it to row 0, so the new address text is
        // awaited at position 0 and the other name drops to row 1.
        save(manage, fill(edit, "张三", "13900000001", "西安市高新区", true), "修改地址成功");
        TestUtil.waitFor("edited", () -> "地址：西安市高新区".equals(cell(list, 0, R.id.userAddress)));
        assertEquals("李四", cell(list, 1, R.id.userName));

        // Deleting row 0 removes the edited address, leaving only the other one.
        TestUtil.click(MineTestSupport.row(list, 0).findViewById(R.id.userDeleteAddress));
        TestUtil.waitFor("deleted", () -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor("one row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", cell(list, 0, R.id.userName));
    }

    @Test
    public void emptyFieldIsRefusedAndDialogStays() throws Exception {
        LoginEntity.DataBean me = TestUtil.loginAs(MineTestSupport.newPhone());
        UserAddressManage manage = open().get();
        // An address of only spaces counts as empty and must be refused.
        DialogFragment dialog = fill(addDialog(manage), "王五", "13900000003", "  ", false);
        ShadowToast.reset();
        TestUtil.click(dialog.getView().findViewById(R.id.uploadAddressInfo));
        // Gives any request a second to answer before checking that nothing was saved.
        Thread.sleep(1000);
        TestUtil.waitFor("answer handled", () -> true);
        // The dialog stays open, no success toast appears, and the address API answers state 4 for
        // this user, so nothing was stored.
        assertTrue(dialog.getDialog().isShowing());
        assertNotEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, RetrofitProvider.getInstance().API().requestUserAddress(me.getUserId()).blockingFirst().getState());
    }
}
