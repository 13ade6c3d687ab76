/*
 * Holds the shared code-by-phone flow for dialogs that supply the views and the server calls. A
 * subclass sets codeEdit and getCode while building its view, then calls sendCode with a request
 * for a code and checkCode with a function that turns the typed code into a request. Both
 * subscribe on RxSchedulers' threads, report through toasts, and touch views only while the
 * dialog's view still exists. The countdown timer is the one piece of state that outlives a call,
 * and it is cancelled when the view is destroyed.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.base.BaseObserver;
import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.utils.T;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * What the two phone dialogs share: the get-code view with its 60 s countdown, sending a code and
 * checking the typed one.
 */
public abstract class PhoneCodeDialog extends DialogFragment {
    /**
     * Both are assigned by the subclass in onCreateView; sendCode, checkCode and the timer all use
     * them without checking for null.
     */
    protected EditText codeEdit;
    protected TextView getCode;
    /**
     * Null until the first accepted send; each accepted send starts a new timer in this field.
     */
    private CountDownTimer timer;

    /**
     * Sends a code. The get-code view stays off until the answer, and counts down after a sent one;
     * a refused send shows refused.
     */
    protected void sendCode(Observable<BaseEntity> request, final String refused) {
        // Turning the view off here stops a second send while the first is in flight; only a
        // refusal, a failure or the end of the countdown turns it back on.
        getCode.setEnabled(false);
        request.compose(RxSchedulers.<BaseEntity>setThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        // A null view means the dialog's view was destroyed during the request, so
                        // no view is touched and no countdown starts.
                        if (getView() == null) {
                            return;
                        }
                        // State 1 is the server's accepted reply; any other state is treated as a
                        // refusal.
                        if (baseEntity.getState() == 1) {
                            T.show("验证码发送成功");
                            startTimer();
                        } else {
                            T.show(refused);
                            getCode.setEnabled(true);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) {
                        // The toast goes through the application context, so it is shown even when
                        // the dialog's view is gone.
                        T.show("网络异常，请重试");
                        if (getView() != null) {
                            getCode.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Checks the typed code with the server; when it is accepted the dialog closes first, then
     * onAccepted runs (it may open the next dialog).
     */
    protected void checkCode(Function<String, Observable<BaseEntity>> request, final Runnable onAccepted) {
        // Spaces around the code are dropped, so a code typed with stray spaces still matches, and
        // one made only of spaces counts as empty.
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.show("请输入验证码");
            return;
        }
        Observable<BaseEntity> call;
        // RxJava's Function.apply is declared to throw Exception, so it must be caught; if
        // building the request fails, the check ends silently with no toast.
        try {
            call = request.apply(code);
        } catch (Exception e) {
            return;
        }
        call.compose(RxSchedulers.<BaseEntity>setThread())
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
                            // The dialog is only dismissed while its view exists, but onAccepted
                            // runs in either case, so the listener still hears of the accepted
                            // code.
                            if (getView() != null) {
                                dismiss();
                            }
                            // This runs after dismiss, so a dialog opened by onAccepted appears
                            // once this one is already closing.
                            onAccepted.run();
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
        // The text turns grey for the countdown; the view stays disabled, as sendCode left it,
        // until onFinish.
        getCode.setTextColor(getResources().getColor(R.color._cccccc));
        // Counts 60000 ms in 1000 ms ticks; each tick shows the whole seconds left, so 45300 ms
        // remaining shows 45.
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
        // Cancelling stops onTick and onFinish from writing to views of a destroyed view; the null
        // check covers a dialog that never sent a code.
        if (timer != null) {
            timer.cancel();
        }
    }
}
