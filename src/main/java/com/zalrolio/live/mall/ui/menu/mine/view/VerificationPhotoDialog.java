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
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.utils.ClickUtils;
import com.zalrolio.live.mall.utils.T;

/**
 * Verifies the user's current phone before it may be changed: sends a code to it (requestCode),
 * checks the typed code (verifyUserInfo) and reports 1 to the listener when it matches.
 */
public class VerificationPhotoDialog extends DialogFragment {
    private EditText codeEdit;
    private TextView getCode;
    private CountDownTimer timer;
    private VerificationPhotoListener listener;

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

    private String getPhone() {
        return getArguments().getString("phone");
    }

    private void requestCode() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        getCode.setEnabled(false);
        RetrofitProvider.getInstance().API()
                .requestCode(getPhone())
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
                            T.show("服务器异常，请重新发送");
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

    private void verifyUserInfo() {
        String code = codeEdit.getText().toString().trim();
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.show("请输入验证码");
            return;
        }
        RetrofitProvider.getInstance().API()
                .verifyUserInfo(getPhone(), code)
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
                            // Dismissed first: the listener opens the next dialog.
                            if (getView() != null) {
                                dismiss();
                            }
                            if (listener != null) {
                                listener.onResult(1);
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
