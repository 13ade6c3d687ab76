/*
 * Shows a confirm dialog that cannot be cancelled. Its confirm button calls ExitLogin on the host
 * SettingActivity, and its cancel button dismisses the dialog. ButterKnife binds the two buttons
 * in onCreateView and unbinds them in onDestroyView, so clicks reach onViewClicked only between
 * those calls.
 */
package com.zalrolio.live.mall.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.ui.menu.mine.activity.SettingActivity;

/**
 * 确认弹框
 */

public class ConfirmDialogFragment extends DialogFragment {
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.confirm_txt, R.id.cancel_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Casts the host activity, so this fragment must be shown from a SettingActivity. This
            // branch leaves the dialog open.
            case R.id.confirm_txt:
                ((SettingActivity) getActivity()).ExitLogin();
                break;
            case R.id.cancel_txt:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
