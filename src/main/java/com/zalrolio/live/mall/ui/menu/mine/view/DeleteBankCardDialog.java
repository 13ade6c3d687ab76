/*
 * Asks the user to confirm deleting a bank card and shows the card's last three digits. When the
 * release view is tapped, it calls BankCardActivity.deleteABankCard with the card id. newInstance
 * puts both values in the fragment arguments, so they survive re-creation of the fragment. The
 * label is filled in onActivityCreated, after binding has set bankCard.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.BankCardActivity;
import com.zalrolio.live.mall.utils.ClickUtils;

public class DeleteBankCardDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.bank_card_)
    TextView bankCard;

    /**
     * The empty public constructor lets the framework re-create the fragment, which then reads its
     * state back from the arguments.
     */
    public DeleteBankCardDialog() {
    }

    public static DeleteBankCardDialog newInstance(String bankNum, String bankCardId) {
        Bundle args = new Bundle();
        args.putString("bankNum", bankNum);
        args.putString("bankCardId", bankCardId);
        DeleteBankCardDialog fragment = new DeleteBankCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_delete_bank_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String bankNumber = getArguments().getString("bankNum");
        // bankNum must be non-null and at least three characters long. For example, 12345678 gives
        // 储蓄卡（678）, while a two-character value makes substring throw.
        bankCard.setText("储蓄卡（" + bankNumber.substring(bankNumber.length() - 3, bankNumber.length()) + "）");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.releaseBankCard)
    public void onViewClicked() {
        // Returns early on a rapid second tap, so the delete is requested only once.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        String bankCardId = getArguments().getString("bankCardId");
        ((BankCardActivity) getActivity()).deleteABankCard(bankCardId);
        dismiss();
    }
}
