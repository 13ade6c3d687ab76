package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.base.BaseApplication;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.T;
import com.zalrolio.live.mall.utils.VerificationUtils;

/**
 * Binds a new phone number to the user: sends a code to the new number (requestNewCode), then
 * changes the phone with that code (updataUserPhone) and hands the number to the listener.
 */
public class BindingNewPhoneDialog extends DialogFragment {
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCode;
    private CountDownTimer timer;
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

    private void requestNewCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!VerificationUtils.isMobile(phone)) {
            T.show("请输入正确的手机号");
            return;
        }
        getCode.setEnabled(false);
        RetrofitProvider.getInstance().API()
                .requestNewCode(phone, BaseApplication.getApp().getSpUtils().getString("userId"))
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getState() == 1) {
                            T.show("验证码发送成功");
                            startTimer();
                        } else {
                            T.show("验证码发送失败，请重新发送");
                            getCode.setEnabled(true);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) {
                        T.show("网络异常，请重试");
                        if (getView() != null) {
                            getCode.setEnabled(true);
                        }
                    }
                });
    }

    private void updataUserPhone() {
        final String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!VerificationUtils.isMobile(phone)) {
            T.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.show("请输入验证码");
            return;
        }
        RetrofitProvider.getInstance().API()
                .updataUserPhone(phone, BaseApplication.getApp().getSpUtils().getString("userId"), code)
                .compose(RxSchedulers.setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getState() == 1) {
                            if (listener != null) {
                                listener.onResult(phone);
                            }
                            if (getView() != null) {
                                dismiss();
                            }
                        } else {
                            T.show("验证码错误，请重新输入");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) {
                        T.show("网络异常，请重试");
                    }
                });
    }

    /**
     * 获取验证码倒计时显示
     */
    private void startTimer() {
        getCode.setTextColor(getResources().getColor(R.color._cccccc));
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long curr) {
                getCode.setText(getString(R.string.timeDown, curr / 1000));
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText(R.string.getCode);
                getCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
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
