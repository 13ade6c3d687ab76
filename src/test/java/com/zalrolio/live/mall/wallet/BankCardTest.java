/*
 * Drives the bank-card screen against the test backend as a freshly logged-in user, reading each
 * outcome from the latest toast and from the list's rows. Steps that wait on a request go through
 * TestUtil.waitFor. Checks the dialog makes before sending anything are asserted right after the
 * click. The add and delete dialogs are looked up by fragment tag, so these tags must match the
 * ones the screen shows them under.
 */
package com.zalrolio.live.mall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.TestUtil;
import com.zalrolio.live.mall.ui.menu.mine.activity.BankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bank cards: the list, adding one through the dialog (a card already there refused), deleting one by long press. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * Nineteen digits; the delete dialog later shows only the last three, 445.
     */
    private static final String CARD = "6222020200112233445";

    @Test
    public void addListAndDeleteCard() throws Exception {
        TestUtil.loginAs(WalletTestSupport.newPhone());
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestUtil.waitFor("list shown", () -> cards.findViewById(R.id.mRecycler) != null);
        RecyclerView list = cards.findViewById(R.id.mRecycler);
        // A new user has no cards, so the load reports an empty result and the screen hides the
        // list.
        TestUtil.waitFor("empty list", () -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, list.getVisibility());

        addCard(cards, CARD, "工商银行");
        TestUtil.waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.waitFor("listed", () -> WalletTestSupport.rows(list) == 1);
        // WalletTestSupport.text joins a row's texts with "|": the bank name, then the full
        // number.
        assertEquals("工商银行|" + CARD, WalletTestSupport.text(WalletTestSupport.row(list, 0)));

        // Sending the same number a second time is refused by the backend, and the list keeps its
        // single row.
        addCard(cards, CARD, "工商银行");
        TestUtil.waitFor("refused", () -> "银行卡已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, WalletTestSupport.rows(list));

        WalletTestSupport.row(list, 0).performLongClick();
        // Idling the main looper commits the dialog fragment that the long press showed; without
        // it the tag lookup below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment delete = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("deleteBankCardDialog");
        // The label is the card type followed by the number's last three digits: "…3445" gives
        // "445".
        assertEquals("储蓄卡（445）", ((TextView) delete.getView().findViewById(R.id.bank_card_)).getText().toString());
        TestUtil.click(delete.getView().findViewById(R.id.releaseBankCard));
        // The reload that follows may show "数据为空" before the next look, so any shown toast counts.
        TestUtil.waitFor("deleted", () -> ShadowToast.showedToast("删除成功"));
        TestUtil.waitFor("empty again", () -> list.getVisibility() == View.GONE);
    }

    @Test
    public void emptyOrWrongCardIsRefused() throws Exception {
        TestUtil.loginAs(WalletTestSupport.newPhone());
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestUtil.waitFor("empty list", () -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));

        // An empty number is caught in the dialog before any request, so the toast is present at
        // once and the dialog stays open.
        DialogFragment dialog = addCard(cards, "", "工商银行");
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog.getDialog());
        ((EditText) dialog.getView().findViewById(R.id.add_card_num_edit)).setText("12345");
        // A five-digit number passes the dialog's own check and reaches the backend, which answers
        // with a failure toast.
        TestUtil.click(dialog.getView().findViewById(R.id.confirm_txt));
        TestUtil.waitFor("refused", () -> "添加银行卡失败".equals(ShadowToast.getTextOfLatestToast()));
        // No load ever returned cards, so the list was never given an adapter.
        assertNull(((RecyclerView) cards.findViewById(R.id.mRecycler)).getAdapter());
    }

    /** Opens the add dialog from the screen's button, fills it and confirms; answers the dialog. */
    private static DialogFragment addCard(BankCardActivity cards, String number, String bank) throws Exception {
        // The click shows the dialog synchronously, so it can be fetched and filled straight away.
        TestUtil.click(cards.findViewById(R.id.addBankCard_btn));
        DialogFragment dialog = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("addBankCardDialog'");
        ((EditText) dialog.getView().findViewById(R.id.add_card_num_edit)).setText(number);
        ((EditText) dialog.getView().findViewById(R.id.add_card_name_edit)).setText(bank);
        TestUtil.click(dialog.getView().findViewById(R.id.confirm_txt));
        return dialog;
    }
}
