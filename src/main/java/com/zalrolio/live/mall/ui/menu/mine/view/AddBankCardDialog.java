/*
 * Shows the bank card form and checks it. When confirmed, it passes the two typed values straight
 * to the hosting activity and closes. The dialog sends nothing itself. Cancel closes it without
 * calling the activity.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.BankCardActivity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * Dialog that asks for a bank card's number and bank name and hands both to
 * BankCardActivity.addNewBankCard, which sends the add request.
 */
public class AddBankCardDialog extends DialogFragment {

    /**
     * Set in onCreateView and read only in onConfirm, so onConfirm relies on the view having been
     * created.
     */
    private EditText cardNumEdit;
    private EditText cardNameEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_add_bank_card, container, false);
        cardNumEdit = view.findViewById(R.id.add_card_num_edit);
        cardNameEdit = view.findViewById(R.id.add_card_name_edit);
        // Confirm runs the checks in onConfirm; it does not close the dialog directly.
        view.findViewById(R.id.confirm_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        // Cancel closes the dialog and passes nothing to the activity.
        view.findViewById(R.id.cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Empty fields show a prompt and keep the dialog open.
     */
    private void onConfirm() {
        // A quick repeat tap is dropped, so the activity gets at most one add per quick double
        // tap.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Both values are trimmed, so input of only spaces counts as empty and fails the checks
        // below.
        String cardNum = cardNumEdit.getText().toString().trim();
        String cardName = cardNameEdit.getText().toString().trim();
        // The number is checked first, so when both fields are empty only the card number prompt
        // appears.
        if (cardNum.isEmpty()) {
            T.show("请输入银行卡号");
            return;
        }
        if (cardName.isEmpty()) {
            T.show("请输入开户银行");
            return;
        }
        ((BankCardActivity) getActivity()).addNewBankCard(cardNum, cardName);
        // Reached only after the hand-off above returns. The cast there needs the dialog to be
        // hosted by BankCardActivity; any other host throws ClassCastException.
        dismiss();
    }
}
