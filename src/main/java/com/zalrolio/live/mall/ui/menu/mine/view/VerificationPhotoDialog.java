/*
 * Reads the phone from its arguments, shows it, and wires get-code, confirm and cancel. Get-code
 * sends a code to that phone through sendCode. Confirm hands the typed code and the same phone to
 * checkCode. Once the server accepts, the base class closes the dialog and the listener is told.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.utils.ClickUtils;

/**
 * Verifies the user's current phone before it may be changed: sends a code to it (requestCode),
 * checks the typed code (verifyUserInfo) and reports 1 to the listener when it matches.
 */
public class VerificationPhotoDialog extends PhoneCodeDialog {
    private VerificationPhotoListener listener;

    /**
     * The phone goes in the arguments so it survives the fragment being rebuilt, and getPhone
     * reads it from there.
     */
    public static VerificationPhotoDialog newInstance(String phone) {
        VerificationPhotoDialog dialog = new VerificationPhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_verification_phone, container, false);
        ((TextView) view.findViewById(R.id.verification_phone_txt)).setText(getPhone());
        codeEdit = view.findViewById(R.id.verification_code_edit);
        getCode = view.findViewById(R.id.verification_get_code);
        getCode.setOnClickListener(v -> requestCode());
        view.findViewById(R.id.confirm_txt).setOnClickListener(v -> verifyUserInfo());
        view.findViewById(R.id.cancel_txt).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Reads the argument on every call and relies on the dialog having been built through
     * newInstance; the arguments are not checked for null.
     */
    private String getPhone() {
        return getArguments().getString("phone");
    }

    private void requestCode() {
        // The double-tap guard keeps one static timestamp for every caller, so a guarded tap
        // anywhere in the app within 500 ms blocks this one as well.
        if (!ClickUtils.isFastDoubleClick()) {
            // The toast text is shown only when the server answers with a state other than 1;
            // network failures show the base class's own message.
            sendCode(RetrofitProvider.getInstance().API().requestCode(getPhone()), "服务器异常，请重新发送");
        }
    }

    private void verifyUserInfo() {
        if (!ClickUtils.isFastDoubleClick()) {
            // The typed code is sent together with the phone it was sent to, and the server
            // decides whether they match.
            checkCode(code -> RetrofitProvider.getInstance().API().verifyUserInfo(getPhone(), code), () -> {
                // With no listener set, an accepted code still closes the dialog, but no one is
                // told the phone was verified.
                if (listener != null) {
                    listener.onResult(1);
                }
            });
        }
    }

    /**
     * Kept only in a field, so it must be set again on a fragment that was rebuilt by the system.
     */
    public void setVerificationPhotoListener(VerificationPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Gets 1 once the current phone is verified.
     */
    public interface VerificationPhotoListener {
        void onResult(int state);
    }
}
