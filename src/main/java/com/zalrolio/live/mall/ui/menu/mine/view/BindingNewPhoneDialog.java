package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.utils.VerificationUtils;

/**
 * Binds a new phone number to the user: sends a code to the new number (requestNewCode), then
 * changes the phone with that code (updataUserPhone), stores it as "userPhone" and hands the
 * number to the listener.
 */
public class BindingNewPhoneDialog extends PhoneCodeDialog {
    private EditText phoneEdit;
    private BindingNewPhotoListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_dialog_binding_new_phone, container, false);
        phoneEdit = view.findViewById(R.id.new_phone_edit);
        codeEdit = view.findViewById(R.id.new_phone_code_edit);
        getCode = view.findViewById(R.id.new_phone_get_code);
        getCode.setOnClickListener(v -> requestNewCode());
        view.findViewById(R.id.confirm_txt).setOnClickListener(v -> updataUserPhone());
        view.findViewById(R.id.cancel_txt).setOnClickListener(v -> dismiss());
        return view;
    }

    /** The typed number when it is a mobile number, else null after a toast. */
    private String typedPhone() {
        String phone = phoneEdit.getText().toString().trim();
        if (!VerificationUtils.isMobile(phone)) {
            T.show("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void requestNewCode() {
        String phone;
        if (ClickUtils.isFastDoubleClick() || (phone = typedPhone()) == null) {
            return;
        }
        sendCode(RetrofitProvider.getInstance().API()
                .requestNewCode(phone, BaseApplication.getApp().getSpUtils().getString("userId")),
                "验证码发送失败，请重新发送");
    }

    private void updataUserPhone() {
        final String phone;
        if (ClickUtils.isFastDoubleClick() || (phone = typedPhone()) == null) {
            return;
        }
        checkCode(code -> RetrofitProvider.getInstance().API()
                        .updataUserPhone(phone, BaseApplication.getApp().getSpUtils().getString("userId"), code),
                () -> {
                    BaseApplication.getApp().getSpUtils().put("userPhone", phone);
                    if (listener != null) {
                        listener.onResult(phone);
                    }
                });
    }

    public void setBindingNewPhotoListener(BindingNewPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the new number once the server has bound it.
     */
    public interface BindingNewPhotoListener {
        void onResult(String phone);
    }
}
